package com.soltelio.shoppingguide.page.list.contract;

/**
 * A page that loads a list: its loading, error and empty states, and the retry of a failed load.
 */
public interface ListView {
    /**
     * The message may be empty.
     */
    void showLoading(String msg);

    void hideLoading();

    void showError(Throwable e);

    void showEmpty();

    /**
     * Hooks the error state's retry up to a new load.
     */
    void setRetryListener();
}
