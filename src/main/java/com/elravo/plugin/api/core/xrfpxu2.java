/*
 * Fragment that shows all medals in a three-column grid. Once its view exists, it registers on the
 * event bus, has MedalManager initialise the medals and loads them into the adapter. Each
 * CodeEvent with code 5 reloads the list, and the bus registration ends with the view.
 */
package com.elravo.plugin.api.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cursoradapter.widget.irlp7;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elravo.sdk.common.model.CodeEvent;
import com.sensorsdata.analytics.android.sdk.plugin.encrypt.kfnwca1;

import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import app.medal.MedalManager;
import event.EventBusHolder;
import event.Subscribe;

/**
 * 健康页的勋章墙：展示全部勋章及进度，勋章进度更新时刷新
 */
public class xrfpxu2 extends Fragment {

    private static final int SPAN_COUNT = 3;

    private kfnwca1 adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView medalList = new RecyclerView(inflater.getContext());
        medalList.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        medalList.setLayoutManager(new GridLayoutManager(inflater.getContext(), SPAN_COUNT));
        adapter = new kfnwca1(inflater.getContext(), null);
        medalList.setAdapter(adapter);
        return medalList;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with unregister in onDestroyView, so events only arrive while the view and its
        // adapter exist.
        EventBusHolder.getInstance().register(this);
        MedalManager.getInstance().initMedals();
        refresh();
    }

    private void refresh() {
        // Clearing first makes each refresh a full replace, and a null result leaves the grid
        // empty rather than showing old medals.
        adapter.mDatas.clear();
        List<irlp7> saved = MedalManager.getInstance().getMedals();
        if (saved != null) {
            adapter.mDatas.addAll(saved);
        }
        // notifyDataSetChanged rebinds every cell, since the list is replaced whole.
        adapter.notifyDataSetChanged();
    }

    /**
     * MAIN thread mode delivers the event on the main thread, where the adapter may be touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(CodeEvent event) {
        // Only code 5 is acted on here; every other CodeEvent on the bus is ignored.
        if (event.code == 5) {
            refresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusHolder.getInstance().unregister(this);
    }
}
