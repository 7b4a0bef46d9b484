/*
 * Keeps at most one loading dialog per activity and shows or hides it on that activity's UI
 * thread. Show builds the dialog on first use, with a spinner over a white title, no cancel, and a
 * transparent window background; later calls only update the title. Hide removes the entry and
 * dismisses it, so the next show builds a fresh dialog.
 */
package loadingdialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * 网页要求的加载框：每个页面一个，可带标题。
 */
public class LoadingManager {

    private static final LoadingManager INSTANCE = new LoadingManager();
    private static final int TITLE_ID = android.R.id.title;

    /**
     * Read and written only inside runOnUiThread blocks, so always from the main thread.
     */
    private final Map<Activity, Dialog> dialogs = new WeakHashMap<>();

    public static LoadingManager getInstance() {
        return INSTANCE;
    }

    public void show(final Activity activity, final String title) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.runOnUiThread(() -> {
            Dialog dialog = dialogs.get(activity);
            if (dialog == null) {
                dialog = new Dialog(activity);
                LinearLayout content = new LinearLayout(activity);
                content.setOrientation(LinearLayout.VERTICAL);
                content.setGravity(Gravity.CENTER);
                // 16 dp converted to pixels: at density 3 this gives 48.
                int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
                content.setPadding(padding, padding, padding, padding);
                content.addView(new ProgressBar(activity));
                TextView titleView = new TextView(activity);
                // A fixed id lets later calls find the same title view again with findViewById.
                titleView.setId(TITLE_ID);
                titleView.setTextColor(Color.WHITE);
                titleView.setGravity(Gravity.CENTER);
                content.addView(titleView);
                dialog.setContentView(content);
                dialog.setCancelable(false);
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                dialogs.put(activity, dialog);
            }
            TextView titleView = dialog.findViewById(TITLE_ID);
            titleView.setText(title);
            // A null or empty title hides the text so only the spinner shows.
            titleView.setVisibility(TextUtils.isEmpty(title) ? android.view.View.GONE : android.view.View.VISIBLE);
            dialog.show();
        });
    }

    public void hide(final Activity activity) {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            // Removing the entry even when the dialog is not showing means the next show always
            // builds a new dialog.
            Dialog dialog = dialogs.remove(activity);
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
    }
}
