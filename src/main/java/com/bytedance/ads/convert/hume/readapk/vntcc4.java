/*
 * Holds the sport profile; isValid needs positive height, weight and target, and leaves gender
 * unchecked.
 */
package com.bytedance.ads.convert.hume.readapk;

/**
 * 运动配置：性别（0 男，1 女）、身高、体重与运动目标
 */
public class vntcc4 {
    public int gender;
    public int height;
    public int weight;
    public int sportTarget;

    public boolean isValid() {
        return height > 0 && weight > 0 && sportTarget > 0;
    }
}
