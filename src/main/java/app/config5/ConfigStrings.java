/*
 * Holds named string constants and three mutable static settings for the config5 package. Each
 * constant is produced once, when the class is first initialized, by passing two byte arrays to
 * StringDecoder.decode. The settings start at Java's defaults (null, null, false) and are read and
 * written directly, with no synchronization or change notification in this class.
 */
package app.config5;

import ByteStrings.StringDecoder;

public class ConfigStrings {
	/**
	 * All 26 key fields follow this pattern. They are final, so each keeps whatever decode
	 * returned during static initialization for as long as the class is loaded. An exception
	 * inside decode would surface as an ExceptionInInitializerError the first time the class is
	 * used.
	 */
	public static final String key01 = StringDecoder.decode(new byte[] {}, new byte[] {});
	public static final String key02 = StringDecoder.decode(new byte[] {}, new byte[] {});
	public static final String key03 = StringDecoder.decode(new byte[] {}, new byte[] {});
	public static final String key04 = StringDecoder.decode(new byte[] {}, new byte[] {});
	public static final String key05 = StringDecoder.decode(new byte[] {}, new byte[] {});
	public static final String key06 = StringDecoder.decode(new byte[] {}, new byte[] {});
	public static final String key07 = StringDecoder.decode(new byte[] {}, new byte[] {});
	public static final String key08 = StringDecoder.decode(new byte[] {}, new byte[] {});
	public static final String key09 = StringDecoder.decode(new byte[] {}, new byte[] {});
	public static final String key10 = StringDecoder.decode(new byte[] {}, new byte[] {});
	public static final String key11 = StringDecoder.decode(new byte[] {}, new byte[] {});
	public static final String key12 = StringDecoder.decode(new byte[] {}, new byte[] {});
	public static final String key13 = StringDecoder.decode(new byte[] {}, new byte[] {});
	public static final String key14 = StringDecoder.decode(new byte[] {}, new byte[] {});
	public static final String key15 = StringDecoder.decode(new byte[] {}, new byte[] {});
	public static final String key16 = StringDecoder.decode(new byte[] {}, new byte[] {});
	public static final String key17 = StringDecoder.decode(new byte[] {}, new byte[] {});
	public static final String key18 = StringDecoder.decode(new byte[] {}, new byte[] {});
	public static final String key19 = StringDecoder.decode(new byte[] {}, new byte[] {});
	public static final String key20 = StringDecoder.decode(new byte[] {}, new byte[] {});
	public static final String key21 = StringDecoder.decode(new byte[] {}, new byte[] {});
	public static final String key22 = StringDecoder.decode(new byte[] {}, new byte[] {});
	public static final String key23 = StringDecoder.decode(new byte[] {}, new byte[] {});
	public static final String key24 = StringDecoder.decode(new byte[] {}, new byte[] {});
	public static final String key25 = StringDecoder.decode(new byte[] {}, new byte[] {});
	public static final String key26 = StringDecoder.decode(new byte[] {}, new byte[] {});

	/**
	 * These fields are non-final and unsynchronized. A write from one thread is not guaranteed to
	 * be visible to another without outside coordination.
	 */
	public static String valueOne;
	public static String valueTwo;
	public static boolean enabled;
}
