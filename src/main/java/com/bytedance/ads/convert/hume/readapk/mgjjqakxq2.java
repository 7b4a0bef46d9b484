/*
 * Parcelable holder for one product picture, so it can be passed in a Bundle or Intent.
 */
package com.bytedance.ads.convert.hume.readapk;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 碎片礼包里的一件碎片：商品图片
 */
public class mgjjqakxq2 implements Parcelable {
    public String productPic;

    public mgjjqakxq2() {
    }

    protected mgjjqakxq2(Parcel in) {
        // Must read fields in the order writeToParcel writes them; a field added to one must be
        // added to the other at the same position.
        productPic = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(productPic);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<mgjjqakxq2> CREATOR = new Creator<mgjjqakxq2>() {
        @Override
        public mgjjqakxq2 createFromParcel(Parcel in) {
            return new mgjjqakxq2(in);
        }

        @Override
        public mgjjqakxq2[] newArray(int size) {
            // Returns an array of nulls of the given size, as Creator requires.
            return new mgjjqakxq2[size];
        }
    };
}
