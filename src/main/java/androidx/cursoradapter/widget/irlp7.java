/*
 * Defines a medal together with the user's progress toward it; isAchieve compares the two.
 */
package androidx.cursoradapter.widget;

/**
 * 勋章：名称、图标资源名、目标、倍数与类型（0 首次运动，1 单日步数，2 累计达标天数，3 连续达标天数）
 */
public class irlp7 {
    public String name;
    public String resName;
    public int target;
    public int multiple;
    public int type;
    public int progress;
    public long lastAchieveTime;

    public irlp7() {
    }

    public irlp7(String name, String resName, int target, int multiple, int type) {
        this.name = name;
        this.resName = resName;
        this.target = target;
        this.multiple = multiple;
        this.type = type;
    }

    /**
     * A target of 0 or less never counts as achieved. With a target of 10000, progress 9999 gives
     * false and 10000 gives true.
     */
    public boolean isAchieve() {
        return target > 0 && progress >= target;
    }
}
