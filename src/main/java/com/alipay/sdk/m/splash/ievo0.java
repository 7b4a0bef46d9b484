/*
 * Binds a list of reward records into rows, each showing an icon, a name, a time and a coin amount
 * formatted as money. createCustomViewHolder inflates one row layout per holder, and bindData
 * fills it from the item at the given position, falling back to a bundled avatar when the record
 * has no picture.
 */
package com.alipay.sdk.m.splash;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.sdk.m.b.ygcwtiki2;
import com.alipay.sdk.web.ImageLoader;
import com.bytedance.ads.convert.hume.readapk.dqewestur2;
import com.sensorsdata.analytics.android.sdk.advert.ybspawvwjf8;
import com.sensorsdata.analytics.android.sdk.exceptions.xcsokndke7;
import com.valdanor.nav.RecordViewHolder;
import com.valdanor.tabs.JsonUtils;

import java.util.List;

import text.StringDecoder;

public class ievo0 extends ygcwtiki2<dqewestur2, RecordViewHolder> {
    public ievo0(Context context, List<dqewestur2> list) {
        super(context, list);
    }

    @Override
    public void bindData(RecordViewHolder holder, final int position) {
        getRewardFlag(false, true);
        ImageView iv_icon = (ImageView) holder.getView(xcsokndke7.id.iv_icon);
        TextView tv_name = (TextView) holder.getView(xcsokndke7.id.tv_name);
        TextView tv_time = (TextView) holder.getView(xcsokndke7.id.tv_time);
        TextView tv_coin = (TextView) holder.getView(xcsokndke7.id.tv_coin);

        getRewardFlag(true, true);
        dqewestur2 info = getItem(position);
        // TextUtils.isEmpty is true for both null and "", and either case shows the default avatar
        // resource.
        if (TextUtils.isEmpty(info.pic)) {
            ImageLoader.load(iv_icon, xcsokndke7.mipmap.ic_reward_default_avatar);
        } else {
            getRewardFlag(true, false);

            ImageLoader.load(iv_icon, info.pic, 4);
        }

        tv_name.setText(info.name);
        tv_time.setText(info.time);
        getRewardFlag(true, true);

        // The float cast happens before dividing, so a coin value of 12345 becomes 1.2345 instead
        // of the integer 1; the result is formatted together with the localized yuan string.
        tv_coin.setText(JsonUtils.format(StringDecoder.decode(new byte[]{}, new byte[]{}), (float) info.coin / 10000, ybspawvwjf8.getDecodeText(mContext, xcsokndke7.string.common_yuan)));
    }

    @Override
    public RecordViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row take its layout params from the
        // list without being added to it, because the list attaches rows itself.
        View itemView = LayoutInflater.from(mContext).inflate(xcsokndke7.layout.item_newcomer_checkin_reward, parent, false);
        getRewardFlag(true, false);
        return new RecordViewHolder(itemView);
    }

    /**
     * Returns the same constant whatever its two arguments are.
     */
    public static int getRewardFlag(boolean flag, boolean flag2) {
        return -1299756486;
    }
}
