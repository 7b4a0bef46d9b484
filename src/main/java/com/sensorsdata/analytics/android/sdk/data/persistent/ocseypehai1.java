/*
 * Text-only dialog built on taadi8. Setters store the title, content and button labels and return
 * this for chaining. onCreate adds a centered title and content view once the base has built the
 * container and buttons, then relabels the buttons. Values must be set before the dialog is first
 * created, because they are read only then.
 */
package com.sensorsdata.analytics.android.sdk.data.persistent;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.exceptions.taadi8;

/**
 * 提示对话框：标题、内容与两个按钮，点击按钮后关闭
 */
public class ocseypehai1 extends taadi8 {

    private String title;
    private String content;
    private String positiveText;
    private String negativeText;

    public ocseypehai1(Context context) {
        // Layout id 0 makes the base inflate nothing, which leaves contentContainer empty for the
        // views added here; false keeps the default window width.
        super(context, 0, false);
        // Buttons close the dialog before calling the listener.
        dismissOnClick = true;
    }

    public ocseypehai1 setTitle(String title) {
        this.title = title;
        return this;
    }

    public ocseypehai1 setContent(String content) {
        this.content = content;
        return this;
    }

    public ocseypehai1 setPositiveText(String positiveText) {
        this.positiveText = positiveText;
        return this;
    }

    public ocseypehai1 setNegativeText(String negativeText) {
        this.negativeText = negativeText;
        return this;
    }

    /**
     * Overridden only to narrow the return type, so a chain keeps the subclass type.
     */
    @Override
    public ocseypehai1 setOnDialogClickListener(OnDialogClickListener listener) {
        super.setOnDialogClickListener(listener);
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first, because it creates contentContainer, mBtnPositive and
        // mBtnNegative.
        super.onCreate(savedInstanceState);
        TextView titleView = new TextView(getContext());
        titleView.setGravity(Gravity.CENTER);
        titleView.setText(title);
        // A null or empty title hides the title view; the content view always shows, even when
        // empty.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        TextView contentView = new TextView(getContext());
        contentView.setGravity(Gravity.CENTER);
        contentView.setText(content);
        contentContainer.addView(titleView);
        contentContainer.addView(contentView);
        // Empty labels keep the base's system cancel and ok texts.
        if (!TextUtils.isEmpty(positiveText)) {
            mBtnPositive.setText(positiveText);
        }
        if (!TextUtils.isEmpty(negativeText)) {
            mBtnNegative.setText(negativeText);
        }
    }
}
