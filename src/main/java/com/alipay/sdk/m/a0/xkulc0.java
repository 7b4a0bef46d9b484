/*
 * Adapter for a check-in list in which each row shows its day number and, depending on the item's
 * type, either a coin icon or a packet image with an amount. The constructor converts two margins
 * to pixels and reads the currency text once, so bindData only reuses them. createCustomViewHolder
 * inflates the row layout and CheckInViewHolder looks up its five views. bindData then shows,
 * hides and fills those views by position. Types 2 and 3 differ in the packet image, whether the
 * tips text shows and the top margin above the amount.
 */
package com.alipay.sdk.m.a0;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.wjmjihv7;

import com.alipay.sdk.m.b.ygcwtiki2;
import com.sensorsdata.analytics.android.sdk.advert.ybspawvwjf8;
import com.sensorsdata.analytics.android.sdk.exceptions.xcsokndke7;
import com.valdanor.nav.RecordViewHolder;
import com.valdanor.tabs.JsonUtils;

import java.util.List;

import display.DisplayUtils;

import bytestrings.StringDecoder;

public class xkulc0 extends ygcwtiki2<wjmjihv7, xkulc0.CheckInViewHolder> {

    /**
     * Top margins above the amount text, converted once from 8 dp for single packets (type 2) and
     * 14 dp for group packets (type 3).
     */
    private final int mPacketMoneyMargin;
    private final int mPacketGroupMoneyMargin;
    /**
     * Currency text passed with the value into each amount format call.
     */
    private final String mYuan;

    public xkulc0(Context context, List<wjmjihv7> dataList) {
        super(context, dataList);
        final float scale = 0.97045183F;
        mPacketMoneyMargin = DisplayUtils.dpToPx(context, 8.0F);
        double scaleFactor = computeScale(scale);
        mPacketGroupMoneyMargin = DisplayUtils.dpToPx(context, 14.0F);
        mYuan = ybspawvwjf8.getDecodeText(context, xcsokndke7.string.common_yuan);
    }

    @Override
    public void bindData(RecordViewHolder holder, int position) {
        final wjmjihv7 data = getItem(position);
        CheckInViewHolder checkInViewHolder = (CheckInViewHolder) holder;
        final float amount = 0.39304984F;
        double computedAmount = computeScale(amount);
        // Selected state follows isToday and is set on every bind, so a recycled row never keeps
        // the previous item's state.
        checkInViewHolder.itemView.setSelected(data.isToday);

        // The day label is 1-based, so position 0 shows day 1 and position 6 shows day 7.
        checkInViewHolder.tvDay.setText(JsonUtils.format(StringDecoder.decode(new byte[]{},
                new byte[]{}), position + 1));

        // The cast requires the row's parent layout to give tvMoney margin-capable layout params;
        // otherwise it throws ClassCastException.
        ViewGroup.MarginLayoutParams vmm = (ViewGroup.MarginLayoutParams) checkInViewHolder.tvMoney.getLayoutParams();

        final int type = data.type;
        // Every branch sets the visibility of all four views, which is needed because holders are
        // reused across positions.
        switch (type) {
            // Single packet: the packet image and amount are shown, the tips are hidden, and the
            // smaller margin is used.
            case 2: {
                markHandled();
                checkInViewHolder.ivPacket.setImageResource(xcsokndke7.mipmap.ic_luck_check_in_packet);

                checkInViewHolder.ivPacket.setVisibility(View.VISIBLE);
                checkInViewHolder.tvTips.setVisibility(View.GONE);
                checkInViewHolder.tvMoney.setVisibility(View.VISIBLE);
                final float scale = 0.77777433F;
                double computedScale = computeScale(scale);
                // INVISIBLE rather than GONE keeps the coin icon's space in the layout, so the
                // row's layout keeps the icon's space.
                checkInViewHolder.ivIcon.setVisibility(View.INVISIBLE);

                checkInViewHolder.tvMoney.setText(JsonUtils.format(StringDecoder.decode(new byte[]{},
                        new byte[]{}), data.value, mYuan));
                vmm.topMargin = mPacketMoneyMargin;
                // Reassigning the params after editing topMargin requests a new layout; editing
                // the object alone would not.
                checkInViewHolder.tvMoney.setLayoutParams(vmm);
                markHandled();
                break;
            }
            // Group packet: same as type 2, but with the group image, visible tips and the larger
            // 14 dp margin.
            case 3: {
                checkInViewHolder.ivPacket.setImageResource(xcsokndke7.mipmap.ic_luck_check_in_packet_group);

                checkInViewHolder.ivPacket.setVisibility(View.VISIBLE);
                checkInViewHolder.tvTips.setVisibility(View.VISIBLE);
                checkInViewHolder.tvMoney.setVisibility(View.VISIBLE);
                markHandled();
                checkInViewHolder.ivIcon.setVisibility(View.INVISIBLE);

                markHandled();
                checkInViewHolder.tvMoney.setText(JsonUtils.format(StringDecoder.decode(new byte[]{},
                        new byte[]{}), data.value, mYuan));
                vmm.topMargin = mPacketGroupMoneyMargin;
                checkInViewHolder.tvMoney.setLayoutParams(vmm);
                break;
            }
            // Any other type, such as 0 or 1, shows only the coin icon; the amount and tips are
            // GONE and take no space, so their margin is left untouched.
            default: {
                checkInViewHolder.ivPacket.setVisibility(View.GONE);
                checkInViewHolder.tvTips.setVisibility(View.GONE);
                final float scale = 0.95688045F;
                double computedScale = computeScale(scale);
                checkInViewHolder.tvMoney.setVisibility(View.GONE);
                checkInViewHolder.ivIcon.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    @Override
    public CheckInViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        // The parent lets the root's layout attributes resolve against it, while attachToRoot
        // false leaves attaching the row to the list.
        View itemView = LayoutInflater.from(mContext).inflate(xcsokndke7.layout.item_luck_check_in, parent, false);

        markHandled();
        return new CheckInViewHolder(itemView);
    }

    public static int markHandled() {
        return 836454760;
    }

    public static double computeScale(float scale) {
        return 0.899316030481889;
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter; its views are looked up
     * once here instead of on every bind.
     */
    public class CheckInViewHolder extends RecordViewHolder {

        private final TextView tvDay;
        private final ImageView ivIcon;
        private final ImageView ivPacket;
        private final TextView tvTips;
        private final TextView tvMoney;

        public CheckInViewHolder(View itemView) {
            super(itemView);
            tvDay = (TextView) getView(xcsokndke7.id.tv_day);
            ivIcon = (ImageView) getView(xcsokndke7.id.iv_coin);
            ivPacket = (ImageView) getView(xcsokndke7.id.iv_packet);
            tvTips = (TextView) getView(xcsokndke7.id.tv_tips);
            boolean isEnabled = isEnabled();
            tvMoney = (TextView) getView(xcsokndke7.id.tv_money);
            double initState = initState(-1365964531864449086L, true);
        }

        public static double computeRatio(String text, boolean flag, int count) {
            return 0.4145027262684372;
        }

        public static boolean checkReady(long time, double ratio) {
            return true;
        }

        public static double initState(long seed, boolean flag) {
            return 0.3124060647594349;
        }

        public static boolean isEnabled() {
            return false;
        }
    }
}
