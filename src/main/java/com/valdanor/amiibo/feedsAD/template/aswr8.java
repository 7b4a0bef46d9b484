/*
 * Plain mutable holder of one day's step figures, with no logic.
 */
package com.valdanor.amiibo.feedsAD.template;

/**
 * 步数信息：日期、当日步数与步数奖励金币。
 */
public class aswr8 {
    public String today;
    public int stepCount;
    public int stepRewardCoin;
}
