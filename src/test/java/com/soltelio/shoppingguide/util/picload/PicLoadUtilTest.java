/*
 * Checks that every PicLoadUtil loader ends up showing the picture the stub server serves, and
 * that the load callbacks report success and failure. setUp starts the server and shows an empty
 * LinearLayout in a fresh activity. Each test adds views through add, starts loads, and then runs
 * the main looper with Await.until until the views change. centreColour draws the resulting
 * drawable and assertNear compares its middle pixel with the picture's known colour.
 */
package com.soltelio.shoppingguide.util.picload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dataoke.shoppingguide.app1233527.R;
import com.soltelio.shoppingguide.network.ApiServiceFactory;
import com.soltelio.shoppingguide.stubserver.StubServer;
import com.soltelio.shoppingguide.testutil.Await;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PicLoadUtilTest {

    /** The colour of stubs/pics/goods1.png. */
    private static final int GOODS1 = 0xFFF28C28;

    private Activity activity;
    private LinearLayout root;
    private String picture;

    @Before
    public void setUp() throws Exception {
        // The URL of goods1.png, built from the string StubServer.start() returns; every test
        // below loads from it.
        picture = StubServer.start() + "pic/goods1.png";
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        root = new LinearLayout(activity);
        activity.setContentView(root);
    }

    private <T extends View> T add(T view) {
        // A fixed 60x60 size gives the loaders a real target size and matches the 60x60 bitmap
        // centreColour draws into.
        root.addView(view, new LinearLayout.LayoutParams(60, 60));
        return view;
    }

    /** The picture's colour in the middle; a cross-fade is looked at as it ends. */
    private static int centreColour(Drawable drawable) {
        // A TransitionDrawable cross-fades from layer 0 to layer 1, so layer 1 is the loaded
        // picture rather than the placeholder.
        if (drawable instanceof TransitionDrawable) {
            drawable = ((TransitionDrawable) drawable).getDrawable(1);
        }
        Bitmap bitmap = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, 60, 60);
        drawable.draw(new Canvas(bitmap));
        // On a 60x60 bitmap, (30, 30) is the middle.
        return bitmap.getPixel(30, 30);
    }

    /** Glide may decode to 16-bit colour, so each channel may be a few steps off. */
    private static void assertNear(int expected, int actual) {
        // Shifts 0, 8, 16 and 24 take blue, green, red and alpha in turn. For example, an expected
        // channel of 0x28 passes against 0x20 (difference 8) but fails against 0x1F (difference
        // 9). The failure message is the actual colour in hex.
        for (int shift = 0; shift < 32; shift += 8) {
            assertTrue(Integer.toHexString(actual), Math.abs(((expected >> shift) & 0xFF) - ((actual >> shift) & 0xFF)) <= 8);
        }
    }

    @Test
    public void eachLoaderShowsThePlaceholderThenTheServedPicture() {
        ImageView missing = add(new ImageView(activity));
        PicLoadUtil.loadWithPlaceholder(activity, System.getProperty(ApiServiceFactory.BASE_URL_PROPERTY) + "pic/missing.png", missing);
        // The load of an absent file fails, so the view keeps its placeholder; the wait only needs
        // some drawable to be set.
        Await.until(() -> missing.getDrawable() != null);
        // The Robolectric shadow records which resource the drawable was made from, which proves
        // it is the placeholder.
        assertEquals(R.drawable.view_pic_placde_holder, shadowOf(missing.getDrawable()).getCreatedFromResId());

        List<ImageView> views = new ArrayList<>();
        views.add(add(new ImageView(activity)));
        PicLoadUtil.loadWithPlaceholder(activity, picture, views.get(0));
        views.add(add(new ImageView(activity)));
        PicLoadUtil.loadWithTransform(activity, picture, views.get(1), 4);
        views.add(add(new ImageView(activity)));
        PicLoadUtil.loadPlain(activity, picture, views.get(2));
        views.add(add(new ImageView(activity)));
        PicLoadUtil.loadRounded(activity, picture, views.get(3), new com.soltelio.shoppingguide.util.picload.glide.GlideRoundTransform(activity, 4));
        views.add(add(new ImageView(activity)));
        PicLoadUtil.loadSized(activity, picture, 60, 60, com.bumptech.glide.Priority.HIGH, views.get(4));
        views.add(add(new ImageView(activity)));
        // The base URL and the relative path are passed separately here and should join into the
        // same goods1.png address.
        PicLoadUtil.loadPicFromParts(activity, System.getProperty(ApiServiceFactory.BASE_URL_PROPERTY), "pic/goods1.png", views.get(5));
        View background = add(new View(activity));
        PicLoadUtil.loadBackground(activity, picture, background);

        // A drawable that is null or still a GradientDrawable means the placeholder shape is
        // showing, so the wait goes on until every view holds a decoded picture. The background
        // only has to be non-null.
        Await.until(() -> {
            for (ImageView view : views) {
                if (view.getDrawable() == null || view.getDrawable() instanceof GradientDrawable) {
                    return false;
                }
            }
            return background.getBackground() != null;
        });
        for (ImageView view : views) {
            // Each loader, including the transform and rounded ones, must leave the middle of the
            // picture at goods1's colour.
            assertNear(GOODS1, centreColour(view.getDrawable()));
        }
        assertNear(GOODS1, centreColour(background.getBackground()));
    }

    @Test
    public void callbacksTellSuccessAndFailure() {
        List<String> calls = new ArrayList<>();
        PicLoadUtil.loadWithCallback(activity, picture, add(new ImageView(activity)), callback(calls, "url"));
        PicLoadUtil.loadWithCallback(activity, System.getProperty(ApiServiceFactory.BASE_URL_PROPERTY) + "pic/missing.png",
                add(new ImageView(activity)), callback(calls, "missing"));
        ImageView icon = add(new ImageView(activity));
        PicLoadUtil.loadResourceWithCallback(activity, R.mipmap.icon, icon, callback(calls, "resource"));
        // The three loads finish in no fixed order, so the test waits for three entries and then
        // checks membership instead of position.
        Await.until(() -> calls.size() == 3);
        assertTrue(calls.toString(), calls.contains("url ok"));
        assertTrue(calls.toString(), calls.contains("missing failed"));
        assertTrue(calls.toString(), calls.contains("resource ok"));
        // The icon's middle colour shows that the resource itself was drawn, not just reported.
        assertNear(0xFFE8412E, centreColour(icon.getDrawable()));
    }

    /**
     * Each callback adds "name ok" or "name failed" to the shared list, so one list can show which
     * load reported what.
     */
    private static PicLoadUtil.PicLoadCallback callback(List<String> calls, String name) {
        return new PicLoadUtil.PicLoadCallback() {
            @Override
            public void onSuccess() {
                calls.add(name + " ok");
            }

            @Override
            public void onFailure() {
                calls.add(name + " failed");
            }
        };
    }
}
