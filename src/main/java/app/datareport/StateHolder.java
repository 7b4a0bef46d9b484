/*
 * Mutable shared state: a label starting empty, a flag starting false.
 */
package app.datareport;

/**
 * 共享状态：标签与启用标记。
 */
public class StateHolder {
    public String label = "";
    public boolean enabled = false;
}
