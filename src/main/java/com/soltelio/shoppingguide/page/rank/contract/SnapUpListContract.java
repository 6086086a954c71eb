/*
 * Calls that SnapUpListPresenter makes on its screen: the loaded list, the loading state, a server
 * message and a failure.
 */
package com.soltelio.shoppingguide.page.rank.contract;

import com.dtk.lib_base.entity.SnapUpListItemEntityPhp;

public interface SnapUpListContract {

    interface SnapUpListView {
        void showSnapUpList(SnapUpListItemEntityPhp itemEntity);

        void showLoading(String msg);

        void hideLoading();

        void showMessage(String msg);

        void onError(Throwable e);
    }
}
