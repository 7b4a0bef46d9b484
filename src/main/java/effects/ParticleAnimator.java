/*
 * Animates a bitmap breaking into coloured dots. The constructor turns a 15x15 grid of sampled
 * pixels into particles with random size, speed, start point and timing, then sets up a 0 to 1.4
 * float animation. The owning view must call drawParticles from its draw pass. Each call moves
 * every particle to the current animated value, paints the visible ones and invalidates the view,
 * which keeps frames coming until the animator stops.
 */
package effects;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;

import java.util.Random;

public class ParticleAnimator extends ValueAnimator {
    private static final float TARGET_PROGRESS = 1.4f;
    private static final Interpolator INTERPOLATOR = new AccelerateInterpolator(.6f);
    private static final float MAX_PARTICLE_RADIUS = ViewBitmapUtils.dpToPx(5);
    private static final float HORIZONTAL_SPREAD = ViewBitmapUtils.dpToPx(20);
    private static final float MIN_RADIUS = ViewBitmapUtils.dpToPx(2);
    private static final float MIN_RADIUS_FLOOR = ViewBitmapUtils.dpToPx(1);
    private Rect bounds;
    private Particle[] particles;
    private Paint paint = new Paint();
    private View view;

    public static long duration = 1024;

    public static float getMinRadius() {
        return MIN_RADIUS;
    }

    public ParticleAnimator(View view, Bitmap bitmap, Rect bounds) {
        this.bounds = new Rect(bounds);
        particles = new Particle[15 * 15];
        Random randomInstance = new Random(System.currentTimeMillis());
        // Dividing by 17 and sampling steps 1 to 15 keeps clear of the edges. For a 170px wide
        // bitmap stepH is 10, so columns 10 to 150 are read. A side shorter than 17px gives a step
        // of 0, and every sample on that axis comes from pixel 0.
        int stepH = bitmap.getWidth() / 17;
        int stepV = bitmap.getHeight() / 17;
        // Sample a 15x15 grid of colors, skipping the outer border of the bitmap.
        for (int y = 0; y < 15; y++) {
            for (int x = 0; x < 15; x++) {
                particles[y * 15 + x] = createParticle(bitmap.getPixel(stepH * (x + 1), stepV * (y + 1)), randomInstance);
            }
        }
        this.view = view;
        setFloatValues(0f, TARGET_PROGRESS);
        setInterpolator(INTERPOLATOR);
        setDuration(duration);
    }

    private Particle createParticle(int color, Random random) {
        Particle particle = new Particle();
        particle.color = color;
        particle.radius = MIN_RADIUS;
        // About one particle in five gets a final radius between 2 and 5 dp and grows; the rest
        // get 1 to 2 dp and shrink from MIN_RADIUS.
        if (random.nextFloat() < 0.2f) {
            particle.maxRadius = MIN_RADIUS + (MAX_PARTICLE_RADIUS - MIN_RADIUS) * random.nextFloat();
        } else {
            particle.maxRadius = MIN_RADIUS_FLOOR + (MIN_RADIUS - MIN_RADIUS_FLOOR) * random.nextFloat();
        }
        float mapper = random.nextFloat();
        particle.initialSpeed = bounds.height() * (0.2f + 0.18f * random.nextFloat());
        // One mapper draw picks the tier for both speeds. Below 0.2, the rise stays at 20-38% of
        // the bounds height and velocityX is kept whole. From 0.2 to 0.8, the rise gains up to 20%
        // and velocityX is scaled by 0.6. Above 0.8, velocityX is scaled by 0.3.
        particle.initialSpeed = mapper < 0.2f ? particle.initialSpeed : particle.initialSpeed + 0.2f * particle.initialSpeed * random.nextFloat();
        particle.velocityX = bounds.height() * (random.nextFloat() - 0.5f) * 1.8f;
        particle.velocityX = mapper < 0.2 ? particle.velocityX : particle.velocityX * (mapper < 0.8 ? 0.6f : 0.3f);
        // Substituting dx = velocityX * factor in update gives positionY = originY + 4 *
        // initialSpeed * (factor² - factor). A particle therefore peaks initialSpeed above originY
        // at factor 0.5, is back at originY at factor 1 and ends 2.24 * initialSpeed below it at
        // factor 1.4.
        particle.arcFactor = 4 * particle.initialSpeed / particle.velocityX;
        particle.gravity = -particle.arcFactor / particle.velocityX;
        particle.startX = bounds.centerX() + HORIZONTAL_SPREAD * (random.nextFloat() - 0.5f);
        particle.positionX = particle.startX;
        particle.originY = bounds.centerY() + HORIZONTAL_SPREAD * (random.nextFloat() - 0.5f);
        particle.positionY = particle.originY;
        // Trims the start (0-14%) and the end (0-40%) of this particle's share of the timeline.
        particle.delayFraction = random.nextFloat() * 0.14f;
        particle.fadeOutFraction = 0.4f * random.nextFloat();
        particle.alpha = 1.0f;
        return particle;
    }

    @Override
    public void start() {
        super.start();
        view.invalidate(bounds);
    }

    public boolean drawParticles(Canvas canvas) {
        if (! isStarted()) {
            return false;
        }
        for (Particle particle : particles) {
            particle.update((Float) getAnimatedValue());
            if (0f < particle.alpha) {
                paint.setColor(particle.color);
                paint.setAlpha((int) (particle.alpha * Color.alpha(particle.color)));
                canvas.drawCircle(particle.positionX, particle.positionY, particle.radius, paint);
            }
        }
        // Invalidating on each drawn frame keeps the draw loop running until the animator ends and
        // isStarted turns false.
        view.invalidate();
        return true;
    }

    public class Particle {

        public float gravity;
        public float originY;
        public float delayFraction;
        public float velocityX;
        public int color;
        public float maxRadius;
        public float arcFactor;
        public float fadeOutFraction;
        public float initialSpeed;
        public float positionY;
        public float positionX;
        public float radius;
        public float startX;
        public float alpha;

        private Particle() {
        }

        public void update(float progress) {
            float timeFraction = progress / TARGET_PROGRESS;
            boolean anchor = timeFraction < delayFraction || timeFraction > 1f - fadeOutFraction;
            if (anchor) {
                alpha = 0f;
            }
            else {
                // Rescales the visible window to 0..1. With delay 0.1, fade-out 0.2 and
                // timeFraction 0.5, this gives 0.4/0.7 ≈ 0.571, so alpha is still 1, because
                // fading starts only at 0.7.
                float realTimeFraction = (timeFraction - delayFraction) / (1f - delayFraction - fadeOutFraction);
                float factor = realTimeFraction * TARGET_PROGRESS;
                alpha = 1f - ((0.7f <= realTimeFraction) ? (realTimeFraction - 0.7f) / 0.3f : 0f);
                float dx = velocityX * factor;
                positionX = startX + dx;
                positionY = (float) (originY - gravity * Math.pow(dx, 2)) - arcFactor * dx;
                radius = getMinRadius() + (this.maxRadius - getMinRadius()) * factor;
            }
        }
    }
}
