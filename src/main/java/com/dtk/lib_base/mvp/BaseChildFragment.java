/*
 * Turns three separate signals (the fragment's hidden state, its pager's user-visible hint, and
 * the activity resuming or pausing) into one visible or invisible state. Every signal goes through
 * changeVisibility, which drops repeats and calls the matching hook. Subclasses must create
 * rootView in initView, because binding and initData both run on it straight after.
 */
package com.dtk.lib_base.mvp;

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
 * A tab page of the main screen. initView sets rootView, the fields are bound, then initData runs.
 * The user's view of the page (being shown or hidden, its pager's visible hint, or its activity
 * resuming or pausing) calls
 * onFirstUserVisible the first time it comes into view and onUserVisible after that,
 * onFirstUserInvisible / onUserInvisible when it leaves view, and lazyLoad each time it is seen.
 */
public abstract class BaseChildFragment extends Fragment {

    /**
     * Set by casting the attach context, so a host whose context is not an Activity makes onAttach
     * throw ClassCastException.
     */
    protected Activity activity;
    protected View rootView;
    /**
     * The last state changeVisibility acted on. It starts false, so the first report that the page
     * is visible always gets through.
     */
    protected boolean isVisibleToUser;
    protected boolean isPrepared;

    /**
     * Kept apart from each other so the first showing and the first hiding each fire their own
     * first-time hook only once over the fragment's life.
     */
    private boolean isFirstVisible = true;
    private boolean isFirstInvisible = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initExtra();
        initPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initView(inflater, container, savedInstanceState);
        // initView must have assigned rootView by this point, since both the binding and the
        // returned view use it.
        ButterKnife.bind(this, rootView);
        initData();
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Covers a fragment that is already visible when its activity is created, before onResume
        // is called.
        if (!isHidden() && getUserVisibleHint()) {
            changeVisibility(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checks again on every resume. For example, not hidden with the hint set gives true, so
        // after a pause onUserVisible and lazyLoad run again.
        changeVisibility(!isHidden() && getUserVisibleHint());
    }

    @Override
    public void onPause() {
        super.onPause();
        changeVisibility(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A pager can set the hint before the view exists. No hook fires then, and
        // onActivityCreated or onResume reports the state later.
        if (getView() != null) {
            changeVisibility(isVisibleToUser && !isHidden());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (getView() != null) {
            changeVisibility(!hidden && getUserVisibleHint());
        }
    }

    private void changeVisibility(boolean visible) {
        // Repeated reports of the same state, such as onActivityCreated and then onResume both
        // saying visible, lead to only one hook call.
        if (visible == isVisibleToUser) {
            return;
        }
        isVisibleToUser = visible;
        if (visible) {
            if (isFirstVisible) {
                isFirstVisible = false;
                onFirstUserVisible();
            } else {
                onUserVisible();
            }
            // Runs on every appearance, the first one included, so a subclass that loads here
            // repeats the load unless it guards against that itself.
            lazyLoad();
        } else if (isFirstInvisible) {
            isFirstInvisible = false;
            onFirstUserInvisible();
        } else {
            onUserInvisible();
        }
    }

    protected abstract void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected void initData() {
    }

    public void initExtra() {
    }

    public void initPresenter() {
    }

    protected void lazyLoad() {
    }

    protected void onFirstUserVisible() {
    }

    protected void onUserVisible() {
    }

    protected void onFirstUserInvisible() {
    }

    protected void onUserInvisible() {
    }

    public void onNewIntent(Intent intent) {
    }
}
