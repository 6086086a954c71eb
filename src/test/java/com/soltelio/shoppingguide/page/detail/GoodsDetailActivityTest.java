/*
 * Opens the goods detail page the way the app does, through GoodsDetailNavigator. It checks the
 * server's prices, the comments and share entries, the error state and the flags used when
 * starting from the application. open() calls the navigator from a throwaway FragmentActivity,
 * takes the intent Robolectric recorded and builds GoodsDetailActivity from it, so the extras
 * under test are the navigator's own. Goods 101 has full data and 999 fails.
 */
package com.soltelio.shoppingguide.page.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1233527.R;
import com.soltelio.shoppingguide.model.IntentGoodsDetailBean;
import com.soltelio.shoppingguide.page.comments.GoodsDetailsCommentsActivity;
import com.soltelio.shoppingguide.stubserver.StubServer;
import com.soltelio.shoppingguide.testutil.Await;
import com.soltelio.shoppingguide.testutil.Screens;
import com.soltelio.shoppingguide.util.intent.GoodsDetailNavigator;
import com.dtk.lib_base.BundleKeys;

import org.junit.Before;
import com.soltelio.shoppingguide.page.detail.bean.GoodsShareBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GoodsDetailActivityTest {

    @Before
    public void startServer() throws Exception {
        StubServer.start();
    }

    private static IntentGoodsDetailBean goods(String id) {
        // Only the id and an event route are filled in on the bean.
        IntentGoodsDetailBean goods = new IntentGoodsDetailBean();
        goods.setId(id);
        goods.setEventRoute("test");
        return goods;
    }

    private static GoodsDetailActivity open(String id) {
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GoodsDetailNavigator.toGoodsDetail(from, goods(id));
        // Robolectric records the started intent instead of launching it, so the test can inspect
        // it and then build the activity itself.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
    }

    @Test
    public void navigatorOpensGoodsWithServerPricesAndCommentsEntry() throws Exception {
        GoodsDetailActivity page = open("101");
        TextView title = (TextView) page.findViewById(R.id.tv_goods_title);
        // The title fills in once the goods load, so the text checks wait for that.
        Await.until(() -> title.getText().length() > 0);

        assertEquals("Cotton crew-neck T-shirt", title.getText().toString());
        assertEquals("券后价 ¥19.9", ((TextView) page.findViewById(R.id.tv_goods_price)).getText().toString());
        assertEquals("原价 ¥31.9", ((TextView) page.findViewById(R.id.tv_goods_original_price)).getText().toString());
        assertEquals("券 10元", ((TextView) page.findViewById(R.id.tv_goods_coupon)).getText().toString());
        // Waits for the main picture to load so the saved screen shows it.
        Screens.awaitPicture((ImageView) page.findViewById(R.id.img_goods_pic));
        Screens.save(page, "goods-detail");

        page.findViewById(R.id.btn_goods_comments).performClick();
        Intent comments = shadowOf(page).getNextStartedActivity();
        assertEquals(GoodsDetailsCommentsActivity.class.getName(), comments.getComponent().getClassName());
        // The comments page gets the goods id as a string under KEY_GOODS.
        assertEquals("101", comments.getStringExtra(BundleKeys.KEY_GOODS));

        page.findViewById(R.id.btn_goods_share).performClick();
        Intent share = shadowOf(page).getNextStartedActivity();
        assertEquals(GoodsShareActivity.class.getName(), share.getComponent().getClassName());
        GoodsShareBean shared = (GoodsShareBean) share.getSerializableExtra(BundleKeys.KEY_BEAN);
        assertEquals("101", shared.getId());
        // The price text and price type join into one phrase on the share bean. Five pictures
        // travel under "pics".
        assertEquals("券后到手价", shared.getGoods_price_text() + shared.getGoods_price_type());
        assertEquals(5, share.getStringArrayListExtra("pics").size());
    }

    @Test
    public void unknownGoodsShowsErrorState() {
        GoodsDetailActivity page = open("999");
        assertTrue(Screens.awaitText(page, page.getString(R.string.load_status_error)));
        // isShown is false when the title or any of its ancestors is not visible.
        assertFalse(page.findViewById(R.id.tv_goods_title).isShown());
    }

    @Test
    public void navigatorFromAppContextStartsNewTask() {
        Application app = RuntimeEnvironment.getApplication();
        // A start from an application context has no task to join, so Android requires
        // FLAG_ACTIVITY_NEW_TASK. The navigator must add it.
        GoodsDetailNavigator.toGoodsDetail(app, goods("102"));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // The bean goes under KEY_BEAN even on the application-context path.
        assertEquals("102", ((IntentGoodsDetailBean) intent.getSerializableExtra(BundleKeys.KEY_BEAN)).getId());
    }
}
