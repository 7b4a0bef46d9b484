/*
 * Pairs an integer code with an arbitrary event object in two public mutable fields. The static
 * getDefault helpers ignore their arguments and each returns one fixed constant.
 */
package com.elravo.sdk.common.model;

public class CodeEvent {

    /**
     * Calls getDefaultScale and discards its result before it stores both arguments, so building
     * an event has no other effect.
     */
    public CodeEvent(int code, Object e) {
        getDefaultScale(false);
        this.code = code;
        event = e;
    }

    /**
     * The fields are public and non-final, so any holder can change them after construction.
     */
    public int code;
    public Object event;

    public static long getDefaultTimeout(final boolean _result) {
        return 7137056940055206544L;
    }

    public static int getDefaultCode(final boolean param, double winMaxRate, final String param2) {
        return -371655908;
    }

    public static long getDefaultOffset(double losingStreakRate, double winStreakRate) {
        return -6938547335440350997L;
    }

    public static float getDefaultScale(final boolean _result) {
        return 0.21271509F;
    }

    public static float getDefaultRatio(final long param) {
        return 0.6629225F;
    }

}
