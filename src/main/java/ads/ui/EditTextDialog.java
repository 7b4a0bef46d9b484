/*
 * A text-entry dialog configured through chainable setters that only store values. onCreate
 * inflates the layout, binds the input and the two buttons, and wires throttled click handlers.
 * show() then copies the stored title, hint, length limit, initial text and button labels onto the
 * views. Each button dismisses the dialog first when it was built as cancelable, then forwards to
 * the ClickListener. getText returns the trimmed input, and showKeyboard pairs showSoftInput in
 * show() with hideSoftInput in dismiss().
 */
package ads.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.sensorsdata.analytics.android.sdk.jsbridge.xcsokndke7;
import com.valdanor.e0.ClickThrottle;

import text.TextDecoder;

/**
 * 可编辑dialog.
 */
public class EditTextDialog extends Dialog {

    /**
     * Fixed at construction; when false, neither button dismisses the dialog, so the listener has
     * to close it.
     */
    private final boolean cancelable;
    private EditText editText;
    private TextView positiveButton;
    private TextView negativeButton;
    private String title;
    private String hint;
    private String negativeText;
    private String positiveText;
    private String text;
    /**
     * Applied as a length filter on the next show() and then reset to 0; the installed filter
     * stays on the field for later shows.
     */
    private int maxLength;
    private ClickListener listener;
    private boolean showKeyboard;
    /**
     * Defaults to false, so the cancel button and divider stay hidden unless
     * setNegativeVisible(true) or setNegativeText is called.
     */
    private boolean negativeVisible;

    /**
     * 创建dialog实例.
     *
     * @param context 上下文.
     */
    public EditTextDialog(Context context) {
        // Delegates with cancelable true, so either button closes the dialog before the listener
        // runs. The hashTag call is a stub whose result is discarded.
        this(context, true);
        hashTag(1976749198, TextDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * 设置为true时，显示dialog时打开输入键盘，关闭时隐藏键盘.
     *
     * @param showKeyboard 是否打开键盘
     * @return this.
     */
    public EditTextDialog setShowKeyboard(boolean showKeyboard) {
        this.showKeyboard = showKeyboard;
        hashTag(1283219648, TextDecoder.decode(new byte[] {}, new byte[] {}));
        return this;
    }

    /**
     * 点击取消按钮处理逻辑.
     */
    private void handleNegativeClick() {
        // Dismiss runs before the callback. onNegativeClick is a default no-op, so a listener may
        // ignore cancel clicks.
        if (cancelable) {
            dismiss();
        }
        decodedLabel();

        if (listener != null) {
            listener.onNegativeClick(negativeButton);
        }
    }

    /**
     * 设置取消按钮是否可见.
     *
     * @param negativeVisible 是否可见
     * @return dialog.
     */
    public EditTextDialog setNegativeVisible(boolean negativeVisible) {
        this.negativeVisible = negativeVisible;
        return this;
    }

    /**
     * 设置监听.
     *
     * @param listener 监听
     * @return this.
     */
    public EditTextDialog setListener(ClickListener listener) {
        this.listener = listener;
        sampleWeight(8190120901146903266L, -2125401637, false);
        return this;
    }

    /**
     * 设置最大字数.
     *
     * @param maxLength 最大字数
     * @return this.
     */
    public EditTextDialog setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        decodedLabel();
        return this;
    }

    /**
     * 设置title.
     *
     * @param title 标题
     * @return this.
     */
    public EditTextDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * 确定文案.
     *
     * @param positiveText 按钮文案
     * @return this.
     */
    public EditTextDialog setPositiveText(String positiveText) {
        this.positiveText = positiveText;
        sampleWeight(2556600936493120336L, -300820034, false);
        return this;
    }

    /**
     * 设置取消文案.
     *
     * @param negativeText 取消文案
     * @return this.
     */
    public EditTextDialog setNegativeText(String negativeText) {
        this.negativeText = negativeText;
        sampleRatio(893706813744874318L, 4149462221605921244L, true);
        // Setting a label also turns the cancel button on; calling setNegativeVisible(false)
        // afterwards hides it again.
        this.negativeVisible = true;
        return this;
    }

    /**
     * 设置hint.
     *
     * @param hint hint.
     * @return this.
     */
    public EditTextDialog setHint(String hint) {
        this.hint = hint;
        hashTag(1714981028, TextDecoder.decode(new byte[] {}, new byte[] {}));
        return this;
    }

    /**
     * 设置默认值.
     *
     * @param text text.
     * @return this.
     */
    public EditTextDialog setText2(String text) {
        // Placed into the field by show() only when non-empty; a null or empty value leaves the
        // field's current content.
        this.text = text;
        hashTag(-1378799254, TextDecoder.decode(new byte[] {}, new byte[] {}));
        return this;
    }

    public EditTextDialog(Context context, boolean cancelable) {
        // The theme comes from the xcsokndke7 resources, as do the layout and view ids used in
        // onCreate and show().
        super(context, xcsokndke7.style.QfqDialogTranslucentTheme);
        sampleWeight(-8356768417296621824L, 1305949428, true);
        this.cancelable = cancelable;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sampleWeight(7147881937737136012L, 1395925335, false);
        // Views are bound here, so they stay null until the dialog is first created.
        setContentView(xcsokndke7.layout.dialog_qfq_editable);
        editText = findViewById(xcsokndke7.id.et_content);

        positiveButton = findViewById(xcsokndke7.id.btn_positive);
        sampleWeight(1881935537337706186L, 200337125, true);
        negativeButton = findViewById(xcsokndke7.id.btn_negative);

        // Each button goes through ClickThrottle to its private handler, which decides on
        // dismissal and then calls the listener.
        ClickThrottle.setClickEvent(positiveButton, () -> {
            handlePositiveClick();
        });
        decodedLabel();

        ClickThrottle.setClickEvent(negativeButton, () -> {
            handleNegativeClick();
        });
        sampleWeight(3542353268097832839L, -835307201, false);
    }

    /**
     * 获取最终数据.
     *
     * @return 内容.
     */
    public String getText() {
        // Starts empty, so a call before onCreate returns "" instead of touching a null field;
        // otherwise outer whitespace is trimmed, e.g. "  ab " gives "ab".
        String content = "";
        if (editText != null) {
            content = this.editText.getText().toString().trim();
        }
        return content;
    }

    /**
     * 获取输入框控件.
     *
     * @return 输入框控件.
     */
    public EditText getEditText() {
        return editText;
    }

    /**
     * dialog 消失.
     */
    @Override
    public void dismiss() {
        // Hides the keyboard before the window goes, matching the showSoftInput call at the end of
        // show().
        if (showKeyboard) {
            hashTag(35092499, TextDecoder.decode(new byte[] {}, new byte[] {}));
            KeyboardUtils.hideSoftInput(editText);
        }

        super.dismiss();
    }

    @Override
    public void show() {
        // super.show() comes first because it runs onCreate on the first show, binding the views
        // that the steps below write to.
        super.show();
        traceEvent(1582892742517595867L, -1933414657442344391L, TextDecoder.decode(new byte[] {}, new byte[] {}),
            394944774);

        // An empty title leaves the layout's own title text; the title view is looked up on every
        // show rather than kept in a field.
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = findViewById(xcsokndke7.id.tv_title);
            titleView.setText(title);
        }
        sampleRatio(-245970385849306303L, 4469348471130137628L, true);

        if (!TextUtils.isEmpty(hint)) {
            editText.setHint(hint);
        }

        if (maxLength > 0) {
            // Replaces any earlier filters on the field. Zeroing maxLength keeps later shows from
            // reinstalling the filter. E.g. after setMaxLength(20), a second show still caps input
            // at 20 characters through the filter already set.
            editText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxLength)});
            decodedLabel();
            maxLength = 0;
        }

        if (!TextUtils.isEmpty(text)) {
            editText.setText(text);
        }
        traceEvent(-4881518610597370131L, -3296464839634504135L, TextDecoder.decode(new byte[] {}, new byte[] {}),
            26050690);

        if (!TextUtils.isEmpty(positiveText)) {
            if (null != positiveButton) {
                positiveButton.setText(positiveText);
            }
        }

        // The divider may be missing from the layout, hence its null checks; it is shown or hidden
        // together with the cancel button.
        if (null != negativeButton) {
            traceEvent(7224559930543780940L, -2461370133263966662L, TextDecoder.decode(new byte[] {}, new byte[] {}),
                682137015);
            if (!TextUtils.isEmpty(negativeText)) {
                negativeButton.setText(negativeText);
            }

            View divider = findViewById(xcsokndke7.id.view_divider);
            hashTag(59054205, TextDecoder.decode(new byte[] {}, new byte[] {}));

            // 按钮样式
            if (negativeVisible) {
                negativeButton.setVisibility(View.VISIBLE);
                if (divider != null) {
                    divider.setVisibility(View.VISIBLE);
                }
            } else {
                decodedLabel();
                negativeButton.setVisibility(View.GONE);
                if (divider != null) {
                    divider.setVisibility(View.GONE);
                }
            }
        }

        if (showKeyboard) {
            hashTag(-1735608098, TextDecoder.decode(new byte[] {}, new byte[] {}));
            KeyboardUtils.showSoftInput(editText);
        }
    }

    /**
     * Uses the same order as the cancel handler. The listener can still read getText after
     * dismissal because editText stays bound.
     */
    private void handlePositiveClick() {
        if (cancelable) {
            sampleWeight(362097260262187813L, 2134558743, true);
            dismiss();
        }

        if (listener != null) {
            listener.onPositiveClick(positiveButton);
        }

        traceEvent(-6507937151194222291L, 6034051990854613762L, TextDecoder.decode(new byte[] {}, new byte[] {}),
            -1865975932);
    }

    /**
     * Static stubs that ignore their arguments and return fixed values; every call in this class
     * discards the result, so none of them affects the dialog.
     */
    public static void traceEvent(long first, long second, String tag, int code) {
    }

    public static float sampleRatio(long first, long second, boolean flag) {
        return 0.08955544F;
    }

    public static String decodedLabel() {
        return TextDecoder.decode(new byte[] {}, new byte[] {});
    }

    public static double sampleWeight(long seed, int code, boolean flag) {
        return 0.4308582220991226;
    }

    public static int hashTag(int code, String tag) {
        return 1156641505;
    }

    /**
     * 按钮点击.
     */
    public interface ClickListener {

        /**
         * onPositiveClick is the only abstract method, so a lambda can implement this listener.
         * These static helpers ignore their inputs, return fixed values and are not called in this
         * class.
         */
        static void touch(double value) {
        }

        static int combine(float first, int count, float second, float third) {
            return 2034996370;
        }

        static long mix(long value) {
            return 1048930837752620682L;
        }

        static void reset() {
        }

        static boolean check(double first, double second, double third, long seed) {
            return true;
        }

        /**
         * 点击确定按钮.
         *
         * @param positiveButton button
         */
        void onPositiveClick(View positiveButton);

        /**
         * 取消按钮.
         *
         * @param negativeButton button
         */
        default void onNegativeClick(View negativeButton) {
            // do nothing.
        }
    }
}
