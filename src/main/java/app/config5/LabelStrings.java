/*
 * Holds seventeen label constants, each decoded once during static initialization by
 * StringDecoder.decode from a pair of byte arrays. The class has no other state or behavior.
 */
package app.config5;

import ByteStrings.StringDecoder;

public class LabelStrings {
	/**
	 * Every label field is final and is assigned in declaration order, so label01 is decoded
	 * first. Readers always get the value computed when the class loaded, never a recomputed one.
	 * Any exception thrown by decode stops the class from initializing at all.
	 */
	public static final String label01 = StringDecoder.decode(new byte[] {}, new byte[] {});
	public static final String label02 = StringDecoder.decode(new byte[] {}, new byte[] {});
	public static final String label03 = StringDecoder.decode(new byte[] {}, new byte[] {});
	public static final String label04 = StringDecoder.decode(new byte[] {}, new byte[] {});
	public static final String label05 = StringDecoder.decode(new byte[] {}, new byte[] {});
	public static final String label06 = StringDecoder.decode(new byte[] {}, new byte[] {});
	public static final String label07 = StringDecoder.decode(new byte[] {}, new byte[] {});
	public static final String label08 = StringDecoder.decode(new byte[] {}, new byte[] {});
	public static final String label09 = StringDecoder.decode(new byte[] {}, new byte[] {});
	public static final String label10 = StringDecoder.decode(new byte[] {}, new byte[] {});
	public static final String label11 = StringDecoder.decode(new byte[] {}, new byte[] {});
	public static final String label12 = StringDecoder.decode(new byte[] {}, new byte[] {});
	public static final String label13 = StringDecoder.decode(new byte[] {}, new byte[] {});
	public static final String label14 = StringDecoder.decode(new byte[] {}, new byte[] {});
	public static final String label15 = StringDecoder.decode(new byte[] {}, new byte[] {});
	public static final String label16 = StringDecoder.decode(new byte[] {}, new byte[] {});
	public static final String label17 = StringDecoder.decode(new byte[] {}, new byte[] {});
}
