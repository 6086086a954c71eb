/*
 * What the comments presenter calls back: showComments with the full reply on success, onError
 * otherwise.
 */
package com.soltelio.shoppingguide.page.comments.view;

import com.dtk.lib_base.entity.GoodsDCommentsResponse;

public interface GoodsCommentsContract {

    interface GoodsCommentsView {
        void showComments(GoodsDCommentsResponse response);

        void onError(Throwable e);
    }
}
