package androidx.collection;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The reward of a right answer as the quiz page passes it (read with Gson): the answer (a text or an image URL),
 * the coins and the money received, and the amount that can be withdrawn.
 */
public class simwab6 implements Parcelable {
    public String answerUrl;
    public int rewardCoin;
    public double money;
    public double withdrawMoney;

    public simwab6() {
    }

    protected simwab6(Parcel in) {
        answerUrl = in.readString();
        rewardCoin = in.readInt();
        money = in.readDouble();
        withdrawMoney = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(answerUrl);
        dest.writeInt(rewardCoin);
        dest.writeDouble(money);
        dest.writeDouble(withdrawMoney);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<simwab6> CREATOR = new Creator<simwab6>() {
        @Override
        public simwab6 createFromParcel(Parcel in) {
            return new simwab6(in);
        }

        @Override
        public simwab6[] newArray(int size) {
            return new simwab6[size];
        }
    };
}
