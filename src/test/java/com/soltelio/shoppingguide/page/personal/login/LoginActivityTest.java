/*
 * Signs in on LoginActivity with only a phone number and checks the stored user, the LoginPoster
 * event and the Mine tab's refresh, and also that an unknown number stays signed out. The test
 * class registers itself on EventBus's default bus only around the successful sign-in, and
 * unregisters in a finally block so the subscription does not outlive the test. signIn fills in
 * the phone, clicks login and waits until the page finishes, which happens only on success, so the
 * failure test drives the page by hand.
 */
package com.soltelio.shoppingguide.page.personal.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.dataoke.shoppingguide.app1233527.R;
import com.dtk.lib_base.entity.LoginPoster;
import com.dtk.lib_base.entity.user.User_Info;
import com.soltelio.shoppingguide.manager.LoginManager;
import com.soltelio.shoppingguide.page.index.personal.MineTestAccess;
import com.soltelio.shoppingguide.stubserver.StubServer;
import com.soltelio.shoppingguide.testutil.Await;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The sign-in page, opened from the Mine tab's login entry. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Collects each LoginPoster that onEvent receives while the test is registered.
     */
    public final List<LoginPoster> posted = new ArrayList<>();

    /**
     * EventBus delivers events only to public methods annotated like this one.
     */
    @Subscribe
    public void onEvent(LoginPoster poster) {
        posted.add(poster);
    }

    private LoginActivity signIn(Intent intent, String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.edit_login_phone)).setText(phone);
        login.findViewById(R.id.btn_login).performClick();
        // Await.until keeps polling until the page finishes, so it is meant only for phone numbers
        // expected to sign in.
        Await.until(login::isFinishing);
        return login;
    }

    @Test
    public void signInByPhoneStoresTheUserPostsLoginPosterAndRefreshesMine() throws Exception {
        MineTestAccess mine = new MineTestAccess();
        // The intent comes from the Mine tab's login entry. That tab stays alive and must later
        // pick up the sign-in.
        Intent intent = mine.clickLoginEntry();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        EventBus.getDefault().register(this);
        try {
            LoginActivity login = signIn(intent, "13800138000");

            assertTrue(login.isFinishing());
            // Exactly one event is expected per sign-in.
            assertEquals(1, posted.size());
            assertTrue(LoginManager.getInstance().isLogin(RuntimeEnvironment.getApplication()));
            User_Info user = User_Info.findUserInfo(RuntimeEnvironment.getApplication());
            assertEquals("u1", user.getU_id());
            assertEquals("Lin", user.getU_nickname());
            assertEquals("tok-u1", user.getToken());
            // The Mine tab loaded logged out must now show the signed-in user's name.
            assertEquals("Lin", mine.awaitAlias("Lin"));
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void unknownPhoneStaysSignedOut() throws Exception {
        // No Mine tab is built here, so the server is started directly.
        StubServer.start();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edit_login_phone)).setText("10000000000");
        login.findViewById(R.id.btn_login).performClick();
        // Waits for the failure toast because the login result arrives asynchronously. The page
        // must stay open and no user may be stored.
        Await.until(() -> "登录失败".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(LoginManager.getInstance().isLogin(RuntimeEnvironment.getApplication()));
    }
}
