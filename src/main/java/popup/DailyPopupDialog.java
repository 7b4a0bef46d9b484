/*
 * Dialog built on taadi8 that shows the app's launcher icon centred in its content container; the
 * positive and the negative button each just dismiss it.
 */
package popup;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;

import com.sensorsdata.analytics.android.sdk.exceptions.taadi8;

/**
 * 每日弹窗：展示应用图标，点击任一按钮关闭
 */
public class DailyPopupDialog extends taadi8 {

    public DailyPopupDialog(Activity activity) {
        super(activity, 0, false);
        setOnDialogClickListener(new OnDialogClickListener() {
            @Override
            public void onPositiveClick(android.view.View view) {
                dismiss();
            }

            @Override
            public void onNegativeClick(android.view.View view) {
                dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView icon = new ImageView(getContext());
        // loadIcon gives the system default icon when the app sets none, so the image is never
        // empty.
        icon.setImageDrawable(getContext().getApplicationInfo().loadIcon(getContext().getPackageManager()));
        // With centre gravity the single icon sits in the middle of the container.
        contentContainer.setGravity(Gravity.CENTER);
        contentContainer.addView(icon);
    }
}
