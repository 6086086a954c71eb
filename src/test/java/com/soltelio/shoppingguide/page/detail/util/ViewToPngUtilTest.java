package com.soltelio.shoppingguide.page.detail.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewToPngUtilTest {

    @Test
    public void savesTheViewsPixelsAsAPngAndAsksForAMediaScan() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        View view = new View(app);
        view.setBackgroundColor(Color.RED);
        view.layout(0, 0, 40, 30);

        ViewToPngUtil.saveViewAsPng(view, app, 100, null);

        File[] files = new File(Environment.getExternalStorageDirectory(), "image").listFiles();
        assertNotNull(files);
        assertEquals(1, files.length);
        assertTrue(files[0].getName().matches("screenshot_\\d{4}-\\d\\d-\\d\\d_\\d\\d-\\d\\d-\\d\\d\\.png"));
        byte[] head = new byte[8];
        try (FileInputStream in = new FileInputStream(files[0])) {
            assertEquals(8, in.read(head));
        }
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, head);
        Bitmap saved = BitmapFactory.decodeFile(files[0].getPath());
        assertEquals(40, saved.getWidth());
        assertEquals(Color.RED, saved.getPixel(20, 15));

        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent scan = sent.get(sent.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(files[0]), scan.getData());
    }

    @Test
    public void aViewWithNoSizeSavesNothing() {
        Application app = RuntimeEnvironment.getApplication();
        ViewToPngUtil.saveViewAsPng(new View(app), app, 100, null);
        File[] files = new File(Environment.getExternalStorageDirectory(), "image").listFiles();
        assertTrue(files == null || Arrays.asList(files).isEmpty());
    }
}
