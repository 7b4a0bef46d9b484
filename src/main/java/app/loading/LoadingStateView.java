/*
 * Shows a full-size loading overlay inside a parent view group and moves its progress indicator to
 * a success or failure state. show adds the content view to the parent on the UI thread right
 * away. It also schedules a runnable on the main handler that runs 250 ms later and switches the
 * indicator by step number. dismiss cancels that pending runnable, stops the indicator's animation
 * and removes the content view on the UI thread. onBind must run before the delayed runnable
 * fires, because the step handlers read progressView, which is set there.
 */
package app.loading;

import android.view.View;
import android.view.ViewGroup;

import com.alipay.sdk.m.camera.LoadingStatusView;
import com.valdanor.pinduoduo.papm4sdk.common.xcsokndke7;

import java.lang.ref.WeakReference;

import overlay.CpuFileFilter;
import strings.StringDecoder;

public class LoadingStateView extends CpuFileFilter {
    /**
     * Null until onBind runs the lookup; dismiss checks for null, but the step runnables in show
     * call it without a check.
     */
    private LoadingStatusView progressView;

    /**
     * Static accessor the anonymous runnables use to read the indicator through the outer
     * instance.
     */
    public static LoadingStatusView getProgressView(LoadingStateView loadingView) {
        return loadingView.progressView;
    }

    @Override // overlay.CpuFileFilter
    public void onBind(ViewGroup parent) {
        super.onBind(parent);
        // Comes after the super call, so it searches whatever contentView holds once the
        // superclass has bound.
        this.progressView = this.contentView.findViewById(xcsokndke7.id.progress);
    }

    @Override // overlay.CpuFileFilter
    public void dismiss() {
        // Stops a status update that show scheduled but has not run yet, so it cannot fire after
        // the overlay is removed; before the first show both fields may be null and nothing is
        // cancelled.
        if (this.pendingRunnable != null && this.mainHandler != null) {
            this.mainHandler.removeCallbacks(this.pendingRunnable);
        }
        decodedTag(-7169306470059611954L);
        View view = this.progressView;
        // The null check lets dismiss run even if onBind never found the indicator.
        if (view != null) {
            view.clearAnimation();
        }
        // View hierarchy changes must happen on the UI thread, so the removal is handed to the
        // activity; run reads the parent again, so it acts on whatever the weak reference holds at
        // that moment.
        if (this.parentRef != null && this.parentRef.get() != null) {
            this.activityRef.get().runOnUiThread(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    LoadingStateView.this.parentRef.get().removeView(LoadingStateView.this.contentView);
                }

                public static double removalRatio(String text) {
                    return 0.7831266041565708;
                }

                public static double removalWeight(int count, long time, double value) {
                    return 0.7793294311853237;
                }

                public static long removalStamp(boolean first, String text, boolean second) {
                    return 2685525492545381529L;
                }

                public static boolean removalAllowed(String text, long time, boolean flag) {
                    return true;
                }
            });
        }
    }

    @Override // overlay.CpuFileFilter
    public void show(final int step) {
        // Stored in a field so dismiss can cancel it; a second show replaces the field, so only
        // the latest runnable can still be cancelled.
        this.pendingRunnable = new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                int i = step;
                // Steps map as 2 to success and 3 to failure; 1 and any other value change nothing
                // visible. For example, show(3) sets LoadFail about 250 ms after the call.
                if (i != 1) {
                    if (i != 2) {
                        if (i == 3) {
                            LoadingStateView.this.activityRef.get().runOnUiThread(new Runnable() {
                                @Override // java.lang.Runnable
                                public void run() {
                                    // The status check stops the failure animation from replaying:
                                    // calling show(3) twice plays it once, unless the status
                                    // changed in between.
                                    if (LoadingStateView.getProgressView(LoadingStateView.this).getStatus() != LoadingStatusView.Status.LoadFail) {
                                        failFlag(0.8222583F, false, 0.22324098976565154, 0.044168055F);
                                        LoadingStateView.getProgressView(LoadingStateView.this).setStatus(LoadingStatusView.Status.LoadFail);
                                        LoadingStateView.getProgressView(LoadingStateView.this).playFailAnimation();
                                    }
                                }

                                public static boolean failFlag(float first, boolean flag, double value, float second) {
                                    return false;
                                }

                                public static float failScale(float value, String first, String second) {
                                    return 0.89044285F;
                                }

                                public static int failCode() {
                                    return -200819036;
                                }

                                public static float failWeight(String first, double value, double other, String second) {
                                    return 0.6858249F;
                                }

                                public static float failRatio(boolean flag) {
                                    return 0.6963966F;
                                }
                            });
                        }
                    } else {
                        LoadingStateView.this.activityRef.get().runOnUiThread(new Runnable() {
                            @Override // java.lang.Runnable
                            public void run() {
                                // Same guard as the failure branch: the success animation plays
                                // only on the change into LoadSuccess.
                                if (LoadingStateView.getProgressView(LoadingStateView.this).getStatus() != LoadingStatusView.Status.LoadSuccess) {
                                    LoadingStateView.getProgressView(LoadingStateView.this).setStatus(LoadingStatusView.Status.LoadSuccess);
                                    LoadingStateView.getProgressView(LoadingStateView.this).playSuccessAnimation();
                                }
                                successWeight(0.8408970143640382,
                                        StringDecoder.decode(new byte[]{}, new byte[]{}), 483922677,
                                        -113884123);
                            }

                            public static int successCode() {
                                return -1313656250;
                            }

                            public static int successWeight(double value, String text, int first, int second) {
                                return -1021064398;
                            }

                            public static String successTag(long time) {
                                return StringDecoder.decode(new byte[]{}, new byte[]{});
                            }

                            public static long successStamp(double value, int first, int second) {
                                return -1262948235169724103L;
                            }

                            public static void successNote(float scale, boolean flag, int count, double value) {}
                        });
                        stepCount();
                    }
                } else {
                    stepStamp(0.7467546F);
                }
                stepRatio(0.32287993433074247, 0.3032227325397522);
            }

            public static double stepRatio(double first, double second) {
                return 0.48128909574069456;
            }

            public static long stepStamp(float value) {
                return 1231845908738805979L;
            }

            public static int stepCode(int first, double value, long time, int second) {
                return 245810803;
            }

            public static int stepCount() {
                return 68852241;
            }

            public static float stepScale(float value) {
                return 0.89666986F;
            }
        };
        // Because of the delay, a dismiss within 250 ms of show cancels the status change
        // entirely, while the overlay itself is added without waiting.
        this.mainHandler.postDelayed(this.pendingRunnable, 250L);
        noteValues(0.98898F, 0.8787226F, 0.32601088F);
        WeakReference<ViewGroup> reference = this.parentRef;
        // The add is skipped when the parent has been collected or never set, but the delayed
        // status update above is still scheduled.
        if (reference != null && reference.get() != null) {
            this.activityRef.get().runOnUiThread(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    // Index 1 places the overlay as the second child, so the parent must already
                    // have at least one child, or ViewGroup.addView throws
                    // IndexOutOfBoundsException; -1 for both sides is MATCH_PARENT, so the overlay
                    // fills the parent.
                    LoadingStateView.this.parentRef.get().addView(LoadingStateView.this.contentView, 1, new ViewGroup.LayoutParams(-1, -1));
                    attachScale(0.43863767F, 0.6652666F,
                            StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                }

                public static float attachScale(float first, float second, String text, boolean flag) {
                    return 0.20057541F;
                }

                public static float attachRatio(float value, int count) {
                    return 0.18065321F;
                }

                public static long attachStamp(boolean first, float value, double other, boolean second) {
                    return 4615398144794677614L;
                }

                public static int attachCode(String text) {
                    return -880800504;
                }
            });
        }
        computeStamp(0.6118264857882468,
                StringDecoder.decode(new byte[]{}, new byte[]{}), -1984671035,
                611836732);
    }

    /**
     * Builds its result by calling StringDecoder.decode on two empty byte arrays; the time
     * argument is ignored.
     */
    public static String decodedTag(long time) {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Ignores all four arguments and returns false for every input.
     */
    public static boolean checkFlags(float first, boolean flag, boolean other, float second) {
        return false;
    }

    public static void noteValues(float first, float second, float third) {}

    /**
     * Ignores its arguments and returns the same fixed long for every input.
     */
    public static long computeStamp(double value, String text, int first, int second) {
        return 3839824863726841590L;
    }

    /**
     * Takes no input and returns a fixed int.
     */
    public static int baseCode() {
        return -230455384;
    }
}
