/*
 * Builds the main screen from three pages (home, 9.9, mine), each with a text tab in the bottom
 * row. It switches between them by showing one page and hiding the rest, not by replacing
 * fragments. The page list, the bottom row's children and the transaction tags share one index per
 * tab, set by the order of the addTab calls. initData must add every page in one committed
 * transaction before the first selectTab, which picks the tab from the launching intent. Later
 * intents reuse the same pages: they may switch the tab and are then passed on to that tab's page.
 */
package com.soltelio.shoppingguide.page.index.aindex;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1233527.R;
import com.dtk.lib_base.mvp.BaseChildFragment;
import com.soltelio.shoppingguide.base.BaseActivity;
import com.soltelio.shoppingguide.page.index.home.IndexHomeNewFragment;
import com.soltelio.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.soltelio.shoppingguide.page.index.personal.MineFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen and the app's start: bottom tabs over their pages, which are all added once and
 * then shown and hidden. A new intent goes to the tab its extra "index_tab" names (else the one in
 * view) and is handed to that tab's page.
 */
public class IndexActivity extends BaseActivity {

    /**
     * Read at start with 0 as the default, and on each new intent with the tab in view as the
     * default.
     */
    public static final String EXTRA_TAB = "index_tab";

    /**
     * Index i here is also child i of bottomTabs and the fragment tagged index_tab_i.
     */
    private final List<Fragment> tabFragments = new ArrayList<>();
    private LinearLayout bottomTabs;
    private int currentTab;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_index;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Must be found before addTab runs, since addTab appends to this row.
        bottomTabs = (LinearLayout) findViewById(R.id.index_bottom_tabs);
        addTab(R.string.index_tab_home, IndexHomeNewFragment.newInstance("home"));
        addTab(R.string.index_tab_nine, IndexNineNewFragment.newInstance("nine"));
        addTab(R.string.index_tab_mine, MineFragment.newInstance());
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabFragments.size(); i++) {
            transaction.add(R.id.index_content, tabFragments.get(i), "index_tab_" + i);
        }
        // commitNow adds the pages at once, so the show and hide calls in selectTab act on
        // fragments that are already added.
        transaction.commitNow();
        selectTab(intent.getIntExtra(EXTRA_TAB, 0));
    }

    /** Adds a bottom tab showing this page. */
    protected void addTab(int titleRes, Fragment fragment) {
        // Read before the add, so it is the new tab's index; the click listener captures it.
        final int index = tabFragments.size();
        tabFragments.add(fragment);
        TextView tab = new TextView(this);
        tab.setText(titleRes);
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(14);
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(index);
            }
        });
        // Width 0 with weight 1 gives every tab an equal share of the row.
        bottomTabs.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
    }

    /** Shows the page of this tab and hides the others. */
    public void selectTab(int index) {
        currentTab = index;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabFragments.size(); i++) {
            if (i == index) {
                transaction.show(tabFragments.get(i));
            } else {
                transaction.hide(tabFragments.get(i));
            }
            ((TextView) bottomTabs.getChildAt(i)).setTextColor(getResources().getColor(
                    i == index ? R.color.index_accent : R.color.index_text_grey));
        }
        transaction.commitNow();
    }

    @Override
    protected void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);
        // Stored so that later getIntent calls see this intent.
        setIntent(newIntent);
        intent = newIntent;
        // Without the extra the tab stays as it is; any value must be below the tab count, because
        // it indexes the page list.
        int tab = newIntent.getIntExtra(EXTRA_TAB, currentTab);
        if (tab != currentTab) {
            selectTab(tab);
        }
        // The intent reaches the page even when the tab did not change.
        Fragment fragment = tabFragments.get(tab);
        if (fragment instanceof BaseChildFragment) {
            ((BaseChildFragment) fragment).onNewIntent(newIntent);
        }
    }

    /** Back first closes the home tab's category popup. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Fragment fragment = tabFragments.get(currentTab);
        if (keyCode == KeyEvent.KEYCODE_BACK && fragment instanceof IndexHomeNewFragment
                && ((IndexHomeNewFragment) fragment).onBackKey(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
