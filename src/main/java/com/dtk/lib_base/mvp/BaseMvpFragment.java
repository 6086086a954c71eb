package com.dtk.lib_base.mvp;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1233527.R;
import com.dtk.lib_base.log.LogUtils;
import com.dtk.lib_view.loadstatusview.LoadStatusView;

/**
 * A page with a presenter: the view is inflated from getLayoutId(), its fields are bound, the
 * presenter is created and given this page, then initView runs. Showing and hiding the fragment
 * calls onFragmentShow and onFragmentHide.
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends Fragment {

    private P presenter;

    protected abstract P createPresenter();

    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Fields are bound before the presenter is created, so createPresenter can already use
        // bound views.
        ButterKnife.bind(this, view);
        presenter = createPresenter();
        // createPresenter may return null for a page without one, and getPresenter then gives
        // null.
        if (presenter != null) {
            // BasePresenter is used raw here, so this page becomes its view unchecked; that is why
            // the warning is suppressed.
            presenter.attachView(this);
        }
        initView(view);
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only showing and hiding the fragment calls these, not pager hints or resuming.
        if (hidden) {
            onFragmentHide();
        } else {
            onFragmentShow();
        }
    }

    protected void onFragmentShow() {
    }

    protected void onFragmentHide() {
    }

    public P getPresenter() {
        return presenter;
    }

    /**
     * A call of this page failed: its load status view (id load_status_view), when it has one,
     * shows the error state, whose retry the page sets.
     */
    public void onError(Throwable e) {
        LogUtils.log(getClass().getSimpleName() + " failed: " + e);
        // getView is null before the view is made and after it is destroyed; in that case nothing
        // is shown.
        View status = getView() == null ? null : getView().findViewById(R.id.load_status_view);
        if (status instanceof LoadStatusView) {
            ((LoadStatusView) status).showError();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view hierarchy is already gone when super returns, so detaching here leaves later
        // replies with a null view.
        if (presenter != null) {
            presenter.detachView();
        }
        ButterKnife.unbind(this);
    }
}
