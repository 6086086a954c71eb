package com.soltelio.shoppingguide.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * A page in a pager that loads lazily: onVisible() and onInvisible() follow the user's view of it
 * (the pager's visible hint, or being shown and hidden), and the default onVisible() calls loadData().
 */
public abstract class BaseFragment extends Fragment {

    protected Activity activity;
    protected View rootView;
    protected boolean isVisibleToUser;
    protected boolean isViewReady;
    protected boolean isDataLoaded;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an Activity, or this cast fails.
        activity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter exists before the view is made.
        initPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflateContent(inflater, container, savedInstanceState);
        // inflateContent must set rootView, because binding and the return value use it.
        ButterKnife.bind(this, rootView);
        initViews();
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A pager gives the hint before the page's view is made: onViewCreated passes it on then.
        if (getView() == null) {
            return;
        }
        // Set only once the view exists.
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The page counts as visible only if the pager's hint says so and it is not hidden.
        setUserVisibleHint(getUserVisibleHint() && !isHidden());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing and hiding count as visibility too: hiding calls onInvisible.
        setUserVisibleHint(!hidden);
    }

    protected abstract void inflateContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initViews();

    public abstract void initPresenter();

    protected void loadData() {
    }

    /**
     * Runs each time the page becomes visible, so unless overridden, loadData runs every time the
     * page is shown.
     */
    protected void onVisible() {
        loadData();
    }

    protected void onInvisible() {
    }

    public void onNewIntent(Intent intent) {
    }
}
