/*
 * Parcelable carrier for the reward result screen. It holds the coin amount, the codes for the
 * double-reward video and the feed ad, and three newcomer flags. An instance is built empty and
 * filled field by field. It then travels through a Parcel and is rebuilt through CREATOR.
 */
package androidx.core.provider;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the reward result screen shows and offers: the coins received, the double-reward video and its code, the
 * feed ad below, and the newcomer options.
 */
public class RewardResult implements Parcelable {
    public int rewardCoin;
    public String videoCode;
    public String videoCodeId;
    public String doubleCode;
    public String feedCode;
    public boolean isNewcomer;
    public boolean needCheckInDialog;
    public boolean needCountdown;

    public RewardResult() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding or moving a field
     * means changing both methods the same way; otherwise values shift into the wrong fields.
     */
    protected RewardResult(Parcel in) {
        rewardCoin = in.readInt();
        videoCode = in.readString();
        videoCodeId = in.readString();
        doubleCode = in.readString();
        feedCode = in.readString();
        // Each boolean travels as one byte, 1 for true and 0 for false. Any nonzero byte reads
        // back as true.
        isNewcomer = in.readByte() != 0;
        needCheckInDialog = in.readByte() != 0;
        needCountdown = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(rewardCoin);
        dest.writeString(videoCode);
        dest.writeString(videoCodeId);
        dest.writeString(doubleCode);
        dest.writeString(feedCode);
        dest.writeByte((byte) (isNewcomer ? 1 : 0));
        dest.writeByte((byte) (needCheckInDialog ? 1 : 0));
        dest.writeByte((byte) (needCountdown ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // No field is a file descriptor, so no content flags are set.
        return 0;
    }

    public static final Creator<RewardResult> CREATOR = new Creator<RewardResult>() {
        @Override
        public RewardResult createFromParcel(Parcel in) {
            return new RewardResult(in);
        }

        @Override
        public RewardResult[] newArray(int size) {
            return new RewardResult[size];
        }
    };
}
