package app.service;

public final class Constants {

    public static final String TAG =
            ByteStrings.StringDecoder.decode(new byte[]{},
                    new byte[]{});

    public static final String ACTION =
            ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * value of null
     */
    public static final String NULL_VALUE = null;
    /**
     * flag passed to Context.bindService()
     */
    public static final int BIND_FLAG = 1;
    /**
     * default is debug mode or not
     */
    public static final boolean DEFAULT_DEBUG = false;

    public static final String MESSAGE =
            ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{});
}
