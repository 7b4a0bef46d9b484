/*
 * Makes a FrameLayout that keeps drifting around a rectangle inside its parent. The x position
 * moves at a constant speed, driven by a ValueAnimator running from one side toward the other, and
 * y follows from the distance covered through the tangent of a random angle. Each leg ends at a
 * side or when y reaches the top or bottom, where updatePosition cancels the animator. The cancel
 * reaches onAnimationEnd, which starts the next leg unless stopMoving is set. isStart blocks a
 * second start while moving, and visibility changes, detaching and lifecycle events stop, pause or
 * resume the motion.
 */
package com.elravo.external.utdid.ta.audid.db;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.Random;

import strings.StringDecoder;

/**
 * 在区域内匀速运动的view，可以通过 {@link #setMovingRange(Rect)} 方法设置在父容器中的运动范围。默认情况下，是父容器的可见范围。
 */
public class MovingFloatView extends FrameLayout {
    /**
     * 标记是否向最高点或最低点移动
     */
    private boolean toTop;
    /**
     * 标记是否向最左边或最右边移动
     */
    private boolean toLeft;
    /**
     * 标识移动view的开始移动点的X轴值
     */
    private int startX;
    /**
     * Target x for the current leg: either movingRange.left or movingRange.right minus the view
     * width.
     */
    private int endX;
    /**
     * The y where the current leg began; updatePosition offsets each frame's y from this value.
     */
    private int curY;
    /**
     * 标识移动view的移动角度
     */
    private int angle = 60;
    /**
     * 移动对边的时间
     */
    private long maxDuration = 5000L;
    /**
     * 移动范围
     */
    private final Rect movingRange;
    /**
     * 判断view的移动动画是否正在执行
     */
    private boolean isStart;
    /**
     * 判断view是否需要执行移动动画
     */
    private boolean stopMoving;
    /**
     * 移动动画
     */
    private ValueAnimator floatAnim;
    private final Random random;
    /**
     * Kept so that attachLifeCycle can remove the previous observer before adding a new one.
     */
    private LifecycleObserver mObserver;

    public MovingFloatView(@NonNull Context context) {
        this(context, null, 0, 0);
    }

    public MovingFloatView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0, 0);
    }

    public MovingFloatView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public MovingFloatView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        random = new Random();
        movingRange = new Rect();
        // 把view的Z轴放到10
        setTranslationZ(10);
    }

    /**
     * Direction flips only when x sits exactly on a side; otherwise the previous toLeft is kept.
     * Example: range 0..1000 and width 100, so x=900 sets toLeft and endX becomes 0.
     */
    private void calAnimateEndX() {
        int width = getWidth();
        float currentX = getX();
        // 到达最左侧之后，再向右走
        if (currentX == movingRange.left) {
            toLeft = false;
        }
        // 到达最右侧之后，再向左走
        if (currentX == movingRange.right - width) {
            toLeft = true;
        }

        startX = (int) currentX;
        // 设置动画的结束位置
        if (toLeft) {
            endX = movingRange.left;
        } else {
            endX = movingRange.right - width;
        }
    }

    /**
     * 设置默认的运动范围为view的父view的可见区域，{@link #movingRange}
     */
    private void ensureMovingRange() {
        // Fills the range only while it is empty, so a range given through setMovingRange is kept;
        // the parent is cast to ViewGroup.
        if (movingRange.isEmpty()) {
            ViewGroup parent = (ViewGroup) getParent();
            parent.getLocalVisibleRect(movingRange);

            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + movingRange.toShortString();
        }
    }

    /**
     * Order matters: the range must exist before a random position can be chosen, and the view
     * becomes visible before the first leg starts.
     */
    private void realStartMoving(boolean randomStartPosition) {
        // 设置默认的运动范围
        ensureMovingRange();
        if (randomStartPosition) {
            // 设置随机的起始位置
            setRandomPosition();
        }
        setVisibility(VISIBLE);
        startMovingAnimation();
    }

    /**
     * 为view设置一个随机的位置
     */
    private void setRandomPosition() {
        int w = getWidth();
        int h = getHeight();
        // This is the span of x that still keeps the view inside the range; nextInt needs a
        // positive bound, so when the view is too wide its x is left as it is.
        int moveWidth = movingRange.width() - w;
        int moveHeight = movingRange.height() - h;
        if (moveWidth > 0) {
            int randomX = movingRange.left + random.nextInt(moveWidth);
            setX(randomX);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + randomX;
        }
        if (moveHeight > 0) {
            int randomY = movingRange.top + random.nextInt(moveHeight);
            setY(randomY);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + randomY;
        }
    }

    /**
     * 实现思路
     * <p>
     * x方向匀速移动，y方向根据tg公式计算出来。
     * <p>
     * 每次移动到顶部(movingRange.top)时，角度需要调转方向。
     */
    private void startMovingAnimation() {
        // Needs the view to be strictly smaller than the range on both axes; this also keeps the
        // divisor of the duration formula positive.
        if (movingRange.width() <= getWidth() || movingRange.height() <= getHeight()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return;
        }
        // Listeners are removed first so that cancelling the old animator does not run
        // onAnimationEnd and start another leg.
        if (floatAnim != null) {
            floatAnim.removeAllListeners();
            if (floatAnim.isRunning()) {
                floatAnim.cancel();
            }
            floatAnim = null;
        }
        curY = (int) getY();
        // Gives an angle of 30 to 69 degrees, measured from the vertical. At 30 degrees, y moves
        // about 1.73 px per px of x; at 69 degrees, about 0.38 px.
        angle = random.nextInt(40) + 30;
        calAnimateEndX();

        // With no target object, this animator only produces int values, which the update listener
        // applies to the view.
        floatAnim = ObjectAnimator.ofInt(startX, endX);
        final int duration = Math.abs(startX - endX);
        // 通过将移动的距离和整个移动范围的进行比例换算，得到移动的时间。
        final long oneWayDuration = (long) (duration * 1.0f / (movingRange.width() - getWidth()) * maxDuration);
        floatAnim.setDuration(oneWayDuration);
        floatAnim.addUpdateListener(animation -> {
            updatePosition(duration, animation);
        });
        floatAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // Also reached after cancel(), so natural ends at a side and the cancels from
                // updatePosition and stopMoving all come through here.
                if (stopMoving) {
                    isStart = false;
                } else {
                    startMovingAnimation();
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        });
        floatAnim.start();
    }

    private void updatePosition(int distance, ValueAnimator animation) {
        final int curX = (int) animation.getAnimatedValue();
        setX(curX);
        // 当前位置对应的水平移动距离
        final int distanceRatio;
        if (toLeft) {
            distanceRatio = startX - curX;
        } else {
            distanceRatio = curX - startX;
        }
        int newY;
        if (toTop) {
            // Example: at 45 degrees the tangent is 1, so 200 px of travel shifts y by 200 px.
            newY = (int) (curY - distanceRatio / Math.tan(Math.toRadians(angle)));
        } else {
            newY = (int) (curY + distanceRatio / Math.tan(Math.toRadians(angle)));
        }

        setY(newY);
        // setY runs before this check, so y can pass the edge by up to one frame's step. The next
        // leg starts from that y, with a new angle and a reversed vertical direction.
        if (!toTop && newY >= movingRange.bottom - getHeight()) {
            toTop = true;
            floatAnim.cancel();
        }
        if (toTop && newY <= movingRange.top) {
            toTop = false;
            floatAnim.cancel();
        }
    }

    private void onLifecycleEvent(LifecycleOwner owner, Lifecycle.Event event) {
        // Only ON_RESUME and ON_STOP are handled; ON_PAUSE and the other events leave the
        // animation alone.
        if (Lifecycle.Event.ON_RESUME == event) {
            resume();
        } else if (Lifecycle.Event.ON_STOP == event) {
            pause();
        }
    }

    public void attachLifeCycle(Lifecycle lifecycle) {
        if (lifecycle != null) {
            if (mObserver != null) {
                lifecycle.removeObserver(mObserver);
                mObserver = null;
            }
            // The lambda calls onLifecycleEvent for each event the lifecycle dispatches to this
            // observer.
            mObserver = (LifecycleEventObserver) (owner, event) -> onLifecycleEvent(owner, event);
            lifecycle.addObserver(mObserver);
        }
    }

    public boolean isMoving() {
        // A paused animator still reports isRunning, hence the separate isPaused check.
        return floatAnim != null && floatAnim.isRunning() && !floatAnim.isPaused();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Sets stopMoving and cancels, so the resulting onAnimationEnd clears isStart.
        stopMoving();
    }

    /**
     * 暂停移动
     */
    public void pause() {
        if (floatAnim != null && !floatAnim.isPaused()) {
            floatAnim.pause();
        }
    }

    /**
     * 继续移动
     */
    public void resume() {
        if (floatAnim != null && floatAnim.isPaused()) {
            floatAnim.resume();
        }
    }

    /**
     * 设置移动速率
     *
     * @param maxDuration 在最大移动范围内（左右两个视图给定宽度之差）移动的时间
     */
    public void setMaxDuration(long maxDuration) {
        // Takes effect from the next leg, because each leg's duration is computed when it starts.
        this.maxDuration = maxDuration;
    }

    /**
     * 设置移动范围
     *
     * @param rect 移动范围
     */
    public void setMovingRange(Rect rect) {
        if (rect != null && !rect.isEmpty()) {
            // Copied into the existing Rect. A non-empty range set before startMoving skips the
            // wait for layout.
            movingRange.set(rect);
        }
    }

    /**
     * @param visibility 如果view隐藏，停止移动
     */
    @Override
    public void setVisibility(int visibility) {
        // realStartMoving calls this with VISIBLE, which re-enters startMoving(true); isStart is
        // already true there, so that call returns at once.
        super.setVisibility(visibility);
        if (visibility != VISIBLE) {
            stopMoving();
        } else {
            stopMoving = false;
            startMoving(true);
        }
    }

    /**
     * @param randomStartPosition 如果设置为true，则view可见后，每次都设置一个随机的起始位置。
     */
    public void startMoving(boolean randomStartPosition) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + isStart;
        // isStart stays true until a leg ends with stopMoving set, or until the layout callback
        // finds stopMoving set.
        if (isStart) {
            return;
        }
        isStart = true;
        stopMoving = false;
        if (randomStartPosition) {
            // 先不显示，在第一次获取到layout之后，再设置随机的起始位置，并且显示出来。
            super.setVisibility(INVISIBLE);
        }
        // view刚刚加入的时候，布局还没布局。所以需要监听onGlobalLayout。
        if (movingRange.isEmpty()) {
            // Waits for layout because the view size and the parent's visible rect are not known
            // until then.
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // 计算位置完成之后，可以不用再监听了。
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    if (stopMoving) {
                        // 布局之前已被隐藏，不再显示
                        isStart = false;
                        return;
                    }
                    realStartMoving(randomStartPosition);
                }
            });
        } else {
            realStartMoving(randomStartPosition);
        }
    }

    /**
     * 停止移动
     */
    public void stopMoving() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // The flag is set before cancel, so the onAnimationEnd fired by the cancel clears isStart
        // instead of starting a new leg.
        stopMoving = true;
        if (floatAnim != null) {
            floatAnim.cancel();
        }
    }

}
