package com.bytedance.android.live.base.api.push;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.bytedance.ads.convert.hume.readapk.dqewestur2;
import com.valdanor.tabs.JsonUtils;

import java.util.List;

/**
 * What the reward splash (RewardSplashActivity) shows: the reward response JSON, read into the coins and the list of
 * rewarded users, and where it came from (newcomer reward or check-in) and which dialogs follow.
 */
public class blmhab3 implements Parcelable {

    public String rewardResp;
    public int coin;
    public List<dqewestur2> list;
    public boolean isFromNewcomer;
    public boolean isFirstNewcomer;
    public boolean needCreateCalendar;
    public boolean needOpenWalletDialog;
    public boolean needOpenSignInDialog;

    /** The fields of the reward response, read with Gson. */
    private static class RewardResp {
        int coin;
        List<dqewestur2> list;
    }

    public blmhab3(String rewardResp) {
        this.rewardResp = rewardResp;
    }

    protected blmhab3(Parcel in) {
        rewardResp = in.readString();
        coin = in.readInt();
        isFromNewcomer = in.readByte() != 0;
        isFirstNewcomer = in.readByte() != 0;
        needCreateCalendar = in.readByte() != 0;
        needOpenWalletDialog = in.readByte() != 0;
        needOpenSignInDialog = in.readByte() != 0;
    }

    public void parseRewardResp() {
        RewardResp resp = TextUtils.isEmpty(rewardResp) ? null : JsonUtils.fromJson(rewardResp, RewardResp.class);
        if (resp != null) {
            coin = resp.coin;
            list = resp.list;
        }
    }

    public boolean isInValid() {
        return TextUtils.isEmpty(rewardResp);
    }

    /** Coins under 10000 (one yuan) are shown as coins, more as yuan. */
    public boolean isSmallCoin() {
        return coin < 10000;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(rewardResp);
        dest.writeInt(coin);
        dest.writeByte((byte) (isFromNewcomer ? 1 : 0));
        dest.writeByte((byte) (isFirstNewcomer ? 1 : 0));
        dest.writeByte((byte) (needCreateCalendar ? 1 : 0));
        dest.writeByte((byte) (needOpenWalletDialog ? 1 : 0));
        dest.writeByte((byte) (needOpenSignInDialog ? 1 : 0));
    }

    public static final Creator<blmhab3> CREATOR = new Creator<blmhab3>() {
        @Override
        public blmhab3 createFromParcel(Parcel in) {
            return new blmhab3(in);
        }

        @Override
        public blmhab3[] newArray(int size) {
            return new blmhab3[size];
        }
    };
}
