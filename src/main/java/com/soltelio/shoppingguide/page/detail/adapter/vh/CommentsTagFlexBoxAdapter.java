/*
 * Binds each keyword to one item_comments_tag row, putting its word and count through the
 * comments_tag_format string into a single text view. The wording and order of the two parts are
 * set by that string resource.
 */
package com.soltelio.shoppingguide.page.detail.adapter.vh;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app1233527.R;
import com.dtk.lib_base.entity.GoodsDCommentsResponse.Keyword;

import java.util.List;

/**
 * The keyword tags of a goods' comments, each with how often it was given.
 */
public class CommentsTagFlexBoxAdapter extends BaseQuickAdapter<Keyword, BaseViewHolder> {

    public CommentsTagFlexBoxAdapter(List<Keyword> data) {
        super(R.layout.item_comments_tag, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Keyword item) {
        helper.setText(R.id.tv_tag, helper.itemView.getContext().getString(R.string.comments_tag_format,
                item.getWord(), item.getCount()));
    }
}
