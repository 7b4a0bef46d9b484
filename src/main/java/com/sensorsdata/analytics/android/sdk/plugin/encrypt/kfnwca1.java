/*
 * Binds medal records into list rows. createCustomViewHolder inflates one of two row layouts,
 * depending on whether the medal manager reports itself enabled. bindData fills the icon, name and
 * progress text for the item at a position. The icon is marked selected when the medal is
 * achieved. The progress line shows only when the medal type is 1, 2 or 3 and the template picked
 * for it is non-empty; it is formatted from the current progress and the target.
 */
package com.sensorsdata.analytics.android.sdk.plugin.encrypt;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cursoradapter.widget.irlp7;

import com.alipay.sdk.m.b.ygcwtiki2;
import com.sensorsdata.analytics.android.sdk.core.business.timer.erwufo5;
import com.valdanor.nav.RecordViewHolder;
import com.valdanor.tabs.JsonUtils;

import java.util.List;

import ByteStrings.StringDecoder;

import app.medal.MedalManager;

import wifi.stats.yijianlian.chuxingtong.R;

public class kfnwca1 extends ygcwtiki2<irlp7, RecordViewHolder> {
    public kfnwca1(Context context, List<irlp7> dataList) {
        super(context, dataList);
    }

    @Override
    public void bindData(RecordViewHolder holder, int position) {
        // Views are looked up again on every bind because holders are reused across positions, so
        // every property set below must be set on each call.
        ImageView ivMedal = (ImageView) holder.getView(R.id.iv_medal);
        resolveText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        TextView tvProgress = (TextView) holder.getView(R.id.tv_progress);
        irlp7 medal = getItem(position);
        resolveText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ivMedal.setImageResource(erwufo5.getDrawableId(mContext, medal.resName));
        ivMedal.setSelected(medal.isAchieve());
        tvName.setText(medal.name);
        // Reset to visible on each bind, because a reused row may have been hidden by the
        // empty-template branch for an earlier item.
        tvProgress.setVisibility(View.VISIBLE);
        resolveText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int target = medal.target;
        //按勋章类型选择进度文案，其他类型不显示进度
        String progressTip = "";
        // Only types 1, 2 and 3 assign a template; any other type leaves progressTip empty and
        // falls into the hidden branch below.
        switch (medal.type) {
            case 1:
                progressTip = StringDecoder.decode(new byte[]{}, new byte[]{});
                resolveText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            case 2:
                progressTip = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 3:
                resolveText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                progressTip = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
        }
        if (TextUtils.isEmpty(progressTip)) {
            resolveText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // INVISIBLE rather than GONE keeps the view's layout space, so rows with and without
            // progress keep the same shape.
            tvProgress.setVisibility(View.INVISIBLE);
        } else {
            // Arguments are passed in the order progress, then target, so the template's
            // placeholders must expect them in that order.
            tvProgress.setText(JsonUtils.format(progressTip, medal.progress, target));
        }
        resolveText(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public RecordViewHolder createCustomViewHolder(ViewGroup parent, int type) {
        boolean v2 = MedalManager.getInstance().isEnabled();
        resolveText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // without adding it to the parent; the list attaches it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(v2 ?
                R.layout.item_health_medal_v2 : R.layout.item_health_medal, parent, false);
        return new RecordViewHolder(view);
    }

    public static String resolveText(String text) {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
