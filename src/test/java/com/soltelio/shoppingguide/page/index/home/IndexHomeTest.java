/*
 * Robolectric tests for the home fragment inside IndexActivity, with StubServer started and a
 * fresh activity built before each test. The setup finds the home fragment by its tab tag and
 * waits until its six category tabs arrive. The tests then drive the header (search, sign-in,
 * messages, category popup, floating ad, push intents) and the category pages' goods lists with
 * sorting, paging and refresh. They also cover the empty, error and retry states, signing users in
 * through login between steps.
 */
package com.soltelio.shoppingguide.page.index.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dataoke.shoppingguide.app1233527.R;
import com.dtk.lib_base.entity.IntentDataBean;
import com.dtk.lib_base.entity.goods.NormGoodsBeanJava;
import com.dtk.lib_base.entity.user.User_Info;
import com.soltelio.shoppingguide.page.index.aindex.IndexActivity;
import com.soltelio.shoppingguide.page.index.home.presenter.IndexHomePresenter;
import com.soltelio.shoppingguide.page.index.nine.NineGatherGoodsListActivity;
import com.soltelio.shoppingguide.page.personal.login.LoginActivity;
import com.soltelio.shoppingguide.page.personal.msg.MessageActivity;
import com.soltelio.shoppingguide.page.point.SignInActivity;
import com.soltelio.shoppingguide.stubserver.StubServer;
import com.soltelio.shoppingguide.testutil.Await;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IndexHomeTest {

    /**
     * The controller is kept so tests can pause, resume and deliver new intents to the same
     * activity.
     */
    private ActivityController<IndexActivity> controller;
    private IndexActivity activity;
    private IndexHomeNewFragment home;

    @Before
    public void start() throws Exception {
        StubServer.start();
        controller = Robolectric.buildActivity(IndexActivity.class).setup();
        activity = controller.get();
        home = (IndexHomeNewFragment) activity.getSupportFragmentManager().findFragmentByTag("index_tab_0");
        Await.until(() -> home.getTabLayout().getTabCount() == 6);
    }

    private void idle() {
        // Runs main-looper work due within the next second, so delayed posts such as closing the
        // popup have run before the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private String nextStarted() {
        // getNextStartedActivity removes the intent it returns, so each call reads the activity
        // started by the latest click.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private void login(String id) {
        new User_Info(id, "13800138000", "Lin", "t").save(activity);
        // Pausing and resuming makes the activity act as on return from another page, so home
        // reloads with the saved user.
        controller.pause().resume(); // back from the sign-in page
    }

    private void newIntent(int type, String url) {
        IntentDataBean bean = new IntentDataBean();
        bean.setType(type);
        bean.setUrl(url);
        // Delivers the intent to the running activity, marked as coming from a push, with the
        // given type and url carried in an IntentDataBean.
        controller.newIntent(new Intent().putExtra("INTENT_FROM_TYPE", "push").putExtra("intentBean", bean));
    }

    @Test
    public void headerTabsSearchSignInMessagesPopupAndFloatAd() {
        assertEquals("Picks", home.getTabLayout().getTabView(0).getText().toString());
        assertEquals("scarf", home.getSearchRecommendText().getText().toString());
        // While signed out, the not-signed block shows and the message dot is hidden; both the
        // sign and message buttons open the login page.
        assertEquals(View.VISIBLE, home.getNotSignBase().getVisibility());
        assertEquals(View.GONE, home.getMessagePoint().getVisibility());
        home.getSignBase().performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted());
        home.getMessageBase().performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted());

        home.linear_index_home_search_base.performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(NineGatherGoodsListActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("scarf", search.getStringExtra(IndexHomePresenter.INTENT_KEYWORD));

        // the category popup: a grid of the same categories; a tap switches page and closes it
        home.linear_index_home_category_pick_open.performClick();
        assertEquals(View.VISIBLE, home.linearIndexHomePopBase.getVisibility());
        assertEquals(6, home.getCategoryGrid().getAdapter().getCount());
        // No item view is passed; position and id 3 choose the fourth category.
        home.getCategoryGrid().performItemClick(null, 3, 3);
        idle();
        // The page switch and the closed popup are checked only after idle().
        assertEquals(3, home.getViewPager().getCurrentItem());
        assertEquals(View.GONE, home.linearIndexHomePopBase.getVisibility());
        home.linear_index_home_category_pick_open.performClick();
        // Back is consumed while the popup is open: onKeyDown returns true and the popup closes
        // instead of the activity.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        idle();
        assertEquals(View.GONE, home.linearIndexHomePopBase.getVisibility());

        // A push of type 6 opens the category given by the url's cid, page 2; type 13 goes back to
        // the first page.
        newIntent(6, "app://home/category?cid=2");
        assertEquals(2, home.getViewPager().getCurrentItem());
        newIntent(13, "");
        assertEquals(0, home.getViewPager().getCurrentItem());

        assertEquals(View.VISIBLE, home.getFloatBase().getVisibility());
        home.getFloatCloseLayout().performClick();
        // Tapping the close layout hides the floating ad.
        assertEquals(View.GONE, home.getFloatBase().getVisibility());

        login("u1"); // not signed in today, two unread messages
        // The dot appears only after the reload for u1 ends; from then on the message and sign
        // buttons open MessageActivity and SignInActivity instead of login.
        Await.until(() -> home.getMessagePoint().getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, home.getNotSignBase().getVisibility());
        home.getMessageBase().performClick();
        assertEquals(MessageActivity.class.getName(), nextStarted());
        home.getSignBase().performClick();
        assertEquals(SignInActivity.class.getName(), nextStarted());
        login("u2"); // signed in today, nothing unread
        // Waiting on the signed block makes sure the reload for u2 has finished before the
        // not-signed block and the dot are checked.
        Await.until(() -> home.getSignedBase().getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.getNotSignBase().getVisibility());
        assertEquals(View.GONE, home.getMessagePoint().getVisibility());
    }

    private HomeCategoryNewFragment page(int position) {
        // Switches without animation, then fetches the fragment from the pager adapter; waiting
        // for its RecyclerView makes sure its view exists.
        home.getViewPager().setCurrentItem(position, false);
        HomeCategoryNewFragment page = (HomeCategoryNewFragment) ((FragmentPagerAdapter) home.getViewPager().getAdapter()).getItem(position);
        Await.until(() -> page.getRecyclerView() != null);
        return page;
    }

    @SuppressWarnings("unchecked")
    private static List<NormGoodsBeanJava> goods(HomeCategoryNewFragment page) {
        BaseQuickAdapter<NormGoodsBeanJava, ?> adapter = (BaseQuickAdapter<NormGoodsBeanJava, ?>) page.getRecyclerView().getAdapter();
        // With no adapter set yet an empty list is returned, so waits can poll before the first
        // load.
        return adapter == null ? java.util.Collections.emptyList() : adapter.getData();
    }

    @Test
    public void categoryGoodsSortPagingRefreshCounterAndDetail() {
        HomeCategoryNewFragment picks = page(0);
        RecyclerView list = picks.getRecyclerView();
        Await.until(() -> goods(picks).size() >= 10);
        // At most five scroll-to-end rounds, each waiting for the list to grow, until all 24 goods
        // are loaded.
        for (int i = 0; i < 5 && goods(picks).size() < 24; i++) {
            int before = goods(picks).size();
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            Await.until(() -> goods(picks).size() > before);
        }
        Await.until(() -> goods(picks).size() == 24);
        // The total counter shows 24, the full count of this category.
        assertEquals("24", IndexHomeNewFragment.getTotalNumText().getText().toString());

        picks.getOrderView().getChildAt(2).performClick(); // by price, low to high
        // Sorting reloads the list; the wait ends when the cheapest goods, at 3.9, comes first.
        Await.until(() -> !goods(picks).isEmpty() && "3.9".equals(goods(picks).get(0).getPrice()));
        assertEquals("Hair ties, 20 pieces", goods(picks).get(0).getTitle());
        list.scrollToPosition(0);
        // After scrolling to the top, the test waits for a bound holder so the first row can be
        // clicked; the click opens the goods detail page.
        Await.until(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("com.soltelio.shoppingguide.page.detail.GoodsDetailActivity", nextStarted());

        // Refresh reloads only the first page of ten and keeps the price sort.
        picks.onRefresh();
        Await.until(() -> goods(picks).size() == 10);
        assertEquals("3.9", goods(picks).get(0).getPrice());

        // the page rebuilt by the pager: its new sort row's default order, and the list follows it
        page(3);
        page(0);
        Await.until(() -> goods(picks).size() == 10);
        // The rebuilt sort row is back at "0", and the list no longer starts with the 3.9 goods.
        assertEquals("0", picks.getOrderView().getSort());
        assertNotEquals("3.9", goods(picks).get(0).getPrice());
    }

    /**
     * True only when a visible TextView child shows exactly the given string resource.
     */
    private static boolean showsState(ViewGroup status, int textId) {
        for (int i = 0; i < status.getChildCount(); i++) {
            View child = status.getChildAt(i);
            if (child instanceof TextView && child.getVisibility() == View.VISIBLE
                    && ((TextView) child).getText().toString().equals(status.getContext().getString(textId))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void emptyCategoryAndFailedLoadWithRetry() {
        // Page 5's category has no goods, so its empty state shows.
        HomeCategoryNewFragment food = page(5);
        Await.until(() -> showsState(food.loadStatusView, R.string.load_status_empty));
        assertTrue(showsState(food.loadStatusView, R.string.load_status_empty));

        // A page built with arguments the stub answers with an error is attached straight to the
        // activity's content.
        HomeCategoryNewFragment missing = HomeCategoryNewFragment.newInstance("gone", -5, 0, "");
        activity.getSupportFragmentManager().beginTransaction().add(R.id.index_content, missing).commitNow();
        Await.until(() -> showsState(missing.loadStatusView, R.string.load_status_error));
        assertTrue(showsState(missing.loadStatusView, R.string.load_status_error));
        // Clicking child 2 of the status view detaches that view while the load runs; the failed
        // load then puts it back with the error text.
        missing.loadStatusView.getChildAt(2).performClick();
        assertTrue(missing.loadStatusView.getParent() == null); // the skeleton stands in its place
        Await.until(() -> showsState(missing.loadStatusView, R.string.load_status_error));
        assertTrue(missing.loadStatusView.getParent() != null);
    }
}
