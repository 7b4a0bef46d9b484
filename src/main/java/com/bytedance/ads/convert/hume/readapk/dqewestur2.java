package com.bytedance.ads.convert.hume.readapk;

/**
 * 新人奖励列表的一项：头像、昵称、时间与所得金币（万分之一元）
 */
public class dqewestur2 {
    public String pic;
    public String name;
    public String time;
    /**
     * Amount in ten-thousandths of a yuan: 5000 means 0.5 yuan.
     */
    public int coin;
}
