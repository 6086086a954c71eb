/*
 * Robolectric checks that run over each of the five poster fragments in turn, using one shared
 * goods item. posters pairs every fragment with its own QR method, its error method and the
 * validity text it should print, because the five classes name the QR method differently and one
 * of them formats the date another way. host attaches a fragment to a bare activity and drains the
 * main looper. The tests then read the fragment's views for price, coupon, title, channel icon,
 * date and QR state.
 */
package com.soltelio.shoppingguide.page.detail.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1233527.R;
import com.soltelio.shoppingguide.page.detail.bean.GoodsShareBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PosterFragmentTest {

    private static final String TITLE = "Cotton summer T-shirt, loose fit, three colours";

    /** One poster with its own QR method names. */
    private static class Poster {
        final Fragment fragment;
        final QrAction showQr;
        final Runnable showQrError;
        /**
         * The exact text expected in tv_limit_date for the end time set by goods.
         */
        final String limitDate;

        Poster(Fragment fragment, QrAction showQr, Runnable showQrError, String limitDate) {
            this.fragment = fragment;
            this.showQr = showQr;
            this.showQrError = showQrError;
            this.limitDate = limitDate;
        }
    }

    private interface QrAction {
        void show(String content);
    }

    private static GoodsShareBean goods(String coupon) {
        Calendar end = Calendar.getInstance();
        // Calendar.set leaves the current milliseconds untouched; the division by 1000 below drops
        // them, so the end time is a whole number of seconds.
        end.set(2030, Calendar.MAY, 1, 12, 0, 0);
        GoodsShareBean goods = new GoodsShareBean();
        goods.setTitle(TITLE);
        goods.setPrice("19.9");
        goods.setOriginal_price("39.90");
        // The coupon amount is the only field the tests vary: "20" shows the coupon block, "0"
        // hides it.
        goods.setQuan_price(coupon);
        goods.setGoods_price_text("券后");
        goods.setGoods_price_type("到手");
        goods.setIs_tmall(1);
        goods.setGoods_end_time(end.getTimeInMillis() / 1000);
        return goods;
    }

    private static List<Poster> posters(GoodsShareBean goods, ArrayList<String> pictures) {
        PosterOneFragment one = PosterOneFragment.newInstance(goods, pictures, true);
        PosterTwoFragment two = PosterTwoFragment.newInstance(goods, pictures, true);
        PosterThreeFragment three = PosterThreeFragment.newInstance(goods, pictures, true);
        PosterFourFragment four = PosterFourFragment.newInstance(goods, pictures, true);
        PosterFiveFragment five = PosterFiveFragment.newInstance(goods, pictures, true);
        // Four posters print the end time as month and day with a validity suffix; poster two
        // prints the full date and time with no separator between them, as its expected string
        // shows.
        String monthDay = "5月1日前有效";
        return Arrays.asList(
                new Poster(one, c -> one.setQrCode(c, true), one::showQrError, monthDay),
                new Poster(two, c -> two.loadQrCode(c, true), two::showQrError, "2030-05-0112:00"),
                new Poster(three, c -> three.setQrCode(c, true), three::showQrError, monthDay),
                new Poster(four, c -> four.showQrCode(c, true), four::showQrError, monthDay),
                new Poster(five, c -> five.showQrCode(c, true), five::showQrError, monthDay));
    }

    /**
     * commitNow attaches the fragment at once so getView works right away; idling the main looper
     * then runs any work the fragment posted while starting.
     */
    private static FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static <T extends View> T view(Fragment fragment, int id) {
        return fragment.getView().findViewById(id);
    }

    @Test
    public void postersShowPriceCouponTitleAndDate() {
        for (Poster poster : posters(goods("20"), new ArrayList<>())) {
            host(poster.fragment);
            String name = poster.fragment.getClass().getSimpleName();

            assertEquals(name, "19.9", PosterFragmentTest.<TextView>view(poster.fragment, R.id.tv_price).getText().toString());
            TextView origin = view(poster.fragment, R.id.tv_price_origin);
            assertEquals(name, View.VISIBLE, origin.getVisibility());
            // The original price carries a prefix, so only its ending is checked; "39.90" must
            // come out as "39.9" with the trailing zero dropped.
            assertTrue(name, origin.getText().toString().endsWith("39.9"));
            // The original price must also be drawn struck through.
            assertTrue(name, (origin.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
            assertEquals(name, View.VISIBLE, view(poster.fragment, R.id.layout_coupon).getVisibility());

            TextView title = view(poster.fragment, R.id.tv_goods_name);
            assertEquals(name, TITLE, title.getText().toString());
            Spanned spanned = (Spanned) title.getText();
            // Exactly one LeadingMarginSpan must indent the title text.
            assertEquals(name, 1, spanned.getSpans(0, spanned.length(), LeadingMarginSpan.class).length);

            // With is_tmall set to 1, each poster must show a channel icon.
            assertNotNull(name, PosterFragmentTest.<ImageView>view(poster.fragment, R.id.img_goods_channel).getDrawable());
            assertEquals(name, poster.limitDate, PosterFragmentTest.<TextView>view(poster.fragment, R.id.tv_limit_date).getText().toString());
        }
    }

    @Test
    public void postersWithoutCouponHideCouponAndOriginalPrice() {
        // A coupon of "0" counts as no coupon.
        for (Poster poster : posters(goods("0"), new ArrayList<>())) {
            host(poster.fragment);
            String name = poster.fragment.getClass().getSimpleName();

            assertEquals(name, "19.9", PosterFragmentTest.<TextView>view(poster.fragment, R.id.tv_price).getText().toString());
            // The coupon block is INVISIBLE rather than GONE, so it still takes up its space; the
            // original price only needs to be not visible.
            assertEquals(name, View.INVISIBLE, view(poster.fragment, R.id.layout_coupon).getVisibility());
            assertTrue(name, view(poster.fragment, R.id.tv_price_origin).getVisibility() != View.VISIBLE);
        }
    }

    @Test
    public void qrCodeIsDrawnAndErrorImageReplacesIt() {
        for (Poster poster : posters(goods("20"), new ArrayList<>())) {
            FragmentActivity activity = host(poster.fragment);
            String name = poster.fragment.getClass().getSimpleName();
            ImageView qr = view(poster.fragment, R.id.img_qr_share);

            // Any URL works here; the check is that a bitmap is drawn into the QR view and the
            // view is visible.
            poster.showQr.show("https://example.com/goods/1");
            assertEquals(name, View.VISIBLE, qr.getVisibility());
            assertTrue(name, qr.getDrawable() instanceof BitmapDrawable);
            assertNotNull(name, ((BitmapDrawable) qr.getDrawable()).getBitmap());

            // The error call swaps the QR bitmap for a GradientDrawable filled with the
            // poster_error_qr colour.
            poster.showQrError.run();
            Drawable error = qr.getDrawable();
            assertTrue(name, error instanceof GradientDrawable);
            assertEquals(name, activity.getResources().getColor(R.color.poster_error_qr),
                    ((GradientDrawable) error).getColor().getDefaultColor());
        }
    }
}
