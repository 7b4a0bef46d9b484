/*
 * Shows the result of an answer in a dialog. The correct flag picks the background, the button
 * labels and the lead text. amountFen adds an optional coloured money amount to the content line.
 * onCreate inflates the layout, finds the views, attaches throttled click listeners, fills the
 * content and reports an event. Both buttons report their current label and dismiss the dialog.
 * Confirm also first opens a page at a base URL through ScreenConfigManager.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elravo.sdk.business.detect.qkryjrmdhj3;
import com.sensorsdata.analytics.android.sdk.advert.oaid.impl.xcsokndke7;
import com.sensorsdata.analytics.android.sdk.advert.ybspawvwjf8;
import com.valdanor.e0.ClickThrottle;
import com.valdanor.h.ruqxwfxd7;
import com.valdanor.tabs.JsonUtils;

import app.codec.StringDecoder;

import app.config5.ScreenConfigManager;

public class AnswerResultDialog extends Dialog {
    /**
     * Amount in units of 1/10000 of the displayed value, divided by 10000 when shown. For example,
     * 25000 is formatted from 2.5f. It is shown only when it is above zero.
     */
    private int amountFen;
    private boolean correct;
    private ImageView backgroundView;
    private TextView contentView;
    private TextView confirmButton;
    private TextView cancelButton;

    public static  void logState(boolean recording, boolean enabled, boolean active, int cycle) {
    }

    public static String getTimeText(long millis) {
        return  StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static boolean isValid(float limit) {
        return  false;
    }

    public static String buildUrl(String source, boolean shouldValidate) {
        return  StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static float calcOffset(int seed) {
        return  0.6774445f;
    }


    /**
     * Uses a translucent dialog theme, and touches outside the dialog do not close it. The two
     * values are only stored here and are read later by bindContent.
     */
    public AnswerResultDialog(@NonNull Context context, int amountFen, boolean correct) {
        super(context, xcsokndke7.style.QfqDialogTranslucentTheme);
        setCanceledOnTouchOutside(false);
        calcOffset(-550228719);
        this.amountFen = amountFen;
        this.correct = correct;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}),false);
        setContentView(xcsokndke7.layout.dialog_answer_result);
        // Must run before setClickListeners and bindContent, since both read the view fields it
        // fills.
        findViews();
        setClickListeners();
        logState(false,false,true,427169246);
        bindContent();
        // Reports an event on every onCreate, before the user presses any button.
        reportEvent( StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void findViews() {
        backgroundView = findViewById(xcsokndke7.id.iv_bg);
        logState(false,true,false,1440346399);
        contentView = findViewById(xcsokndke7.id.tv_content);
        confirmButton = findViewById(xcsokndke7.id.btn_confirm);
        cancelButton = findViewById(xcsokndke7.id.btn_cancel);
    }

    private void setClickListeners() {
        ClickThrottle.setClickEvent(confirmButton, this::onConfirmClicked);
        ClickThrottle.setClickEvent(cancelButton, this::onCancelClicked);
        calcOffset(1714969148);
    }

    private void onCancelClicked() {
        // Sends the label that bindContent set, so the reported value differs between the correct
        // and wrong branches.
        reportEvent(cancelButton.getText().toString());
        isValid(0.35839945f);
        dismiss();
    }

    private void onConfirmClicked() {
        // Opens the page with the dialog's context before dismiss() runs.
        ScreenConfigManager.getInstance().openConfigPage(getContext(), ruqxwfxd7.getWebPageBaseUrl());
        getTimeText(-1011177735023055759L);
        reportEvent(confirmButton.getText().toString());
        dismiss();
    }

    private void bindContent() {
        // Collects lead text, then an optional coloured amount, then the common_hongbao resource
        // string, and is set on contentView in one call.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (correct) {
            backgroundView.setImageResource(xcsokndke7.mipmap.ic_check_in_answer_correct_bg);
            buildUrl( StringDecoder.decode(new byte[]{}, new byte[]{}),true);
            confirmButton.setText(JsonUtils.format( StringDecoder.decode(new byte[]{}, new byte[]{}),
                    ybspawvwjf8.getDecodeText(getContext(), xcsokndke7.string.common_receive)));
            cancelButton.setText(ybspawvwjf8.getDecodeText(getContext(), xcsokndke7.string.not_receive));
            builder.append( StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            isValid(0.015420675f);
            backgroundView.setImageResource(xcsokndke7.mipmap.ic_check_in_answer_wrong_bg);
            confirmButton.setText( StringDecoder.decode(new byte[]{}, new byte[]{}));
            cancelButton.setText( StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append( StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        logState(false,false,true,1345803481);
        // When amountFen is zero or negative, the amount is skipped and the text is just the lead
        // text plus the resource string.
        if (amountFen > 0) {
            // Float division keeps the fraction: 12345 gives 1.2345f before formatting.
            // SPAN_INCLUSIVE_EXCLUSIVE limits the colour to this appended amount, so the string
            // appended next is not coloured.
            builder.append(JsonUtils.format( StringDecoder.decode(new byte[]{}, new byte[]{}),
                    (float) amountFen / 10000,
                    ybspawvwjf8.getDecodeText(getContext(), xcsokndke7.string.common_yuan)),
                    new ForegroundColorSpan(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}))),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        builder.append(ybspawvwjf8.getDecodeText(getContext(), xcsokndke7.string.common_hongbao));
        getTimeText(-2100308298206593254L);
        contentView.setText(builder);
    }

    /**
     * Creates a request, sets one parameter whose value is the given action, and sends it right
     * away on each call.
     */
    private void reportEvent(String action) {
        qkryjrmdhj3 request = qkryjrmdhj3.create( StringDecoder.decode(new byte[]{}, new byte[]{}));
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        isValid(0.86757284f);
        request.params(key,
                 action
                )
                .send();
    }

}
