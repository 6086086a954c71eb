package com.soltelio.shoppingguide.page.comments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.dataoke.shoppingguide.app1233527.R;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_base.mvp.BasePresenter;

/**
 * Question-detail page for a product. initView is empty, so the fragment only inflates its layout
 * and keeps a reference to the host activity.
 */
public class FragmentGoodsQuestionDetail extends
        BaseMvpFragment<BasePresenter> {
    public static String ARG_TB_ID = "tbID";

    private GoodsDetailsCommentsActivity detailsActivity;

    public static FragmentGoodsQuestionDetail newInstance(String tbId) {
        final FragmentGoodsQuestionDetail fragment = new FragmentGoodsQuestionDetail();

        final Bundle args = new Bundle();
        args.putString(ARG_TB_ID, tbId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Works only when attached to a GoodsDetailsCommentsActivity; any other host throws
        // ClassCastException here.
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

    }
}
