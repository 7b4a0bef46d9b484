package com.valdanor.h;

/**
 * Event data: whether the newcomer reward (or else the check-in reward) has been received.
 */
public class gurvg8 {
    public final boolean isNewcomerReward;
    public final boolean isReceived;

    public gurvg8(boolean isNewcomerReward, boolean isReceived) {
        this.isNewcomerReward = isNewcomerReward;
        this.isReceived = isReceived;
    }
}
