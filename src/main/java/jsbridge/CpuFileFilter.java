package jsbridge;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

/**
 * Dialogs of the H5 windows.
 */
public class CpuFileFilter {

    /** Shows a dialog that can't be dismissed without a choice; a button is left out when its text is null. */
    public static AlertDialog showDialog(Activity activity, String title, String message,
                                         String positiveText, DialogInterface.OnClickListener positiveListener,
                                         String negativeText, DialogInterface.OnClickListener negativeListener) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setMessage(message);
        if (positiveText != null) {
            builder.setPositiveButton(positiveText, positiveListener);
        }
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, negativeListener);
        }
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }
}
