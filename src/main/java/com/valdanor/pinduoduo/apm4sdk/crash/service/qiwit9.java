/*
 * Shows a card at the top of the foremost activity, built in code from an image, an optional title
 * and a content line. Builder collects the fields. show finds the top activity through
 * ActivityUtils, adds the card to that activity's content view and schedules its removal after
 * SHOW_DURATION. A tap cancels the timed removal, removes the card at once, then calls the click
 * listener. Nothing appears when there is no live top activity or it has no content view.
 */
package com.valdanor.pinduoduo.apm4sdk.crash.service;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * 顶部通知样式的提示条：图片、标题、内容，点击后收起并交给点击回调，几秒后自动收起
 */
public class qiwit9 {

    /**
     * In milliseconds, so the card stays for five seconds unless tapped.
     */
    private static final long SHOW_DURATION = 5000;

    public static class Builder {
        private int mainPicId;
        private String title;
        private String content;
        private View.OnClickListener clickListener;

        public static Builder create() {
            return new Builder();
        }

        public Builder setMainPicId(int mainPicId) {
            this.mainPicId = mainPicId;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setClickListener(View.OnClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        public void show() {
            Activity activity = ActivityUtils.getTopActivity();
            if (!ActivityUtils.isActivityAlive(activity)) {
                return;
            }
            ViewGroup content = activity.findViewById(android.R.id.content);
            if (content == null) {
                return;
            }
            View tip = createView(activity);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
            int margin = dp(activity, 12);
            params.setMargins(margin, margin, margin, 0);
            // Inset 12dp on the left, top and right; the card is laid over the existing content,
            // not in place of it.
            content.addView(tip, params);

            // Bound to the main looper, so the delayed removal runs on the UI thread.
            Handler handler = new Handler(Looper.getMainLooper());
            Runnable dismiss = () -> {
                // The parent check lets dismiss run more than once: once the card is gone it has
                // no ViewGroup parent, and the call does nothing.
                if (tip.getParent() instanceof ViewGroup) {
                    ((ViewGroup) tip.getParent()).removeView(tip);
                }
            };
            tip.setOnClickListener(v -> {
                // The timed removal is cancelled first so it does not fire later. The card is
                // removed before the caller's listener runs.
                handler.removeCallbacks(dismiss);
                dismiss.run();
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            });
            handler.postDelayed(dismiss, SHOW_DURATION);
        }

        private View createView(Context context) {
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.HORIZONTAL);
            root.setGravity(Gravity.CENTER_VERTICAL);
            int padding = dp(context, 12);
            root.setPadding(padding, padding, padding, padding);
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            background.setCornerRadius(dp(context, 8));
            root.setBackground(background);
            root.setElevation(dp(context, 4));

            ImageView picture = new ImageView(context);
            // A resource ID of 0 means none was set, so the app's own icon is shown instead.
            if (mainPicId != 0) {
                picture.setImageResource(mainPicId);
            } else {
                picture.setImageDrawable(context.getApplicationInfo().loadIcon(context.getPackageManager()));
            }
            int size = dp(context, 40);
            root.addView(picture, new LinearLayout.LayoutParams(size, size));

            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            // Width 0 with weight 1 lets the text column take the width left beside the 40dp
            // image.
            LinearLayout.LayoutParams textsParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            textsParams.leftMargin = padding;
            root.addView(texts, textsParams);

            // An empty or null title adds no view, so the content line moves up. The content view
            // is always added, even when content is null.
            if (!TextUtils.isEmpty(title)) {
                TextView titleView = new TextView(context);
                titleView.setText(title);
                titleView.setTextColor(Color.BLACK);
                titleView.setTextSize(16);
                texts.addView(titleView);
            }
            TextView contentView = new TextView(context);
            contentView.setText(content);
            contentView.setTextColor(Color.DKGRAY);
            contentView.setTextSize(14);
            texts.addView(contentView);
            return root;
        }

        private static int dp(Context context, float value) {
            // Converts dp to pixels, rounding to the nearest whole number: 12dp at density 2.625
            // is 31.5, adding 0.5 gives 32.0, and the cast gives 32.
            return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
        }
    }
}
