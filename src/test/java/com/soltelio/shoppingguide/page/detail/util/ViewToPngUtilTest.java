/*
 * Checks that ViewToPngUtil.saveViewAsPng writes nothing for a view that was never measured or
 * laid out and so has zero width and height.
 */
package com.soltelio.shoppingguide.page.detail.util;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Environment;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewToPngUtilTest {

    @Test
    public void aViewWithNoSizeSavesNothing() {
        Application app = RuntimeEnvironment.getApplication();
        ViewToPngUtil.saveViewAsPng(new View(app), app, 100, null);
        File[] files = new File(Environment.getExternalStorageDirectory(), "image").listFiles();
        // If the image folder was never created, listFiles returns null, which also counts as
        // nothing saved.
        assertTrue(files == null || Arrays.asList(files).isEmpty());
    }
}
