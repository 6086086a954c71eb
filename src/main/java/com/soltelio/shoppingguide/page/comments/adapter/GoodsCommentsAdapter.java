/*
 * Binds each comment to one item_goods_comment row, setting the user name, date and content text
 * from the comment as they are, with no formatting.
 */
package com.soltelio.shoppingguide.page.comments.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app1233527.R;
import com.dtk.lib_base.entity.GoodsDCommentsResponse.Comment;

import java.util.List;

/**
 * The comment rows of a goods: who wrote it, when, and what.
 */
public class GoodsCommentsAdapter extends BaseQuickAdapter<Comment, BaseViewHolder> {

    public GoodsCommentsAdapter(List<Comment> data) {
        // The given list becomes the adapter's data, which sets the row count and order.
        super(R.layout.item_goods_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Comment item) {
        helper.setText(R.id.tv_comment_user, item.getUserName())
                .setText(R.id.tv_comment_date, item.getDate())
                .setText(R.id.tv_comment_content, item.getContent());
    }
}
