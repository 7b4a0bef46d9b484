/*
 * taadi8 dialog subclass that shows a step count in large centred text inside the parent's content
 * container.
 */
package com.elravo.plugin.api.library.core.listener;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.exceptions.taadi8;

/**
 * 步数奖励对话框：显示新走的步数，点击确定后关闭并交给点击监听
 */
public class qcaqjxtr4 extends taadi8 {

    private int stepCount;

    public qcaqjxtr4(Context context) {
        super(context, 0, false);
        // Set after the parent's constructor has run, so the parent's own value does not win.
        dismissOnClick = true;
    }

    /**
     * Returns this for chaining. Call it before the dialog is first created, because the text is
     * set only once, in onCreate.
     */
    public qcaqjxtr4 setStepCount(int stepCount) {
        this.stepCount = stepCount;
        return this;
    }

    @Override
    public qcaqjxtr4 setOnDialogClickListener(OnDialogClickListener listener) {
        // Overridden only to narrow the return type, so chained calls keep the qcaqjxtr4 type.
        super.setOnDialogClickListener(listener);
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The parent's setup runs first, and the step text is then appended to its
        // contentContainer.
        super.onCreate(savedInstanceState);
        TextView stepView = new TextView(getContext());
        stepView.setGravity(Gravity.CENTER);
        stepView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
        stepView.setText(String.valueOf(stepCount));
        contentContainer.addView(stepView);
    }
}
