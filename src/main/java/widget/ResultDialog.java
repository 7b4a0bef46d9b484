/*
 * A plain dialog whose whole content is one centred text. show(String) sets the text and opens the
 * dialog, and a tap on the text or outside it closes the dialog.
 */
package widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Shows a withdraw result text; the caller listens for its dismissal.
 */
public class ResultDialog extends Dialog {
    private final TextView textView;

    public ResultDialog(Activity activity) {
        super(activity);
        textView = new TextView(activity);
        textView.setGravity(Gravity.CENTER);
        // Converts 24 dp to pixels. For example, a density of 2.0 gives 48 px of padding on every
        // side.
        int pad = (int) (24 * activity.getResources().getDisplayMetrics().density);
        textView.setPadding(pad, pad, pad, pad);
        textView.setOnClickListener(v -> dismiss());
        setContentView(textView);
        setCanceledOnTouchOutside(true);
    }

    public void show(String result) {
        textView.setText(result);
        // This calls the inherited no-argument Dialog.show, not this overload.
        show();
    }
}
