package com.soltelio.shoppingguide.page.index.personal;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1233527.R;
import com.dtk.lib_base.entity.user.User_Info;
import com.soltelio.shoppingguide.page.index.aindex.IndexActivity;
import com.soltelio.shoppingguide.stubserver.StubServer;
import com.soltelio.shoppingguide.testutil.Await;
import com.soltelio.shoppingguide.testutil.Screens;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The Mine tab as the app hosts it, for the Mine tests. */
final class MineHost {

    final FragmentActivity activity;
    final MineFragment mine;

    /** Starts the app's index page, shows its Mine tab and waits until the tab has loaded. */
    MineHost() throws Exception {
        StubServer.start();
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // Tab 2 is the Mine tab, whose fragment is tagged "index_tab_2".
        index.selectTab(2);
        activity = index;
        mine = (MineFragment) index.getSupportFragmentManager().findFragmentByTag("index_tab_2");
        // The tab counts as loaded only once the tools grid has items and the update dialog has
        // been added as a child fragment.
        await(() -> activity.findViewById(R.id.grid_personal_center_tools) != null
                && ((GridView) activity.findViewById(R.id.grid_personal_center_tools)).getChildCount() > 0
                && mine.getChildFragmentManager().findFragmentByTag("appUpdateRemindDialogFragment") != null);
    }

    /** Waits for the condition, laying the page out at screen size each round. */
    void await(java.util.function.BooleanSupplier condition) {
        Await.until(() -> {
            layout();
            return condition.getAsBoolean();
        });
        // A last layout, so checks made after the wait see the views placed.
        layout();
    }

    /**
     * Grid items and RecyclerView holders exist only after layout. Each round therefore measures
     * and lays out the whole window exactly at the display size.
     */
    private void layout() {
        View decor = activity.getWindow().getDecorView();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, width, height);
    }

    static void signIn(String id, String phone, String nickname) {
        // Stores the user as the app's login. The token is "tok-" plus the id, e.g. "tok-u1".
        new User_Info(id, phone, nickname, "tok-" + id).save(RuntimeEnvironment.getApplication());
    }

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    boolean shown(int id) {
        return activity.findViewById(id).isShown();
    }

    /** Clicks the view and runs what the click posted (ButterKnife re-enables clicks by a post). */
    void click(int id) {
        activity.findViewById(id).performClick();
        Await.until(() -> true);
    }

    /** Clicks the grid item with this name. */
    void clickGridItem(int gridId, String name) {
        GridView grid = activity.findViewById(gridId);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View item = grid.getChildAt(i);
            if (name.equals(((TextView) item.findViewById(R.id.tv_mine_grid_name)).getText().toString())) {
                item.performClick();
                // Runs what the click posted, as click does.
                Await.until(() -> true);
                return;
            }
        }
        // A name with no matching item fails the test instead of clicking nothing.
        throw new AssertionError("no item " + name);
    }

    Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Draws the page into target/screens/<name>.png. */
    void screen(String name) throws Exception {
        Screens.save(activity, name);
    }
}
