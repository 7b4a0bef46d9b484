/*
 * User registration info holding registerDay and showDay plus five mxdl1 configurations, all read
 * through getters.
 */
package androidx.constraintlayout.motion.widget;

import androidx.cursoradapter.widget.mxdl1;

/**
 * 用户注册信息：注册天数、从第几天开始展示，以及各项推广（通知 fl、弹窗 afl、fling、壁纸 wp、卸载页 un）的配置
 */
public class tdjubkb2 {
    private int registerDay;
    private int showDay;
    private mxdl1 fl;
    private mxdl1 afl;
    private mxdl1 fling;
    private mxdl1 wp;
    private mxdl1 un;

    public int getRegisterDay() {
        return registerDay;
    }

    /**
     * registerDay can be overwritten after the object is read, while showDay and the mxdl1 fields
     * keep their initial values.
     */
    public void setRegisterDay(int registerDay) {
        this.registerDay = registerDay;
    }

    public int getShowDay() {
        return showDay;
    }

    public mxdl1 getFl() {
        return fl;
    }

    public mxdl1 getAfl() {
        return afl;
    }

    public mxdl1 getFling() {
        return fling;
    }

    public mxdl1 getWp() {
        return wp;
    }

    public mxdl1 getUn() {
        return un;
    }
}
