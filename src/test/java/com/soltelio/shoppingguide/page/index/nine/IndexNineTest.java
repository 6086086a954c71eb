/*
 * Exercises the index page's nine tab under Robolectric against StubServer. start() boots the
 * server, builds IndexActivity, takes the fragment tagged "index_tab_1", selects tab 1 and waits
 * for three category tabs, so each test begins with the tab loaded. The tests check the navigation
 * row, the pager pages and their goods, and push-style intents that carry an app URL. They also
 * cover NineGatherGoodsListActivity, opened both from a navigation-row click and directly from an
 * intent. goods() exposes a list's adapter data so the waits can poll list contents.
 */
package com.soltelio.shoppingguide.page.index.nine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dataoke.shoppingguide.app1233527.R;
import com.dtk.lib_base.entity.IntentDataBean;
import com.dtk.lib_base.entity.goods.NormGoodsBeanJava;
import com.soltelio.shoppingguide.page.index.aindex.IndexActivity;
import com.soltelio.shoppingguide.page.index.home.HomeCategoryNewFragment;
import com.soltelio.shoppingguide.stubserver.StubServer;
import com.soltelio.shoppingguide.testutil.Await;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IndexNineTest {

    private ActivityController<IndexActivity> controller;
    private IndexActivity activity;
    private IndexNineNewFragment nine;

    @Before
    public void start() throws Exception {
        StubServer.start();
        controller = Robolectric.buildActivity(IndexActivity.class).setup();
        activity = controller.get();
        // The fragment is looked up before the tab is selected. Every test uses this cast result,
        // so the tag must name the tab's fragment as the activity adds it.
        nine = (IndexNineNewFragment) activity.getSupportFragmentManager().findFragmentByTag("index_tab_1");
        activity.selectTab(1);
        // A tab count of three is the sign that the categories have arrived. Asserting earlier
        // would race the asynchronous load.
        Await.until(() -> nine.getTabLayout().getTabCount() == 3);
    }

    @SuppressWarnings("unchecked")
    private static List<NormGoodsBeanJava> goods(RecyclerView list) {
        // Unchecked cast: every list read here is assumed to hold NormGoodsBeanJava rows.
        BaseQuickAdapter<NormGoodsBeanJava, ?> adapter = (BaseQuickAdapter<NormGoodsBeanJava, ?>) list.getAdapter();
        // Returns an empty list while no adapter is bound, so Await conditions can poll a list
        // before it loads instead of throwing.
        return adapter == null ? java.util.Collections.emptyList() : adapter.getData();
    }

    /**
     * Delivers a new intent to the running activity through the controller. It targets tab 1,
     * marks the source as "push" and carries the URL in an IntentDataBean, so each call replays a
     * link arriving while the app is open.
     */
    private void openByUrl(String url) {
        IntentDataBean bean = new IntentDataBean();
        bean.setUrl(url);
        controller.newIntent(new Intent().putExtra(IndexActivity.EXTRA_TAB, 1)
                .putExtra("INTENT_FROM_TYPE", "push").putExtra("intentBean", bean));
    }

    @Test
    public void navigationRowTabsAndTheirGoodsAndLinks() {
        assertEquals(4, nine.getNavigationRecyclerView().getAdapter().getItemCount());
        assertEquals("Top picks", nine.getTabLayout().getTabView(0).getText().toString());
        HomeCategoryNewFragment first = (HomeCategoryNewFragment) ((FragmentPagerAdapter) nine.getViewPager().getAdapter()).getItem(0);
        Await.until(() -> first.getRecyclerView() != null && goods(first.getRecyclerView()).size() == 3);
        assertEquals("Dish sponges, 10 pieces", goods(first.getRecyclerView()).get(0).getTitle());
        // The floating counter shows "3", the same count as the goods loaded on the first page.
        assertEquals("3", ((TextView) nine.getView().findViewById(R.id.tv_float_btn_num_total)).getText().toString());

        // A URL with tab=93 must move the pager to position 2, the last of the three tabs. That
        // page then loads two goods.
        openByUrl("app://nine?tab=93");
        assertEquals(2, nine.getViewPager().getCurrentItem());
        HomeCategoryNewFragment snacks = (HomeCategoryNewFragment) ((FragmentPagerAdapter) nine.getViewPager().getAdapter()).getItem(2);
        Await.until(() -> snacks.getRecyclerView() != null && goods(snacks.getRecyclerView()).size() == 2);

        // A URL with a tag and a title starts the gather list instead of switching tabs. The tag
        // is passed on as the "intent_tag" extra.
        openByUrl("app://nine?tag=snacks&title=Snacks");
        Intent gather = shadowOf(activity).getNextStartedActivity();
        assertEquals(NineGatherGoodsListActivity.class.getName(), gather.getComponent().getClassName());
        assertEquals("snacks", gather.getStringExtra("intent_tag"));
    }

    @Test
    public void gatherListOpenedFromTheNavigationRow() {
        RecyclerView row = nine.getNavigationRecyclerView();
        // A view holder exists only after the row has laid out its items, so the test waits before
        // clicking position 0.
        Await.until(() -> row.findViewHolderForAdapterPosition(0) != null);
        row.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("under5", intent.getStringExtra("intent_tag"));

        // Building the gather page from the captured intent continues the same navigation the
        // click started.
        NineGatherGoodsListActivity gather = Robolectric.buildActivity(NineGatherGoodsListActivity.class, intent).setup().get();
        assertEquals("Under 5", gather.tvGoodsListTitle.getText().toString());
        Await.until(() -> goods(gather.recyclerGoodsList).size() == 2);
        for (NormGoodsBeanJava goods : goods(gather.recyclerGoodsList)) {
            // Each price is parsed as a double and must be at most 5. The title is the failure
            // message, so a failing item is named.
            assertTrue(goods.getTitle(), Double.parseDouble(goods.getPrice()) <= 5);
        }
        assertEquals("2", gather.tvFloatBtnNumTotal.getText().toString());
        // After a refresh the list still holds two goods, so reloading replaces the rows rather
        // than appending a second copy.
        gather.onRefresh();
        Await.until(() -> !gather.mSwipeToLoadLayout.isRefreshing());
        assertEquals(2, goods(gather.recyclerGoodsList).size());
        gather.linearLeftBack.performClick();
        assertTrue(gather.isFinishing());
    }

    @Test
    public void gatherListOfAnUnknownTagShowsTheErrorAndRetries() {
        Intent intent = new Intent().putExtra("intent_title", "Gone").putExtra("intent_tag", "gone");
        NineGatherGoodsListActivity gather = Robolectric.buildActivity(NineGatherGoodsListActivity.class, intent).setup().get();
        // The error label is taken by position: it is assumed to be the third child of the load
        // status view.
        TextView error = (TextView) gather.loadStatusView.getChildAt(2);
        assertEquals(gather.getString(R.string.load_status_error), error.getText().toString());
        Await.until(() -> error.getVisibility() == View.VISIBLE);
        // The retry click hides the error at once while loading again. Because the tag is still
        // unknown, the error is expected to show again when that load fails.
        error.performClick();
        assertEquals(View.GONE, error.getVisibility()); // loading again
        Await.until(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, error.getVisibility());
    }
}
