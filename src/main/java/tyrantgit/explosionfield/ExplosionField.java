/*
 * Full-size overlay view that plays particle animations. attach2Window adds it over the activity's
 * content, explode starts a ParticleAnimator for a bitmap inside a rectangle and tracks it, and
 * onDraw paints the particles of every tracked animator. Each animator leaves the list when it
 * ends.
 */
package tyrantgit.explosionfield;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.ArrayList;
import java.util.List;

import effects.ParticleAnimator;

/**
 * 覆盖在页面上的爆炸效果层：把位图炸成粒子并画出动画
 */
public class ExplosionField extends View {

    private final List<ParticleAnimator> explosions = new ArrayList<>();

    public ExplosionField(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Iterates a copy, so an animator that ends and removes itself meanwhile does not break
        // the loop.
        for (ParticleAnimator explosion : new ArrayList<>(explosions)) {
            explosion.drawParticles(canvas);
        }
    }

    /**
     * 在 bound 区域炸开 bitmap，startDelay 毫秒后开始，持续 duration 毫秒
     */
    public void explode(Bitmap bitmap, Rect bound, long startDelay, long duration) {
        final ParticleAnimator explosion = new ParticleAnimator(this, bitmap, bound);
        explosion.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The ended animation is this explosion itself, so it is dropped from the list and
                // no longer drawn.
                explosions.remove(animation);
            }
        });
        explosion.setStartDelay(startDelay);
        explosion.setDuration(duration);
        // Tracked before start, so onDraw already finds it once the animation begins.
        explosions.add(explosion);
        explosion.start();
    }

    /**
     * 铺满 activity 内容区的爆炸层
     */
    public static ExplosionField attach2Window(Activity activity) {
        ViewGroup rootView = activity.findViewById(Window.ID_ANDROID_CONTENT);
        ExplosionField explosionField = new ExplosionField(activity);
        // MATCH_PARENT both ways lets particles reach the whole content area; added last, it draws
        // above the other children.
        rootView.addView(explosionField, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return explosionField;
    }
}
