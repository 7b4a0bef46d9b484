/*
 * Holds fourteen text constants, each decoded once at class initialization by StringDecoder.decode
 * from two byte arrays, with nothing else in the class.
 */
package app.config5;

import ByteStrings.StringDecoder;

public class TextStrings {
	/**
	 * Each text field is final and is computed in declaration order. A failure in decode makes the
	 * whole class unusable rather than leaving a single field unset.
	 */
	public static final String text01 = StringDecoder.decode(new byte[] {}, new byte[] {});
	public static final String text02 = StringDecoder.decode(new byte[] {}, new byte[] {});
	public static final String text03 = StringDecoder.decode(new byte[] {}, new byte[] {});
	public static final String text04 = StringDecoder.decode(new byte[] {}, new byte[] {});
	public static final String text05 = StringDecoder.decode(new byte[] {}, new byte[] {});
	public static final String text06 = StringDecoder.decode(new byte[] {}, new byte[] {});
	public static final String text07 = StringDecoder.decode(new byte[] {}, new byte[] {});
	public static final String text08 = StringDecoder.decode(new byte[] {}, new byte[] {});
	public static final String text09 = StringDecoder.decode(new byte[] {}, new byte[] {});
	public static final String text10 = StringDecoder.decode(new byte[] {}, new byte[] {});
	public static final String text11 = StringDecoder.decode(new byte[] {}, new byte[] {});
	public static final String text12 = StringDecoder.decode(new byte[] {}, new byte[] {});
	public static final String text13 = StringDecoder.decode(new byte[] {}, new byte[] {});
	public static final String text14 = StringDecoder.decode(new byte[] {}, new byte[] {});
}
