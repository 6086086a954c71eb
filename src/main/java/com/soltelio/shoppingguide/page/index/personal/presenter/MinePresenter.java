/*
 * Loads the Mine page's data. Each load method builds a parameter map, turns it into a request
 * body with body, and passes the request to call. call runs the request on the io scheduler,
 * delivers the answer on the main thread and forwards it only while a view is attached; errors are
 * only logged, so the page is never told of them. Every subscription sits in one
 * CompositeDisposable that detachView clears. Account and earnings are requested only while signed
 * in, the two version checks differ only in whether they report an up-to-date app, and
 * getToolsList makes no request.
 */
package com.soltelio.shoppingguide.page.index.personal.presenter;

import android.app.Activity;
import android.content.Context;

import com.dataoke.shoppingguide.app1233527.R;
import com.dtk.lib_base.device.DeviceInfo;
import com.dtk.lib_base.entity.PersonalToolsBean;
import com.dtk.lib_base.log.LogUtils;
import com.dtk.lib_base.mvp.BasePresenter;
import com.dtk.lib_net.api.MineApi;
import com.dtk.lib_net.request.RequestBuilder;
import com.soltelio.shoppingguide.manager.LoginManager;
import com.soltelio.shoppingguide.page.index.personal.MineFragment;
import com.soltelio.shoppingguide.page.index.personal.contract.MineContract;
import com.soltelio.shoppingguide.widget.toast.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads what the Mine page shows from the server. The user's own data (account, earnings) is
 * only asked for while someone is signed in.
 */
public class MinePresenter extends BasePresenter<MineContract.MineView> {

    /**
     * Jump values of the help and invite-web tools in getToolsList.
     */
    static final String HELP_URL = "http://help.shopguide.example/";
    static final String INVITE_URL = "http://invite.shopguide.example/";

    /**
     * clear, unlike dispose, leaves the container usable, so calls added after detachView still
     * subscribe.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();

    public void loadTopUser(Context context) {
        // When signed out nothing is requested and the view is not called, so showTopUser(null)
        // comes only from a non-zero code.
        if (LoginManager.getInstance().isLogin(context)) {
            call(MineApi.INSTANCE.getTopUser(body(context, new HashMap<>())),
                    result -> view().showTopUser(result.getCode() == 0 ? result.getData() : null));
        }
    }

    public void loadEarnings(Context context) {
        if (LoginManager.getInstance().isLogin(context)) {
            call(MineApi.INSTANCE.getEarnings(body(context, new HashMap<>())),
                    result -> view().showEarnings(result.getCode() == 0 ? result.getData() : null));
        }
    }

    /** @param type 0 for every user's entries, 1 also for the entries of higher levels */
    public void loadProxyItems(Context context, int type) {
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        // On a failing code or null data the view is not called.
        call(MineApi.INSTANCE.getProxyItems(body(context, params)), result -> {
            if (result.getCode() == 0 && result.getData() != null) {
                view().showProxyItems(result.getData());
            }
        });
    }

    public void loadTkConfig(Context context) {
        call(MineApi.INSTANCE.getTkConfig(body(context, new HashMap<>())), result -> {
            if (result.getCode() == 0 && result.getData() != null) {
                // Both lists come from one response map; a missing key passes null to the view.
                view().showTkServiceItems(result.getData().get("tkService"));
                view().showActivityItems(result.getData().get("activity"));
            }
        });
    }

    public void loadConfigBanner(Context context) {
        loadBanner(context, "config", banner -> view().showConfigBanner(banner));
    }

    public void loadProxyBanner(Context context) {
        loadBanner(context, "proxy", banner -> view().showProxyBanner(banner));
    }

    private void loadBanner(Context context, String place, Consumer<com.dtk.lib_base.entity.ResponseSearchBanner> show) {
        Map<String, String> params = new HashMap<>();
        params.put("place", place);
        // The banner reaches show whatever its code, unlike the other loads.
        call(MineApi.INSTANCE.getBanner(body(context, params)), show);
    }

    /** Shows the update dialog when the server offers a newer version than this one. */
    public void checkUpdate(Context context) {
        // Passes the installed version code and false, so nothing shows when the app is up to
        // date.
        checkVersion(context, DeviceInfo.getVersionCode(context), false);
    }

    /** The user's own check: also says so when this version is the newest. */
    public void checkVersion(Activity activity, MineFragment fragment, int versionCode, String versionName) {
        LogUtils.log("MinePresenter---checkVersion---" + versionName);
        // The application context is passed on, so the pending callback holds it rather than the
        // activity.
        checkVersion(activity.getApplicationContext(), versionCode, true);
    }

    private void checkVersion(Context context, int versionCode, boolean tellIfLatest) {
        Map<String, String> params = new HashMap<>();
        params.put("versionCode", String.valueOf(versionCode));
        call(MineApi.INSTANCE.checkUpdate(body(context, params)), result -> {
            // A non-zero code and a null body both mean no update. A network error goes only to
            // call's log, so even the user's own check then shows no toast.
            if (result.getCode() == 0 && result.getData() != null) {
                view().showUpdateDialog(result.getData());
            } else if (tellIfLatest) {
                ToastUtil.show(context.getString(R.string.mine_latest_version));
            }
        });
    }

    /** The tools the app ships with. */
    public List<PersonalToolsBean> getToolsList(Context context) {
        // Twelve entries in a fixed order; entries that need no target get an empty jump value.
        ArrayList<PersonalToolsBean> tools = new ArrayList<>();
        tools.add(tool(context, R.string.mine_tool_order_search, MineFragment.JUMP_TYPE_ORDER_SEARCH, ""));
        tools.add(tool(context, R.string.mine_tool_collect, MineFragment.JUMP_TYPE_COLLECT, ""));
        tools.add(tool(context, R.string.mine_tool_browse, MineFragment.JUMP_TYPE_BROWSE, ""));
        tools.add(tool(context, R.string.mine_tool_goods_share, MineFragment.JUMP_TYPE_GOODS_SHARE, ""));
        tools.add(tool(context, R.string.mine_tool_intro, MineFragment.JUMP_TYPE_NEW_USER_INTRO, ""));
        tools.add(tool(context, R.string.mine_tool_service, MineFragment.JUMP_TYPE_CUSTOMER_SERVICE, ""));
        tools.add(tool(context, R.string.mine_tool_share, MineFragment.JUMP_TYPE_SHARE, ""));
        tools.add(tool(context, R.string.mine_tool_feedback, MineFragment.JUMP_TYPE_FEEDBACK, ""));
        tools.add(tool(context, R.string.mine_tool_update, MineFragment.JUMP_TYPE_CHECK_UPDATE, ""));
        tools.add(tool(context, R.string.mine_tool_help, MineFragment.JUMP_TYPE_WEB, HELP_URL));
        tools.add(tool(context, R.string.mine_tool_invite_web, MineFragment.JUMP_TYPE_INVITE_WEB, INVITE_URL));
        tools.add(tool(context, R.string.mine_tool_nine, MineFragment.JUMP_TYPE_VALUE, "nineGather"));
        return tools;
    }

    private static PersonalToolsBean tool(Context context, int nameResId, int jumpType, String jumpValue) {
        // Every tool shares one drawable as its icon.
        return new PersonalToolsBean(context.getString(nameResId), R.drawable.view_mine_tool_ic, jumpType, jumpValue);
    }

    private static okhttp3.RequestBody body(Context context, Map<String, String> params) {
        // Takes the application context of whatever context is passed in.
        return RequestBuilder.buildStringBody(params, context.getApplicationContext());
    }

    private MineContract.MineView view() {
        return getView();
    }

    /** Runs a call off the main thread and hands its answer to the page while it is attached. */
    private <T> void call(Observable<T> call, Consumer<T> onResult) {
        disposable.add(call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // The view may detach between the request and its answer; a null view drops
                    // the result.
                    if (getView() != null) {
                        onResult.accept(result);
                    }
                }, error -> LogUtils.log("MinePresenter---" + error)));
    }

    @Override
    public void detachView() {
        // Subscriptions are disposed before the base class detaches the view.
        disposable.clear();
        super.detachView();
    }
}
