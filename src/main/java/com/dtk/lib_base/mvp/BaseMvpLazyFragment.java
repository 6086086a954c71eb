package com.dtk.lib_base.mvp;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.dtk.lib_base.log.LogUtils;

/**
 * A page with a presenter that loads only once it is seen: the view is inflated from
 * getLayoutId(), its fields are bound, the presenter from initPresenter() is given this page, then
 * initView runs. lazyLoad() is called again each time the page becomes visible to the user (as a
 * ViewPager tells it); the page loads there when isVisibleToUser and isPrepared both hold.
 */
public abstract class BaseMvpLazyFragment extends Fragment {

    protected boolean isVisibleToUser;
    /** Set by the page once its views are ready for data. */
    protected boolean isPrepared;

    private BasePresenter presenter;

    protected abstract BasePresenter initPresenter();

    protected abstract int getLayoutId();

    protected abstract void initView(View rootView);

    protected abstract void lazyLoad();

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        // The hint may have been set before the view existed, so it is read again here.
        isVisibleToUser = getUserVisibleHint();
        presenter = initPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        initView(view);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint is recorded, and lazyLoad called, even before the view exists; isPrepared is
        // what tells the page whether its views are ready.
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            // Runs on every visible hint, so the page must check isPrepared and isVisibleToUser
            // itself.
            lazyLoad();
        }
    }

    public BasePresenter getPresenter() {
        return presenter;
    }

    /** A call of this page failed; pages add what they show. */
    public void onError(Throwable e) {
        LogUtils.log(getClass().getSimpleName() + " failed: " + e);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reset so that a lazyLoad arriving after the view is gone leaves the unbound views alone
        // until the page sets the flag again.
        isPrepared = false;
        if (presenter != null) {
            presenter.detachView();
        }
        ButterKnife.unbind(this);
    }
}
