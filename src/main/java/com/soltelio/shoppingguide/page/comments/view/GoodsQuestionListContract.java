/*
 * What the question list presenter calls back: showQuestions with the full reply, or onError on
 * any failure.
 */
package com.soltelio.shoppingguide.page.comments.view;

import com.dtk.lib_base.entity.GoodsDCommentsResponse;

public interface GoodsQuestionListContract {

    interface GoodsQuestionListView {
        void showQuestions(GoodsDCommentsResponse response);

        void onError(Throwable e);
    }
}
