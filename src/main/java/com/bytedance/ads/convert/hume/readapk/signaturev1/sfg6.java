/*
 * Carries one fragment draw's settings between components as a Parcelable; the parcel constructor
 * and writeToParcel move the four fields in one fixed order, so an Intent or Bundle can hold it.
 */
package com.bytedance.ads.convert.hume.readapk.signaturev1;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 抽碎片的信息：入口、激励视频广告位（为空时不看视频直接抽）、商品 id 与消耗的能量
 */
public class sfg6 implements Parcelable {
    public String enter;
    public String rewardAdCode;
    public String productId;
    public int deductEnergy;

    public sfg6() {
    }

    /**
     * Reads enter, rewardAdCode, productId, then deductEnergy, which must stay in step with
     * writeToParcel, or fields receive each other's values.
     */
    protected sfg6(Parcel in) {
        enter = in.readString();
        rewardAdCode = in.readString();
        productId = in.readString();
        deductEnergy = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(enter);
        dest.writeString(rewardAdCode);
        dest.writeString(productId);
        dest.writeInt(deductEnergy);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<sfg6> CREATOR = new Creator<sfg6>() {
        @Override
        public sfg6 createFromParcel(Parcel in) {
            return new sfg6(in);
        }

        @Override
        public sfg6[] newArray(int size) {
            return new sfg6[size];
        }
    };
}
