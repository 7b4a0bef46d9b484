/*
 * Exposes methods that web page script can call to open reward, answer, tab and newcomer screens
 * in the host app, and sends outcomes back to the page as script strings through runJs. Each
 * script-facing method passes a lambda to invokeWithActivity, which receives the Activity to work
 * on. Flows that wait for a result first register a callback with gfqgusrla5.setFuncCallback,
 * keyed by the simple class name of the screen being opened, and only then open that screen. The
 * reply usually carries the page's callbackKey so the page can match it to its request. Two
 * dialogs are created on first use and reused by later calls.
 */
package reward.web;

import android.app.Activity;
import android.content.DialogInterface;
import android.webkit.JavascriptInterface;

import androidx.collection.simwab6;
import androidx.fragment.app.Fragment;

import com.alipay.sdk.m.l.vttqqbnf9;
import com.alipay.sdk.m.o0.tnnqdgcff6;
import com.alipay.sdk.m.r.gfqgusrla5;
import com.elravo.api.customadn.bxv0;
import com.elravo.plugin.api.core.igakiak7;
import com.elravo.sdk.business.download.vlt9;
import com.elravo.sdk.game.adapter.NewcomerRewardActivity;
import com.sensorsdata.analytics.android.autotrack.utils.dymfaxq3;
import com.sensorsdata.analytics.android.sdk.core.mediator.exposure.SplashPhase;
import com.sensorsdata.analytics.android.sdk.listener.bfbm4;
import com.sensorsdata.analytics.android.sdk.plugin.encrypt.tgrlaxb7;
import com.valdanor.b0.ohm5;
import com.valdanor.j.ofsjb7;
import com.valdanor.tabs.JsonUtils;
import com.valdanor.reward3.RewardAnswerActivity;

import app.coin.UserCoinManager;
import app.reward.RewardDialog;
import splash.SplashAdListener;
import strings.StringDecoder;
import widget.ResultDialog;

public class RewardJsBridge extends dymfaxq3 {
    /**
     * Created on the first showAnswerDialog call with that call's Activity, then reused. It is
     * also shown for results routed from the task and double-reward flows.
     */
    private RewardDialog answerDialog;
    /**
     * Created on the first non-Integer double-reward result and reused after that. Its dismiss
     * listener is replaced each time it is shown.
     */
    private ResultDialog rewardDialog;

    public RewardJsBridge(Activity activity) {
        super(activity);
    }

    public RewardJsBridge(Activity activity, Fragment fragment) {
        super(activity, fragment);
    }

    /**
     * A tnnqdgcff6 activity whose splash ad is still running defers the page until the splash
     * phase reports finished, whatever result code it gives. Any other activity opens the page at
     * once.
     */
    private void handleAnswerGuide(int rewardSource, String extraJson, Activity activity) {
        if (activity instanceof tnnqdgcff6) {
            tnnqdgcff6 home = (tnnqdgcff6) activity;
            if (home.isSplashAdFinished()) {
                openRewardPage(home, rewardSource, extraJson);
            } else {
                SplashPhase.getInstance().addListener(new SplashAdListener() {
                    @Override
                    public void onAdShow(String adType, String url, String adJson) {
                    }

                    @Override
                    public void onAdFinished(int result) {
                        openRewardPage(home, rewardSource, extraJson);
                    }
                });
            }
        } else {
            openRewardPage(activity, rewardSource, extraJson);
        }
    }

    /**
     * The callback is registered before bxv0.open so that a result arriving from the page finds
     * onChestOpened waiting.
     */
    private void openRewardPage(Activity activity, int rewardSource, String extraJson) {
        gfqgusrla5.setFuncCallback(bxv0.class.getSimpleName(),
                result -> onChestOpened(extraJson, result));
        bxv0.open(activity, rewardSource);
    }

    /**
     * The result value is ignored. Only extraJson, formatted into a decoded script template, is
     * sent back to the page.
     */
    private void onChestOpened(String extraJson, Object result) {
        String logText = StringDecoder.decode(new byte[]{}, new byte[]{})
                + extraJson;

        String js = JsonUtils.format(StringDecoder.decode(new byte[]{

        }, new byte[]{}),
                extraJson);
        runJs(js);
    }

    @Override
    public Class getCustomWebActivity() {
        // Names ofsjb7 as the web activity class that goes with this bridge.
        return ofsjb7.class;
    }

    @Override
    @JavascriptInterface
    public void switchTabByUrl(String url, String tabName) {
        // The lambda swaps the argument order, and switchTabInternal restores it when it forwards
        // (url, tabName).
        invokeWithActivity(activity -> switchTabInternal(tabName, url, activity));
    }

    /**
     * Only the two activity types shown handle the switch; any other activity makes this a no-op.
     */
    private void switchTabInternal(String tabName, String url, Activity activity) {
        String logText = StringDecoder.decode(new byte[]{}, new byte[]{})
                + tabName;

        if (activity instanceof tnnqdgcff6) {
            ((tnnqdgcff6) activity).switchTabByUrl(url, tabName);
        } else if (activity instanceof vttqqbnf9) {
            ((vttqqbnf9) activity).switchTabByUrl(url, tabName);
        }
    }

    @JavascriptInterface
    public void showWrongAnswer(int answerId, String answerInfo, String json, String callbackKey) {

        invokeWithActivity(activity -> showWrongAnswerPage(callbackKey, answerId, answerInfo, json, activity));
    }

    /**
     * The callback is registered first, then the wrong-answer page opens with the id, the info and
     * the raw json.
     */
    private void showWrongAnswerPage(String callbackKey, int answerId, String answerInfo, String json, Activity activity) {
        gfqgusrla5.setFuncCallback(tgrlaxb7.class.getSimpleName(), result -> {
            onWrongAnswerResult(callbackKey, result);
        });

        tgrlaxb7.㕬(activity, answerId, answerInfo, json);
    }

    /**
     * The result is cast to int, so a non-Integer result throws ClassCastException. The reply
     * script carries both callbackKey and that status.
     */
    private void onWrongAnswerResult(String callbackKey, Object result) {
        String logText = StringDecoder.decode(new byte[]{}, new byte[]{})
                + callbackKey
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + (int) result;
        String resultJson = JsonUtils.format(StringDecoder.decode(new byte[]{

                }, new byte[]{}),
                callbackKey, (int) result);

        runJs(resultJson);

    }

    @JavascriptInterface
    public void showTaskRewardDialog(int rewardMultiple, String rewardCount, String json, String callbackKey) {
        invokeWithActivity(activity -> showTaskReward(callbackKey, rewardMultiple, rewardCount, json, activity));
    }

    /**
     * The ohm5 result is not sent straight to the page. It goes on to the answer reward dialog in
     * onRewardShown.
     */
    private void showTaskReward(String callbackKey, int rewardMultiple, String rewardCount, String json, Activity activity) {

        gfqgusrla5.setFuncCallback(ohm5.class.getSimpleName(), result -> {
            onRewardShown(callbackKey, result);
        });

        ohm5.㾃(activity, rewardMultiple, rewardCount, json);
    }

    @JavascriptInterface
    public void showLotteryRewardDialog(int type, int reward) {
        // Fire-and-forget: no callback is registered, so the page gets no reply from this dialog.
        invokeWithActivity(activity -> bfbm4.㓓(activity,type,reward));
    }

    /**
     * Unboxing with (Integer) throws on null. callbackKey is passed as the scene, so dismissing
     * the dialog later replies to the page with this key.
     */
    private void onRewardShown(String callbackKey, Object result) {
        String resultJson = StringDecoder.decode(new byte[]{}, new byte[]{})
                + callbackKey;
        showAnswerReward((Integer) result, false, callbackKey);
    }

    @JavascriptInterface
    public void showCorrectReward(String json, String callbackKey) {
        String logText = StringDecoder.decode(new byte[]{}, new byte[]{})
                + json;
        invokeWithActivity(activity -> showCorrectRewardPage(callbackKey, json, activity));
    }

    /**
     * The json is parsed into simwab6 before RewardAnswerActivity starts. The callback keeps the
     * Activity so a status 3 can switch tabs on it.
     */
    private void showCorrectRewardPage(String callbackKey, String json, Activity activity) {
        gfqgusrla5.setFuncCallback(RewardAnswerActivity.class.getSimpleName(), result -> {
            onSignInResult(callbackKey, activity, result);
        });

        RewardAnswerActivity.start(activity, JsonUtils.fromJson(json, simwab6.class));

    }

    /**
     * The reply to the page is run first, and only after that may the tab switch happen. For
     * example, status 3 sends the reply and then switches to a decoded URL with a null tab name;
     * status 1 only sends the reply.
     */
    private void onSignInResult(String callbackKey, Activity activity, Object result) {
        int status = (int) result;
        String resultJson = StringDecoder.decode(new byte[]{

                }, new byte[]{})
                + callbackKey
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + status;

        String js = JsonUtils.format(StringDecoder.decode(new byte[]{

            }, new byte[]{}),
                callbackKey, status);
        runJs(js);

        // Status 3 alone triggers the tab switch, and only on the two activity types that support
        // it.
        if (status == 3) {
            if (activity instanceof tnnqdgcff6) {
                ((tnnqdgcff6) activity).switchTabByUrl(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        null);
            } else if (activity instanceof vttqqbnf9) {
                ((vttqqbnf9) activity).switchTabByUrl(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        null);
            }
        }
    }

    @Override
    @JavascriptInterface
    public void receiveNewcomerReward() {
        invokeWithActivity(activity -> showNewcomerWelcome(activity));
    }

    /**
     * tnnqdgcff6 waits for the splash ad, as the answer guide does, before showWelcomeAndSignIn
     * runs. vttqqbnf9 registers notifyWelcomeDone and runs its own welcome flow. Other activities
     * do nothing.
     */
    private void showNewcomerWelcome(Activity activity) {
        if (activity instanceof tnnqdgcff6) {
            tnnqdgcff6 home = (tnnqdgcff6) activity;
            if (home.isSplashAdFinished()) {
                showWelcomeAndSignIn(home);
            } else {
                SplashPhase.getInstance().addListener(new SplashAdListener() {
                    @Override
                    public void onAdShow(String adType, String url, String adJson) {
                    }

                    @Override
                    public void onAdFinished(int result) {
                        showWelcomeAndSignIn(home);
                    }
                });
            }
        } else if (activity instanceof vttqqbnf9) {
            vttqqbnf9 character = (vttqqbnf9) activity;
            gfqgusrla5.setFuncCallback(
                    NewcomerRewardActivity.class.getSimpleName(),
                    result -> notifyWelcomeDone(result));
            // Both branches remove NewcomerRewardActivity from the UserCoinManager class list
            // before starting their flow.
            UserCoinManager.getInstance().removeActivityClass(NewcomerRewardActivity.class);
            character.showQfqWelcomeAndSignIn();
        }
    }

    /**
     * The callback is registered before launchLogin so that the NewcomerRewardActivity result
     * reaches notifyRewardDone.
     */
    private void showWelcomeAndSignIn(tnnqdgcff6 home) {
        gfqgusrla5.setFuncCallback(
                NewcomerRewardActivity.class.getSimpleName(),
                result -> notifyRewardDone(result));
        UserCoinManager.getInstance().removeActivityClass(NewcomerRewardActivity.class);
        UserCoinManager.getInstance().launchLogin(home, 0);
    }

    /**
     * Ignores the result and runs a fixed decoded script. notifyWelcomeDone runs a different one,
     * so the page can tell the two paths apart.
     */
    private void notifyRewardDone(Object result) {
        runJs(StringDecoder.decode(new byte[]{

        }, new byte[]{}));
    }

    private void notifyWelcomeDone(Object result) {
        runJs(StringDecoder.decode(new byte[]{

        }, new byte[]{}));
    }

    @JavascriptInterface
    public void showAnswerGuide(int rewardSource, String extraJson) {
        invokeWithActivity(activity -> handleAnswerGuide(rewardSource, extraJson, activity));
    }

    /**
     * Also called from onRewardShown and onDoubleRewardResult with hasDraw false and a callbackKey
     * as scene, not only from page script.
     */
    @JavascriptInterface
    public void showAnswerReward(int rewardAmount, boolean hasDraw, String scene) {
        String logText = StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardAmount
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + scene;
        invokeWithActivity(activity -> showAnswerDialog(scene, rewardAmount, hasDraw, activity));
    }

    /**
     * The dismiss listener is set again on every call so that dismissing reports the scene of the
     * most recent show, not the first.
     */
    private void showAnswerDialog(String scene, int rewardAmount, boolean hasDraw, Activity activity) {
        if (answerDialog == null) {
            answerDialog = new RewardDialog(activity);
        }
        answerDialog.setOnDismissListener(dialog -> onGuideDismissed(scene, dialog));
        answerDialog.showReward(rewardAmount, hasDraw);
    }

    /**
     * Formats the scene into a decoded template so the page learns which request's dialog closed.
     */
    private void onGuideDismissed(String scene, DialogInterface dialog) {
        String js = JsonUtils.format(StringDecoder.decode(new byte[]{

        }, new byte[]{}), scene);
        runJs(js);
    }

    @JavascriptInterface
    public void showChestReward(int rewardAmount) {
        // Like the lottery dialog, this opens with no callback and sends no reply.
        invokeWithActivity(activity -> igakiak7.open(activity, rewardAmount));
    }

    @JavascriptInterface
    public void showCorrectDoubleReward(String json, String callbackKey) {
        String logKey = StringDecoder.decode(new byte[]{}, new byte[]{})
                + json;
        invokeWithActivity(activity -> showDoubleReward(callbackKey, json, activity));
    }

    private void showDoubleReward(String callbackKey, String json, Activity activity) {
        gfqgusrla5.setFuncCallback(vlt9.class.getSimpleName(), result -> {
            onDoubleRewardResult(callbackKey, activity, result);
        });
        // Opens vlt9 with the parsed json after its callback is registered.
        vlt9.ߢ(activity, JsonUtils.fromJson(json, simwab6.class));
    }

    /**
     * The result type picks the path. An Integer such as 50 becomes showAnswerReward(50, false,
     * callbackKey). Any other value is cast to String, so a non-String throws ClassCastException,
     * and it is shown in the reused ResultDialog.
     */
    private void onDoubleRewardResult(String callbackKey, Activity activity, Object result) {
        String logKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + callbackKey;

        if (result instanceof Integer) {
            showAnswerReward((int) result, false, callbackKey);
        } else {
            String withdrawResult = (String) result;
            if (rewardDialog == null) {
                rewardDialog = new ResultDialog(activity);
            }
            rewardDialog.setOnDismissListener(dialog -> onRewardDialogDismissed(callbackKey, dialog));
            rewardDialog.show(withdrawResult);
        }
    }

    /**
     * Replies with callbackKey once the result dialog closes.
     */
    private void onRewardDialogDismissed(String callbackKey, DialogInterface dialog) {
        String js = JsonUtils.format(StringDecoder.decode(new byte[]{

        }, new byte[]{}), callbackKey);
        runJs(js);
    }
}
