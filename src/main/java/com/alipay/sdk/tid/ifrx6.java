/*
 * Draws a line chart from a loyb8 options object: aa_drawChartWithChartOptions stores the options
 * and asks for a redraw, recycle clears them so nothing is drawn, and onDraw does all the work.
 * Each draw finds the largest value over every series, spaces points evenly across the plot width
 * and scales each value against that maximum. It then draws optional horizontal grid lines and
 * category labels, and finally each series as its own path with optional circle markers.
 */
package com.alipay.sdk.tid;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.elravo.sdk.business.negative.model.config.loyb8;
import com.valdanor.o.qep6;
import com.valdanor.popwindow.qrq9;

/**
 * 折线图：按配置画出分类坐标、各序列的折线与数据点
 */
public class ifrx6 extends View {

    /**
     * Line color for a series with no theme color or an unparsable one.
     */
    private static final int DEFAULT_LINE_COLOR = Color.rgb(0x28, 0x9c, 0xff);

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private loyb8 options;

    public ifrx6(Context context) {
        this(context, null);
    }

    public ifrx6(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        gridPaint.setColor(Color.LTGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // 10 sp in pixels, so the labels follow the user's font size setting.
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void aa_drawChartWithChartOptions(loyb8 options) {
        this.options = options;
        invalidate();
    }

    public loyb8 getOptions() {
        return options;
    }

    /**
     * 释放图表
     */
    public void recycle() {
        options = null;
        invalidate();
    }

    private static int parseColor(String color, int defaultColor) {
        // Color.parseColor throws IllegalArgumentException on strings it does not know, so an
        // empty or unparsable color falls back to the given default.
        if (TextUtils.isEmpty(color)) {
            return defaultColor;
        }
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return defaultColor;
        }
    }

    private static float toFloat(Object value) {
        // Values that are not numbers, null included, count as 0 both for the maximum and for
        // plotting.
        return value instanceof Number ? ((Number) value).floatValue() : 0f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn before options are set, after recycle, or before layout has given the
        // view a size.
        if (options == null || options.chartModel == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        qep6 model = options.chartModel;
        canvas.drawColor(parseColor(model.backgroundColor, Color.TRANSPARENT));
        textPaint.setColor(parseColor(model.axesTextColor, Color.GRAY));
        // A margin of 1.5 text heights leaves room for labels: at a text size of 20 px the plot
        // area starts 30 px in from the top and bottom, and 30 px inside the left and right
        // padding.
        float textHeight = textPaint.getTextSize() * 1.5f;
        float top = textHeight;
        float bottom = getHeight() - textHeight;
        float left = getPaddingLeft() + textHeight;
        float right = getWidth() - getPaddingRight() - textHeight;

        // max starts at 0, so negative values never raise it; when every value is zero or less,
        // max stays 0 and every line lies along the bottom.
        float max = 0;
        // The point count is the longest of the categories and all series, so labels and lines
        // share one x spacing.
        int points = model.categories == null ? 0 : model.categories.length;
        if (model.series != null) {
            for (qrq9 series : model.series) {
                if (series.data == null) {
                    continue;
                }
                points = Math.max(points, series.data.length);
                for (Object value : series.data) {
                    max = Math.max(max, toFloat(value));
                }
            }
        }
        if (points == 0) {
            return;
        }
        // Even x spacing: with a plot width of 600 px and 4 points the step is 200, putting points
        // at left, +200, +400 and +600; a single point sits at left.
        float step = points > 1 ? (right - left) / (points - 1) : 0;
        if (model.yAxisGridLineWidth > 0) {
            // The grid line width is given in dp.
            gridPaint.setStrokeWidth(model.yAxisGridLineWidth * getResources().getDisplayMetrics().density);
            // Five lines at 0, 1/4, 1/2, 3/4 and the full plot height, measured up from the
            // bottom.
            for (int i = 0; i <= 4; i++) {
                float y = bottom - (bottom - top) * i / 4;
                canvas.drawLine(left, y, right, y, gridPaint);
            }
        }
        if (model.categories != null) {
            for (int i = 0; i < model.categories.length; i++) {
                if (model.categories[i] != null) {
                    // Each label sits under its point's x, with its baseline a third of a text
                    // size above the view's bottom edge.
                    canvas.drawText(model.categories[i], left + step * i, getHeight() - textPaint.getTextSize() / 3, textPaint);
                }
            }
        }
        if (model.series == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        for (int s = 0; s < model.series.length; s++) {
            qrq9 series = model.series[s];
            if (series.data == null) {
                continue;
            }
            // Series s takes theme color s; series past the end of the theme array use the default
            // color.
            int color = model.colorsTheme != null && s < model.colorsTheme.length
                    ? parseColor(model.colorsTheme[s], DEFAULT_LINE_COLOR) : DEFAULT_LINE_COLOR;
            linePaint.setColor(color);
            // Line width in dp, at least 1, then halved: width 4 at density 2 gives 4 px, and
            // width 0 at density 3 gives 1.5 px.
            linePaint.setStrokeWidth(Math.max(1f, series.lineWidth) * density / 2);
            // A new path for each series, so lines of different series are not joined.
            Path path = new Path();
            for (int i = 0; i < series.data.length; i++) {
                float x = left + step * i;
                // Scaled against the shared max: with max 50, a value of 25 lands halfway between
                // bottom and top.
                float y = max > 0 ? bottom - (bottom - top) * toFloat(series.data[i]) / max : bottom;
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
                if (model.markerRadius > 0) {
                    // Markers use the line paint in stroke style, so they draw as rings in the
                    // series color.
                    canvas.drawCircle(x, y, model.markerRadius * density, linePaint);
                }
            }
            canvas.drawPath(path, linePaint);
        }
    }
}
