/*
 * Shows a product's comments, keyed by the product id passed to newInstance. initView shows the
 * loading state, sets pull-to-refresh and the retry click to requestComments, and builds the list
 * with a header of keyword tags. The header has a one-line tag list and a full wrapped list, and
 * an arrow switches between them. When comments arrive, showComments adds or removes the header
 * depending on whether there are keywords, then fills the list or shows the empty state. The host
 * must be a GoodsDetailsCommentsActivity; it is stored on attach and cleared on detach.
 */
package com.soltelio.shoppingguide.page.comments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1233527.R;
import com.soltelio.shoppingguide.page.comments.adapter.GoodsCommentsAdapter;
import com.soltelio.shoppingguide.page.comments.presenter.GoodsCommentsPresenter;
import com.soltelio.shoppingguide.page.comments.view.GoodsCommentsContract.GoodsCommentsView;
import com.soltelio.shoppingguide.page.detail.adapter.vh.CommentsTagFlexBoxAdapter;
import com.soltelio.shoppingguide.util.MyFlexboxLayoutManager;
import com.dtk.lib_base.entity.GoodsDCommentsResponse;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.JustifyContent;

public class FragmentComments extends BaseMvpFragment<GoodsCommentsPresenter>
        implements GoodsCommentsView {

  /**
   * Bundle key that newInstance writes the product id under and readArguments reads it back from.
   */
  public static String ARG_TB_ID = "tbID";
  @Bind(R.id.load_status_view)
  LoadStatusView load_status_view;
  @Bind(R.id.swipeToLoadLayout)
  SwipeToLoadLayout swipeToLoadLayout;
  @Bind(R.id.swipe_target)
  RecyclerView swipeTarget;

  private RecyclerView singleLineComments;
  private RecyclerView commentsList;
  private AppCompatImageButton arrowButton;
  private GoodsCommentsAdapter commentsAdapter;
  private CommentsTagFlexBoxAdapter tagAdapter;

  private String tbId;
  /**
   * Host stored in onAttach and nulled in onDetach; it is the context for both layout managers and
   * header inflation, so initView and setupHeader must run while the fragment is attached.
   */
  private GoodsDetailsCommentsActivity detailsActivity;


  /**
   * false shows the one-line tags and true shows the full wrapped list; setupHeader never resets
   * it, so a rebuilt header keeps the state the user last chose.
   */
  private boolean expanded = false;

  @Override
  protected GoodsCommentsPresenter createPresenter() {
    return buildPresenter();
  }

  /**
   * createPresenter delegates here, so a subclass can override this one method to supply a
   * different presenter.
   */
  protected GoodsCommentsPresenter buildPresenter() {
    return new GoodsCommentsPresenter();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.frament_goods_details_comments_list;
  }

  /**
   * The id is passed in the argument bundle instead of a constructor so it is still there when the
   * platform recreates the fragment.
   */
  public static FragmentComments newInstance(String tbId) {
    final FragmentComments fragment = new FragmentComments();

    final Bundle args = new Bundle();
    args.putString(ARG_TB_ID, tbId);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The cast throws ClassCastException if any other activity hosts this fragment.
    detailsActivity = (GoodsDetailsCommentsActivity) context;
  }

  /**
   * Both overloads store the same host, so whichever one the framework calls leaves
   * detailsActivity set.
   */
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

  /**
   * A null bundle leaves tbId null, and that null is passed on to the presenter.
   */
  private void readArguments(Bundle args) {
    if (args != null) {
      tbId = args.getString(ARG_TB_ID);
    }
  }

  @Override
  protected void initView(View view) {
    readArguments(getArguments());

    //初始加载状态显示为加载中
    load_status_view.showLoading();

    // Only pull-to-refresh is enabled, and it and the retry click both rerun requestComments,
    // which reloads the whole response.
    swipeToLoadLayout.setLoadMoreEnabled(false);
    swipeToLoadLayout.setOnRefreshListener(this::requestComments);
    load_status_view.setRetryClickListener(v -> requestComments());

    // The adapter starts with no rows; showComments supplies them later through setNewData.
    commentsAdapter = new GoodsCommentsAdapter(null);
    swipeTarget.setLayoutManager(new LinearLayoutManager(detailsActivity));

    // setupHeader adds the header to commentsAdapter, so it has to come after the adapter is
    // created above.
    setupHeader();
    swipeTarget.setAdapter(commentsAdapter);


    //首次拉取数据
    requestComments();
  }

  /**
   * Each call inflates a new header and replaces singleLineComments, commentsList, arrowButton and
   * tagAdapter with new instances; showComments calls it again whenever an earlier response
   * removed the header.
   */
  private void setupHeader() {
    final View header = LayoutInflater.from(detailsActivity)
                                      .inflate(R.layout.header_goods_coments, null);
    commentsAdapter.addHeaderView(header);

    commentsAdapter.setOnLoadMoreListener(() -> {
    }, commentsList);

    singleLineComments = header.findViewById(R.id.rv_single_line_comments);
    commentsList = header.findViewById(R.id.rv_comments);
    arrowButton = header.findViewById(R.id.btn_arrow);

    //set arrow click listener
    arrowButton.setOnClickListener(v -> {
      expanded = !expanded;
      updateArrowState();
    });

    // Applies the current expanded value at once, so a new header shows the right list and arrow
    // before the first click.
    updateArrowState();

    //comments tag config
    final MyFlexboxLayoutManager flexboxLayoutManager1 = new MyFlexboxLayoutManager(detailsActivity);
    flexboxLayoutManager1.setFlexDirection(FlexDirection.ROW);
    flexboxLayoutManager1.setFlexWrap(FlexWrap.WRAP);
    flexboxLayoutManager1.setJustifyContent(JustifyContent.FLEX_START);

    final MyFlexboxLayoutManager flexboxLayoutManager2 = new MyFlexboxLayoutManager(detailsActivity);
    flexboxLayoutManager2.setFlexDirection(FlexDirection.ROW);
    flexboxLayoutManager2.setFlexWrap(FlexWrap.WRAP);
    flexboxLayoutManager2.setJustifyContent(JustifyContent.FLEX_START);
    commentsList.setLayoutManager(flexboxLayoutManager2);
    singleLineComments.setLayoutManager(flexboxLayoutManager1);
    tagAdapter = new CommentsTagFlexBoxAdapter(null);

    commentsList.setAdapter(tagAdapter);
    singleLineComments.setAdapter(tagAdapter);

  }

  private void requestComments() {
    // getContext() is passed in place of detailsActivity, which is what the question list uses.
    getPresenter().loadComments(getContext(), tbId);
  }

  /**
   * Example: keywords [a, b] while no header is present rebuild the header and then set both tags;
   * a null or empty keyword list removes the header instead.
   */
  @Override
  public void showComments(GoodsDCommentsResponse response) {

    // Content is shown and the refresh spinner stopped first; the comments check further down can
    // still switch to the empty state.
    load_status_view.showContent();
    if (swipeToLoadLayout.isRefreshing()) {
      swipeToLoadLayout.setRefreshing(false);
    }

    //判断头部是否需要显示
    if (response.getKeywords() != null && !response.getKeywords().isEmpty()) {
      // A header count of zero means an earlier response had no keywords and removed the header,
      // so it is built again before tags are set.
      if (commentsAdapter.getHeaderLayoutCount() == 0) {
        setupHeader();
      }
      tagAdapter.setNewData(response.getKeywords());
    } else {
      commentsAdapter.removeAllHeaderView();
    }

    if (response.getComments() != null && !response.getComments().isEmpty()) {
      commentsAdapter.setNewData(response.getComments());
      // Setting all the data and then calling loadMoreEnd tells the adapter no further page
      // follows, so it shows this end text and does not load more.
      commentsAdapter.loadMoreEnd("没有更多评论了");
    } else {
      // With no comments the empty state replaces the content, even when a keyword header was just
      // set.
      load_status_view.showEmpty();
    }
  }

  /**
   * 更新头部箭头状态
   */
  private void updateArrowState() {
    if (!expanded) {
      singleLineComments.setVisibility(View.VISIBLE);
      // GONE rather than INVISIBLE, so the hidden list takes no space in the header.
      commentsList.setVisibility(View.GONE);
      arrowButton.setImageResource(R.drawable.view_arrow_black_down);
    } else {
      singleLineComments.setVisibility(View.GONE);
      commentsList.setVisibility(View.VISIBLE);
      arrowButton.setImageResource(R.drawable.view_arrow_black_up);
    }
  }
}
