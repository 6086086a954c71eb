/*
 * Checks which page each Mine tab entry starts. After every click, host.nextStarted() takes the
 * next started intent that Robolectric recorded, so each assertOpens consumes exactly one start,
 * and clicks and checks must stay in step. Logged out, login-only entries lead to LoginActivity;
 * logged in, the proxy items, the three grids, the configured activity image and the withdraw
 * button each reach their own page. The update dialog is checked for its cancel and confirm paths.
 * EarningsWithdrawActivity is checked for its help text and back button.
 */
package com.soltelio.shoppingguide.page.index.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1233527.R;
import com.soltelio.shoppingguide.page.index.nine.NineGatherGoodsListActivity;
import com.soltelio.shoppingguide.page.point.help.PointsHelpTexts;
import com.soltelio.shoppingguide.page.proxy.EarningsWithdrawActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What the Mine tab opens. */
@RunWith(RobolectricTestRunner.class)
public class MineOpensTest {

    /**
     * Class names in the tests are written relative to this package prefix.
     */
    private static final String PAGE = "com.soltelio.shoppingguide.page.";

    /**
     * A missing intent fails with the expected class name as the message. A null address skips the
     * web-address check. The intent is returned so a caller can launch the page itself.
     */
    private static Intent assertOpens(MineHost host, String className, String address) {
        Intent intent = host.nextStarted();
        assertNotNull(className, intent);
        assertEquals(PAGE + className, intent.getComponent().getClassName());
        if (address != null) {
            assertEquals(address, intent.getStringExtra("intent_webview_address"));
        }
        return intent;
    }

    /**
     * Throws if no view holder exists at the position yet, so callers must wait for the items to
     * be laid out first.
     */
    private static void clickProxyItem(MineHost host, int position) {
        RecyclerView proxy = host.activity.findViewById(R.id.rv_mine_hot_proxy_area);
        proxy.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void loginOnlyEntriesOpenSignInWhenLoggedOut() throws Exception {
        MineHost host = new MineHost();
        // Logged out, the first proxy item and two grid entries lead to sign-in, while the
        // footprint entry opens its page directly.
        clickProxyItem(host, 0);
        assertOpens(host, "personal.login.LoginActivity", null);
        host.clickGridItem(R.id.grid_personal_center_tools, "我的收藏");
        assertOpens(host, "personal.login.LoginActivity", null);
        host.clickGridItem(R.id.grid_personal_center_tk_tools, "品牌特卖");
        assertOpens(host, "personal.login.LoginActivity", null);
        host.clickGridItem(R.id.grid_personal_center_tools, "浏览足迹");
        assertOpens(host, "footprint.BrowseGoodsActivity", null);
    }

    @Test
    public void proxyItemsToolsAndConfiguredEntriesReachTheirPages() throws Exception {
        MineHost.signIn("u1", "13800138000", "Lin");
        MineHost host = new MineHost();
        // Waits for four laid-out children so that positions 0 to 3 all have view holders to
        // click.
        host.await(() -> ((RecyclerView) host.activity.findViewById(R.id.rv_mine_hot_proxy_area)).getChildCount() == 4);
        String[] proxyPages = {"order.OrderListActivity", "personal.fans.FansTabActivity",
                "personal.invite.InviteActivity", "index.shogakuin.NewCourseActivity"};
        for (int i = 0; i < proxyPages.length; i++) {
            clickProxyItem(host, i);
            assertOpens(host, proxyPages[i], null);
        }

        // Each row holds a grid item name, the page it must open relative to PAGE, and the web
        // address it must pass, or null.
        String[][] tools = {{"订单查询", "order.OrderSearchActivity", null},
                {"我的收藏", "favorite.CollectGoodsListActivity", null},
                {"分享记录", "detail.GoodsShareListActivity", null},
                {"新手指引", "personal.intro.NewUserIntroActivity", null},
                {"在线客服", "web.WebViewNativeActivity", "http://kefu.shopguide.example/"},
                {"意见反馈", "personal.setting.PersonalFbActivity", null},
                {"帮助中心", "web.WebViewNativeActivity", "http://help.shopguide.example/"},
                {"邀请有礼", "web.WebViewNativeActivity", "http://invite.shopguide.example/"},
                {"9.9包邮", "index.nine.NineGatherGoodsListActivity", null}};
        // Holds the last intent checked, the one from the final row, so the gather list can be
        // built from it after the loop.
        Intent opened = null;
        for (String[] tool : tools) {
            host.clickGridItem(R.id.grid_personal_center_tools, tool[0]);
            opened = assertOpens(host, tool[1], tool[2]);
        }
        // 9.9包邮 names no gather list: it lists all 9.9 goods
        NineGatherGoodsListActivity gather = Robolectric.buildActivity(NineGatherGoodsListActivity.class, opened).setup().get();
        // The gather page's total is awaited through host.await, which also keeps laying out the
        // Mine page while it polls.
        TextView total = (TextView) gather.findViewById(R.id.tv_float_btn_num_total);
        host.await(() -> "6".equals(total.getText().toString()));
        assertEquals("6", total.getText().toString());
        // This entry opens a popup window rather than a page, so its check does not consume a
        // started intent.
        host.clickGridItem(R.id.grid_personal_center_tools, "分享APP");
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

        host.clickGridItem(R.id.grid_personal_center_tk_tools, "品牌特卖");
        assertOpens(host, "brand.BrandActivity", null);
        host.clickGridItem(R.id.grid_personal_center_tk_tools, "限时抢购");
        assertOpens(host, "rank.SnapUpActivity", null);
        host.clickGridItem(R.id.grid_personal_center_activity, "每日签到");
        assertOpens(host, "web.WebViewNativeActivity", "http://act.shopguide.example/sign");
        // The configured activity image and the withdraw button are plain views rather than grid
        // items, so they are clicked by id.
        host.click(R.id.img_personal_center_config_act);
        assertOpens(host, "web.WebViewNativeActivity", "http://act.shopguide.example/summer");
        host.click(R.id.layout_with_draw_now);
        assertOpens(host, "proxy.EarningsWithdrawActivity", null);
    }

    @Test
    public void updateDialogShowsTheNewerVersionAndCancelClosesIt() throws Exception {
        MineHost host = new MineHost();
        // The dialog is present because the MineHost constructor already waited for this tag.
        Fragment dialog = host.mine.getChildFragmentManager().findFragmentByTag("appUpdateRemindDialogFragment");
        TextView content = dialog.getView().findViewById(R.id.tv_update_content);
        assertTrue(content.getText().toString().contains("1.1"));
        assertTrue(content.getText().toString().contains("新增我的页面"));
        // the dialog keeps its card's 280dp width, so both buttons show whole
        assertEquals(280, dialog.getView().getWidth());

        assertEquals(android.view.View.VISIBLE, dialog.getView().findViewById(R.id.tv_update_cancel).getVisibility());
        dialog.getView().findViewById(R.id.tv_update_cancel).performClick();
        // Cancel is done once the dialog is removed from the Mine fragment's child fragment
        // manager.
        host.await(() -> host.mine.getChildFragmentManager().findFragmentByTag("appUpdateRemindDialogFragment") == null);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void confirmDownloadsTheUpdateThenHandsItToTheInstaller() throws Exception {
        MineHost host = new MineHost();
        host.mine.getChildFragmentManager().findFragmentByTag("appUpdateRemindDialogFragment")
                .getView().findViewById(R.id.tv_update_confirm).performClick();
        // A one-element array lets the lambda keep the intent it took. Each poll takes the next
        // started intent until one appears.
        Intent[] install = new Intent[1];
        host.await(() -> (install[0] = host.nextStarted()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        // The install intent must view a package archive at a non-empty file, which shows the
        // download finished before the hand-off.
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertTrue(new java.io.File(install[0].getData().getPath()).length() > 0);
    }

    @Test
    public void plainPagesShowTheirHelpText() {
        // Built alone, without a MineHost, since only the page's own text and back button are
        // checked.
        EarningsWithdrawActivity page = Robolectric.buildActivity(EarningsWithdrawActivity.class).setup().get();
        assertEquals(PointsHelpTexts.pointsWithdrawGuide,
                ((TextView) page.findViewById(R.id.tv_page_text)).getText().toString());
        page.findViewById(R.id.tv_page_back).performClick();
        assertTrue(page.isFinishing());
    }
}
