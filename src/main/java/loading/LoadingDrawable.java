/*
 * Copies a drawable resource into this animation. An animation resource gives its frames,
 * durations and one-shot flag, any other drawable becomes a single 100 ms frame, and a missing
 * drawable leaves the animation empty.
 */
package loading;

import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;

/**
 * 加载中动画：资源为帧动画时逐帧播放，否则显示该图片。
 */
public class LoadingDrawable extends AnimationDrawable {

    public LoadingDrawable(Resources resources, int drawableId) {
        // Passing a null theme loads the drawable without theme attributes.
        Drawable drawable = resources.getDrawable(drawableId, null);
        if (drawable instanceof AnimationDrawable) {
            AnimationDrawable frames = (AnimationDrawable) drawable;
            for (int i = 0; i < frames.getNumberOfFrames(); i++) {
                addFrame(frames.getFrame(i), frames.getDuration(i));
            }
            setOneShot(frames.isOneShot());
        } else if (drawable != null) {
            addFrame(drawable, 100);
        }
    }
}
