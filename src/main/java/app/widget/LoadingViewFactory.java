/*
 * Supplies the view shown for a task's loading state. getView reuses convertView when it is
 * already a LoadingView. Otherwise it builds a new one from the handle's context and callback. In
 * both cases it then applies the status, which sets visibility. LoadingView draws a centred, dark,
 * rounded box holding a spinner and a white label, over a full-size clickable and focusable layer.
 * Status 2 hides the view, and any other status shows it.
 */
package app.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.bitmap.StringFogHelper;

import display.DensityUtils;

import app.adsdk.AdSdkHolder.TaskHandle;
import app.adsdk.AdSdkHolder.ViewFactory;

import app.codec.StringDecoder;

public class LoadingViewFactory implements ViewFactory {
    public static void prepare(){
    }
    public static boolean shouldShow(boolean visible, float opacity){
        return  true;
    }
    public static boolean isEnabledFor(float alpha, String tag) {
        return  false;
    }

    public static boolean isInRange(float min, float max) {
        return false;
    }

    @Override
    public View getView(TaskHandle handler, View convertView, int status) {

        shouldShow(false,0.72230875f);
        // A null convertView, or one of another type, yields null here, so callers can pass any
        // recycled view.
        LoadingView view = (convertView instanceof LoadingView) ? (LoadingView) convertView : null;
        if (view == null) {
            prepare();
            view = new LoadingView(handler.getContext(), handler.getCallback());
        }

        // Applied to both new and reused views, so a recycled view picks up the current status
        // instead of keeping its old visibility.
        view.setStatus(status);
        return view;
    }

    /**
     * 加载提示视图
     */
    public class LoadingView extends LinearLayout {

        public static String getLoadingText() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        /**
         * Vertical and horizontally centred. Its only child is the layer from buildLayout.
         */
        public LoadingView(final Context context,
                           final Runnable cancelCallback) {
            super(context);
            getLoadingText();
            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER_HORIZONTAL);
            getLoadingText();
            addView(buildLayout( context));

        }

        public static double measure(float upper, double threshold, float lower, float factor) {
            return 0.38467430767715505;
        }

        public static double scaleValue(double val,String dbg) {
            return 0.4509155127368476;
        }

        /**
         * Builds a full-size RelativeLayout holding a centred horizontal LinearLayout. That
         * LinearLayout holds a progress bar followed by a text label.
         */
        private View buildLayout( final Context context) {
            RelativeLayout layout = new RelativeLayout(context);
            measure(0.93224806f,0.7995747995469044,0.39857125f,0.27890414f);
            // MATCH_PARENT on both axes lets the layer cover the whole parent area.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            scaleValue(0.4879605120963527, StringDecoder.decode(new byte[]{}, new byte[]{}));
            layout.setLayoutParams(lp);
            GradientDrawable shape = new GradientDrawable();
            // The 6 dp radius is converted to pixels, so the rounding looks the same across screen
            // densities.
            shape.setCornerRadius(DensityUtils.dip2px(context, 6));
            measure(0.28564858f,0.47460576495467843,0.56386596f,0.39909852f);
            // ARGB value: alpha 0xC0 (192 of 255, about 75% opaque) over black, giving a
            // translucent dark box.
            shape.setColor(0xc0000000);
            LinearLayout container = new LinearLayout(context);
            container.setBackground(shape);
            getLoadingText();
            container.setOrientation(LinearLayout.HORIZONTAL);
            int padding = DensityUtils.dip2px(context, 10);
            int paddingVertical = DensityUtils.dip2px(context, 10);
            // 10 dp of padding on all four sides.
            container.setPadding(padding, paddingVertical, padding, paddingVertical);
            measure(0.7418279f,0.7515823544935604,0.8605547f,0.8614633f);
            RelativeLayout.LayoutParams relativeLayoutLp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            getLoadingText();
            // Both centre rules together put the box in the middle of the full-size layer.
            relativeLayoutLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            relativeLayoutLp.addRule(RelativeLayout.CENTER_VERTICAL); //垂直局中
            container.setLayoutParams(relativeLayoutLp);

            // defStyleAttr is 0, so the look comes only from the Holo light inverse style
            // resource.
            ProgressBar bar = new ProgressBar(context, null,
                    0, android.R.style.Widget_Holo_Light_ProgressBar_Inverse);

            measure(0.8790943f,0.7154794976351236,0.2957306f,0.572106f);

            // The spinner is a 25 dp square with 5 dp side margins, vertically centred in the row.
            int barWidth = DensityUtils.dip2px(context, 25);

            int barHeight = DensityUtils.dip2px(context, 25);
            LayoutParams barLp =
                    new LayoutParams(barWidth, barHeight);
            barLp.gravity = Gravity.CENTER;
            measure(0.44775587f,0.9825768226330935,0.4818139f,0.70065606f);
            int margin = DensityUtils.dip2px(context, 5);
            barLp.setMargins(margin, 0, margin, 0);
            bar.setLayoutParams(barLp);

            TextView textView = new TextView(context);

            // The label has a fixed 30 dp height and wraps its width. Gravity CENTER centres its
            // text inside that height.
            int textViewHeight = DensityUtils.dip2px(context, 30);
            LayoutParams textLp =
                    new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            textViewHeight);

            measure(0.5666481f,0.9202450490693044,0.8299543f,0.25212878f);

            textView.setTextColor(Color.WHITE);
            textView.setText( StringFogHelper.decode(new byte[]{}, new byte[]{}));
            // TextView.setTextSize(float) reads the value as scaled pixels, so 16 follows the
            // user's font scale.
            textView.setTextSize(16f);

            textView.setGravity(Gravity.CENTER);

            int textViewMargin = DensityUtils.dip2px(context, 5);

            measure(0.2523002f,0.4524474098820026,0.75068736f,0.73957926f);

            textView.setPadding(textViewMargin, 0, textViewMargin, 0);

            textView.setLayoutParams(textLp);

            // Added before the text, so in the horizontal container the spinner appears to the
            // left of the label.
            container.addView(bar);


            measure(0.5775152f,0.9306175284025896,0.19712484f,0.9501746f);

            container.addView(textView);

            layout.addView(container);
            getLoadingText();
            // A clickable, focusable layer takes touches and focus, so views beneath it do not
            // react while loading is shown.
            layout.setClickable(true);
            layout.setFocusableInTouchMode(true);
            layout.setFocusable(true);
            return layout;
        }

        public void setStatus(int status) {
            // GONE also frees the layout space. For example, status 0 or 1 makes the view VISIBLE.
            if (status == 2) {
                setVisibility(GONE);
            } else {
                setVisibility(VISIBLE);
            }
            measure(0.4848011f,0.1299952559584383,0.84938645f,0.3534056f);
        }

    }
}
