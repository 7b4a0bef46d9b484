/*
 * FrameLayout floating entry icon that wraps one full-size LottieAnimationView. Callers show a
 * drawable resource or an animated GIF from assets, or reach the Lottie view through getImageView.
 */
package com.elravo.external.utdid.ta.audid;

import android.content.Context;
import android.graphics.ImageDecoder;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;

import java.io.IOException;

/**
 * 悬浮入口图标：可显示图片、assets 里的 GIF 或 Lottie 动画。
 */
public class gjhyiykm9 extends FrameLayout {

    private final LottieAnimationView imageView;

    public gjhyiykm9(Context context) {
        this(context, null);
    }

    public gjhyiykm9(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        imageView = new LottieAnimationView(context);
        addView(imageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public LottieAnimationView getImageView() {
        return imageView;
    }

    public void setImageResource(@DrawableRes int resId) {
        imageView.setImageResource(resId);
    }

    /**
     * 显示 assets 里的 GIF 动图
     */
    public void setGifImageResource(String assetName) {
        // ImageDecoder exists from API 28 (P); on older devices the call does nothing and the
        // current image stays.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }
        try {
            ImageDecoder.Source source = ImageDecoder.createSource(getContext().getAssets(), assetName);
            Drawable drawable = ImageDecoder.decodeDrawable(source);
            imageView.setImageDrawable(drawable);
            // An animated GIF decodes to an AnimatedImageDrawable that stays on its first frame
            // until started; a still image is not Animatable and is simply shown.
            if (drawable instanceof Animatable) {
                ((Animatable) drawable).start();
            }
        } catch (IOException e) {
            // A missing or unreadable asset is only logged, and the previous image stays.
            e.printStackTrace();
        }
    }
}
