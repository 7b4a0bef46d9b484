/*
 * Base dialog that builds its own views in onCreate: a vertical root with a content container,
 * filled from layoutId when it is non-zero, above a row of cancel and ok buttons. Each button
 * first dismisses when dismissOnClick is set, then forwards the click to the listener if one is
 * set. Subclasses must change contentContainer or the buttons only after super.onCreate, since
 * these views do not exist before it.
 */
package com.sensorsdata.analytics.android.sdk.exceptions;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 对话框基类：内容布局下方是“取消”“确定”两个按钮，点击交给 {@link OnDialogClickListener}
 */
public class taadi8 extends Dialog {

    /**
     * Only onPositiveClick must be implemented; with no override, cancel does nothing beyond the
     * optional dismiss.
     */
    public interface OnDialogClickListener {
        void onPositiveClick(View view);

        default void onNegativeClick(View view) {
        }
    }

    /**
     * 0 means nothing is inflated and contentContainer starts empty.
     */
    private final int layoutId;
    /**
     * True makes the window span the screen width; false keeps the platform's default dialog
     * width.
     */
    private final boolean matchParentWidth;
    /**
     * May be null, and both click handlers check for it. Handlers read the field on each click, so
     * a listener set later still takes effect.
     */
    private OnDialogClickListener onDialogClickListener;
    /** 点击按钮时先关闭对话框，再交给监听 */
    protected boolean dismissOnClick;
    protected LinearLayout contentContainer;
    protected TextView mBtnPositive;
    protected TextView mBtnNegative;

    public taadi8(Context context, int layoutId, boolean matchParentWidth) {
        super(context);
        this.layoutId = layoutId;
        this.matchParentWidth = matchParentWidth;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        contentContainer = new LinearLayout(getContext());
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        if (layoutId != 0) {
            // attachToRoot true puts the inflated views straight into contentContainer.
            LayoutInflater.from(getContext()).inflate(layoutId, contentContainer, true);
        }
        root.addView(contentContainer);

        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        mBtnNegative = createButton(android.R.string.cancel);
        // Dismissal comes before the callback for both buttons, so the listener runs while the
        // dialog is already closing.
        mBtnNegative.setOnClickListener(v -> {
            if (dismissOnClick) {
                dismiss();
            }
            if (onDialogClickListener != null) {
                onDialogClickListener.onNegativeClick(v);
            }
        });
        mBtnPositive = createButton(android.R.string.ok);
        mBtnPositive.setOnClickListener(v -> {
            if (dismissOnClick) {
                dismiss();
            }
            if (onDialogClickListener != null) {
                onDialogClickListener.onPositiveClick(v);
            }
        });
        // Zero width with weight 1 splits the row evenly, with cancel on the left and ok on the
        // right.
        buttons.addView(mBtnNegative, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(mBtnPositive, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(buttons);
        setContentView(root);
        // Window size is applied after setContentView, and only when the window exists.
        if (matchParentWidth && getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView createButton(int textRes) {
        TextView button = new TextView(getContext());
        button.setGravity(Gravity.CENTER);
        button.setText(textRes);
        // 12 dp in pixels, for example 36 px at density 3.0, used on all four sides.
        int padding = (int) (12 * getContext().getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        return button;
    }

    public taadi8 setOnDialogClickListener(OnDialogClickListener listener) {
        this.onDialogClickListener = listener;
        return this;
    }

    /**
     * Unwraps ContextWrapper layers to find the Activity behind the dialog's context; it returns
     * null when the chain ends without one.
     */
    public Activity getWrapperActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
