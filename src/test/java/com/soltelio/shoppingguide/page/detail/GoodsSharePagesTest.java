/*
 * Robolectric tests for the goods share screen and the share history screen, run against
 * StubServer, which is started once for the class. openShare builds a share activity for one
 * coupon goods item whose two pictures point at the stub server's base URL. The share tests either
 * wait for the posters' QR images or click save and check three things: the toast, the PNG written
 * to external storage and the row added to the stub's savedSharePics table. The history tests
 * drive GoodsShareListActivity through its statistics figures, paging, status tabs and load-state
 * views, with or without signIn first.
 */
package com.soltelio.shoppingguide.page.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dataoke.shoppingguide.app1233527.R;
import com.dtk.lib_base.entity.ShareHistoryListResponse.ShareHistoryItem;
import com.dtk.lib_base.entity.user.User_Info;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.soltelio.shoppingguide.network.ApiServiceFactory;
import com.soltelio.shoppingguide.testutil.Screens;
import com.soltelio.shoppingguide.page.detail.bean.GoodsShareBean;
import com.soltelio.shoppingguide.page.point.help.PointsHelpTexts;
import com.soltelio.shoppingguide.stubserver.StubData;
import com.soltelio.shoppingguide.stubserver.StubServer;
import com.soltelio.shoppingguide.testutil.Await;
import com.soltelio.shoppingguide.util.picload.QrCodeUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class GoodsSharePagesTest {

    /**
     * The share link the stub server is expected to return for the signed-in user; the first test
     * compares each poster's QR bitmap with one encoded from this exact string.
     */
    private static final String LINK = "http://share.shopguide.example/s?code=LIN8K2";

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    /**
     * Saves a user record into the application; tests that call it get the signed-in results (QR
     * codes, 12 shares, 240 points), while the signed-out test leaves it out.
     */
    private static void signIn() {
        new User_Info("u1", "13800138000", "Lin", "t").save(RuntimeEnvironment.getApplication());
    }

    /**
     * Builds a goods item with a coupon of 10 and the Tmall flag set, then starts the share
     * activity through setup(), so it is created, started and resumed before it is returned.
     */
    private static GoodsShareActivity openShare(String goodsId) {
        GoodsShareBean goods = new GoodsShareBean();
        goods.setId(goodsId);
        goods.setTitle("Cotton crew-neck T-shirt");
        goods.setPrice("19.9");
        goods.setOriginal_price("31.9");
        goods.setQuan_price("10");
        goods.setGoods_price_text("券后");
        goods.setIs_tmall(1);
        goods.setGoods_end_time(1801526400L);
        // Picture URLs are built from the stub server's base URL property so the activity loads
        // them from the stub; the save test expects the same two URLs, comma-joined in this order,
        // in the server record.
        String base = System.getProperty(ApiServiceFactory.BASE_URL_PROPERTY);
        ArrayList<String> pictures = new ArrayList<>(Arrays.asList(base + "pic/goods1.png", base + "pic/goods2.png"));
        return Robolectric.buildActivity(GoodsShareActivity.class,
                GoodsShareActivity.newIntent(RuntimeEnvironment.getApplication(), goods, pictures)).setup().get();
    }

    private static ImageView qr(Fragment poster) {
        return poster.getView().findViewById(R.id.img_qr_share);
    }

    @Test
    public void sharePageShowsFivePostersWithDotsAndTheServersLinkAsQr() throws Exception {
        signIn();
        GoodsShareActivity activity = openShare("101");
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager_share_poster);
        // Fragment index 4 is the fifth poster; its QR becoming a BitmapDrawable is the signal to
        // go on, and the loop below then requires all five posters to hold the same bitmap.
        Await.until(() -> qr(activity.getSupportFragmentManager().getFragments().get(4)).getDrawable() instanceof BitmapDrawable);

        assertEquals(5, pager.getAdapter().getCount());
        // One indicator dot is expected per poster.
        assertEquals(5, ((LinearLayout) activity.findViewById(R.id.layout_share_poster_dots)).getChildCount());
        Bitmap expected = QrCodeUtil.createQrCode(LINK);
        for (int i = 0; i < 5; i++) {
            // Each position's fragment is obtained through the adapter; sameAs compares pixels, so
            // every poster must show the QR for LINK exactly.
            Fragment poster = (Fragment) pager.getAdapter().instantiateItem(pager, i);
            assertEquals(View.VISIBLE, qr(poster).getVisibility());
            assertTrue("poster " + (i + 1), ((BitmapDrawable) qr(poster).getDrawable()).getBitmap().sameAs(expected));
        }
        ImageView picture = (ImageView) activity.findViewById(R.id.poster_pic_1);
        Await.until(() -> !(picture.getDrawable() instanceof GradientDrawable));
        Screens.save(activity, "goods-share");
    }

    @Test
    public void savingKeepsThePosterAsPngAndTheServerRecordsThePictures() {
        // The saved poster PNG is looked up in the image folder of external storage, and only
        // after the save.
        File dir = new File(Environment.getExternalStorageDirectory(), "image");
        GoodsShareActivity activity = openShare("101");
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager_share_poster);
        // Selects the fifth poster without animation so the save acts on it.
        pager.setCurrentItem(4, false);
        ScrollView poster = (ScrollView) activity.getSupportFragmentManager().getFragments().get(4).getView();
        // The poster's content is taller than its ScrollView, which gives the height check below
        // its meaning: the PNG must match the full child height, not just the visible part.
        assertTrue(poster.canScrollVertically(1));
        JsonArray saved = StubData.table("savedSharePics");
        // Counting rows before the click lets the wait detect this save's record whatever other
        // tests stored in the shared table.
        int before = saved.size();

        activity.findViewById(R.id.tv_share_save).performClick();
        // The save must both add a server record and show the success toast before the checks run.
        Await.until(() -> saved.size() > before && ShadowToast.getTextOfLatestToast().equals("海报已保存"));

        File[] pngs = dir.listFiles((folder, name) -> name.endsWith(".png"));
        // Exactly one PNG is expected, as wide as the pager and as tall as the whole scroll
        // content.
        assertEquals(1, pngs.length);
        Bitmap png = BitmapFactory.decodeFile(pngs[0].getPath());
        assertEquals(pager.getWidth(), png.getWidth());
        assertEquals(poster.getChildAt(0).getHeight(), png.getHeight());
        // The last row is the one this save added: imgs holds both picture URLs joined by a comma,
        // has_quan is "1" for the coupon of 10, and type is expected as "5" with the fifth poster
        // selected.
        JsonObject record = saved.get(saved.size() - 1).getAsJsonObject();
        String base = System.getProperty(ApiServiceFactory.BASE_URL_PROPERTY);
        assertEquals("101", record.get("goodsid").getAsString());
        assertEquals(base + "pic/goods1.png," + base + "pic/goods2.png", record.get("imgs").getAsString());
        assertEquals("1", record.get("has_quan").getAsString());
        assertEquals("5", record.get("type").getAsString());
    }

    @Test
    public void savingGoodsTheServerDoesNotKnowIsRefusedAndNotRecorded() {
        // Goods id 999 is refused by the stub server, so the toast must read "no such goods" and
        // the saved table must keep its size.
        GoodsShareActivity activity = openShare("999");
        JsonArray saved = StubData.table("savedSharePics");
        int before = saved.size();

        activity.findViewById(R.id.tv_share_save).performClick();
        Await.until(() -> "no such goods".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("no such goods", ShadowToast.getTextOfLatestToast());
        assertEquals(before, saved.size());
    }

    // ---- share history ----

    private static String figure(Activity activity, int layoutId) {
        // Each statistics block is looked up by its own id, and the figure text is read from the
        // tv_share_figure view inside that block.
        return ((TextView) activity.findViewById(layoutId).findViewById(R.id.tv_share_figure)).getText().toString();
    }

    /** The text of the empty or error state on show, else "". */
    private static String loadState(Activity activity) {
        // Children are checked in order and the first visible TextView's text is returned, so
        // hidden state views never count.
        ViewGroup statusView = (ViewGroup) activity.findViewById(R.id.load_status_share_history);
        for (int i = 0; i < statusView.getChildCount(); i++) {
            View child = statusView.getChildAt(i);
            if (child instanceof TextView && child.getVisibility() == View.VISIBLE) {
                return ((TextView) child).getText().toString();
            }
        }
        return "";
    }

    @Test
    public void historyShowsStatisticsPagesAndFiltersByTab() throws Exception {
        signIn();
        GoodsShareListActivity activity = Robolectric.buildActivity(GoodsShareListActivity.class,
                GoodsShareListActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_share_history);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The first page holds ten of the twelve records; the wait also requires the points
        // figure, so the statistics request has finished as well.
        Await.until(() -> adapter.getData().size() == 10 && figure(activity, R.id.layout_share_total_points).equals("240"));

        assertEquals("12", figure(activity, R.id.layout_share_total_count));
        assertEquals("240", figure(activity, R.id.layout_share_total_points));
        // Tapping the info icon of the points block fills the note view with the total-points help
        // text.
        activity.findViewById(R.id.layout_share_total_points).findViewById(R.id.tv_share_figure_info).performClick();
        assertEquals(PointsHelpTexts.totalPointsNote, ((TextView) activity.findViewById(R.id.tv_share_note)).getText().toString());
        assertEquals("", loadState(activity));
        Screens.save(activity, "goods-share-list");

        // Scrolling to the last item loads the next page, which brings in the remaining two
        // records.
        list.scrollToPosition(adapter.getItemCount() - 1);
        Await.until(() -> adapter.getData().size() == 12);
        assertEquals(12, adapter.getData().size());

        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tab_share_status);
        // The second tab filters the list to HAS_ACCOUNT: six records, each with that status.
        tabs.getTabAt(1).select();
        Await.until(() -> adapter.getData().size() == 6);
        assertEquals(6, adapter.getData().size());
        for (int i = 0; i < adapter.getData().size(); i++) {
            assertEquals("HAS_ACCOUNT", ((ShareHistoryItem) adapter.getItem(i)).getStatus());
        }

        // The fifth tab has no records, so the empty-state text must be shown.
        tabs.getTabAt(4).select();
        String empty = activity.getString(R.string.load_status_empty);
        Await.until(() -> loadState(activity).equals(empty));
        assertEquals(empty, loadState(activity));
        Screens.save(activity, "goods-share-list-empty");
    }

    @Test
    public void signedOutPostersShowTheQrErrorAndHistoryFailsUntilSignInAndRetryLoadsBoth() {
        GoodsShareActivity share = openShare("101");
        // With no user saved, the fifth poster's QR ends up as a GradientDrawable, the error image
        // that PosterFragmentTest checks for.
        Await.until(() -> qr(share.getSupportFragmentManager().getFragments().get(4)).getDrawable() instanceof GradientDrawable);

        GoodsShareListActivity activity = Robolectric.buildActivity(GoodsShareListActivity.class,
                GoodsShareListActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        String error = activity.getString(R.string.load_status_error);
        Await.until(() -> loadState(activity).equals(error));
        // The failed statistics request leaves the points figure at "0".
        assertEquals("0", figure(activity, R.id.layout_share_total_points));

        signIn();
        ViewGroup states = (ViewGroup) activity.findViewById(R.id.load_status_share_history);
        // Every shown child of the status view is clicked rather than one fixed index; this one
        // round of clicks after signIn must reload both the statistics and the history.
        for (int i = 0; i < states.getChildCount(); i++) {
            if (states.getChildAt(i).isShown()) {
                states.getChildAt(i).performClick();
            }
        }
        Await.until(() -> figure(activity, R.id.layout_share_total_points).equals("240") && loadState(activity).isEmpty());
        assertEquals("12", figure(activity, R.id.layout_share_total_count));
    }
}
