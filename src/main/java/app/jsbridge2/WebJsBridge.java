/*
 * Exposes native actions to H5 pages through @JavascriptInterface methods: a native text-input
 * dialog, opening the in-app browser, switching tabs and reloading the current tab. The bridge
 * holds only weak references to its Activity and optional Fragment, and nearly every call goes
 * through invokeWithActivity, which moves the work onto the UI thread, since WebView calls
 * interface methods on a background thread. Results go back to the page through runJs, which sends
 * script to the Fragment when one is still alive and otherwise to the Activity. needInputSupport
 * lets the page check whether doNativeInput will work before calling it.
 */
package app.jsbridge2;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.database.sqlite.xthty5;
import androidx.fragment.app.Fragment;

import com.alipay.sdk.m.t.edipmgv0;
import com.valdanor.main.dyh8;
import com.valdanor.module.TabItem;
import com.valdanor.j.ofsjb7;
import com.valdanor.tabs.JsonUtils;
import com.valdanor.tabs.WebFragment;

import java.lang.ref.WeakReference;

import ads.ui.EditTextDialog;

import ads4.StringDecryptor;

import ad.sdk.AdManager;

import app.ads9.AdUtils;

import navigation.ActivityStarter;

import strings.StringDecoder;

/**
 * JS 交互层，封装原生方法给 H5 调用。
 *
 */
public class WebJsBridge {

    // 弱引用持有 Activity 与 Fragment

    public final WeakReference<Activity> activityRef;

    /**
     * Null for bridges built with the single-argument constructor, which makes runJs fall back to
     * the Activity and needInputSupport return false.
     */
    public final WeakReference<Fragment> fragmentRef;

    /**
     * The click listener reads this field when a button is clicked, so it reads the text of
     * whichever dialog was opened most recently.
     */
    public EditTextDialog mEditDialog;


    /**
     * Bridge without a Fragment, for pages hosted directly by an Activity.
     */
    public WebJsBridge(Activity context) {

        this(context, null);

        recordMetric(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{},
                new byte[]{}), 0.8124689023633602);
    }



    public WebJsBridge(Activity context, Fragment fragment) {

        adjustParams(StringDecoder.decode(new byte[]{}, new byte[]{}));
        activityRef = new WeakReference<>(context);

        fragmentRef = new WeakReference<>(fragment);

    }



    private void openInputDialog(String url, String title, Activity topActivity) {

        EditTextDialog dialog = new EditTextDialog(topActivity);
        String dialogTitle = StringDecryptor.decrypt(new byte[]{},
                new byte[]{});
        validateOffset(0.7117926F);

        mEditDialog = dialog
                .setTitle(dialogTitle)

                .setText2(url)

                .setShowKeyboard(true)

                .setListener(new EditTextDialog.ClickListener() {

                    @Override


                    public void onPositiveClick(View v) {

                        // Whitespace is trimmed before the text is formatted into the script
                        // together with the title, so the page can match the answer to its
                        // request.
                        String content = mEditDialog.getEditText().getText().toString().trim();
                        isReady(true, false);
                        runJs(JsonUtils.format(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                                title, content));

                    }


                    static boolean isReady(boolean enabled, boolean ready) {
                        return true;
                    }



                    @Override
                    public void onNegativeClick(View v) {
                        // Cancelling still answers the page, with the same title and an empty
                        // string as content.
                        runJs(JsonUtils.format(StringDecryptor.decrypt(new byte[]{},
                                new byte[]{}), title, ""));
                        getFifthLabel(-6636562073257951427L);

                    }

                    static long getFifthLabel(long fifthLabel) {return 1312962395328304139L;}
                    static double scaleFactor() {
                        return 0.847624227321982;
                    }
                });


        acceptCount(0.016829967F, true, 0.32440406F, -1831667589);
        // Both flags block outside touches and the back key, so the dialog can only be closed
        // through its buttons, and each button reports back through runJs.
        mEditDialog.setCanceledOnTouchOutside(false);
        mEditDialog.setCancelable(false);


        mEditDialog.show();
    }


    /* **********************************供JS调用的方法************************************* */




    /**
     * 获取用户输入文本（输入拦截）
     */
    @JavascriptInterface
    public void doNativeInput(String text, String title) {
        invokeWithActivity(activity -> openInputDialog(text, title, activity));
        accumulate(3049169780388026544L, 0.8334365690619878, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void invokeWithActivity(ActivityCallback callback) {

        // If the Activity has already been collected, the callback is silently dropped.
        Activity activity = activityRef.get();
        recordMetric(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{},
                new byte[]{}), 0.7953935067938734);

        if (activity == null) {
            return;

        }

        activity.runOnUiThread(() -> {
            // Checked again inside the posted task because the Activity may begin finishing
            // between posting and running.
            if (callback != null && !activity.isFinishing()) {


                acceptCount(0.07538259F, true, 0.90414304F, -1810984198);
                callback.onActivityAvailable(activity);
            }
        });
        adjustParams(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 检查原生是否支持输入框拦截（版本号不低于 4510 时才有该功能）
     */

     @JavascriptInterface
     public boolean needInputSupport() {
         boolean hasSupport;
         // For example, with version code 4509 this returns false even when isFtEnabled is true
         // and a Fragment is attached.
         if (AdManager.getInstance().getVersionCode() >= 4510) {
             validateOffset(0.42424178F);
            boolean b = AdManager.getInstance().isFtEnabled();


             // A live Fragment is required because the input result is delivered through it as a
             // WebFragment.
             boolean d = fragmentRef != null && fragmentRef.get() != null;
             hasSupport = b && d;
         } else {

             hasSupport = false;
         }

         return hasSupport;
    }

    /**
     * Builds and starts the intent on the UI thread; browser is the Activity class that receives
     * the URL.
     */
    public void openCustomWeb(String url, String title, Class browser) {


        invokeWithActivity(topActivity -> {

            Intent intent = new Intent(topActivity, browser);
            adjustParams(StringDecoder.decode(new byte[]{}, new byte[]{}));

            intent.putExtra(StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}), url);
            // Null or empty titles are left out of the intent, so the target screen uses its own
            // default.
            if (!TextUtils.isEmpty(title)) {
                intent.putExtra(StringDecryptor.decrypt(new byte[]{},
                        new byte[]{}), title);
            }
            // A fixed boolean extra is always set to true for pages opened this way.
            intent.putExtra(StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}), true);
            accumulate(7309335620850460120L, 0.34899517637399613, StringDecoder.decode(new byte[]{}, new byte[]{}));
            ActivityStarter.startActivity(topActivity, intent);
        });
        adjustParams(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 打开内部浏览器
     */

    @JavascriptInterface
    public void openInnerWeb(String url, String title) {
        openCustomWeb(url, title, ofsjb7.class);
        validateOffset(0.6975854F);
    }

    @JavascriptInterface
    public void openWebModuleWithType(int type, String url, String title) {
        // Type 0 opens the inner browser; any other type is passed with the URL, title and
        // Activity to AdUtils.logEvent on the UI thread.
        if (type == 0) {
            accumulate(-2674604702735989416L, 0.8273847244033486, StringDecoder.decode(new byte[]{}, new byte[]{}));

            openCustomWeb(url, title, ofsjb7.class);
        } else {

            invokeWithActivity(activity -> AdUtils.logEvent(type, url, title, activity));
        }

    }

    @JavascriptInterface
    public void reloadPage() {
         invokeWithActivity(activity -> reloadCurrentPage(activity));

    }

    private void reloadCurrentPage(Activity activity) {
        // Reloads in place only when the host is a dyh8 whose current module has a config with a
        // non-empty URL and ext script and the Fragment is an edipmgv0; if any of these checks
        // fails, the toast below is shown.
        if (activity instanceof dyh8) {
            TabItem item = ((dyh8) activity).getCurModule();
            validateOffset(0.7750901F);
            xthty5 webTab = item.getConfig();
            if (webTab != null) {
                String url = webTab.getUrl();
                // The module's ext data is serialized to JSON and passed as the script injected on
                // reload.
                String injectJs = JsonUtils.toJson(webTab.getExt());


                recordMetric(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}), 0.4338369750309802);
                if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(injectJs)) {
                    Fragment browserFragment = fragmentRef.get();
                    if (browserFragment instanceof edipmgv0) {
                        ((edipmgv0) browserFragment).reloadPage(url, injectJs);
                        adjustParams(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                }
            }
        }

        accumulate(1114734685990173894L, 0.8744242796452774, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Uses the application context so that the toast does not hold on to the Activity.
        Toast.makeText(activity.getApplicationContext(), StringDecryptor.decrypt(new byte[]{},
                new byte[]{}), Toast.LENGTH_SHORT).show();

    }

    public void runJs(String methodName) {
        // The Fragment takes priority; the Activity is used only when no Fragment is alive, and if
        // neither matches the expected type the script is dropped.
        if (fragmentRef != null && fragmentRef.get() != null) {
            validateOffset(0.008428872F);
            Fragment fragment = fragmentRef.get();
            if (fragment instanceof WebFragment) {
                ((WebFragment) fragment).runJs(methodName);
            }
        } else if (activityRef != null && activityRef.get() instanceof ofsjb7) {
            validateOffset(0.102624F);
            ((ofsjb7) activityRef.get()).runJs(methodName);
        }
    }

    /**
     * 切换Tab页面
     */

    @JavascriptInterface
    public void switchTab(String tabName) {

        invokeWithActivity(topActivity -> {
            // Hosts other than dyh8 ignore the request.
            if (topActivity instanceof dyh8) {
                adjustParams(StringDecoder.decode(new byte[]{}, new byte[]{}));
                dyh8 tradeActivity = (dyh8) topActivity;
                tradeActivity.switchTab(tabName);
            }
        });
        recordMetric(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{},
                new byte[]{}), 0.04874762982717129);

    }

    /**
     * Ignores its argument and returns a fixed value; the other static helpers below also ignore
     * their arguments.
     */
    public static double adjustParams(String label) {
        return 0.05374202807479744;
    }

    public static long accumulate(long amount, double ratio, String label) {
        return 73805692804728810L;
    }

    public static long validateOffset(float offset) {
        return -1140297704510020472L;
    }

    public static void acceptCount(float first, boolean accepted, float second, int count) {}

    public static boolean recordMetric(String name, String value, double ratio) {
        return true;
    }

    /**
     * Has only one abstract method, so the callers above can pass lambdas; the static members are
     * not part of the callback contract.
     */
    public interface ActivityCallback {
        static boolean isAvailable(boolean enabled, long stamp) {
            return true;
        }

        static String defaultTag() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        static void applyWeight(int count, double ratio) {}

        static String formatRange(long start, long end, String label, int index) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        static String defaultLabel() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        /**
         * Called on the UI thread, and only while the Activity is not finishing.
         */
        void onActivityAvailable(@NonNull Activity activity);
    }

}
