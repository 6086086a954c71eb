/*
 * Lists a product's questions for the id passed to newInstance. initView reads the id, shows the
 * loading state, sets pull-to-refresh and the retry click to requestQuestions, and attaches a
 * GoodsQEListAdapter. Results arrive through showQuestions, which stops the spinner and then fills
 * the adapter or shows the empty state. A tap on any child view of a row passes that row's
 * question to the host GoodsDetailsCommentsActivity, which is kept from attach to detach.
 */
package com.soltelio.shoppingguide.page.comments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1233527.R;
import com.soltelio.shoppingguide.page.comments.adapter.GoodsQEListAdapter;
import com.soltelio.shoppingguide.page.comments.presenter.GoodsQuestionListPresenter;
import com.soltelio.shoppingguide.page.comments.view.GoodsQuestionListContract.GoodsQuestionListView;
import com.dtk.lib_base.entity.GoodsDCommentsResponse;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_view.loadstatusview.LoadStatusView;

public class FragmentGoodsQuestionList extends
        BaseMvpFragment<GoodsQuestionListPresenter>
        implements GoodsQuestionListView{

    @Bind(R.id.load_status_view)
    LoadStatusView load_status_view;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;

    /**
     * Bundle key that newInstance writes the product id under and readArguments reads it back
     * from.
     */
    public static String ARG_TB_ID = "tbID";

    private String tbId;

    private GoodsDetailsCommentsActivity detailsActivity;
    private GoodsQEListAdapter questionAdapter;

    /**
     * The id is passed in the argument bundle so it is still there when the platform recreates the
     * fragment.
     */
    public static FragmentGoodsQuestionList newInstance(String tbId){
        final FragmentGoodsQuestionList fragment = new FragmentGoodsQuestionList();

        final Bundle args = new Bundle();
        args.putString(ARG_TB_ID, tbId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected GoodsQuestionListPresenter createPresenter() {
        return buildPresenter();
    }

    /**
     * A null bundle leaves tbId null, and requestQuestions then passes that null to the presenter.
     */
    private void readArguments(Bundle args){
        if (args != null) {
            tbId = args.getString(ARG_TB_ID);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when any other activity hosts this fragment.
        detailsActivity = (GoodsDetailsCommentsActivity) context;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This overload stores the same host as the Context one, so either framework callback
        // leaves detailsActivity set.
        detailsActivity = (GoodsDetailsCommentsActivity) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        detailsActivity = null;
    }

    /**
     * createPresenter delegates here, so a subclass can supply another presenter by overriding
     * this alone.
     */
    protected GoodsQuestionListPresenter buildPresenter() {
        return new GoodsQuestionListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frament_goods_details_comments_list;
    }

    @Override
    protected void initView(View view) {

        // Arguments are read before the first request below, so that request already carries tbId.
        readArguments(getArguments());
        //初始加載狀態顯示為加載中
        load_status_view.showLoading();

        swipeToLoadLayout.setLoadMoreEnabled(false);
        // Only pull-to-refresh is enabled, and it and the retry click both reload the full
        // question list.
        swipeToLoadLayout.setOnRefreshListener(this::requestQuestions);
        load_status_view.setRetryClickListener(v -> requestQuestions());

        questionAdapter = new GoodsQEListAdapter(null);
        swipeTarget.setLayoutManager(new LinearLayoutManager(detailsActivity));
        swipeTarget.setAdapter(questionAdapter);

        // Every child click opens the tapped question, whatever the view.
        questionAdapter.setOnItemChildClickListener((adapter, childView, position) -> {
            // Uses detailsActivity, so the tap only works while the fragment is attached.
            detailsActivity.onQuestionItemChildClick(questionAdapter.getItem(position));
        });
        // The end row of showQuestions shows under the rows once a load-more listener is set.
        questionAdapter.setOnLoadMoreListener(() -> {
        }, swipeTarget);

        //首次拉取数据
        requestQuestions();
    }

    private void requestQuestions(){
        // Passes detailsActivity as the context, which is null before attach and after detach.
        getPresenter().loadQuestions(detailsActivity, tbId);
    }

    /**
     * Example: three questions fill three rows followed by the end text; a null or empty list
     * switches to the empty state.
     */
    @Override
    public void showQuestions(GoodsDCommentsResponse response) {

        load_status_view.showContent();
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }

        if (response.getQuestions() != null && !response.getQuestions().isEmpty()) {
            questionAdapter.setNewData(response.getQuestions());
            // loadMoreEnd right after setting all the data marks the list complete, and the end
            // row shows this string.
            questionAdapter.loadMoreEnd(getString(R.string.load_end_no_more_questions));
        } else {
            // The empty state replaces the content that was shown at the top of this method.
            load_status_view.showEmpty();
        }
    }
}
