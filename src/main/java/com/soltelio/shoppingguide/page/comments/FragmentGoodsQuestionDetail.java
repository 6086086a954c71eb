/*
 * Shows one question and its answers. newInstance puts the product id and a Question into the
 * arguments, and initView reads the Question back and writes its text and its answers into two
 * text views. The presenter is a plain BasePresenter. The host must be a
 * GoodsDetailsCommentsActivity, stored on attach and cleared on detach.
 */
package com.soltelio.shoppingguide.page.comments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1233527.R;
import com.dtk.lib_base.entity.GoodsDCommentsResponse.Question;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_base.mvp.BasePresenter;

/**
 * Question-detail page for a product: the tapped question with all its answers.
 */
public class FragmentGoodsQuestionDetail extends
        BaseMvpFragment<BasePresenter> {
    public static String ARG_TB_ID = "tbID";

    private GoodsDetailsCommentsActivity detailsActivity;

    public static FragmentGoodsQuestionDetail newInstance(String tbId, Question question) {
        final FragmentGoodsQuestionDetail fragment = new FragmentGoodsQuestionDetail();

        final Bundle args = new Bundle();
        args.putString(ARG_TB_ID, tbId);
        // putSerializable needs Question to be Serializable, and initView reads it back under the
        // same "question" key.
        args.putSerializable("question", question);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        detailsActivity = (GoodsDetailsCommentsActivity) context;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        detailsActivity = (GoodsDetailsCommentsActivity) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        detailsActivity = null;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_qe_details;
    }

    @Override
    protected void initView(View view) {
        // Needs the bundle built by newInstance; answers [A, B] are shown as A, then a blank line,
        // then B.
        Question question = (Question) getArguments().getSerializable("question");
        ((TextView) view.findViewById(R.id.tv_question)).setText(question.getQuestion());
        ((TextView) view.findViewById(R.id.tv_answer)).setText(TextUtils.join("\n\n", question.getAnswers()));
    }
}
