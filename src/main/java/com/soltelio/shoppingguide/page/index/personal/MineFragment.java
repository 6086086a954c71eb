/*
 * Runs the personal-center tab of IndexActivity as an MVP view: MinePresenter loads user,
 * earnings, banner, grid and update data, then calls back the show methods, which fill views and
 * toggle the visibility of each section. initView builds the skeleton placeholder, the
 * collapsing-header fade, the proxy grid and three GridView sections, and then fires the first
 * round of loads. After hasInitialized is set, onFragmentShow repeats most of those loads.
 * refreshUserInfo runs on resume and on every LoginPoster event, and switches the header between
 * its logged-in and logged-out states. Most click targets check LoginManager and fall back to
 * LoginActivity. indexActivity is held from onAttach to onDetach and is dereferenced almost
 * everywhere, so these methods assume the fragment is attached.
 */
package com.soltelio.shoppingguide.page.index.personal;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app1233527.R;
import com.soltelio.shoppingguide.manager.LoginManager;
import com.soltelio.shoppingguide.manager.UserLevelProvider;
import com.soltelio.shoppingguide.model.db.Update_Info_Bean;
import com.soltelio.shoppingguide.page.detail.GoodsShareListActivity;
import com.soltelio.shoppingguide.page.favorite.CollectGoodsListActivity;
import com.soltelio.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.soltelio.shoppingguide.page.index.aindex.IndexActivity;
import com.soltelio.shoppingguide.page.index.personal.adapter.ActivityAdapter;
import com.soltelio.shoppingguide.page.index.personal.adapter.MineProxyGridAdapter;
import com.soltelio.shoppingguide.page.index.personal.adapter.TkServiceAdapter;
import com.soltelio.shoppingguide.page.index.personal.adapter.ToolsAdapter;
import com.soltelio.shoppingguide.page.index.personal.contract.MineContract;
import com.soltelio.shoppingguide.page.index.personal.presenter.MinePresenter;
import com.soltelio.shoppingguide.page.index.shogakuin.NewCourseActivity;
import com.soltelio.shoppingguide.page.order.OrderListActivity;
import com.soltelio.shoppingguide.page.order.OrderSearchActivity;
import com.soltelio.shoppingguide.page.personal.fans.FansTabActivity;
import com.soltelio.shoppingguide.page.personal.intro.NewUserIntroActivity;
import com.soltelio.shoppingguide.page.personal.invite.InviteActivity;
import com.soltelio.shoppingguide.page.personal.login.LoginActivity;
import com.soltelio.shoppingguide.page.personal.setting.PersonalFbActivity;
import com.soltelio.shoppingguide.page.personal.setting.UserSettingNewActivity;
import com.soltelio.shoppingguide.page.personal.verify.InputInviteCodeActivity;
import com.soltelio.shoppingguide.page.proxy.EarningsDetailActivity;
import com.soltelio.shoppingguide.page.proxy.EarningsWithdrawActivity;
import com.soltelio.shoppingguide.page.web.WebViewNativeActivity;
import com.soltelio.shoppingguide.util.common.ClipboardUtil;
import com.soltelio.shoppingguide.util.display.DensityUtil;
import com.soltelio.shoppingguide.util.route.TbAuthHelper;
import com.soltelio.shoppingguide.util.route.jump.JumpUtil;
import com.soltelio.shoppingguide.util.update.ApkDownloadTask;
import com.soltelio.shoppingguide.util.update.ApkInstallChecker;
import com.soltelio.shoppingguide.util.update.ApkInstaller;
import com.soltelio.shoppingguide.util.update.ApkPathProvider;
import com.soltelio.shoppingguide.widget.CircleImageView;
import com.soltelio.shoppingguide.widget.MyGridView;
import com.soltelio.shoppingguide.widget.popshare.SharePopup;
import com.soltelio.shoppingguide.widget.recycler.BetterRecyclerView;
import com.soltelio.shoppingguide.widget.toast.ToastUtil;
import com.dtk.lib_base.device.DeviceInfo;
import com.dtk.lib_base.entity.JumpBean;
import com.dtk.lib_base.entity.LoginPoster;
import com.dtk.lib_base.entity.PersonalTkConfigBean;
import com.dtk.lib_base.entity.PersonalToolsBean;
import com.dtk.lib_base.entity.ProxyMineEarningsModel;
import com.dtk.lib_base.entity.ProxyMineTopUserModel;
import com.dtk.lib_base.entity.ResponseSearchBanner;
import com.dtk.lib_base.entity.user.User_Info;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_base.dimen.DimenUtils;
import com.dtk.lib_base.statusbar.ImmersiveHelper;
import com.dtk.lib_base.utinity.PriceUtil;
import com.dtk.lib_view.autofit.AutofitTextView;
import com.dtk.lib_view.dialog.home.AppUpdateRemindDialogFragment;
import com.dtk.lib_view.imageview.ImageLoader;
import com.dtk.lib_view.imageview.SuperDraweeView;
import com.dtk.lib_view.rv.ScrollerGridLayoutManager;
import com.dtk.lib_view.rv.SpacesItemDecoration;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人中心
 */
public class MineFragment extends BaseMvpFragment<MinePresenter>
        implements MineContract.MineView {

    /**
     * Set in onAttach by casting the host context, so the fragment can only be attached to an
     * IndexActivity; otherwise the cast throws. It is null again after onDetach.
     */
    private IndexActivity indexActivity;

    public static final int LIMIT_VALUE = 10000;

    /**
     * 工具item跳转
     */
    public static final int JUMP_TYPE_WEB = 0;
    /**
     * Each JUMP_TYPE value is a case in onToolClick, matched against
     * PersonalToolsBean.getJump_type; a tool whose type matches none of them does nothing when
     * tapped.
     */
    public static final int JUMP_TYPE_CUSTOMER_SERVICE = 1;
    public static final int JUMP_TYPE_SHARE = 2;
    public static final int JUMP_TYPE_FEEDBACK = 3;
    public static final int JUMP_TYPE_VALUE = 4;
    public static final int JUMP_TYPE_CHECK_UPDATE = 5;
    public static final int JUMP_TYPE_INVITE_WEB = 6;
    public static final int JUMP_TYPE_GOODS_SHARE = 7;
    public static final int JUMP_TYPE_NEW_USER_INTRO = 8;
    public static final int JUMP_TYPE_COLLECT = 9;
    public static final int JUMP_TYPE_BROWSE = 10;
    /**
     * Order search uses -1 rather than continuing the 0 to 10 run, so a tool must carry exactly -1
     * to reach toOrderSearch.
     */
    public static final int JUMP_TYPE_ORDER_SEARCH = -1;

    /**
     * The offset of this app bar drives both the alpha of mine_topbar and the visibility of
     * linear_personal_to_setting1 in the listener set up in initView.
     */
    @Bind(R.id.app_bar)
    AppBarLayout appBarLayout;

    @Bind(R.id.mine_topbar)
    RelativeLayout mine_topbar;
    /**
     * Starts GONE and becomes visible once the header has scrolled at least 15% of half its range.
     */
    @Bind(R.id.linear_personal_to_setting1)
    LinearLayout linear_personal_to_setting1;
    @Bind(R.id.layout_content)
    LinearLayout layout_content;
    @Bind(R.id.linear_personal_module_user)
    LinearLayout linear_personal_module_user;

    /**
     * Shown by showTopUser only when the top user's isAuthorized flag is not 1.
     */
    @Bind(R.id.layout_auth_tip)
    RelativeLayout layoutAuthTip;
    @Bind(R.id.tv_go_auth)
    AppCompatTextView tvGoAuth;

    /**
     * The span count of this list is reset to the item count in showProxyItems, so all proxy items
     * share one row.
     */
    @Bind(R.id.rv_mine_hot_proxy_area)
    BetterRecyclerView rv_mine_hot_proxy_area;
    private MineProxyGridAdapter proxyGridAdapter;
    /**
     * Kept as a field so showProxyItems can change its span count after data arrives.
     */
    private ScrollerGridLayoutManager gridLayoutManager;

    /**
     * The three predict fields are written only by setEarningsText.
     */
    @Bind(R.id.tv_today_predict)
    AutofitTextView tv_today_predict;
    @Bind(R.id.tv_month_predict)
    AutofitTextView tv_month_predict;
    @Bind(R.id.tv_last_month_predict)
    AutofitTextView tv_last_month_predict;

    @Bind(R.id.layout_user_info)
    RelativeLayout layout_user_info;
    @Bind(R.id.tv_user_alias)
    AppCompatTextView tv_user_alias;
    @Bind(R.id.tv_mine_title)
    AppCompatTextView tv_mine_title;
    /**
     * Visible only in the logged-out branch of refreshUserInfo; the logged-in branch shows
     * layout_user_info instead.
     */
    @Bind(R.id.tv_personal_login_register)
    TextView tv_personal_login_register;

    /**
     * 淘客服务
     */
    // 数据源
    private List<PersonalTkConfigBean> tkServiceItems = new ArrayList<>();
    // Adapter
    private TkServiceAdapter tkServiceAdapter;
    // GridView
    @Bind(R.id.grid_personal_center_tk_tools)
    MyGridView gridPersonalCenterTkService;
    // LinearLayout
    @Bind(R.id.linear_personal_center_tk_tools_base)
    LinearLayout linearPersonalCenterTkServiceBase;

    /**
     * 活动专区
     */
    // 数据源
    private List<PersonalTkConfigBean> activityItems = new ArrayList<>();
    // Adapter
    private ActivityAdapter activityAdapter;
    // GridView
    @Bind(R.id.grid_personal_center_activity)
    MyGridView gridPersonalCenterActivity;
    // LinearLayout
    @Bind(R.id.linear_personal_center_activity_base)
    LinearLayout linearPersonalCenterActivityBase;

    /**
     * 常用工具
     */
    // 数据源
    private List<PersonalToolsBean> toolsItems = new ArrayList<>();
    // Adapter
    private ToolsAdapter toolsAdapter;
    // GridView
    @Bind(R.id.grid_personal_center_tools)
    MyGridView gridPersonalCenterTools;
    // LinearLayout
    @Bind(R.id.linear_personal_center_tools_base)
    LinearLayout linearPersonalCenterToolsBase;

    /**
     * Read once in initToolsGrid and handed to the presenter's checkVersion when a tool with
     * JUMP_TYPE_CHECK_UPDATE is tapped.
     */
    private int versionCode;
    private String versionName;

    /**
     * 活动配置
     */
    private ResponseSearchBanner.DataBean configBanner;

    /**
     * Hidden at start by hideConfigAct; loadConfigAct makes it visible only when a banner with a
     * non-empty picture has been received.
     */
    @Bind(R.id.linear_personal_center_config_act_base)
    LinearLayout linear_personal_center_config_act_base;

    //代理轮播图
    private ResponseSearchBanner.DataBean proxyBanner;
    @Bind(R.id.linear_personal_center_proxy_config)
    LinearLayout linear_personal_center_proxy_config;
    @Bind(R.id.img_personal_center_config_act)
    SuperDraweeView img_personal_center_config_act;
    @Bind(R.id.img_personal_center_proxy_config)
    SuperDraweeView img_personal_center_proxy_config;

    /**
     * Filled by Glide in showTopUser, either with the user's image plus a placeholder or with a
     * bare resource when there is no top user.
     */
    @Bind(R.id.img_personal_user_logo)
    CircleImageView img_personal_user_logo;

    /**
     * Shows the formatted account amount from the top user model, or the formatted "0" when no
     * model is present.
     */
    @Bind(R.id.tv_money_can_get)
    AppCompatTextView tv_money_can_get;
    @Bind(R.id.tv_mine_settle_date)
    AppCompatTextView tv_mine_settle_date;

    /**
     * Identity 1 hides this label, while identities 2 to 4 show it with a level-specific
     * background. Any other identity leaves its previous state in place.
     */
    @Bind(R.id.tv_user_level)
    AppCompatTextView tv_user_level;

    @Bind(R.id.tv_tip2)
    AppCompatTextView tv_tip2;
    /**
     * When a top user model is present, showTopUser shows exactly one of this row and
     * layout_invite_input; with a null model it hides both.
     */
    @Bind(R.id.layout_invite_copy)
    LinearLayout layout_invite_copy;
    @Bind(R.id.tv_invite_code)
    AppCompatTextView tv_invite_code;
    @Bind(R.id.layout_invite_input)
    LinearLayout layout_invite_input;
    /**
     * Taken from the last non-null top user model. copyCode copies it, and onProxyItemClick checks
     * whether it is empty. showTopUser(null) does not reassign it.
     */
    private String inviteCode;

    @Bind(R.id.skeleton_root)
    LinearLayout skeleton_root;
    /**
     * Shown in initView and hidden by the first showTkServiceItems call or by onDestroyView.
     */
    private SkeletonScreen skeletonScreen;

    @Bind(R.id.ll_mine_earning)
    LinearLayout ll_mine_earning;

    private float startX, startY, lastX, lastY;

    /**
     * The back key returns false and every other key returns true. For example, KEYCODE_BACK gives
     * false, while a volume key gives true.
     */
    public boolean handleBackKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Also the fallback of the other login-gated handlers, which call it instead of opening their
     * own screen.
     */
    @OnClick(R.id.tv_personal_login_register)
    void toLogin() {
        indexActivity.startActivity(LoginActivity.newIntent(indexActivity));
    }

    @OnClick(R.id.tv_go_auth)
    void toTbAuth() {
        // An authenticated user goes straight to TbAuthHelper.auth; anyone else is sent to login
        // first.
        if (LoginManager.getInstance().isLogin(indexActivity)) {
            TbAuthHelper.auth(indexActivity);
        } else {
            toLogin();
        }
    }

    @OnClick(R.id.layout_with_draw_now)
    void toWithDraw() {
        if (LoginManager.getInstance().isLogin(indexActivity)) {
            indexActivity.startActivity(EarningsWithdrawActivity.newIntent(indexActivity));
        } else {
            toLogin();
        }
    }

    @OnClick(R.id.layout_invite_input)
    void toInvite() {
        if (LoginManager.getInstance().isLogin(indexActivity)) {
            toInviteCodeInput();
        } else {
            toLogin();
        }
    }

    @OnClick({R.id.ll_mine_earning, R.id.tv_check_settle_date})
    void toEarningsDetail() {
        // Uses getContext() for the login check where the sibling handlers pass indexActivity.
        // While the fragment is attached, both refer to the hosting activity.
        if (LoginManager.getInstance().isLogin(getContext())) {
            indexActivity.startActivity(EarningsDetailActivity.newIntent(indexActivity));
        } else {
            toLogin();
        }

    }

    @OnClick(R.id.layout_invite_copy)
    void copyCode() {
        // inviteCode is non-empty here in practice, because layout_invite_copy is only made
        // visible when showTopUser received a non-empty code.
        ClipboardUtil.copy(inviteCode);
        ToastUtil.show("");
    }

    @OnClick({R.id.linear_personal_to_setting, R.id.linear_personal_to_setting1})
    void intentSetting() {
        // Settings opens without any login check, unlike the earnings and withdraw handlers.
        Intent intent = new Intent(indexActivity, UserSettingNewActivity.class);
        indexActivity.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginPoster poster) {
        refreshUserInfo();
    }

    /**
     * 用于判断是否已经执行了加载数据
     */
    private boolean hasInitialized = false;

    /**
     * Always attaches an empty Bundle, so getArguments() is non-null even though nothing is read
     * from it.
     */
    public static MineFragment newInstance() {

        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected MinePresenter createPresenter() {
        // newPresenter is protected, so a subclass can supply a different MinePresenter without
        // overriding createPresenter.
        return newPresenter();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        indexActivity = (IndexActivity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        indexActivity = null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Registration happens here and unregistration in onDestroy. LoginPoster events can
        // therefore reach the fragment for as long as it lives, not only while it is visible.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // When logged in, refreshUserInfo calls onFragmentShow, so each resume after
        // initialization also reloads the top user, banners, earnings and tk config.
        refreshUserInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index_mine_new;
    }

    protected MinePresenter newPresenter() {
        return new MinePresenter();
    }

    /**
     * Order matters: the skeleton covers skeleton_root before any data is requested, and sections
     * are hidden before the loads whose callbacks reveal them. hasInitialized is set last.
     */
    @Override
    protected void initView(View view) {
        // 骨架屏
        skeletonScreen = Skeleton.bind(skeleton_root)
                .load(R.layout.view_layout_skeleton_person_center)
                .shimmer(true)
                .duration(1000)
                .color(R.color.skeleton_shimmer_color)
                .angle(30)
                .show();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Pads the user module and the title down by the status bar height so their content
            // starts below the status bar.
            int statusBarHeight = DimenUtils.getStatusBarHeight(indexActivity.getApplicationContext());
            linear_personal_module_user.setPadding(0, statusBarHeight, 0, 0);
            tv_mine_title.setPadding(0, statusBarHeight, 0, 0);
        }

        linear_personal_to_setting1.setVisibility(View.GONE);

        ImmersiveHelper.adaptTitleBar(indexActivity, linear_personal_to_setting1, true);

        // Worked example with getTotalScrollRange() of 400: the half range is 200. An offset of
        // -20 gives a progress of 0.1, so the settings view is GONE and the alpha is 0.1. An
        // offset of -100 gives 0.5, VISIBLE and alpha 0.5. An offset of -300 is past the half
        // range, so the alpha is fixed at 1.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                int halfScrollRange = appBarLayout.getTotalScrollRange() / 2;
                int currentOffsetTop = Math.abs(verticalOffset);

                if (Math.abs(verticalOffset) <= halfScrollRange) {
                    float progress = (float) currentOffsetTop / (float) halfScrollRange;
                    linear_personal_to_setting1.setVisibility(progress >= 0.15 ? View.VISIBLE : View.GONE);
                    mine_topbar.setAlpha(progress);
                } else {
                    mine_topbar.setAlpha(1);
                    linear_personal_to_setting1.setVisibility(View.VISIBLE);
                }

            }
        });

        initProxyArea();

        initTkServiceGrid();

        initActivityGrid();

        initToolsGrid();

        // Both banner sections start GONE; only successful banner callbacks turn them on.
        hideConfigAct();
        hideProxyConfig();

        // 刷新用户信息
        refreshUserInfo();
        getPresenter().loadConfigBanner(indexActivity.getApplicationContext());
        getPresenter().loadProxyBanner(indexActivity.getApplicationContext());
        // The proxy items are first requested with 0; showTopUser later re-requests them with 1
        // when the identity is above 1.
        getPresenter().loadProxyItems(indexActivity.getApplicationContext(), 0);
        getPresenter().loadEarnings(indexActivity.getApplicationContext());

        getPresenter().checkUpdate(indexActivity.getApplicationContext());
        getPresenter().loadTkConfig(indexActivity.getApplicationContext());

        // From now on, onFragmentShow and refreshUserInfo trigger reloads.
        hasInitialized = true;
    }

    @Override
    protected void onFragmentShow() {
        // Reached from the base class and from refreshUserInfo. Before initView has finished, it
        // does nothing beyond super. loadTopUser is called only here in the code shown.
        super.onFragmentShow();
        // 已经加载
        if (hasInitialized) {
            // 第一次加载不用执行
            getPresenter().loadTopUser(indexActivity.getApplicationContext());
            getPresenter().loadConfigBanner(indexActivity.getApplicationContext());
            getPresenter().loadProxyBanner(indexActivity.getApplicationContext());
            getPresenter().loadEarnings(indexActivity.getApplicationContext());
            getPresenter().loadTkConfig(indexActivity.getApplicationContext());
        }

    }

    @Override
    protected void onFragmentHide() {
        super.onFragmentHide();
    }

    private void initProxyArea() {
        // The adapter starts with null data until showProxyItems supplies a list.
        proxyGridAdapter = new MineProxyGridAdapter(null);
        // The decoration is added only if none exists, so calling this method again does not stack
        // extra 5-unit spacing.
        if (rv_mine_hot_proxy_area.getItemDecorationCount() == 0) {
            rv_mine_hot_proxy_area.addItemDecoration(new SpacesItemDecoration(5, false));
        }
        gridLayoutManager = new ScrollerGridLayoutManager(indexActivity, 3, ScrollerGridLayoutManager.VERTICAL, false);
        // Scrolling and nested scrolling are off, so the list lays out its items without scrolling
        // on its own inside the page.
        gridLayoutManager.setScrollEnabled(false);
        proxyGridAdapter.setOnItemClickListener((adapter, view, position) -> onProxyItemClick(proxyGridAdapter.getItem(position)));
        rv_mine_hot_proxy_area.setNestedScrollingEnabled(false);
        rv_mine_hot_proxy_area.setLayoutManager(gridLayoutManager);
        rv_mine_hot_proxy_area.setAdapter(proxyGridAdapter);
    }


    private void initTkServiceGrid() {
        // 数据源
        tkServiceItems = new ArrayList<>();
        // Adapter
        tkServiceAdapter = new TkServiceAdapter(indexActivity, tkServiceItems);
        // 加入GridView
        gridPersonalCenterTkService.setAdapter(tkServiceAdapter);

        // The lambda reads the field tkServiceItems at click time. Because showTkServiceItems
        // replaces that field, positions index into the newest list.
        tkServiceAdapter.setOnItemClickListener((view, position) -> openTkConfig(tkServiceItems.get(position)));
        // 设置GridView间距
        gridPersonalCenterTkService.setHorizontalSpacing(DensityUtil.dp2px(-8.0));
        linearPersonalCenterTkServiceBase.setVisibility(View.GONE);
    }

    private void openTkConfig(PersonalTkConfigBean personalTkConfigBean) {
        // An item without a jump does nothing. An item with a jump also requires login, and passes
        // its name on to JumpUtil.
        JumpBean jumpBean = personalTkConfigBean.getJump();
        if (jumpBean != null) {
            // 需要登录的加上登录状态判断
            if (LoginManager.getInstance().isLogin(indexActivity.getApplicationContext())) {
                JumpUtil.jump(jumpBean, "", personalTkConfigBean.getName(), indexActivity);
            } else {
                // 跳登录页
                gotoLogin();
            }
        }
    }


    private void initActivityGrid() {
        // 数据源
        activityItems = new ArrayList<>();
        // Adapter
        activityAdapter = new ActivityAdapter(indexActivity, activityItems);
        // 加入GridView
        gridPersonalCenterActivity.setAdapter(activityAdapter);
        // 绑定item点击事件

        activityAdapter.setOnItemClickListener((view, position) -> {
            PersonalTkConfigBean personalTkConfigBean = activityItems.get(position);
            JumpBean jumpBean = personalTkConfigBean.getJump();
            if (jumpBean != null) {
                JumpUtil.jump(jumpBean, "", personalTkConfigBean.getName(), indexActivity);
            }
        });

        linearPersonalCenterActivityBase.setVisibility(View.GONE);
    }

    private void initToolsGrid() {

        // Both values come from the installed app and are cached for the update check in
        // onToolClick.
        versionCode = DeviceInfo.getVersionCode(indexActivity.getApplicationContext());
        versionName = DeviceInfo.getVersionName(indexActivity.getApplicationContext());

        toolsItems = new ArrayList<>();

        // INVISIBLE keeps the section's space until showToolsItems sets VISIBLE or GONE just
        // below.
        linearPersonalCenterToolsBase.setVisibility(View.INVISIBLE);

        // Adapter
        toolsAdapter = new ToolsAdapter(indexActivity, toolsItems);
        // 加入GridView
        gridPersonalCenterTools.setAdapter(toolsAdapter);
        // 绑定item点击事件
        //每个Item都先进入点击判断事件，按工具的jump_type决定跳转
        toolsAdapter.setOnItemClickListener((view, position) -> onToolClick(toolsItems.get(position)));
        // The tools come synchronously from the presenter rather than through a callback. The cast
        // requires getToolsList to actually return an ArrayList.
        List<PersonalToolsBean> toolList = getPresenter().getToolsList(indexActivity);
        showToolsItems((ArrayList<PersonalToolsBean>) toolList);

    }

    private void hideConfigAct() {
        linear_personal_center_config_act_base.setVisibility(View.GONE);
    }

    /**
     * Worked example: a banner 750 wide and 300 high gives a ratio of 2.5. On a 1080 px screen
     * where 10 dp is 30 px, the width is 1080 - 60 = 1020, and the height is Math.round(1020 / 2.5
     * + 0.5) = Math.round(408.5) = 409.
     */
    private void loadConfigAct() {

        if (configBanner != null) {
            String img = configBanner.getPic();
            if (!TextUtils.isEmpty(img)) {

                double aspectRatio = (configBanner.getWidth() * 1.0
                        / configBanner.getHeight() * 1.0);

                int imageWidth = DensityUtil.getScreenWidth() - DensityUtil.dp2px(10.0) * 2;
                int imageHeight = (int) Math.round(imageWidth / aspectRatio + 0.5);

                LinearLayout.LayoutParams layoutParams =
                        (LinearLayout.LayoutParams) img_personal_center_config_act.getLayoutParams();
                layoutParams.width = imageWidth;
                layoutParams.height = imageHeight;

                img_personal_center_config_act.setLayoutParams(layoutParams);

                ImageLoader.getInstance(indexActivity.getApplicationContext())
                        .loadWithRadius(img, img_personal_center_config_act, 10.0F);

                setConfigActVisible(true);

                // configBanner is read inside the click, so the jump uses whichever banner was
                // stored most recently.
                img_personal_center_config_act.setOnClickListener(v -> {
                    // 跳转
                    JumpBean jump = configBanner.getJump();
                    if (jump != null) {
                        JumpUtil.jump(jump, "", indexActivity);
                    }
                });

            } else {
                setConfigActVisible(false);
            }
        } else {
            setConfigActVisible(false);
        }
    }

    private void setConfigActVisible(boolean visible) {
        linear_personal_center_config_act_base.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void setProxyConfigVisible(boolean visible) {
        linear_personal_center_proxy_config.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void hideProxyConfig() {
        linear_personal_center_proxy_config.setVisibility(View.GONE);
    }

    /**
     * Mirrors loadConfigAct, using proxyBanner and the proxy image and container. It applies the
     * same width, ratio and height rounding, and hides the section when the banner or its picture
     * is missing.
     */
    private void loadProxyConfig() {

        if (proxyBanner != null) {
            String img = proxyBanner.getPic();
            if (!TextUtils.isEmpty(img)) {

                double aspectRatio = (proxyBanner.getWidth() * 1.0
                        / proxyBanner.getHeight() * 1.0);

                int imageWidth = DensityUtil.getScreenWidth() - DensityUtil.dp2px(10.0) * 2;
                int imageHeight = (int) Math.round(imageWidth / aspectRatio + 0.5);

                LinearLayout.LayoutParams layoutParams =
                        (LinearLayout.LayoutParams) img_personal_center_proxy_config.getLayoutParams();
                layoutParams.width = imageWidth;
                layoutParams.height = imageHeight;

                img_personal_center_proxy_config.setLayoutParams(layoutParams);

                ImageLoader.getInstance(indexActivity.getApplicationContext())
                        .loadWithRadius(img, img_personal_center_proxy_config, 10.0F);

                setProxyConfigVisible(true);

                img_personal_center_proxy_config.setOnClickListener(v -> {
                    // 跳转
                    JumpBean jump = proxyBanner.getJump();
                    if (jump != null) {
                        JumpUtil.jump(jump, "", indexActivity);
                    }
                });

            } else {
                setProxyConfigVisible(false);
            }
        } else {
            setProxyConfigVisible(false);
        }
    }

    public void setAuthTipVisible(boolean visible) {
        layoutAuthTip.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showTopUser(ProxyMineTopUserModel topUserModel) {

        int defaultAvater = R.mipmap.ic_default_avater;

        if (topUserModel != null) {
            // Any isAuthorized value other than 1 shows the tip, including 0 and unexpected codes.
            setAuthTipVisible(topUserModel.getIsAuthorized() != 1);
            // The model is stored before the views are updated, so other screens reading
            // LoginManager see it even if a later line fails.
            LoginManager.getInstance().saveTopUser(indexActivity.getApplicationContext(), topUserModel);

            // Identity above 1 requests proxy items with flag 1; for example, identity 3 gives 1
            // and identity 1 gives 0.
            getPresenter().loadProxyItems(indexActivity.getApplicationContext(), topUserModel.getIdentity() > 1 ? 1 : 0);
            tv_money_can_get.setText(PriceUtil.formatPrice(topUserModel.getAccountAmount()));
            int level = topUserModel.getIdentity();
            if (level == 1) {
                tv_user_level.setVisibility(View.GONE);
            } else if (level == 2) {
                tv_user_level.setVisibility(View.VISIBLE);
                tv_user_level.setTextColor(Color.parseColor(""));
                tv_user_level.setBackgroundResource(R.drawable.view_user_level_ic2);
                tv_user_level.setText(UserLevelProvider.getInstance().getLevelName(level + ""));
            } else if (level == 3) {
                tv_user_level.setVisibility(View.VISIBLE);
                tv_user_level.setTextColor(Color.parseColor(""));
                tv_user_level.setBackgroundResource(R.drawable.view_user_level_ic3);
                tv_user_level.setText(UserLevelProvider.getInstance().getLevelName(level + ""));
            } else if (level == 4) {
                tv_user_level.setVisibility(View.VISIBLE);
                tv_user_level.setTextColor(Color.parseColor("#FFEEB5"));
                tv_user_level.setBackgroundResource(R.drawable.view_user_level_ic4);
                tv_user_level.setText(UserLevelProvider.getInstance().getLevelName(level + ""));
            }
            // The code is saved even when empty, which overwrites any previously saved code.
            inviteCode = topUserModel.getInviteCode();
            LoginManager.getInstance().saveInviteCode(indexActivity.getApplicationContext(), inviteCode);
            // An empty or null code shows the input row; a non-empty one shows the copy row with
            // the code and tv_tip2.
            if (TextUtils.isEmpty(inviteCode)) {
                layout_invite_input.setVisibility(View.VISIBLE);
                layout_invite_copy.setVisibility(View.GONE);
                tv_tip2.setVisibility(View.GONE);
            } else {
                tv_invite_code.setText(inviteCode);
                tv_tip2.setVisibility(View.VISIBLE);
                layout_invite_input.setVisibility(View.GONE);
                layout_invite_copy.setVisibility(View.VISIBLE);

            }
            // The placeholder depends on DeviceInfo.useDefaultAvatar: the default avatar when it
            // is true, otherwise the app icon.
            Glide.with(indexActivity)
                    .load(topUserModel.getImg())
                    .placeholder(DeviceInfo.useDefaultAvatar(getContext()) ?
                            defaultAvater : R.mipmap.icon)
                    .into(img_personal_user_logo);
        } else {
            // The logged-out reset asks for flag-0 proxy items, zeroes the amount, and hides the
            // level and both invite rows. tv_tip2 and the auth tip keep their current state.
            getPresenter().loadProxyItems(indexActivity.getApplicationContext(), 0);
            tv_money_can_get.setText(PriceUtil.formatPrice("0"));
            tv_user_level.setVisibility(View.GONE);
            layout_invite_input.setVisibility(View.GONE);
            layout_invite_copy.setVisibility(View.GONE);
            Glide.with(indexActivity)
                    .load(DeviceInfo.useDefaultAvatar(indexActivity.getApplicationContext()) ? defaultAvater : R.mipmap.icon)
                    .into(img_personal_user_logo);
        }

    }


    @Override
    public void showEarnings(ProxyMineEarningsModel mineEarningsModel) {
        setEarningsText(mineEarningsModel);
    }

    @Override
    public void showProxyItems(ArrayList<PersonalTkConfigBean> data) {
        // data.size() is read without a null check, so callers must pass a list. With 4 items, the
        // grid becomes 4 columns in a single row.
        proxyGridAdapter.setNewData(data);
        if (gridLayoutManager != null) {
            gridLayoutManager.setSpanCount(data.size());
        }
    }

    @Override
    public void showTkServiceItems(List<PersonalTkConfigBean> configList) {
        // The skeleton is hidden on every call, even when configList is null and the section stays
        // as it was.
        skeletonScreen.hide();
        if (configList != null) {
            // The field is replaced by the caller's list, which the item click listener then
            // indexes.
            tkServiceItems = configList;
            if (tkServiceItems != null && tkServiceItems.size() > 0) {
                linearPersonalCenterTkServiceBase.setVisibility(View.VISIBLE);
                tkServiceAdapter.setData(tkServiceItems);
            } else {
                linearPersonalCenterTkServiceBase.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void showActivityItems(List<PersonalTkConfigBean> configList) {
        // A null list changes nothing; an empty one hides the section.
        if (configList != null) {
            activityItems = configList;
            if (activityItems != null && activityItems.size() > 0) {
                linearPersonalCenterActivityBase.setVisibility(View.VISIBLE);
                activityAdapter.setData(activityItems);
            } else {
                linearPersonalCenterActivityBase.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showToolsItems(ArrayList<PersonalToolsBean> toolsList) {
        // A null list changes nothing; an empty list turns the INVISIBLE section from
        // initToolsGrid into GONE.
        if (toolsList != null) {
            toolsItems = toolsList;
            if (toolsItems != null && toolsItems.size() > 0) {
                linearPersonalCenterToolsBase.setVisibility(View.VISIBLE);
                toolsAdapter.setData(toolsItems);
            } else {
                linearPersonalCenterToolsBase.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showConfigBanner(ResponseSearchBanner responseSearchBanner) {
        if (responseSearchBanner != null) {
            // Only status 0 with code 0 uses the data, and only its first element. A non-zero
            // status returns without touching the section, while a non-zero code hides it.
            if (responseSearchBanner.getStatus() == 0) {
                if (responseSearchBanner.getCode() == 0) {
                    List<ResponseSearchBanner.DataBean> dataList = responseSearchBanner.getData();
                    if (dataList != null && dataList.size() > 0) {
                        configBanner = dataList.get(0);
                        loadConfigAct();
                    } else {
                        setConfigActVisible(false);
                    }
                } else {
                    setConfigActVisible(false);
                }
            }
        }
    }

    @Override
    public void showProxyBanner(ResponseSearchBanner responseSearchBanner) {
        // Unlike showConfigBanner, the status is not checked here; only the code and the first
        // data element are used.
        if (responseSearchBanner != null) {
            if (responseSearchBanner.getCode() == 0) {
                List<ResponseSearchBanner.DataBean> dataList = responseSearchBanner.getData();
                if (dataList != null && dataList.size() > 0) {
                    proxyBanner = dataList.get(0);
                    loadProxyConfig();
                } else {
                    setProxyConfigVisible(false);
                }
            } else {
                setProxyConfigVisible(false);
            }
        }
    }

    /**
     * ========================== 我是分割线：以下为自定义方法 ==========================
     */

    private void refreshUserInfo() {
        // When logged in, the nickname is shown, or the masked phone number when the nickname is
        // empty, and the data is then reloaded through onFragmentShow. When logged out, earnings
        // and the top-user section are reset by passing null.
        if (LoginManager.getInstance().isLogin(indexActivity.getApplicationContext())) {

            User_Info findUserInfo = User_Info.findUserInfo(indexActivity.getApplicationContext());

            tv_personal_login_register.setVisibility(View.GONE);
            layout_user_info.setVisibility(View.VISIBLE);

            // A logged-in user with no stored User_Info keeps whatever alias text was shown
            // before.
            if (findUserInfo != null) {
                // 设置用户名
                if (!TextUtils.isEmpty(findUserInfo.getU_nickname())) {
                    tv_user_alias.setText(findUserInfo.getU_nickname());
                } else {
                    tv_user_alias.setText(PriceUtil.hidePhone(findUserInfo.getU_phone()));
                }
            }
            onFragmentShow();
        } else {
            layout_user_info.setVisibility(View.GONE);
            tv_personal_login_register.setVisibility(View.VISIBLE);

            tv_personal_login_register.setText("");

            // Null inputs route into the reset branches of setEarningsText and showTopUser,
            // clearing earnings and user-level views without a network call.
            setEarningsText(null);
            showTopUser(null);
        }
    }

    private void gotoLogin() {
        // Behaves the same as toLogin; the tool and tk handlers use this name.
        indexActivity.startActivity(LoginActivity.newIntent(indexActivity));
    }

    private void toInviteCodeInput() {
        indexActivity.startActivity(InputInviteCodeActivity.newIntent(indexActivity));
    }


    // item被点击事件
    private void onToolClick(PersonalToolsBean personalToolsBean) {
        // 判断是跳内部页面还是网页，还是直接跳整个APP的某个activity页面
        int jump_type = personalToolsBean.getJump_type();
        String jumpValue = personalToolsBean.getJump_value();
        // Worked example: jump_type 5 calls checkVersion with the cached version values, jump_type
        // -1 opens order search, and an unlisted value such as 11 hits default and does nothing.
        switch (jump_type) {
            case JUMP_TYPE_WEB:
                openWebView(jumpValue);
                break;
            case JUMP_TYPE_CUSTOMER_SERVICE:
                openCustomerService();
                break;
            case JUMP_TYPE_SHARE:
                showSharePopup();
                break;
            case JUMP_TYPE_FEEDBACK:
                toFeedback();
                break;
            case JUMP_TYPE_VALUE:
                openJumpValue(jumpValue);
                break;
            case JUMP_TYPE_CHECK_UPDATE:
                // Passes this fragment as the view, so the presenter can answer through
                // showUpdateDialog.
                getPresenter().checkVersion(indexActivity, this, versionCode, versionName);
                break;
            case JUMP_TYPE_INVITE_WEB:
                openInviteWeb(jumpValue);
                break;
            case JUMP_TYPE_GOODS_SHARE:
                indexActivity.startActivity(GoodsShareListActivity.newIntent(indexActivity));
                break;
            case JUMP_TYPE_NEW_USER_INTRO:
                indexActivity.startActivity(NewUserIntroActivity.newIntent(indexActivity));
                break;
            case JUMP_TYPE_COLLECT:
                toCollectList();
                break;
            case JUMP_TYPE_BROWSE:
                toBrowseGoods();
                break;
            case JUMP_TYPE_ORDER_SEARCH:
                toOrderSearch();
                break;
            default:
                break;
        }
    }

    // 跳转到订单查询
    private void toOrderSearch() {
        // Order search requires login; otherwise the user is sent to login.
        if (LoginManager.getInstance().isLogin(indexActivity.getApplicationContext())) {
            Intent intent = new Intent(indexActivity, OrderSearchActivity.class);
            intent.putExtra("intent_title", "");
            indexActivity.startActivity(intent);
        } else {
            // 跳登录页
            gotoLogin();
        }
    }

    // 跳转到WebView
    private void openWebView(String address) {
        // No login check; the jump value is passed through unchanged as the page address.
        Intent intent = new Intent(indexActivity, WebViewNativeActivity.class);
        intent.putExtra("intent_title", "");
        intent.putExtra("intent_webview_address", address);
        intent.putExtra("intent_type", 30000);
        indexActivity.startActivity(intent);
    }

    private void toCollectList() {
        if (LoginManager.getInstance().isLogin(indexActivity.getApplicationContext())) {
            Intent intent = new Intent(indexActivity, CollectGoodsListActivity.class);
            indexActivity.startActivity(intent);
        } else {
            // 跳登录页
            gotoLogin();
        }
    }

    /**
     * Browsing history opens without a login check, unlike the favorites list above.
     */
    private void toBrowseGoods() {
        Intent intent = new Intent(indexActivity, BrowseGoodsActivity.class);
        indexActivity.startActivity(intent);
    }

    // 跳转到在线客服
    private void openCustomerService() {
        // Builds a TYPE_PAGE jump whose value "CustomerService" selects the target page inside
        // JumpUtil.
        JumpBean jumpBean = new JumpBean();
        jumpBean.setJump_type(JumpUtil.TYPE_PAGE);
        jumpBean.setJump_value("CustomerService");
        jumpBean.setJump_title("");
        JumpUtil.startJump(indexActivity, jumpBean, "");
    }

    // 显示APP的分享提示
    private void showSharePopup() {
        // The popup is anchored to the tools grid, where the share tool was tapped.
        SharePopup.show(indexActivity, gridPersonalCenterTools);
    }

    // 跳转到邀请好友送好礼界面
    private void openInviteWeb(String inviteUrl) {
        // Same WebView launch as openWebView, but gated on login and given its own title.
        if (LoginManager.getInstance().isLogin(indexActivity.getApplicationContext())) {
            Intent intent = new Intent(indexActivity, WebViewNativeActivity.class);
            intent.putExtra("intent_title", "\u9080\u8bf7\u597d\u53cb\u8d60\u597d\u793c");
            intent.putExtra("intent_webview_address", inviteUrl);
            intent.putExtra("intent_type", 30000);
            indexActivity.startActivity(intent);
        } else {
            gotoLogin();
        }
    }

    // 跳转到页面
    private void openJumpValue(String value) {
        // TYPE_PAGE_VALUE lets JumpUtil pick the page from the tool's jump value.
        JumpBean jumpBean = new JumpBean();
        jumpBean.setJump_type(JumpUtil.TYPE_PAGE_VALUE);
        jumpBean.setJump_value(value);
        jumpBean.setJump_title("");
        JumpUtil.startJump(indexActivity, jumpBean, "");
    }

    /**
     * 意见反馈
     */
    private void toFeedback() {
        // 创建Intent，跳转到PersonalFbActivity
        Intent intent = new Intent(indexActivity, PersonalFbActivity.class);
        // 创建Bundle传递数据
        Bundle bundle = new Bundle();
        // intentFrom 0 is the only value this screen sends to PersonalFbActivity.
        bundle.putInt("intentFrom", 0);
        intent.putExtras(bundle);
        indexActivity.startActivity(intent);
    }

    @Override
    public void showUpdateDialog(Update_Info_Bean info_bean) {

        AppUpdateRemindDialogFragment appUpdateRemindDialogFragment = AppUpdateRemindDialogFragment.newInstance();

        // The message is the latest version name, a newline, and then the update description.
        String dialogContent = "" + info_bean.getLatest_version_name() + "\n"
                + info_bean.getUpdate_description();

        appUpdateRemindDialogFragment.setContent(
                new SpannableString(dialogContent));

        appUpdateRemindDialogFragment.setCancelable(info_bean.getIs_force() == 1);


        // The dialog is dismissed first. An existing local APK for this update is installed;
        // otherwise a download task is built from the info bean's name with ".apk" appended, URL,
        // MD5, version code and force flag.
        appUpdateRemindDialogFragment.setOnConfirmClickListener(view -> {
            appUpdateRemindDialogFragment.dismiss();

            if (ApkInstallChecker.hasLocalApk(indexActivity.getApplicationContext(), info_bean)) {
                String localApkPath = ApkPathProvider.getApkPath();
                // 本地APK存在，执行安装
                ApkInstaller.install(indexActivity,
                        localApkPath);
            } else {
                // 本地APK不存在，执行下载
                ApkDownloadTask apkDownloadTask = new ApkDownloadTask();
                apkDownloadTask.setApkName(info_bean.getApk_name() + ".apk");
                apkDownloadTask.setDownloadUrl(info_bean.getApk_download());
                apkDownloadTask.setMd5(info_bean.getMd5_file());
                apkDownloadTask.setVersionCode(info_bean.getLatest_version_code());
                apkDownloadTask.setForce(info_bean.getIs_force() == 1);

                // The child fragment manager ties any UI shown during download to this fragment.
                ApkInstaller.download(indexActivity, getChildFragmentManager(), apkDownloadTask);
            }

        });
        appUpdateRemindDialogFragment.setOnCancelClickListener(view -> appUpdateRemindDialogFragment.dismiss());

        appUpdateRemindDialogFragment.show(
                getChildFragmentManager(), "appUpdateRemindDialogFragment");
    }

    /**
     * 设置预估收益
     */
    private synchronized void setEarningsText(ProxyMineEarningsModel mineEarningsModel) {
        // A null model formats an empty string into each predict field and clears the settle date.
        // refreshUserInfo uses this for the logged-out state.
        if (mineEarningsModel == null) {
            tv_today_predict.setText(PriceUtil.formatPrice(""));
            tv_month_predict.setText(PriceUtil.formatPrice(""));
            tv_last_month_predict.setText(PriceUtil.formatPrice(""));
            tv_mine_settle_date.setText("");
        } else {
            tv_today_predict.setText(PriceUtil.formatPrice(mineEarningsModel.getIncomeDay()));
            tv_month_predict.setText(PriceUtil.formatPrice(mineEarningsModel.getIncomeMon()));
            tv_last_month_predict.setText(PriceUtil.formatPrice(mineEarningsModel.getIncomeLastMon()));
            // An empty withdrawable day leaves the previous settle-date text in place instead of
            // clearing it.
            if (!TextUtils.isEmpty(mineEarningsModel.getWithdrawableDay())) {
                tv_mine_settle_date.setText(getString(R.string.label_mine_settle_date, mineEarningsModel.getWithdrawableDay()));
            }
        }
    }

    private void onProxyItemClick(PersonalTkConfigBean configBean) {
        // The item text is compared with four string resources, and anything unmatched is ignored.
        // Orders and fans require login. Invite chooses the input or invite screen by whether
        // inviteCode is empty, with no login check. Tutorial always opens.
        if (configBean != null) {
            String text = configBean.getText();
            if (!TextUtils.isEmpty(text)) {
                if (TextUtils.equals(getString(R.string.label_mine_proxy_order), text)) {
                    if (LoginManager.getInstance().isLogin(indexActivity)) {
                        indexActivity.startActivity(OrderListActivity.newIntent(indexActivity));
                    } else {
                        indexActivity.startActivity(LoginActivity.newIntent(indexActivity));
                    }
                } else if (TextUtils.equals(getString(R.string.label_mine_proxy_fans), text)) {
                    if (LoginManager.getInstance().isLogin(indexActivity)) {
                        indexActivity.startActivity(FansTabActivity.newIntent(indexActivity));
                    } else {
                        indexActivity.startActivity(LoginActivity.newIntent(indexActivity));
                    }
                } else if (TextUtils.equals(getString(R.string.label_mine_proxy_invite), text)) {
                    if (TextUtils.isEmpty(inviteCode)) {
                        indexActivity.startActivity(InputInviteCodeActivity.newIntent(indexActivity));
                    } else {
                        indexActivity.startActivity(InviteActivity.newIntent(indexActivity));
                    }
                } else if (TextUtils.equals(getString(R.string.label_mine_proxy_tutorial), text)) {
                    indexActivity.startActivity(NewCourseActivity.newIntent(indexActivity));
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view destroyed before initView created the skeleton.
        if (skeletonScreen != null) {
            skeletonScreen.hide();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // isRegistered guards the case where onCreateView never ran, so unregister is only called
        // for a registered subscriber.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
