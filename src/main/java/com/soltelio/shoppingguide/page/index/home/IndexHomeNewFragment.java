/*
 * Runs a home screen fragment: it inflates the home layout, binds its views and exposes them
 * through the IndexHomeView getters so that IndexHomePresenter can fill and wire them. The
 * fragment itself handles the category pop-up grid, the search, sign-in and message entries, the
 * back key and incoming intents. Setup is split across hooks: initView inflates rootView and
 * caches many views in static fields, onCreateView binds the @Bind fields and sets the float
 * margin, initPresenter creates the presenter, and onFirstUserVisible builds the tab strip and
 * starts the presenter. The statics let other classes reach these views without a fragment
 * reference; each initView overwrites them, and onDestroyView does not clear them. popState and
 * isCategoryPopShown follow the pop-up and, apart from the reset in onFirstUserVisible, change
 * only in setCategoryPopShown.
 */
package com.soltelio.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cunoraz.gifview.library.GifView;
import com.dataoke.shoppingguide.app1233527.R;
import com.soltelio.shoppingguide.manager.LoginManager;
import com.soltelio.shoppingguide.page.index.home.presenter.IndexHomePresenter;
import com.soltelio.shoppingguide.page.personal.login.LoginActivity;
import com.soltelio.shoppingguide.page.personal.msg.MessageActivity;
import com.soltelio.shoppingguide.page.point.SignInActivity;
import com.soltelio.shoppingguide.push.manager.PushTagManager;
import com.soltelio.shoppingguide.util.display.DensityUtil;
import com.soltelio.shoppingguide.util.stat.page.PageStatHelper;
import com.soltelio.shoppingguide.util.stat.page.event.StatEventBuilder;
import com.soltelio.shoppingguide.widget.HackyViewPager;
import com.soltelio.shoppingguide.widget.MyGridView;
import com.dtk.lib_base.entity.IntentDataBean;
import com.dtk.lib_base.log.LogUtils;
import com.dtk.lib_base.mvp.BaseChildFragment;
import com.dtk.lib_view.imageview.SuperDraweeView;
import com.dtk.lib_view.tablayout.CustomTabLayout;

public class IndexHomeNewFragment extends BaseChildFragment implements View.OnClickListener, IndexHomeView {
    @Bind(R.id.index_home_new_top_base)
    LinearLayout indexHomeNewTopBase;
    @Bind(R.id.index_home_strategy_base)
    LinearLayout index_home_strategy_base;
    @Bind(R.id.linear_index_home_strategy_btn)
    LinearLayout linear_index_home_strategy_btn;

    /* 搜索模块控件 */
    @Bind(R.id.linear_index_home_search_base)
    LinearLayout linear_index_home_search_base;
    @Bind(R.id.tv_index_home_search_recommend)
    TextView tv_index_home_search_recommend;
    /* 搜索模块控件 */

    /* 签到模块控件 */
    @Bind(R.id.relative_index_home_sign_base)
    RelativeLayout relative_index_home_sign_base;
    @Bind(R.id.linear_index_home_not_sign_base)
    LinearLayout linear_index_home_not_sign_base;
    @Bind(R.id.img_index_home_not_sign_pic)
    ImageView img_index_home_not_sign_pic;
    @Bind(R.id.tv_index_home_not_sign_remind)
    TextView tv_index_home_not_sign_remind;
    @Bind(R.id.linear_index_home_sign_base)
    LinearLayout linear_index_home_sign_base;
    @Bind(R.id.gf_index_home_sign_pic)
    GifView gf_index_home_sign_pic;
    /* 签到模块控件 */

    @Bind(R.id.v_p_holder)
    View v_p_holder;

    /* 消息模块控件 */
    @Bind(R.id.linear_index_home_msg_base)
    LinearLayout linear_index_home_msg_base;
    @Bind(R.id.v_index_home_msg_point)
    View v_index_home_msg_point;
    /* 消息模块控件 */

    /* 选品广场模块控件 */
    /* 固定标题栏 */
    @Bind(R.id.tv_index_home_pick_fixation1)
    TextView tv_index_home_pick_fixation1;
    @Bind(R.id.tv_index_home_pick_fixation2)
    TextView tv_index_home_pick_fixation2;
    @Bind(R.id.tv_index_home_pick_fixation)
    TextView tv_index_home_pick_fixation;
    @Bind(R.id.linear_index_home_pick_fixation_base)
    LinearLayout linear_index_home_pick_fixation_base;
    /**
     * These statics are set from rootView in initView and read through the static getters. They
     * keep pointing at the last inflated layout after onDestroyView, and a second fragment
     * instance replaces them with its own views.
     */
    private static View lineSnapTop;
    private static View lineSnapBottom;
    public static LinearLayout pickFixationBase1;
    public static LinearLayout pickFixationBase2;
    public static LinearLayout pickFixationBase3;
    public static LinearLayout pickFixationBase4;
    public static View allBacBanner;
    public static View allBacNor;
    public static View allBacNor1;
    public static View allBacNor2;

    /**
     * Each static getter returns null until initView has run at least once.
     */
    public static View getAllBacBanner() {
        return allBacBanner;
    }

    public static View getAllBacNor() {
        return allBacNor;
    }

    public static View getPickFixationBase1() {
        return pickFixationBase1;
    }

    public static View getPickFixationBase2() {
        return pickFixationBase2;
    }
    /* 固定标题栏 */

    /* 分类网格 */
    @Bind(R.id.linear_index_home_category_pick_open)
    LinearLayout linear_index_home_category_pick_open;
    @Bind(R.id.linear_index_home_category_pick_remind)
    LinearLayout linearIndexHomeCategoryPickRemind;
    @Bind(R.id.img_index_home_category_pick_pic)
    ImageView imgIndexHomeDeploy;
    @Bind(R.id.frame_index_home_tab_base)
    FrameLayout frame_index_home_tab_base;
    @Bind(R.id.index_home_grid_pop_category)
    MyGridView gidViewIndexHomePop;
    @Bind(R.id.index_home_v_pop_close)
    View viewIndexHomePopClose;
    @Bind(R.id.index_home_category_pop_base)
    LinearLayout linearIndexHomePopBase;
    /* 分类网格 */

    private int statusBarHeight;
    /**
     * Created in onFirstUserVisible, so getTabLayout returns null before the fragment has first
     * become visible.
     */
    private CustomTabLayout tabLayout;
    @Bind(R.id.index_home_view_pager)
    HackyViewPager indexHomeViewPager;
    /**
     * 0关闭 1打开
     */
    private int popState;
    /**
     * Reloaded on every open and on every close that actually runs, so only the latest animation
     * carries the dismiss listener.
     */
    private Animation popAnimation;
    private IndexHomePresenter presenter;
    private OnVisibilityListener visibilityListener;

    @Bind(R.id.linear_float_close)
    LinearLayout linearFloatClose;
    @Bind(R.id.image_float_index_ad)
    SuperDraweeView imageFloatContent;
    /**
     * Hidden while the pop-up is open and shown again when it closes; other classes read it
     * through getDragFloatView.
     */
    static LinearLayout dragFloatView;

    private static LinearLayout strategyBaseLayout;
    private static LinearLayout floatBtnToTopLayout;
    private static RelativeLayout floatBtnLayout;
    private static TextView totalNumText;
    private static TextView currentNumText;
    private static LinearLayout floatBtnNumLayout;
    /**
     * Set in onCreateView rather than initView; it is reachable both as this public static field
     * and through getFloatBase.
     */
    public static LinearLayout floatBase;

    /**
     * In this class it is only written in onDestroyView, where it is reset to false.
     */
    public static boolean isVisible = false;

    public static View getStrategyBaseLayout() {
        return strategyBaseLayout;
    }

    public static LinearLayout getDragFloatView() {
        return dragFloatView;
    }

    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public static LinearLayout getFloatBtnNumLayout() {
        return floatBtnNumLayout;
    }

    public static TextView getCurrentNumText() {
        return currentNumText;
    }

    public static TextView getTotalNumText() {
        return totalNumText;
    }

    public static LinearLayout getFloatBtnToTopLayout() {
        return floatBtnToTopLayout;
    }

    public static View getLineSnapTop() {
        return lineSnapTop;
    }

    public static View getLineSnapBottom() {
        return lineSnapBottom;
    }
    /* 选品广场模块控件 */

    public static IndexHomeNewFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexHomeNewFragment fragment = new IndexHomeNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shows or hides the allBacNor1 background together with pickFixationBase3. Visibility changes
     * only at the two ends: exactly 1 makes both VISIBLE and exactly 0 makes both GONE. Any value
     * in between, such as 0.5, leaves visibility alone and only sets alpha. An exception, for
     * instance while the statics are still null before initView, is caught and dropped.
     */
    private static void setNor1Alpha(float alpha) {
        try {
            if (alpha == 1f) {
                allBacNor1.setVisibility(View.VISIBLE);
                pickFixationBase3.setVisibility(View.VISIBLE);
            } else if (alpha == 0f) {
                allBacNor1.setVisibility(View.GONE);
                pickFixationBase3.setVisibility(View.GONE);
            }
            allBacNor1.setAlpha(alpha);
            pickFixationBase3.setAlpha(alpha);
        } catch (Exception e) {
        }
    }

    /**
     * Same scheme as setNor1Alpha, applied to allBacNor2 and pickFixationBase4.
     * setCategoryPopShown calls it with 1 when the pop-up opens and with 0 when it closes.
     */
    private static void setNor2Alpha(float alpha) {
        try {
            if (alpha == 1f) {
                allBacNor2.setVisibility(View.VISIBLE);
                pickFixationBase4.setVisibility(View.VISIBLE);
            } else if (alpha == 0f) {
                allBacNor2.setVisibility(View.GONE);
                pickFixationBase4.setVisibility(View.GONE);
            }
            allBacNor2.setAlpha(alpha);
            pickFixationBase4.setAlpha(alpha);
        } catch (Exception e) {
        }
    }

    /**
     * Returns true when the key is consumed. A back press while the category pop-up is on screen
     * closes it and consumes the key. A back press with the pop-up hidden returns false so the
     * caller can handle it, and every other key code returns true. isShown also checks ancestors,
     * so a pop-up under a hidden parent counts as hidden.
     */
    public boolean onBackKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (linearIndexHomePopBase.isShown()) {
                setCategoryPopShown(false);
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * presenter is null until initPresenter has run, so these guards let the host call start and
     * stop at any point without a NullPointerException.
     */
    public void startPresenter() {
        if (presenter != null) {
            presenter.start();
        }
    }

    public void stopPresenter() {
        if (presenter != null) {
            presenter.stop();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);

        floatBase = view.findViewById(R.id.linear_float_base);
        // Gives the floating area a right margin of 10dp converted to pixels. If the layout
        // already uses margin-capable params, only rightMargin changes and the other margins stay.
        // Otherwise the params are wrapped in new MarginLayoutParams with margins 0, 0, 10dp, 0.
        // With no params at all, WRAP_CONTENT in both directions serves as the base.
        ViewGroup.LayoutParams layoutParams = floatBase.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        ViewGroup.MarginLayoutParams marginLayoutParams;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            marginLayoutParams.rightMargin = DensityUtil.dp2px(10.0);
        } else {
            marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
            marginLayoutParams.setMargins(0, 0, DensityUtil.dp2px(10.0), 0);
        }
        floatBase.setLayoutParams(marginLayoutParams);

        return view;
    }

    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //加载布局
        rootView = inflater.inflate(R.layout.fragment_index_home_new, container, false);

        // 背景主体部分
        allBacBanner = rootView.findViewById(R.id.v_home_all_bac_banner);
        allBacNor = rootView.findViewById(R.id.v_home_all_bac_nor);
        allBacNor1 = rootView.findViewById(R.id.v_home_all_bac_nor1);
        allBacNor2 = rootView.findViewById(R.id.v_home_all_bac_nor2);

        // 固定标题栏
        pickFixationBase1 = rootView.findViewById(R.id.linear_index_home_pick_fixation_base1);
        pickFixationBase2 = rootView.findViewById(R.id.linear_index_home_pick_fixation_base2);
        pickFixationBase3 = rootView.findViewById(R.id.linear_index_home_pick_fixation_base3);
        pickFixationBase4 = rootView.findViewById(R.id.linear_index_home_pick_fixation_base4);
        // Both overlay pairs start hidden: alpha 0 sets them GONE until a page change or the
        // pop-up shows them.
        setNor1Alpha(0f);
        setNor2Alpha(0f);

        lineSnapTop = rootView.findViewById(R.id.index_home_line_snap_top);
        lineSnapBottom = rootView.findViewById(R.id.index_home_line_snap_bottom);
        strategyBaseLayout = rootView.findViewById(R.id.index_home_strategy_base);

        currentNumText = rootView.findViewById(R.id.tv_float_btn_num_current);
        totalNumText = rootView.findViewById(R.id.tv_float_btn_num_total);
        floatBtnNumLayout = rootView.findViewById(R.id.linear_float_btn_num);
        floatBtnToTopLayout = rootView.findViewById(R.id.linear_float_btn_to_top);
        floatBtnLayout = rootView.findViewById(R.id.relative_float_btn);
        dragFloatView = rootView.findViewById(R.id.drag_float_view_index_ad);
    }

    @Override
    public void initPresenter() {
        // The presenter receives this fragment as its IndexHomeView and reaches the views through
        // the getters below.
        presenter = new IndexHomePresenter(this);
    }

    @Override
    protected void onFirstUserVisible() {
        statusBarHeight = DensityUtil.getStatusBarHeight();
        // titleBar 增加状态栏偏移
        indexHomeNewTopBase.setPadding(0, statusBarHeight, 0, 0);

        // The indicator layout is inflated with attachToRoot false and added explicitly, and
        // tabLayout is then looked up inside the frame. It has to exist before the presenter calls
        // below, since the presenter can read it through getTabLayout.
        frame_index_home_tab_base.addView(LayoutInflater.from(getContext())
                .inflate(R.layout.layout_index_home_indicator_tab, frame_index_home_tab_base, false));
        tabLayout = frame_index_home_tab_base.findViewById(R.id.index_home_custom_tab);
        tabLayout.setTabTextSize(14.0F, 14.0F);
        int offset = -DensityUtil.dp2px(28.0);
        tabLayout.setScrollOffset(offset);

        presenter.start();
        presenter.initViews();
        presenter.initListeners();
        presenter.loadData();

        linear_index_home_search_base.setOnClickListener(this);
        relative_index_home_sign_base.setOnClickListener(this);
        linear_index_home_msg_base.setOnClickListener(this);

        imgIndexHomeDeploy.setBackgroundResource(R.drawable.icon_index_home_category_btn);
        // The pop-up starts closed: the grid button shows its open icon and popState is 0.
        popState = 0;

        // Tapping the close view or the container itself closes the pop-up. Both go through
        // setCategoryPopShown so that the state fields stay in step.
        viewIndexHomePopClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCategoryPopShown(false);
            }
        });

        linearIndexHomePopBase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCategoryPopShown(false);
            }
        });

        linear_index_home_category_pick_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // popState chooses the action: 0 reloads the category grid and opens the pop-up, 1
                // closes it, and any other value does nothing.
                if (popState == 0) {
                    initCategoryGrid();
                    setCategoryPopShown(true);
                } else if (popState == 1) {
                    setCategoryPopShown(false);
                    indexHomeViewPager.setFocusable(false);
                }
            }
        });
        // setOnPageChangeListener holds a single listener, so this one replaces any listener set
        // earlier through the same method. Page 0 shows the title text in color_white and hides
        // the allBacNor1 overlay; every other page uses color_white_70 and shows the overlay.
        indexHomeViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    tv_index_home_pick_fixation.setTextColor(getContext().getResources().getColor(R.color.color_white));
                    setNor1Alpha(0f);
                } else {
                    tv_index_home_pick_fixation.setTextColor(getContext().getResources().getColor(R.color.color_white_70));
                    setNor1Alpha(1f);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Tapping the fixed title scrolls the tab strip back to its start and moves to page 0,
        // closing the pop-up first.
        linear_index_home_pick_fixation_base.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tabLayout.scrollTo(0, 0);
                switchToPage(0);
            }
        });
        gf_index_home_sign_pic.setGifResource(R.drawable.icon_index_home_sign_gif);
    }

    /**
     * Opens or closes the category pop-up and keeps popState, isCategoryPopShown, the grid icon
     * and the float views consistent with it. isCategoryPopShown is written on every call, even
     * when nothing else changes.
     */
    private void setCategoryPopShown(boolean isShown) {
        isCategoryPopShown = isShown;
        if (isShown) {
            // Opening shows the allBacNor2 overlay, plays the show animation on the grid, and
            // hides the float button area and the drag float view.
            setNor2Alpha(1f);

            imgIndexHomeDeploy.setBackgroundResource(R.drawable.icon_index_home_category_close);
            linearIndexHomePopBase.setVisibility(View.VISIBLE);
            popAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_show);
            gidViewIndexHomePop.startAnimation(popAnimation);
            linearIndexHomeCategoryPickRemind.setVisibility(View.VISIBLE);
            popState = 1;
            floatBtnLayout.setVisibility(View.INVISIBLE);
            dragFloatView.setVisibility(View.GONE);
        } else {
            imgIndexHomeDeploy.setBackgroundResource(R.drawable.icon_index_home_category_btn);
            // Closing only does work if the pop-up is on screen. Callers such as switchToPage and
            // openSearch close it unconditionally, so they start no animation when it is already
            // hidden. popState returns to 0 only in this branch.
            if (linearIndexHomePopBase.isShown()) {
                setNor2Alpha(0f);

                // dragFloatView comes back at once, but floatBtnLayout, which was hidden on open,
                // is not restored here.
                dragFloatView.setVisibility(View.VISIBLE);
                popAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_dismiss);
                gidViewIndexHomePop.startAnimation(popAnimation);
                // startAnimation only schedules the animation, so the listener set right after it
                // still receives onAnimationStart. The hint row goes away at the start, but the
                // container is hidden only at the end so that the grid's dismiss animation stays
                // visible.
                popAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        linearIndexHomeCategoryPickRemind.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        viewIndexHomePopClose.setClickable(true);
                        linearIndexHomePopBase.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                popState = 0;
            }
        }
    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();
        PageStatHelper.onPageStart(activity.getApplicationContext(), "");
        try {
            presenter.refresh();
            presenter.resume();
        } catch (Exception e) {
        }
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(true);
        }
    }

    @Override
    protected void onUserInvisible() {
        super.onUserInvisible();
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(false);
        }
        try {
            presenter.pause();
        } catch (Exception e) {
        }
    }

    public void setVisibilityListener(OnVisibilityListener listener) {
        this.visibilityListener = listener;
    }

    @Override
    public void scrollToTop() {
    }

    @Override
    public void onNewIntent(Intent intent) {
        LogUtils.log("IndexHomeNewFragment---onNewIntent--push--intent-->" + intent);
        String fromType = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentBean = (IntentDataBean) intent.getSerializableExtra("intentBean");

        LogUtils.log("IndexHomeNewFragment--onNewIntent-push-intent_from_type-->" + fromType);
        if (fromType != null && intentBean != null) {
            if (intentBean.getType() == 6) {
                String url = intentBean.getUrl();
                setCategoryPopShown(false);
                presenter.selectCategory(url);
            } else if (intentBean.getType() == 13) {
                indexHomeViewPager.setCurrentItem(0, false);
                presenter.getPageFragment(0).onNewIntent(intent);
            }
        }
    }

    @Override
    protected void onFirstUserInvisible() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        PushTagManager.setTag("-1");

        isVisible = false;
    }

    /**
     * Closes the pop-up before a smooth scroll; position is a ViewPager page index.
     */
    private void switchToPage(int position) {
        setCategoryPopShown(false);
        indexHomeViewPager.setCurrentItem(position, true);
    }

    /**
     * Reloads the grid through the presenter on every open and sets a fresh item listener. A grid
     * item's position is used directly as the pager page, so the grid's order has to match the
     * page order.
     */
    private void initCategoryGrid() {
        presenter.loadCategoryGrid();
        gidViewIndexHomePop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switchToPage(position);
                floatBtnLayout.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.relative_index_home_sign_base:
                openSignIn();
                break;
            case R.id.linear_index_home_search_base:
                openSearch();
                break;
            case R.id.linear_index_home_msg_base:
                openMessage();
                break;
        }
    }

    /**
     * Closes the pop-up before the presenter opens the search page.
     */
    private void openSearch() {
        setCategoryPopShown(false);
        presenter.openSearch();
    }

    /**
     * Closes the pop-up, reports a click event with empty element and page names, and builds an
     * event route from them. A logged-in user gets MessageActivity, with an IntentDataBean
     * carrying that route under the "intentBean" extra. Otherwise LoginActivity opens instead, and
     * the route is not passed on.
     */
    private void openMessage() {
        setCategoryPopShown(false);

        StatEventBuilder builder = new StatEventBuilder();
        builder.setEventName("click");
        builder.setElementName("");
        builder.setPageName("");
        builder.setEventType("normal");
        PageStatHelper.onEvent(getContext().getApplicationContext(), builder.getEventName(), builder.getElementName(), builder.getPageName(), builder.getEventType(), builder.getContentId());
        String eventRoute = PageStatHelper.buildRoute(false, builder.getPageName(), builder.getElementName());

        if (LoginManager.getInstance().isLogin(getContext().getApplicationContext())) {
            // 已登录
            Intent intent = new Intent(getActivity(), MessageActivity.class);

            IntentDataBean intentBean = new IntentDataBean();
            intentBean.setEventRoute(eventRoute);
            Bundle bundle = new Bundle();
            bundle.putSerializable("intentBean", intentBean);
            intent.putExtras(bundle);

            activity.startActivity(intent);
        } else {
            // 未登录
            activity.startActivity(LoginActivity.newIntent(activity));
        }
    }

    /**
     * Uses the same click reporting as openMessage but builds no route. Logged-in users go to
     * SignInActivity, others to LoginActivity.
     */
    private void openSignIn() {
        setCategoryPopShown(false);
        StatEventBuilder builder = new StatEventBuilder();
        builder.setEventName("click");
        builder.setElementName("");
        builder.setPageName("");
        builder.setEventType("normal");
        PageStatHelper.onEvent(getContext().getApplicationContext(), builder.getEventName(), builder.getElementName(), builder.getPageName(), builder.getEventType(), builder.getContentId());

        if (LoginManager.getInstance().isLogin(getContext().getApplicationContext())) {
            // 已登录
            Intent intentSignIn = new Intent(getActivity(), SignInActivity.class);
            activity.startActivity(intentSignIn);
        } else {
            // 未登录
            activity.startActivity(LoginActivity.newIntent(activity));
        }
    }

    @Override
    public TextView getSearchRecommendText() {
        return tv_index_home_search_recommend;
    }

    @Override
    public RelativeLayout getSignBase() {
        return relative_index_home_sign_base;
    }

    @Override
    public LinearLayout getNotSignBase() {
        return linear_index_home_not_sign_base;
    }

    @Override
    public LinearLayout getSignedBase() {
        return linear_index_home_sign_base;
    }

    @Override
    public View getPlaceholderView() {
        return v_p_holder;
    }

    @Override
    public LinearLayout getMessageBase() {
        return linear_index_home_msg_base;
    }

    @Override
    public View getMessagePoint() {
        return v_index_home_msg_point;
    }

    /**
     * Returns the static strategyBaseLayout found in initView, not the bound
     * index_home_strategy_base; both are looked up by the same id.
     */
    @Override
    public LinearLayout getStrategyBase() {
        return strategyBaseLayout;
    }

    @Override
    public LinearLayout getStrategyButton() {
        return linear_index_home_strategy_btn;
    }

    /**
     * activity comes from the base class; this fragment also uses it to start activities and load
     * the pop-up animations.
     */
    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public Fragment getHostFragment() {
        return this;
    }

    @Override
    public HackyViewPager getViewPager() {
        return indexHomeViewPager;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public MyGridView getCategoryGrid() {
        return gidViewIndexHomePop;
    }

    /**
     * Returns the static set in onCreateView, so it is null before the first onCreateView.
     */
    @Override
    public LinearLayout getFloatBase() {
        return floatBase;
    }

    @Override
    public LinearLayout getFloatCloseLayout() {
        return linearFloatClose;
    }

    @Override
    public SuperDraweeView getFloatContentImage() {
        return imageFloatContent;
    }

    /**
     * Receives true from onUserVisible and false from onUserInvisible. It is set through
     * setVisibilityListener, and when it is null no one is told.
     */
    public interface OnVisibilityListener {
        void onVisibilityChanged(boolean isVisible);
    }

    /**
     * Being static, it reflects the last pop-up change made by any instance; setCategoryPopShown
     * writes it on every call.
     */
    public static boolean isCategoryPopShown = false;
}
