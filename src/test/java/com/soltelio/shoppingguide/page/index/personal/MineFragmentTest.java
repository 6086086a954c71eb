/*
 * Checks what the Mine tab shows in three cases: logged out, signed in with a full profile, and
 * signed in with an empty nickname after the tab has already loaded. Each test builds a MineHost,
 * which starts StubServer and opens tab 2 of IndexActivity. signIn saves a User_Info either before
 * the host, so the tab loads logged in, or after it, followed by a LoginPoster event that makes
 * the loaded tab refresh. host.await lays the page out on every poll, so isShown() and child
 * counts reflect the current layout.
 */
package com.soltelio.shoppingguide.page.index.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.dataoke.shoppingguide.app1233527.R;
import com.dtk.lib_base.entity.LoginPoster;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The Mine tab logged out and logged in, from the stand-in server's data. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineFragmentTest {

    /**
     * Counts the hot proxy area's items: 3 when logged out, 4 for user u1 and 3 for user u2.
     */
    private static int proxyCount(MineHost host) {
        return ((RecyclerView) host.activity.findViewById(R.id.rv_mine_hot_proxy_area)).getAdapter().getItemCount();
    }

    @Test
    public void loggedOutShowsLoginEntryZeroEarningsAndDefaultAvatar() throws Exception {
        MineHost host = new MineHost();
        // Waits for both the proxy items and the configured activity block before the screenshot,
        // so the saved picture is not of a half-loaded page.
        host.await(() -> proxyCount(host) == 3 && host.shown(R.id.linear_personal_center_config_act_base));
        host.screen("mine-logged-out");

        assertTrue(host.shown(R.id.tv_personal_login_register));
        assertFalse(host.shown(R.id.layout_user_info));
        // With no user, each earnings figure reads "0".
        assertEquals("0", host.text(R.id.tv_today_predict));
        assertEquals("0", host.text(R.id.tv_last_month_predict));
        assertEquals("0", host.text(R.id.tv_money_can_get));
        assertNotNull(((ImageView) host.activity.findViewById(R.id.img_personal_user_logo)).getDrawable());
        assertTrue(host.shown(R.id.linear_personal_center_tk_tools_base));
        assertTrue(host.shown(R.id.linear_personal_center_activity_base));
        assertTrue(host.shown(R.id.linear_personal_center_proxy_config));
    }

    @Test
    public void loggedInShowsTheUsersAccountEarningsAndAllProxyItems() throws Exception {
        // Saving the user before building the host makes the tab's first load a logged-in one.
        MineHost.signIn("u1", "13800138000", "Lin");
        MineHost host = new MineHost();
        // The invite code, the proxy items and the month figure come in separately, so all three
        // are awaited before any assertion.
        host.await(() -> "LIN8K2".equals(host.text(R.id.tv_invite_code)) && proxyCount(host) == 4
                && "56.8".equals(host.text(R.id.tv_month_predict)));
        host.screen("mine-logged-in");

        assertFalse(host.shown(R.id.tv_personal_login_register));
        assertEquals("Lin", host.text(R.id.tv_user_alias));
        assertEquals("合伙人", host.text(R.id.tv_user_level));
        assertEquals("128.5", host.text(R.id.tv_money_can_get));
        assertEquals("3.2", host.text(R.id.tv_today_predict));
        assertEquals("102.4", host.text(R.id.tv_last_month_predict));
        assertEquals("每月25日结算上月收益", host.text(R.id.tv_mine_settle_date));
        assertTrue(host.shown(R.id.layout_invite_copy));
        assertFalse(host.shown(R.id.layout_invite_input));
        assertFalse(host.shown(R.id.layout_auth_tip));

        // host.click also runs what the click posted. The invite code is then expected in the
        // application's clipboard.
        host.click(R.id.layout_invite_copy);
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("LIN8K2", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void userWithoutNicknameOrInviteCodeGetsMaskedPhoneInviteEntryAndAuthTip() throws Exception {
        MineHost host = new MineHost();
        // The user is saved only after the tab has loaded. The LoginPoster post is what triggers
        // the refresh that the wait below expects.
        MineHost.signIn("u2", "13900139000", "");
        EventBus.getDefault().post(new LoginPoster());
        host.await(() -> host.shown(R.id.layout_invite_input));

        // With an empty nickname, the alias is the phone number with its middle four digits
        // masked: 13900139000 becomes 139****9000.
        assertEquals("139****9000", host.text(R.id.tv_user_alias));
        assertFalse(host.shown(R.id.tv_user_level));
        assertFalse(host.shown(R.id.layout_invite_copy));
        assertTrue(host.shown(R.id.layout_auth_tip));
        assertEquals("1.5", host.text(R.id.tv_month_predict));
        assertEquals(3, proxyCount(host));

        // Tapping the auth link must hide the auth tip.
        host.click(R.id.tv_go_auth);
        host.await(() -> !host.shown(R.id.layout_auth_tip));
        assertFalse(host.shown(R.id.layout_auth_tip));
    }
}
