package com.soltelio.shoppingguide.page.comments.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app1233527.R;
import com.dtk.lib_base.entity.GoodsDCommentsResponse.Question;

import java.util.List;

/**
 * The question rows of a goods: the question, its first answer, and a child view with the number
 * of answers that opens the question.
 */
public class GoodsQEListAdapter extends BaseQuickAdapter<Question, BaseViewHolder> {

    public GoodsQEListAdapter(List<Question> data) {
        super(R.layout.item_goods_question, data);
    }

    /**
     * Registering tv_answer_count as a child click makes a tap there reach the adapter's
     * item-child click listener rather than the row's item click.
     */
    @Override
    protected void convert(BaseViewHolder helper, Question item) {
        // The answer count fills the question_answer_count string, read through the row's own
        // context.
        helper.setText(R.id.tv_question, item.getQuestion())
                .setText(R.id.tv_answer, item.getAnswer())
                .setText(R.id.tv_answer_count, helper.itemView.getContext().getString(R.string.question_answer_count,
                        item.getAnswerCount()))
                .addOnClickListener(R.id.tv_answer_count);
    }
}
