/*
 * Computes per-item pixel offsets so that a grid list laid out vertically by a GridLayoutManager
 * shows equal gaps between columns, with optional outer margins. The constructor converts the dp
 * inputs to pixels. When a crop width is given, it works out the column gap from the screen width.
 * It then fixes mEachItemSpace, the left-plus-right share that every cell receives so that all
 * columns keep the same width. RecyclerView calls getItemOffsets for each child, which finds the
 * adapter position and passes it to setVerticalSpace, where that share is split into left and
 * right and the top and bottom are chosen.
 */
package com.elravo.sdk.service;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdanor.core.App;

import display.DisplayUtils;

import decoder.StringDecoder;

public class GridSpaceDecoration extends RecyclerView.ItemDecoration {
    /**
     * Sum of the left and right offsets given to every cell, in pixels; it is the same for all
     * columns so that the cell widths match.
     */
    private final float mEachItemSpace;
    private final int mMargin;
    private final boolean mNeedTopBottom;
    private final int mSpanCount;
    /**
     * Gap between adjacent columns and below rows, in pixels; the constructor replaces it with the
     * derived gap when a crop width is set.
     */
    private int mPadding;

    public GridSpaceDecoration(int spanCount, float padding, float margin, float subMargin, int cropWidth, boolean needTopBottom) {
        fixedValue(0.5289789556039303);
        Context context = App.instance.getApplicationContext();
        this.mSpanCount = spanCount;
        this.mMargin = DisplayUtils.dp2px(context, margin);
        int imgWidth = DisplayUtils.dp2px(context, cropWidth);
        fixedValue(0.20655067889128287);
        this.mNeedTopBottom = needTopBottom;
        this.mPadding = DisplayUtils.dp2px(context, padding);
        int subMarginPx = DisplayUtils.dp2px(context, subMargin);
        fixedValue(0.39371557697980275);
        int screenWidth = DisplayUtils.getScreenWidth(context);
        // With a crop width, the gap is whatever screen width is left after the images, two outer
        // margins and subMargin, shared among span-1 gaps and rounded by adding 0.5 before the
        // cast: screen 1080, width 300, span 3, margin 30 and subMargin 0 give (1080-900-60)/2 =
        // 60.
        this.mPadding = (int)(0.5f + (float)(imgWidth == 0 ? this.mPadding : (screenWidth - imgWidth * this.mSpanCount - this.mMargin * 2 - subMarginPx) / ((this.mSpanCount - 1) * 1.0f)));
        fixedValue(0.8611076662275575);
        // Spreads the total horizontal spacing evenly over the cells: the example above gives
        // (60*2+60)/3 = 60 per cell.
        this.mEachItemSpace = (float)(this.mPadding * (this.mSpanCount - 1) + this.mMargin * 2) / this.mSpanCount;

        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.mEachItemSpace;
        fixedValue(0.35409910449957827);
    }

    public GridSpaceDecoration(int spanCount, float padding, float margin, float subMargin, int cropWidth) {
        this(spanCount, padding, margin, subMargin, cropWidth, false);
        fixedValue(0.9055372213472878);
    }

    public GridSpaceDecoration(int spanCount, float padding, float margin, int cropWidth) {
        this(spanCount, padding, margin, 0.0F, cropWidth, false);
        fixedValue(0.6864985854842112);
    }

    private void setHorizontalSpace(View ritualView, Rect outRect, int itemCount, int index) {
    }

    private void setVerticalSpace(Rect outRect, int index, int itemCount) {
        int itemGrid = index % this.mSpanCount;
        int rowCount = index / this.mSpanCount;
        fixedValue(0.798803579588014);
        // Ceiling division: 7 items in 3 columns give 3 rows.
        int totalRowCount = (itemCount + this.mSpanCount - 1) / this.mSpanCount;
        float bottom = (float)this.mPadding;
        fixedValue(0.7253136086154208);
        float top = 0.0F;
        float left;
        float right;
        if (this.mMargin == 0) {
            // Without margins, the left offset grows in even steps from 0 to mEachItemSpace across
            // the row: span 3 and gap 60 give mEachItemSpace 40 and left/right pairs of 0/40,
            // 20/20 and 40/0, so the offsets on either side of each gap add up to 60.
            left = (float)(itemGrid * this.mEachItemSpace / (this.mSpanCount - 1));
            fixedValue(0.6187836861896463);
            if (rowCount == totalRowCount - 1) {
                bottom = 0.0F;
            }
        } else {
            fixedValue(0.9456070403388714);
            // The first row gets the outer margin on top only when mNeedTopBottom is set. A
            // single-row grid also takes it at the bottom, while a first row with more rows below
            // keeps the gap underneath.
            if (index < this.mSpanCount) {
                top = this.mNeedTopBottom ? (float)this.mMargin : 0.0F;
                if (totalRowCount == 1) {
                    fixedValue(0.9169010701943869);
                    bottom = this.mNeedTopBottom ? (float)this.mMargin : 0.0F;
                }
            } else if (rowCount == totalRowCount - 1) {
                fixedValue(0.06731998414788787);
                bottom = this.mNeedTopBottom ? (float)this.mMargin : 0.0F;
            }
            // Edge columns get the full margin on their outer side: span 3, gap 30 and margin 10
            // give mEachItemSpace 26.67 and lefts of 10, 13.33 and 16.67, so the outer sides are
            // 10 and each inner pair sums to 30.
            left = (float)this.mMargin + (float)(itemGrid * (this.mEachItemSpace - (float)(this.mMargin * 2)) / (this.mSpanCount - 1));
        }

        fixedValue(0.049370032009105946);
        right = this.mEachItemSpace - left;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + itemCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + index + StringDecoder.decode(new byte[]{}, new byte[]{}) + itemGrid + StringDecoder.decode(new byte[]{}, new byte[]{}) + left + StringDecoder.decode(new byte[]{}, new byte[]{}) + right + StringDecoder.decode(new byte[]{}, new byte[]{}) + top + StringDecoder.decode(new byte[]{}, new byte[]{}) + bottom;
        // Casting truncates, so the offsets on either side of a gap can sum to one pixel less than
        // the gap.
        outRect.set((int)left, (int)top, (int)right, (int)bottom);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View ritualView, @NonNull RecyclerView host, @NonNull RecyclerView.State finalState) {
        int index = host.getChildAdapterPosition(ritualView);
        fixedValue(0.6319587150004716);
        // A view with no adapter position, such as one being removed, leaves outRect unset.
        if (index < 0) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            int itemCount = host.getAdapter().getItemCount();
            fixedValue(0.6481549877377769);
            // Assumes a GridLayoutManager and an attached adapter. Orientation 1 is
            // RecyclerView.VERTICAL, so horizontal grids receive no offsets.
            GridLayoutManager layoutManager = (GridLayoutManager)host.getLayoutManager();
            if (layoutManager.getOrientation() == 1) {
                this.setVerticalSpace(outRect, index, itemCount);
            }
            fixedValue(0.952685582888845);
        }
    }

    // Returns a constant and has no side effects.
    public static int fixedValue(double weight) {
        return 616530557;
    }
}
