package com.soltelio.shoppingguide;

import com.soltelio.shoppingguide.page.index.aindex.IndexActivity;
import com.soltelio.shoppingguide.stubserver.StubServer;
import com.soltelio.shoppingguide.testutil.Await;
import com.soltelio.shoppingguide.testutil.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command (README, "Start"): runs the app's launcher, IndexActivity, under Robolectric
 * against the server stand-in started in this JVM, and writes a PNG of each bottom tab to
 * target/screens/. Not a test of the build: run it with  mvn -q test -Dtest=StartScreens
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreens {

    @Test
    public void start() throws Exception {
        // The stub server is started before the activity, so the activity's first requests reach
        // it.
        StubServer.start();
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // The names follow tab order: index 0 is home, 1 is nine and 2 is mine.
        String[] names = {"home", "nine", "mine"};
        for (int tab = 0; tab < names.length; tab++) {
            activity.selectTab(tab);
            // About 3 s of wall time per tab lets loads from the server finish before the PNG is
            // written.
            long end = System.currentTimeMillis() + 3000;
            Await.until(() -> System.currentTimeMillis() > end);
            File file = Screens.save(activity, "index-" + names[tab]);
            System.out.println("screen of tab " + names[tab] + ": " + file.getAbsolutePath());
        }
    }
}
