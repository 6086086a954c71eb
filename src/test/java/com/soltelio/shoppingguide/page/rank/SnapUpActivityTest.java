/*
 * Exercises SnapUpActivity's ranking pager against StubServer, which is started before each test.
 * list() waits until the pager page at an index has its fragment, that fragment's view and its
 * swipe_target list, then returns that list; loaded() waits until the list's adapter holds rows.
 * The tests cover the first ranking's top-three cell and its rows, the goods ids that taps pass to
 * the detail page, and exposure logging after scrolling long rankings. They also check that a
 * one-row ranking hides its empty top cell and that a list fragment given unknown arguments shows
 * the error text. Screenshots use native graphics mode.
 */
package com.soltelio.shoppingguide.page.rank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dataoke.shoppingguide.app1233527.R;
import com.soltelio.shoppingguide.model.IntentGoodsDetailBean;
import com.soltelio.shoppingguide.model.SnapUpListMultiItemPhp;
import com.soltelio.shoppingguide.page.detail.GoodsDetailActivity;
import com.soltelio.shoppingguide.page.rank.adapter.SnapUpListMultiAdapter;
import com.soltelio.shoppingguide.stubserver.StubServer;
import com.soltelio.shoppingguide.testutil.Await;
import com.soltelio.shoppingguide.testutil.Screens;
import com.dtk.lib_base.BundleKeys;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SnapUpActivityTest {

    @Before
    public void startServer() throws Exception {
        StubServer.start();
    }

    private static RecyclerView list(SnapUpActivity page, int index) {
        // Builds a tag of the form "android:switcher:<pager id>:<index>"; index 3 gives the tag
        // ending in ":3".
        String tag = "android:switcher:" + R.id.pager_snap_up + ":" + index;
        // The fragment is added before its view exists, so all three steps are awaited rather than
        // just the lookup.
        Await.until(() -> page.getSupportFragmentManager().findFragmentByTag(tag) != null
                && page.getSupportFragmentManager().findFragmentByTag(tag).getView() != null
                && page.getSupportFragmentManager().findFragmentByTag(tag).getView().findViewById(R.id.swipe_target) != null);
        return page.getSupportFragmentManager().findFragmentByTag(tag).getView().findViewById(R.id.swipe_target);
    }

    private static SnapUpListMultiAdapter loaded(RecyclerView list) {
        // Polls until the adapter is bound and holds at least one row.
        Await.until(() -> list.getAdapter() != null && ((SnapUpListMultiAdapter) list.getAdapter()).getData().size() > 0);
        return (SnapUpListMultiAdapter) list.getAdapter();
    }

    private static String openedGoodsId(SnapUpActivity page) {
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The goods id is read from the serializable bean stored under KEY_BEAN.
        return ((IntentGoodsDetailBean) intent.getSerializableExtra(BundleKeys.KEY_BEAN)).getId();
    }

    @Test
    public void rankingShowsTopThreeAndRowsAndTapsOpenGoods() throws Exception {
        SnapUpActivity page = Robolectric.buildActivity(SnapUpActivity.class).setup().get();
        RecyclerView list = list(page, 0);
        SnapUpListMultiAdapter adapter = loaded(list);

        assertEquals(4, ((TabLayout) page.findViewById(R.id.tab_snap_up)).getTabCount());
        List<SnapUpListMultiItemPhp> rows = adapter.getData();
        // The first ranking has 22 adapter rows. Row 0 is the TYPE_TOP cell, with "302" as its
        // first entry, and plain rank rows follow from row 1, which is "301".
        assertEquals(22, rows.size());
        assertEquals(SnapUpListMultiItemPhp.TYPE_TOP, rows.get(0).getItemType());
        assertEquals("302", rows.get(0).getRankTopSnap().getData().get(0).getId());
        assertEquals("301", rows.get(1).getRankListSnap().getId());
        View top = list.findViewHolderForAdapterPosition(0).itemView;
        // Pictures are awaited before saving the screenshot so the saved image shows the loaded
        // images.
        Screens.awaitPicture(top.findViewById(R.id.relative_rank_1_base).findViewById(R.id.img_rank_pic));
        Screens.awaitPicture(list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.img_rank_pic));
        Screens.save(page, "snap-up");

        // The rank 2 cell opens goods "306", and the row at position 2 opens "305".
        top.findViewById(R.id.relative_rank_2_base).performClick();
        assertEquals("306", openedGoodsId(page));
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("305", openedGoodsId(page));

        // Rows seen in a list of more than ten are recorded and uploaded.
        list.scrollBy(0, 600);
        // Exposure uploads are checked only through the "ShoppingGuide" log tag.
        assertTrue(ShadowLog.getLogsForTag("ShoppingGuide").stream().anyMatch(log -> log.msg.startsWith("exposure upload")));
        // and so are those seen in another long ranking
        ((ViewPager) page.findViewById(R.id.pager_snap_up)).setCurrentItem(3);
        RecyclerView other = list(page, 3);
        loaded(other);
        other.scrollBy(0, 600);
        assertTrue(ShadowLog.getLogsForTag("ShoppingGuide").stream().anyMatch(log -> log.msg.matches("exposure upload .*/4 rows .*")));
    }

    @Test
    public void shortRankingShowsOnlyFilledTopCells() {
        SnapUpActivity page = Robolectric.buildActivity(SnapUpActivity.class).setup().get();
        // Waits for the first page before switching, so the pager is set up when the current item
        // changes.
        list(page, 0);
        ((ViewPager) page.findViewById(R.id.pager_snap_up)).setCurrentItem(1);
        RecyclerView list = list(page, 1);
        SnapUpListMultiAdapter adapter = loaded(list);

        // A ranking with one row holds only the top cell. The rank 2 slot is visible, while the
        // rank 3 slot is INVISIBLE, which keeps its space in the layout.
        assertEquals(1, adapter.getData().size());
        View top = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, top.findViewById(R.id.relative_rank_2_base).getVisibility());
        assertEquals(View.INVISIBLE, top.findViewById(R.id.relative_rank_3_base).getVisibility());
    }

    @Test
    public void failedListShowsErrorState() {
        SnapUpActivity page = Robolectric.buildActivity(SnapUpActivity.class).setup().get();
        // Swaps the whole content for a list fragment built from these arguments, with no pager
        // around it.
        page.getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, SnapUpListFragment.newInstance(99, "none", 0, "")).commitNow();
        // awaitText reports whether the error text appeared, and the test asserts on that result.
        assertTrue(Screens.awaitText(page, page.getString(R.string.load_status_error)));
    }
}
