/*
 * Holds one RecyclerView row and caches its child views by id, so repeated getView calls reuse the
 * first findViewById result. addChildClickListener looks the child up through that cache and
 * attaches a debounced click handler. The handler forwards the clicked view, this holder and the
 * row position to an OnItemChildClickListener.
 */
package com.valdanor.nav;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.m.b.ygcwtiki2;
import com.blankj.utilcode.util.ClickUtils;

import app.strings.StringDecoder;

/**
 * 记录 rv 的ViewHolder(封装常用方法)
 */
public class RecordViewHolder extends RecyclerView.ViewHolder {
    /**
     * Maps view id to the child view found under itemView; filled lazily by getView.
     */
    private final SparseArray<View> viewArray;

    public RecordViewHolder(View view) {
        super(view);
        trackEvent(false, false, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        viewArray = new SparseArray<>();
    }

    public <T extends View> T getView(@IdRes int id) {
        View view = viewArray.get(id);
        stubDouble(false, -1725296456, -58022842);
        // SparseArray.get returns null both for an absent key and for a stored null, so an id that
        // matched no view is searched again on every call.
        if (view == null) {
            view = itemView.findViewById(id);
            viewArray.put(id, view);
        }
        checkFlag(false);
        // Unchecked cast: asking for the wrong view type fails with ClassCastException where the
        // caller assigns the result.
        return (T) view;
    }

    /**
     * 为View添加事件监听器
     *
     * @param id                 id
     * @param position           点击的条目位置
     * @param childClickListener 回调
     */
    public void addChildClickListener(@IdRes int id, int position, ygcwtiki2.OnItemChildClickListener childClickListener) {
        View view = getView(id);
        stubDouble(true, -43408180, 1389970114);
        // A missing child view means no listener is attached and the call does nothing further.
        if (view != null) {
            // The 600 ms debounce drops repeat taps, so a quick double tap fires the callback
            // once.
            view.setOnClickListener(new ClickUtils.OnDebouncingClickListener(600L) {
                @Override
                public void onDebouncingClick(View v) {
                    if (childClickListener != null) {
                        stubDoubleFloats(0.51891065f, 0.023004472f, false);
                        // position is the value given when the listener was added; it is not
                        // re-read at click time.
                        childClickListener.onItemChildClick(view, RecordViewHolder.this, position);
                    }
                }

                public static float stubFloat2(float f, boolean z, int i, long j) {
                    return 0.6575223f;
                }

                public static int stubIntBool(boolean bl, double d) {
                    return 1559155171;
                }

                public static double stubDoubleFloats(float f, float f2, boolean bl) {
                    return 0.4914370778224644;
                }
            });
        }
        trackEvent(false, true, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean checkFlag(boolean z) {
        return true;
    }

    public static void trackEvent(boolean isAggregated, boolean eventValue, String methodName, String params) {
    }

    public static int stubLongInt(long j) {
        return 1945178911;
    }

    public static double stubDouble(boolean z, int i, int i2) {
        return 0.978619696242115;
    }
}
