package com.braderex.common.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * A fragment that loads its data the first time it is shown (lazyLoad, once, after its view
 * exists) and hears each time it becomes visible or hidden (onVisibilityChanged), whether by a
 * pager page change, show/hide or the screen's resume/pause.
 */
public abstract class LazyFragment extends Fragment {
    private boolean viewCreated;
    private boolean loaded;
    private boolean visible;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        checkVisibility();
    }

    @Override
    public void onPause() {
        super.onPause();
        setVisible(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        checkVisibility();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        checkVisibility();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
        loaded = false;
        visible = false;
    }

    private void checkVisibility() {
        setVisible(viewCreated && isResumed() && getUserVisibleHint() && !isHidden());
    }

    private void setVisible(boolean nowVisible) {
        if (nowVisible == visible) {
            return;
        }
        visible = nowVisible;
        if (nowVisible && !loaded) {
            loaded = true;
            lazyLoad();
        }
        onVisibilityChanged(nowVisible);
    }

    /** True while the fragment is shown to the user. */
    public boolean isVisibleToUser() {
        return visible;
    }

    /** Loads the data; called once, the first time the fragment is shown. */
    protected void lazyLoad() {
    }

    /** Called each time the fragment becomes visible or stops being visible. */
    protected void onVisibilityChanged(boolean isVisible) {
    }
}
