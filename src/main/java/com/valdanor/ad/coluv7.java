package com.valdanor.ad;

/**
 * Event data: a reward to show in the reward dialog, and its type (2 shows it as a red packet).
 */
public class coluv7 {
    public final int reward;
    public final int type;

    public coluv7(int reward, int type) {
        this.reward = reward;
        this.type = type;
    }
}
