/*
 * Drives the brand pages under Robolectric against StubServer, which is started before every test.
 * The pages are the tabbed brand activity with its category lists, a lone pick list and a lone
 * category list each hosted in a plain FragmentActivity, and the brand detail page. Each test
 * waits with Await.until for asynchronous loads to reach adapters or status views, then checks
 * rows, titles and started intents. The helpers find the pick-list fragments, read a
 * LoadStatusView's visible state by matching child text, and run the main looper before saving
 * screens.
 */
package com.soltelio.shoppingguide.page.brand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dataoke.shoppingguide.app1233527.R;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.dtk.lib_view.tablayout.CustomTabLayout;
import com.soltelio.shoppingguide.testutil.Screens;
import com.soltelio.shoppingguide.model.IntentGoodsDetailBean;
import com.soltelio.shoppingguide.page.brand.bean.CountdownTimerFinishEvent;
import com.soltelio.shoppingguide.page.brand.presenter.BrandDetailPresenterImpl;
import com.soltelio.shoppingguide.stubserver.StubServer;
import com.soltelio.shoppingguide.testutil.Await;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Native graphics mode makes views render for real, which the screenshots saved through Screens
 * rely on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BrandPagesTest {

    /** Counts the finish events. */
    public static class FinishCounter {
        /**
         * Counts the CountdownTimerFinishEvent posts received while registered. The sale-end check
         * expects 0 after 85 s and 1 after 95 s.
         */
        int count;

        @Subscribe
        public void on(CountdownTimerFinishEvent event) {
            count++;
        }
    }

    /**
     * Runs before each test so that every page's network calls have a server to answer them.
     */
    @Before
    public void startServer() throws Exception {
        StubServer.start();
    }

    /**
     * setup() takes the activity through its start-up calls to the resumed state. The title extra
     * is what the first test reads back from the title view.
     */
    private static BrandActivity brandPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrandActivity.class);
        intent.putExtra("intent_title", "Brand sale");
        return Robolectric.buildActivity(BrandActivity.class, intent).setup().get();
    }

    /** The brand lists the page has made so far (Glide keeps a fragment of its own there too). */
    private static List<BrandPickListFragment> lists(BrandActivity activity) {
        List<BrandPickListFragment> lists = new ArrayList<>();
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // A null list from getFragments is treated as empty, so callers can wait on isEmpty
        // without a null check.
        for (Fragment fragment : fragments == null ? new ArrayList<Fragment>() : fragments) {
            if (fragment instanceof BrandPickListFragment) {
                lists.add((BrandPickListFragment) fragment);
            }
        }
        return lists;
    }

    private static BaseQuickAdapter<?, ?> adapter(RecyclerView list) {
        // The cast reaches getData. The reload checks compare that list by identity.
        return (BaseQuickAdapter<?, ?>) list.getAdapter();
    }

    private static void waitForRows(RecyclerView list, int rows) {
        // Waits for three things: an adapter, exactly the given number of rows, and a bound holder
        // at position 0. Callers can then read the first row's views straight away.
        Await.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows
                && list.findViewHolderForAdapterPosition(0) != null);
        // Repeats the count as an assertion, so a wrong count fails the test.
        assertEquals(rows, list.getAdapter().getItemCount());
    }

    /** Whether the load status view shows the state with this text (searching its state views). */
    private static boolean showsState(LoadStatusView status, int textId) {
        // Looks up the state by its string resource and returns the visibility of the first direct
        // TextView child with that text. If no direct child has that text, the result is false.
        String text = status.getResources().getString(textId);
        for (int i = 0; i < status.getChildCount(); i++) {
            View child = status.getChildAt(i);
            if (child instanceof TextView && text.equals(((TextView) child).getText().toString())) {
                return child.getVisibility() == View.VISIBLE;
            }
        }
        return false;
    }

    private static void screen(Activity activity, String name) throws Exception {
        // Runs the main looper 50 times with 20 ms sleeps in between, about 1 s of real time.
        // Results posted back from background work can then land before the screen is saved.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Screens.save(activity, name);
    }

    @Test
    public void brandPageShowsCategoriesAsTabsEachWithABrandList() throws Exception {
        BrandActivity activity = brandPage();
        CustomTabLayout tabs = activity.getTabLayout();
        // Waits until the categories have arrived as four tabs. Below, tab 0 is "Clothing" and tab
        // 3 is "Pets".
        Await.until(() -> tabs.getTabCount() == 4);

        assertEquals("Brand sale", activity.getTitleView().getText().toString());
        assertEquals(4, tabs.getTabCount());
        assertEquals("Clothing", tabs.getTabView(0).getText().toString());
        assertEquals("Pets", tabs.getTabView(3).getText().toString());
        for (int i = 0; i < 4; i++) {
            // Each of the four pager positions must give a brand pick list.
            assertTrue(((android.support.v4.app.FragmentPagerAdapter) activity.getViewPager().getAdapter())
                    .getItem(i) instanceof BrandPickListFragment);
        }
        // The fragments attach after the pager's first layout, so the test waits before taking the
        // first list.
        Await.until(() -> !lists(activity).isEmpty());
        BrandPickListFragment first = lists(activity).get(0);
        waitForRows(first.getRecyclerList(), 2);
        screen(activity, "brand_tabs");

        // A category without brands shows the empty state.
        activity.getViewPager().setCurrentItem(3);
        // Jumping to the last tab changes which lists the manager holds. The test waits for three
        // and then finds Pets by page name, not by position.
        Await.until(() -> lists(activity).size() == 3);
        BrandPickListFragment pets = null;
        for (BrandPickListFragment list : lists(activity)) {
            if ("Pets".equals(list.getPageName())) {
                pets = list;
            }
        }
        // loadStatusView is read as a field, which works because this test shares the fragment's
        // package.
        LoadStatusView petsStatus = pets.loadStatusView;
        Await.until(() -> showsState(petsStatus, R.string.load_status_empty));
        assertTrue(showsState(petsStatus, R.string.load_status_empty));

        // The back control in the title bar finishes the page.
        activity.findViewById(R.id.linear_left_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void brandListShowsBrandsReloadsOnRefreshAndSaleEndAndOpensTheBrand() {
        BrandActivity activity = brandPage();
        Await.until(() -> !lists(activity).isEmpty());
        BrandPickListFragment list = lists(activity).get(0);
        RecyclerView brands = list.getRecyclerList();
        waitForRows(brands, 2);

        // The first brand's row holds three goods in its nested list. The list from getBacRecycler
        // holds two items.
        View row = brands.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Linen House", ((TextView) row.findViewById(R.id.tv_brand_name)).getText().toString());
        assertEquals(3, ((RecyclerView) row.findViewById(R.id.recycler_brand_goods)).getAdapter().getItemCount());
        assertEquals(2, list.getBacRecycler().getAdapter().getItemCount());

        // Pull-to-refresh loads again.
        List<?> before = adapter(brands).getData();
        // getData is compared by identity. A finished reload puts a new list in the adapter, so !=
        // shows that the reload arrived even if the contents are equal.
        list.onRefresh();
        Await.until(() -> adapter(brands).getData() != before);
        assertNotSame(before, adapter(brands).getData());
        assertEquals(2, brands.getAdapter().getItemCount());

        // The nearest sale (90 s) ends: the event is posted and the list loads again.
        FinishCounter counter = new FinishCounter();
        EventBus.getDefault().register(counter);
        List<?> beforeEnd = adapter(brands).getData();
        // The looper clock moves 85 s, short of the 90 s sale end, so no event yet. The next 10 s
        // pass the 90 s mark and exactly one finish event fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(85));
        assertEquals(0, counter.count);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // Unregistering before the asserts stops later events from changing the count and leaves
        // EventBus without this subscriber for other tests.
        EventBus.getDefault().unregister(counter);
        assertEquals(1, counter.count);
        Await.until(() -> adapter(brands).getData() != beforeEnd);
        assertNotSame(beforeEnd, adapter(brands).getData());
        // The next tab's list, made but never shown, neither loads nor fails.
        LoadStatusView unseen = lists(activity).get(1).loadStatusView;
        // The neighbouring list is attached, since its status view has a parent, but it has never
        // been visible and shows no error.
        assertTrue(unseen.getParent() != null && !showsState(unseen, R.string.load_status_error));

        // Tapping a brand opens its page.
        waitForRows(brands, 2);
        // Position 1 is the second brand. Its id "b2" must arrive in the started intent under
        // EXTRA_BRAND_ID.
        brands.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrandDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("b2", opened.getStringExtra(BrandDetailPresenterImpl.EXTRA_BRAND_ID));
    }

    @Test
    public void brandListErrorShowsRetryWhichLoadsAgain() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Category 99 makes the list's load fail, as the error state then shows.
        BrandPickListFragment list = BrandPickListFragment.newInstance(99, "None", null, null, 0, null, null);
        // Marks the list visible, as a selected pager tab would be, before it is added.
        list.setUserVisibleHint(true);
        // commitNow attaches the fragment at once, so loadStatusView is set on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        LoadStatusView status = list.loadStatusView;
        Await.until(() -> showsState(status, R.string.load_status_error));
        assertTrue(showsState(status, R.string.load_status_error));

        // Taps the first visible child, which is the error view, to start the retry.
        for (int i = 0; i < status.getChildCount(); i++) {
            if (status.getChildAt(i).getVisibility() == View.VISIBLE) {
                status.getChildAt(i).performClick();
                break;
            }
        }
        // The skeleton stands in the status view's place while loading again.
        assertNull(status.getParent());
        // Waits for the status view to come back into the layout, then checks that the second
        // attempt ends in the same error.
        Await.until(() -> status.getParent() != null);
        assertTrue(showsState(status, R.string.load_status_error));
    }

    @Test
    public void categoryListShowsTheBrandsOfItsCategoryToo() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Category 2, "Home", holds a single brand.
        BrandCategoryListFragment list = BrandCategoryListFragment.newInstance(2, "Home", null, null, 1, null, null);
        list.setUserVisibleHint(true);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        waitForRows(list.getRecyclerList(), 1);
        View row = list.getRecyclerList().findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Steel and Stone", ((TextView) row.findViewById(R.id.tv_brand_name)).getText().toString());
    }

    @Test
    public void brandDetailShowsHeaderAndGoodsAndOpensGoods() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrandDetailActivity.class);
        intent.putExtra(BrandDetailPresenterImpl.EXTRA_BRAND_ID, "b1");
        BrandDetailActivity activity = Robolectric.buildActivity(BrandDetailActivity.class, intent).setup().get();
        RecyclerView rows = activity.getRecyclerView();
        // Four rows: the brand header at position 0, then the goods. Position 2 is goods 105.
        waitForRows(rows, 4);
        View header = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Linen House", ((TextView) header.findViewById(R.id.tv_brand_name)).getText().toString());
        assertEquals("5折起", ((TextView) header.findViewById(R.id.tv_brand_discount)).getText().toString());
        View goods = rows.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Cotton crew-neck T-shirt", ((TextView) goods.findViewById(R.id.tv_goods_title)).getText().toString());
        screen(activity, "brand_detail");

        List<?> before = adapter(rows).getData();
        // The same identity check as the list refresh: a new data list means the reload has
        // landed.
        activity.onRefresh();
        Await.until(() -> adapter(rows).getData() != before);
        assertNotSame(before, adapter(rows).getData());

        waitForRows(rows, 4);
        // The goods detail page is named by its class name as a string. The bean is found by
        // scanning all extras for its type rather than by one key.
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.soltelio.shoppingguide.page.detail.GoodsDetailActivity", opened.getComponent().getClassName());
        IntentGoodsDetailBean bean = null;
        for (String key : opened.getExtras().keySet()) {
            if (opened.getExtras().get(key) instanceof IntentGoodsDetailBean) {
                bean = (IntentGoodsDetailBean) opened.getExtras().get(key);
            }
        }
        assertEquals("105", bean.getId());
    }

    @Test
    public void brandDetailOfAMissingBrandShowsErrorAndRetries() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrandDetailActivity.class);
        // The server does not know brand id "nope", so the detail load fails.
        intent.putExtra(BrandDetailPresenterImpl.EXTRA_BRAND_ID, "nope");
        BrandDetailActivity activity = Robolectric.buildActivity(BrandDetailActivity.class, intent).setup().get();
        LoadStatusView status = (LoadStatusView) activity.findViewById(R.id.load_status_view);
        Await.until(() -> showsState(status, R.string.load_status_error));
        assertTrue(showsState(status, R.string.load_status_error));
        screen(activity, "brand_detail_error");

        for (int i = 0; i < status.getChildCount(); i++) {
            if (status.getChildAt(i).getVisibility() == View.VISIBLE) {
                status.getChildAt(i).performClick();
                break;
            }
        }
        // The loading state (the status view's first child) shows until the call fails again.
        assertEquals(View.VISIBLE, status.getChildAt(0).getVisibility());
        // Waits through the loading state until the retried call fails again.
        Await.until(() -> showsState(status, R.string.load_status_error));
        assertTrue(showsState(status, R.string.load_status_error));
    }
}
