package com.soltelio.shoppingguide.testutil;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

/** Looks at an activity's window: shown texts, loaded pictures, and a PNG of it (needs @GraphicsMode(NATIVE)). */
public final class Screens {

    /** Waits until a view with this text is shown; whether one is. */
    public static boolean awaitText(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        Await.until(() -> {
            found.clear();
            activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            // Only shown views count, so a matching view that is hidden, or inside a hidden
            // parent, keeps the wait going.
            return found.stream().anyMatch(View::isShown);
        });
        // Checked again after the final idle, since until() does not say whether it timed out.
        return found.stream().anyMatch(View::isShown);
    }

    /** Waits until this picture has replaced its placeholder shape. */
    public static void awaitPicture(ImageView view) {
        // The placeholder is a GradientDrawable shape, so any other drawable means the picture has
        // arrived.
        Await.until(() -> view.getDrawable() != null && !(view.getDrawable() instanceof GradientDrawable));
    }

    /** Draws the window into target/screens/NAME.png. */
    public static File save(Activity activity, String name) throws IOException {
        View decor = activity.getWindow().getDecorView();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        // Measured and laid out at full screen size first, so the drawing has the screen's size
        // whether or not the window has been laid out.
        decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, width, height);
        Bitmap screen = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(screen));
        // The path is relative to the directory the tests run in.
        File file = new File("target/screens", name + ".png");
        // The result of mkdirs is not checked; a folder that cannot be made shows up as
        // FileOutputStream failing.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
