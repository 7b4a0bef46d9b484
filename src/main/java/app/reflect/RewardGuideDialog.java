/*
 * Shows a reward dialog that cannot be cancelled. onCreate inflates the layout, finds the views,
 * binds the two click handlers, requests an amount from the server and reports a show event. The
 * request callback passes the amount to showAmount and falls back to 88000 when the call fails or
 * returns no positive value. The receive handler opens a web page and the close handler does not;
 * both report an event and then dismiss, and dismiss also cancels the timer field if one is set.
 */
package app.reflect;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alipay.sdk.http.weiak9;
import com.elravo.sdk.business.detect.qkryjrmdhj3;
import com.sensorsdata.analytics.android.sdk.advert.oaid.impl.xcsokndke7;
import com.sensorsdata.analytics.android.sdk.advert.ybspawvwjf8;
import com.valdanor.e0.ClickThrottle;
import com.valdanor.h.ruqxwfxd7;
import com.valdanor.tabs.JsonUtils;

import org.json.JSONObject;

import util.StringDecoder;

import app.config5.ScreenConfigManager;

public class RewardGuideDialog extends Dialog {
    private TextView rewardText;
    private ImageView receivedIcon;
    private TextView countdownText;
    private CountDownTimer timer;
    /**
     * Serves as the fallback reward amount rather than a duration; showAmount divides by 10000, so
     * 88000 is shown as 8.8.
     */
    private final int timeoutMillis = 88000;

    public RewardGuideDialog(@NonNull Context context) {
        super(context, xcsokndke7.style.QfqDialogTranslucentTheme);
        getCandidate();
        getSalt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1502223690,
                0.22114746553869868);
        // With back and outside taps disabled, the close and receive handlers are the only places
        // where this class dismisses itself.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private void initViews() {
        rewardText = findViewById(xcsokndke7.id.tv_reward);
        sign(true, -983997896, StringDecoder.decode(new byte[]{}, new byte[]{}),
                -4615284544155149917L);
        receivedIcon = findViewById(xcsokndke7.id.iv_received);
        countdownText = findViewById(xcsokndke7.id.tv_countdown);
        TextView tvTip = findViewById(xcsokndke7.id.tv_tip);
        sign(false, -769243703, StringDecoder.decode(new byte[]{}, new byte[]{}),
                3066971321259918020L);
        // The tip text is built from a decoded lead, the withdraw resource string and a decoded
        // tail, and a coloured decoded piece is appended next.
        SpannableStringBuilder append = new SpannableStringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{})).append(ybspawvwjf8.getDecodeText(getContext(), xcsokndke7.string.common_withdraw)).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Flag 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE; Color.parseColor throws
        // IllegalArgumentException if the decoded colour string is not a valid colour.
        append.append(StringDecoder.decode(new byte[]{}, new byte[]{}), new ForegroundColorSpan(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}))), 18);
        getSalt(StringDecoder.decode(new byte[]{}, new byte[]{}), -2142063271,
                0.9411069958683151);
        tvTip.setText(append);
    }

    // 显示金额
    private void showAmount(int amount) {
        // 格式化金额：元
        SpannableString span = new SpannableString(JsonUtils.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Float.valueOf(amount / 10000.0F),
                ybspawvwjf8.getDecodeText(getContext(), xcsokndke7.string.common_yuan)));
        getCandidate();
        // The amount uses float division, so 123456 becomes 12.3456 before the pattern formats it.
        // Only the last two characters of the result are restyled at 25dp in normal weight, and a
        // result shorter than two characters would make start negative and setSpan throw.
        int start = span.length() - 2;
        int end = span.length();
        span.setSpan(new StyleSpan(Typeface.NORMAL), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(new AbsoluteSizeSpan(25, true), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        rewardText.setText(span);
        getCandidate();
    }

    // 关闭按钮
    private void onCloseClick() {
        reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sign(false, 83040023, StringDecoder.decode(new byte[]{}, new byte[]{}), 6335650434983182714L);
        dismiss();
    }

    // 立即领取
    private void onReceiveClick() {
        // Opens the web page at ruqxwfxd7.getWebPageBaseUrl(); the event type reported next is a
        // decoded prefix joined with the receive resource text.
        ScreenConfigManager.getInstance().openConfigPage(getContext(), ruqxwfxd7.getWebPageBaseUrl());
        getLevel(2137174733003617708L, 0.8048396161082053);
        reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{})
                + ybspawvwjf8.getDecodeText(getContext(), xcsokndke7.string.common_receive));
        dismiss();
    }

    // 金额接口，失败或无效时使用默认金额
    private void requestReward() {
        // Sends the amount request to ruqxwfxd7.getBaseUrlV2() with a decoded path and parses the
        // reply as JSONObject; each of the two callbacks ends by calling updateAmount, so either
        // outcome fills in the amount text.
        weiak9.㞡(ruqxwfxd7.getBaseUrlV2(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .㾃(new weiak9.u3949<JSONObject>(JSONObject.class) {
                    @Override
                    public void onError(String message) {
                        super.onError(message);
                        startTimer();
                        // On failure the default amount 88000 is shown, which displays as 8.8.
                        updateAmount(RewardGuideDialog.this, timeoutMillis);
                    }

                    @Override
                    public void onSuccess(JSONObject object) {
                        super.onSuccess(object);
                        startTimer();
                        int amount = timeoutMillis;
                        if (object != null) {
                            // optInt returns 0 when the key is missing or not numeric, and only a
                            // positive value replaces the default; for example 0 or -5 both leave
                            // 88000.
                            int optInt = object.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (optInt > 0) {
                                amount = optInt;
                            }
                        }
                        getLabel(true, 0.804319510734867, true);
                        updateAmount(RewardGuideDialog.this, amount);
                    }

                    // These static helpers ignore their arguments and return fixed values; the
                    // callbacks above discard what getLabel and startTimer return.
                    public static double getScale() {
                        return 0.9462721757995576;
                    }

                    public static String getLabel(boolean flag, double ratio, boolean primary) {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    public static double getWeight(float score, float bias, int code) {
                        return 0.1445024651782979;
                    }

                    public static void track(long stamp, int code, float score, float bias) {}

                    public static long startTimer() {
                        return 3541727086821221484L;
                    }
                });
        getCandidate();
    }

    private void bindClicks() {
        ClickThrottle.setClickEvent(receivedIcon, this::onReceiveClick);
        sign(true, 670679504, StringDecoder.decode(new byte[]{}, new byte[]{}), -1997414834955819270L);
        ClickThrottle.setClickEvent(findViewById(xcsokndke7.id.iv_close), this::onCloseClick);
        getLevel(-7380269444735437214L, 0.8455831195474018);
    }

    /**
     * Static bridge that lets the anonymous callback reach the private showAmount of the given
     * dialog; the views must already be found, which onCreate ensures by running initViews before
     * requestReward.
     */
    public static void updateAmount(RewardGuideDialog dialog, int amount) {
        dialog.showAmount(amount);
    }

    private void reportEvent(String type) {
        // Builds a qkryjrmdhj3 request under a decoded name and sends it with one parameter, which
        // maps the decoded key to the event type.
        qkryjrmdhj3 request = qkryjrmdhj3.create(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        getSalt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2071322165, 0.40718982485531785);
        request.params(key, type).send();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSalt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1086348002,
                0.772692154018811);
        // setContentView must come before initViews, since findViewById returns null until the
        // layout is inflated.
        setContentView(xcsokndke7.layout.dialog_reward_guide);
        initViews();
        bindClicks();
        requestReward();
        reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * sign, getLevel, getSalt, mark and getCandidate ignore their arguments and return a fixed
     * value or nothing; every call to them in this class discards the result.
     */
    public static int sign(boolean flag, int seed, String tag, long salt) {
        return 1172915723;
    }

    public static boolean getLevel(long mask, double score) {
        return true;
    }

    public static long getSalt(String tag, int code, double ratio) {
        return 6945850138043888030L;
    }

    public static void mark(long stamp, String tag) {}

    public static float getCandidate() {
        return 0.21860898F;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        getLevel(2014322087673496088L, 0.9008494437427932);
        // Clearing the field after cancel makes a second dismiss skip the cancel.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        getCandidate();
    }
}
