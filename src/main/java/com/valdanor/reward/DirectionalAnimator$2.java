/*
 * Builds a table that maps each DirectionalAnimator.Direction constant's ordinal to a case number,
 * FORWARD to 1 and REVERSE to 2, for switching on that enum; noOp does nothing.
 */
package com.valdanor.reward;

// Direction 枚举的 switch 映射
public class DirectionalAnimator$2 {
    /**
     * Sized to the enum's constant count; a slot that is never assigned stays 0 and so matches no
     * case.
     */
    public static final int[] $SwitchMap$com$xunmeng$reward$DirectionalAnimator$Direction = new int[DirectionalAnimator.Direction.values().length];

    static {
        // Each assignment has its own try, so a NoSuchFieldError for one constant leaves only that
        // slot at 0 and the other is still filled.
        try {
            $SwitchMap$com$xunmeng$reward$DirectionalAnimator$Direction[DirectionalAnimator.Direction.FORWARD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$xunmeng$reward$DirectionalAnimator$Direction[DirectionalAnimator.Direction.REVERSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }

    public static void noOp(double value) {
    }
}
