package com.alipay.sdk.m.g0;

import androidx.fragment.app.Fragment;

/**
 * Base fragment of the "mine" pages: tells the page when it becomes visible to the user or stops being so
 * (resumed and not hidden).
 */
public class ejf0 extends Fragment {

    protected boolean isVisible;

    private void updateVisible(boolean visible) {
        if (isVisible != visible) {
            isVisible = visible;
            onFragmentVisible(visible);
        }
    }

    public void onFragmentVisible(boolean isVisibleToUser) {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisible(!hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateVisible(!isHidden());
    }

    @Override
    public void onPause() {
        super.onPause();
        updateVisible(false);
    }
}
