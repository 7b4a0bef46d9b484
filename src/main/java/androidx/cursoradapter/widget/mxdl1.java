/*
 * Read-only switch and frequency settings for one promotion or popup, filled by a reader that
 * matches field names. A missing value defaults to false or 0.
 */
package androidx.cursoradapter.widget;

/**
 * 一项推广/弹窗的开关与频次：是否开启、间隔秒数、每个时段的次数、展示后是否冻结该时段、是否有额外动作
 */
public class mxdl1 {
    private boolean open;
    private int intervalSec;
    private int count;
    private boolean actionFreeze;
    private boolean hasExtAction;

    public boolean isOpen() {
        return open;
    }

    public int getIntervalSec() {
        return intervalSec;
    }

    public int getCount() {
        return count;
    }

    public boolean isActionFreeze() {
        return actionFreeze;
    }

    public boolean isHasExtAction() {
        return hasExtAction;
    }
}
