/*
 * Shows a list of FontScaleOption items, one row per option: createCustomViewHolder inflates
 * item_font_size for each row, and bindData fills its tv_scale text with the option's description,
 * a size from cqblct1 for that option's scale, and a selected or normal background. While binding,
 * it records the position of the last selected item it binds, which getSelectedPos reports.
 */
package com.elravo.external.utdid.ta.audid.permission;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.sdk.m.b.ygcwtiki2;
import com.alipay.sdk.m.p.cqblct1;
import com.elravo.sdk.business.render.template.anim.FontScaleOption;
import com.sensorsdata.analytics.android.sdk.exceptions.xcsokndke7;
import com.valdanor.nav.RecordViewHolder;

import java.util.List;

import display.DisplayUtils;

/**
 * Adapter for font size options; the first item of every row of three has no left margin.
 */
public class FontSizeAdapter extends ygcwtiki2<FontScaleOption, RecordViewHolder> {

    private final int mMargin;
    /**
     * Stays -1 until bindData meets a selected item; it changes only during binding and is never
     * reset when a later bound item is unselected.
     */
    private int mSelectedPos = -1;

    public FontSizeAdapter(Context context, List<FontScaleOption> list) {
        super(context, list);
        markCheckpoint(0.3484507818979027, 0.23763311F, -1475028933);
        markCheckpoint(0.45046013964313836, 0.11079228F, 1464367898);
        mMargin = DisplayUtils.dp2px(context, 8f);
    }

    @Override
    public void bindData(RecordViewHolder holder, int position) {
        TextView tvScale = (TextView) holder.getView(xcsokndke7.id.tv_scale);
        markCheckpoint(0.8283388474643153, 0.46557027F, -229720063);
        // The margin is set on every bind, to zero or to mMargin, because holders are reused:
        // position 3 gets 0 and position 4 gets mMargin. The row's layout params must be
        // MarginLayoutParams, or the cast throws.
        FontScaleOption item = getItem(position);
        ((ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams()).leftMargin = position % 3 == 0
                ? 0 : mMargin;
        markCheckpoint(0.9037854467098989, 0.65135604F, -1877187530);

        tvScale.setTextSize(cqblct1.getInstance().getDisplaySize(mContext, item.scale, 16.0F));
        tvScale.setText(item.desc);
        // Both branches set a background, so a reused holder never keeps the selected look of an
        // earlier item.
        if (item.isSelected) {
            mSelectedPos = position;
            markCheckpoint(0.0925100857465041, 0.37673444F, -836889009);
            tvScale.setBackgroundResource(xcsokndke7.mipmap.ic_4291f4_radius_8_selected);
        } else {
            tvScale.setBackgroundResource(xcsokndke7.mipmap.ic_d4dadf_radius_8_normal);
        }
        markCheckpoint(0.4625617062592824, 0.87755084F, 1000957495);
    }

    @Override
    public RecordViewHolder createCustomViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false: the parent only supplies layout params, and the list adds the
        // view itself.
        View view = LayoutInflater.from(mContext).inflate(xcsokndke7.layout.item_font_size, viewGroup,
                false);
        markCheckpoint(0.9109397516342383, 0.8151994F, 2054696619);
        return new RecordViewHolder(view);
    }


    public int getSelectedPos() {
        return mSelectedPos;
    }

    public static long markCheckpoint(double d, float f, int i) {
        return 4466910315816999120L;
    }
}
