/*
 * Connects a MineFragment's layout to its fields and click handlers through ButterKnife's Finder.
 * bind looks up each view by resource id inside source, casts it to the field's declared type and
 * stores it on target. For clickable views it also attaches a DebouncingOnClickListener that
 * forwards the click to a method on target. unbind sets the same fields back to null, so the
 * fields are usable only between the two calls. Two handlers are reached from two ids each:
 * intentSetting from both settings views, and toEarningsDetail from the earnings row and the
 * settle-date label.
 */
package com.soltelio.shoppingguide.page.index.personal;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dataoke.shoppingguide.app1233527.R;

/**
 * T is bounded by MineFragment, so the same binder also serves any subclass. Because it sits in
 * the same package, it can write the fragment's package-private fields directly.
 */
public class MineFragment$$ViewBinder<T extends com.soltelio.shoppingguide.page.index.personal.MineFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener must be attached before the next
    // findRequiredView overwrites it, as every block below does.
    View view;
    view = finder.findRequiredView(source, R.id.app_bar, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.app_bar, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.mine_topbar, "field 'mine_topbar'");
    target.mine_topbar = finder.castView(view, R.id.mine_topbar, "field 'mine_topbar'");
    view = finder.findRequiredView(source, R.id.linear_personal_to_setting1, "field 'linear_personal_to_setting1' and method 'intentSetting'");
    target.linear_personal_to_setting1 = finder.castView(view, R.id.linear_personal_to_setting1, "field 'linear_personal_to_setting1'");
    // The debouncing listener drops a tap that arrives while a previous debounced click is still
    // being handled, and only then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is captured as a final parameter, so this handler keeps calling into the bound
        // fragment instance even after unbind has cleared its fields.
        target.intentSetting();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layout_content'");
    target.layout_content = finder.castView(view, R.id.layout_content, "field 'layout_content'");
    view = finder.findRequiredView(source, R.id.linear_personal_module_user, "field 'linear_personal_module_user'");
    target.linear_personal_module_user = finder.castView(view, R.id.linear_personal_module_user, "field 'linear_personal_module_user'");
    view = finder.findRequiredView(source, R.id.layout_auth_tip, "field 'layoutAuthTip'");
    target.layoutAuthTip = finder.castView(view, R.id.layout_auth_tip, "field 'layoutAuthTip'");
    // tvGoAuth gets both a field and a listener. The listener is attached to the same View object
    // that was just cast into the field.
    view = finder.findRequiredView(source, R.id.tv_go_auth, "field 'tvGoAuth' and method 'toTbAuth'");
    target.tvGoAuth = finder.castView(view, R.id.tv_go_auth, "field 'tvGoAuth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toTbAuth();
      }
    });
    view = finder.findRequiredView(source, R.id.rv_mine_hot_proxy_area, "field 'rv_mine_hot_proxy_area'");
    target.rv_mine_hot_proxy_area = finder.castView(view, R.id.rv_mine_hot_proxy_area, "field 'rv_mine_hot_proxy_area'");
    view = finder.findRequiredView(source, R.id.tv_today_predict, "field 'tv_today_predict'");
    target.tv_today_predict = finder.castView(view, R.id.tv_today_predict, "field 'tv_today_predict'");
    view = finder.findRequiredView(source, R.id.tv_month_predict, "field 'tv_month_predict'");
    target.tv_month_predict = finder.castView(view, R.id.tv_month_predict, "field 'tv_month_predict'");
    view = finder.findRequiredView(source, R.id.tv_last_month_predict, "field 'tv_last_month_predict'");
    target.tv_last_month_predict = finder.castView(view, R.id.tv_last_month_predict, "field 'tv_last_month_predict'");
    view = finder.findRequiredView(source, R.id.layout_user_info, "field 'layout_user_info'");
    target.layout_user_info = finder.castView(view, R.id.layout_user_info, "field 'layout_user_info'");
    view = finder.findRequiredView(source, R.id.tv_user_alias, "field 'tv_user_alias'");
    target.tv_user_alias = finder.castView(view, R.id.tv_user_alias, "field 'tv_user_alias'");
    view = finder.findRequiredView(source, R.id.tv_mine_title, "field 'tv_mine_title'");
    target.tv_mine_title = finder.castView(view, R.id.tv_mine_title, "field 'tv_mine_title'");
    view = finder.findRequiredView(source, R.id.tv_personal_login_register, "field 'tv_personal_login_register' and method 'toLogin'");
    target.tv_personal_login_register = finder.castView(view, R.id.tv_personal_login_register, "field 'tv_personal_login_register'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toLogin();
      }
    });
    // The field name gridPersonalCenterTkService differs from its id
    // grid_personal_center_tk_tools. Only the id decides which view is found; the description
    // string merely labels errors.
    view = finder.findRequiredView(source, R.id.grid_personal_center_tk_tools, "field 'gridPersonalCenterTkService'");
    target.gridPersonalCenterTkService = finder.castView(view, R.id.grid_personal_center_tk_tools, "field 'gridPersonalCenterTkService'");
    view = finder.findRequiredView(source, R.id.grid_personal_center_activity, "field 'gridPersonalCenterActivity'");
    target.gridPersonalCenterActivity = finder.castView(view, R.id.grid_personal_center_activity, "field 'gridPersonalCenterActivity'");
    view = finder.findRequiredView(source, R.id.grid_personal_center_tools, "field 'gridPersonalCenterTools'");
    target.gridPersonalCenterTools = finder.castView(view, R.id.grid_personal_center_tools, "field 'gridPersonalCenterTools'");
    view = finder.findRequiredView(source, R.id.linear_personal_center_tk_tools_base, "field 'linearPersonalCenterTkServiceBase'");
    target.linearPersonalCenterTkServiceBase = finder.castView(view, R.id.linear_personal_center_tk_tools_base, "field 'linearPersonalCenterTkServiceBase'");
    view = finder.findRequiredView(source, R.id.linear_personal_center_activity_base, "field 'linearPersonalCenterActivityBase'");
    target.linearPersonalCenterActivityBase = finder.castView(view, R.id.linear_personal_center_activity_base, "field 'linearPersonalCenterActivityBase'");
    view = finder.findRequiredView(source, R.id.linear_personal_center_tools_base, "field 'linearPersonalCenterToolsBase'");
    target.linearPersonalCenterToolsBase = finder.castView(view, R.id.linear_personal_center_tools_base, "field 'linearPersonalCenterToolsBase'");
    view = finder.findRequiredView(source, R.id.linear_personal_center_config_act_base, "field 'linear_personal_center_config_act_base'");
    target.linear_personal_center_config_act_base = finder.castView(view, R.id.linear_personal_center_config_act_base, "field 'linear_personal_center_config_act_base'");
    view = finder.findRequiredView(source, R.id.linear_personal_center_proxy_config, "field 'linear_personal_center_proxy_config'");
    target.linear_personal_center_proxy_config = finder.castView(view, R.id.linear_personal_center_proxy_config, "field 'linear_personal_center_proxy_config'");
    view = finder.findRequiredView(source, R.id.tv_tip2, "");
    target.tv_tip2 = finder.castView(view, R.id.tv_tip2, "");
    // Both the invite copy row and the invite input row are bound. MineFragment later decides
    // which one is visible, so both ids must exist in the layout even when one of them is hidden.
    view = finder.findRequiredView(source, R.id.layout_invite_copy, "field 'layout_invite_copy' and method 'copyCode'");
    target.layout_invite_copy = finder.castView(view, R.id.layout_invite_copy, "field 'layout_invite_copy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.copyCode();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_invite_code, "field 'tv_invite_code'");
    target.tv_invite_code = finder.castView(view, R.id.tv_invite_code, "field 'tv_invite_code'");
    view = finder.findRequiredView(source, R.id.layout_invite_input, "field 'layout_invite_input' and method 'toInvite'");
    target.layout_invite_input = finder.castView(view, R.id.layout_invite_input, "field 'layout_invite_input'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toInvite();
      }
    });
    view = finder.findRequiredView(source, R.id.img_personal_center_config_act, "field 'img_personal_center_config_act'");
    target.img_personal_center_config_act = finder.castView(view, R.id.img_personal_center_config_act, "field 'img_personal_center_config_act'");
    view = finder.findRequiredView(source, R.id.img_personal_center_proxy_config, "field 'img_personal_center_proxy_config'");
    target.img_personal_center_proxy_config = finder.castView(view, R.id.img_personal_center_proxy_config, "field 'img_personal_center_proxy_config'");
    view = finder.findRequiredView(source, R.id.tv_money_can_get, "field 'tv_money_can_get'");
    target.tv_money_can_get = finder.castView(view, R.id.tv_money_can_get, "field 'tv_money_can_get'");
    view = finder.findRequiredView(source, R.id.tv_mine_settle_date, "field 'tv_mine_settle_date'");
    target.tv_mine_settle_date = finder.castView(view, R.id.tv_mine_settle_date, "field 'tv_mine_settle_date'");
    view = finder.findRequiredView(source, R.id.tv_user_level, "field 'tv_user_level'");
    target.tv_user_level = finder.castView(view, R.id.tv_user_level, "field 'tv_user_level'");
    view = finder.findRequiredView(source, R.id.skeleton_root, "field 'skeleton_root'");
    target.skeleton_root = finder.castView(view, R.id.skeleton_root, "field 'skeleton_root'");
    view = finder.findRequiredView(source, R.id.img_personal_user_logo, "field 'img_personal_user_logo'");
    target.img_personal_user_logo = finder.castView(view, R.id.img_personal_user_logo, "field 'img_personal_user_logo'");
    view = finder.findRequiredView(source, R.id.ll_mine_earning, "field 'll_mine_earning' and method 'toEarningsDetail'");
    target.ll_mine_earning = finder.castView(view, R.id.ll_mine_earning, "field 'll_mine_earning'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toEarningsDetail();
      }
    });
    // layout_with_draw_now has no field on the target, only a toWithDraw click handler, so unbind
    // has nothing to clear for it. The same is true of the two views bound below.
    view = finder.findRequiredView(source, R.id.layout_with_draw_now, "method 'toWithDraw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toWithDraw();
      }
    });
    // This label and ll_mine_earning both route to toEarningsDetail, so either tap opens the same
    // screen.
    view = finder.findRequiredView(source, R.id.tv_check_settle_date, "method 'toEarningsDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toEarningsDetail();
      }
    });
    // This is the second settings entry; linear_personal_to_setting1 above calls the same
    // intentSetting method.
    view = finder.findRequiredView(source, R.id.linear_personal_to_setting, "method 'intentSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.intentSetting();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.appBarLayout = null;
    target.mine_topbar = null;
    target.linear_personal_to_setting1 = null;
    target.layout_content = null;
    target.linear_personal_module_user = null;
    target.layoutAuthTip = null;
    target.tvGoAuth = null;
    target.rv_mine_hot_proxy_area = null;
    target.tv_today_predict = null;
    target.tv_month_predict = null;
    target.tv_last_month_predict = null;
    target.layout_user_info = null;
    target.tv_user_alias = null;
    target.tv_mine_title = null;
    target.tv_personal_login_register = null;
    target.gridPersonalCenterTkService = null;
    target.gridPersonalCenterActivity = null;
    target.gridPersonalCenterTools = null;
    target.linearPersonalCenterTkServiceBase = null;
    target.linearPersonalCenterActivityBase = null;
    target.linearPersonalCenterToolsBase = null;
    target.linear_personal_center_config_act_base = null;
    target.linear_personal_center_proxy_config = null;
    target.tv_tip2 = null;
    target.layout_invite_copy = null;
    target.tv_invite_code = null;
    target.layout_invite_input = null;
    target.img_personal_center_config_act = null;
    target.img_personal_center_proxy_config = null;
    target.tv_money_can_get = null;
    target.tv_mine_settle_date = null;
    target.tv_user_level = null;
    target.skeleton_root = null;
    target.img_personal_user_logo = null;
    target.ll_mine_earning = null;
  }
}
