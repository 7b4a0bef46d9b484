/*
 * Base Fragment that inflates the subclass's layout. Once the view exists it runs initView,
 * initListener and initData in that order, so listeners can use views found in initView, and data
 * loading can rely on both.
 */
package com.sensorsdata.analytics.android.sdk.data.persistent;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Fragment 基类：加载 getLayoutId() 布局，再依次 initView、initListener、initData
 */
public abstract class jqcey9 extends Fragment {

    protected Context mContext;
    protected View mRootView;

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initListener();

    public abstract void initData();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Null before onAttach.
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(getLayoutId(), container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
        initData();
    }

    /**
     * Searches only this fragment's root and returns null before onCreateView; the cast to T is
     * unchecked, so a wrong view type fails at the call site.
     */
    public <T extends View> T findViewById(@IdRes int id) {
        return mRootView == null ? null : mRootView.findViewById(id);
    }
}
