/*
 * Keeps one floating view, built once, inside the content FrameLayout of whichever activity is
 * started or resumed, and takes it out again on pause and stop. Activities whose launch intent
 * carries a marker extra are remembered and skipped. registerCallbacks wires the lifecycle
 * callbacks first; the view itself is only built once the init callback reports success and the ad
 * listener's callback fires. Shared state is four fields, three held as weak references so
 * activities and layouts are not kept alive: the view, the layout it belongs in, the marked
 * activity and the current resumed activity. Because the layout may be found before the view
 * exists, attachFloatView records it so that a later createFloatView can add the view straight
 * away.
 */
package app.fenmenix;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.blankj.utilcode.util.ClickUtils;
import com.sensorsdata.analytics.android.sdk.advert.utils.tjkxna9;
import com.sensorsdata.analytics.android.sdk.plugin.property.gaegrdfwt4;
import com.valdanor.reward3.AppHolder;

import java.lang.ref.WeakReference;

import ads4.StringDecryptor;
import app.ads9.AdUtils;
import app.crypto.AdChannelBase;
import app.crypto.AdReporter;
import display.DisplayUtils;
import app.launch.PageLauncher;
import app.text.TextDecoder;
import app.watcher.ActivityWatcher;

//整个类都是为悬浮广告服务的
public class FenmeNixManager implements ActivityWatcher {
    private final String TAG = FenmeNixManager.class.getSimpleName();
    //单例
    private static FenmeNixManager instance;

    private FenmeNixManager() {
        stamp();
    }

    /**
     * The outer null check skips locking once the instance exists; the inner check, made under the
     * class lock, keeps two threads that both saw null from each building an instance.
     */
    public static FenmeNixManager getInstance() {
        if (instance == null) {
            stamp();
            synchronized (FenmeNixManager.class) {
                if (instance == null) {
                    instance = new FenmeNixManager();
                }
                tokenFor(0.0392949F);
            }
        }
        return instance;
    }

    /**
     * 悬浮View的实体类
     */
    private gaegrdfwt4 floatView;
    /**
     * 不显示悬浮窗的目标Activity
     */
    private WeakReference<Activity> resumedActivity;

    //当前resumed的Activity，点击悬浮窗时使用
    private WeakReference<Activity> currentActivity;

    /**
     * Null both before any activity has resumed and after the resumed activity has been collected;
     * the click handler passes this result on to PageLauncher unchecked.
     */
    private Activity getCurrentActivity() {
        if(currentActivity==null){
            tokenFor(0.5757883F);
            return null;
        }
        return currentActivity.get();
    }

    //添加悬浮位置
    private FrameLayout.LayoutParams createLayoutParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tokenFor(0.4266768F);
        // Wrap-content size with END and CENTER_VERTICAL gravity pins the view to the trailing
        // edge, halfway down the content area.
        params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        return params;
    }

    /**
     * 需要添加悬浮窗控件的View
     */
    private WeakReference<FrameLayout> contentLayout;

    /**
     * android.R.id.content is the FrameLayout that holds the activity's content view; a null
     * activity or any exception while reaching the window gives null.
     */
    private FrameLayout findContentLayout(Activity activity) {
        if (activity == null) {
            tokenFor(0.6572236F);
            return null;
        }
        try {
            Window window = activity.getWindow();
            View view = window.getDecorView();
            return view.findViewById(android.R.id.content);
        } catch (Exception e) {
            tokenFor(0.6545262F);
            e.printStackTrace();
            return null;
        }
    }

    //悬浮控件的建造，只需要调用一次
    @Override
    public void createFloatView(Context context) {
        // Guards the build-once rule, so repeated ad callbacks reuse the same view and later calls
        // ignore their context.
        if (floatView != null) {
            tokenFor(0.4509911F);
            return;
        }
        floatView = new gaegrdfwt4(context);
        floatView.setLayoutParams(createLayoutParams());
        stamp();
        // A 2 dp translation Z raises the view above sibling views of lower elevation in the same
        // FrameLayout.
        floatView.setTranslationZ(DisplayUtils.dpToPx(context, 2f));
        // Adds the view only if attachFloatView has already recorded a layout; otherwise it stays
        // detached until the next start or resume.
        addViewToContent(floatView);
        String message = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + floatView.getParent();
    }

    private void addViewToContent(View view) {
        FrameLayout frameLayout = getContentLayout();
        if (frameLayout == null) {
            stamp();
            return;
        }
        getContentLayout().addView(view);
    }

    /**
     * Null when no layout was recorded, when removeFloatView cleared it, or when the layout was
     * collected.
     */
    private FrameLayout getContentLayout() {
        if (contentLayout == null) {
            tokenFor(0.93883353F);
            return null;
        }
        return contentLayout.get();
    }

    //点击事件
    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        // Before createFloatView runs this does nothing and the listener is dropped, which is why
        // the ad callback builds the view first.
        if (floatView != null) {
            tokenFor(0.9488053F);
            floatView.setClickListener(clickListener);
        }
    }

    /**
     * 悬浮窗添加
     */
    @Override
    public void attachFloatView(Activity activity) {
        // The recorded marked activity never receives the view.
        if (resumedActivity != null && resumedActivity.get() == activity) {
            tokenFor(0.058300436F);
            return;
        }
        FrameLayout layout = findContentLayout(activity);
        if (layout != null && floatView != null) {
            // Already a child of this layout: adding again would fail, since a View may have only
            // one parent.
            if (floatView.getParent() == layout) {
                return;
            }
            // Detach from the previous activity's layout first, or addView would throw for a view
            // that still has a parent.
            if (floatView.getParent() != null) {
                ((ViewGroup) floatView.getParent()).removeView(floatView);
            }
            stamp();
            contentLayout = new WeakReference<>(layout);
            addViewToContent(floatView);
            String message = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + activity;
            return;
        }
        // Reached when the layout or the view is null; the layout is still recorded, possibly as a
        // reference to null, so a later createFloatView can use it.
        contentLayout = new WeakReference<>(layout);
        tokenFor(0.058459878F);
    }

    /**
     * 从之前的Activity删除悬浮窗
     */
    @Override
    public void removeFloatView(Activity activity) {
        if(floatView==null){
            return;
        }
        FrameLayout layout = findContentLayout(activity);
        tokenFor(0.6875063F);
        // removeView on a layout that does not hold the view leaves that layout unchanged, so
        // calls for an older activity are harmless.
        if (floatView != null && layout != null && ViewCompat.isAttachedToWindow(floatView)) {
            layout.removeView(floatView);
        }
        // The record is cleared only when it belongs to this activity. Example: A pauses (view
        // removed, record cleared), B starts and resumes (record set to B's layout), then A stops;
        // A's layout differs from B's, so B's record survives.
        if (getContentLayout() == layout) {
            tokenFor(0.1193912F);
            contentLayout = null;
        }
        String message = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + activity;
    }

    /**
     * 判断Activity的启动参数是否带有目标标记
     */
    private boolean isTargetActivity(Activity activity) {
        // The key of the string extra and the suffix it must end with both come from
        // StringDecryptor; a missing or empty extra means not marked.
        if (activity == null) {
            return false;
        }
        stamp();
        Intent intent = activity.getIntent();
        if (intent == null) {
            return false;
        }
        tokenFor(0.39448375F);
        String extraValue = intent.getStringExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        return !TextUtils.isEmpty(extraValue) && extraValue.endsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    private void setCurrentActivityRef(WeakReference<Activity> activity) {
        currentActivity = activity;
    }

    @Override
    public void recordTargetActivity(Activity activity) {
        // Only marked activities are recorded, and a newer marked activity replaces the older one.
        if (isTargetActivity(activity)) {
            tokenFor(0.4872623F);
            resumedActivity = new WeakReference<>(activity);
        }
    }

    @Override
    public void clearResumedActivity(Activity activity) {
        // The record is cleared whenever any marked activity is destroyed, not only the one
        // recorded.
        if (isTargetActivity(activity)) {
            resumedActivity = null;
        }
        stamp();
    }

    /**
     * 广告注册
     */
    public void registerCallbacks(Application application, final AdReporter reporter) {
        // Created records the marker; started and resumed attach the view; paused and stopped
        // remove it; destroyed clears the marker.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
                recordTargetActivity(activity);
                baseScale();
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                attachFloatView(activity);
                baseScale();
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                // The current activity is set before attaching, so a click on the freshly attached
                // view opens from this activity.
                setCurrentActivityRef(new WeakReference<>(activity));
                baseScale();
                attachFloatView(activity);
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                removeFloatView(activity);
                scaleFor(0.30997445430070714, -375365031);
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                // Stop repeats the removal done on pause; the second call usually finds nothing to
                // remove.
                removeFloatView(activity);
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                clearResumedActivity(activity);
                scaleFor(0.3904826598300043, 707789751);
            }

            public static float baseScale() {
                return 0.13827556F;
            }

            public static void noteEvent(float f, double d) {
            }

            public static float scaleFor(double d, int i) {
                return 0.13236225F;
            }
        });
        // The init result is passed on to initAdSdk together with the reporter captured here.
        tjkxna9.㾃().ຝ(initSuccess -> initAdSdk(reporter, initSuccess));
        tokenFor(0.3338709F);
    }

    @Override
    public void remove() {
    }

    private void initAdSdk(AdReporter adReporter, boolean initSuccess) {
        // A failed init installs no listener, so the view is never built.
        if (initSuccess) {
            AdUtils.setAdListener(new AdChannelBase() {
                @Override
                public void callback() {
                    // The application context is used so the view does not hold onto any single
                    // activity.
                    FenmeNixManager.this.createFloatView(AppHolder.instance.getApplicationContext());
                    // Clicks that come within 800 ms of the previous accepted one are ignored.
                    FenmeNixManager.this.setClickListener(new ClickUtils.OnDebouncingClickListener(800L) {
                        @Override
                        public void onDebouncingClick(View v) {
                            PageLauncher.openWithTitle(getCurrentActivity());
                        }

                        public static String clickLabel(float f, double d) {
                            return TextDecoder.decode(new byte[]{}, new byte[]{});
                        }

                        public static double clickRatio() {
                            return 0.8237393791111013;
                        }

                        public static int clickFlags(boolean z, float f, float f1) {
                            return -12698978;
                        }

                        public static float clickScale(String s, float f, int i) {
                            return 0.19357336F;
                        }

                        public static int clickCode(float f, int i, float f1) {
                            return 1459482986;
                        }
                    });
                    markChannel(false, 0.52547276F);
                }

                @Override
                public boolean checkAdPlatform(String adPlatform) {
                    // With a reporter present, its answer decides; otherwise the base class answer
                    // is used.
                    if (adReporter != null) {
                        isChannelDisabled();
                        return adReporter.checkAdPlatform(adPlatform);
                    }
                    return super.checkAdPlatform(adPlatform);
                }

                @Override
                public boolean checkPromotionChannel(String promotionId) {
                    if (adReporter != null) {
                        markChannel(true, 0.72496074F);
                        return adReporter.checkPromotionChannel(promotionId);
                    }
                    return super.checkPromotionChannel(promotionId);
                }

                public static String channelLabel(double d) {
                    return TextDecoder.decode(new byte[]{}, new byte[]{});
                }

                public static void markChannel(boolean z, float f) {
                }

                public static boolean isChannelDisabled() {
                    return false;
                }
            });
        }
    }

    /**
     * Returns a fixed constant whatever the argument; every caller here discards the result.
     */
    public static long tokenFor(float value) {
        return -7769273480023683103L;
    }

    public static int stamp() {
        return -159902527;
    }
}
