/*
 * Two docking positions for a floating promotion item: the screen end or the bottom.
 */
package androidx.core.text;

/**
 * 悬浮推广项在屏幕上的停靠位置
 */
public enum mbpseihhb2 {
    END,
    BOTTOM
}
