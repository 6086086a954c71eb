package com.dtk.lib_base.mvp;

/**
 * Holds the page a presenter talks to, from attachView until detachView.
 */
public class BasePresenter<V> {

    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        // After this, getView gives null, so callers check it before use.
        view = null;
    }

    /**
     * The attached page, or null once it is detached.
     */
    public V getView() {
        return view;
    }
}
