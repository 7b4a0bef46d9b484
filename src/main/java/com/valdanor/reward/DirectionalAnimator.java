/*
 * Declares only the Direction enum, with the values FORWARD and REVERSE.
 */
package com.valdanor.reward;

/**
 * 动画方向
 */
public class DirectionalAnimator {

    public enum Direction {
        FORWARD,
        REVERSE
    }
}
