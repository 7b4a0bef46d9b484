/*
 * Runs the captcha screen for any activity through a headless fragment. ዔ attaches the fragment,
 * which starts VerifyCodeActivity for a result, reports RESULT_OK as success to the callback and
 * then removes itself. The token passed to the callback is null in every case.
 */
package com.valdanor.amiibo.feedsAD.template;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;

import com.elravo.adn.huichuan.view.ui.download.VerifyCodeActivity;

/**
 * 网页要求的验证码：打开验证码页，验证通过与否回调给调用方。
 */
public class pgby8 {

    public interface CaptchaCallback {
        void onResult(boolean success, String token);
    }

    private static final String TAG = pgby8.class.getName();

    public static void ዔ(Activity activity, CaptchaCallback callback) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        FragmentManager manager = activity.getFragmentManager();
        CaptchaFragment fragment = new CaptchaFragment();
        fragment.callback = callback;
        // commitAllowingStateLoss lets the add go through even after the activity has saved its
        // state.
        manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
        // Applies the add at once, because startActivityForResult throws if the fragment is not
        // attached yet.
        manager.executePendingTransactions();
        fragment.startActivityForResult(new Intent(activity, VerifyCodeActivity.class), VerifyCodeActivity.REQ_CODE);
    }

    public static class CaptchaFragment extends Fragment {
        /**
         * Only ዔ sets this, so a fragment the system recreates has null here and reports nothing.
         */
        CaptchaCallback callback;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != VerifyCodeActivity.REQ_CODE) {
                return;
            }
            if (callback != null) {
                callback.onResult(resultCode == Activity.RESULT_OK, null);
            }
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
