/*
 * Fetches the snap-up ranking categories, then builds one pager page and tab per category. Each
 * page is a SnapUpListFragment that gets the category's id, name and position and the page's
 * statistics route. A LoadStatusView covers the pager while loading and switches to the empty or
 * error state, and its retry repeats the fetch. The getStat methods let the lists read the page's
 * statistics name, type and event, and the id and route of the tab on show. The route is set in
 * onCreate before any fetch, and the category list is filled before the adapter that reads it is
 * set.
 */
package com.soltelio.shoppingguide.page.rank;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.dataoke.shoppingguide.app1233527.R;
import com.soltelio.shoppingguide.util.stat.page.PageStatHelper;
import com.dtk.lib_base.entity.SnapUpCategoryBean;
import com.dtk.lib_net.api.SnapUpApi;
import com.dtk.lib_net.request.RequestBuilder;
import com.dtk.lib_view.loadstatusview.LoadStatusView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The snap-up ranking: one tab and one SnapUpListFragment per ranking category of the server. It
 * gives its lists the statistics names of the page.
 */
public class SnapUpActivity extends AppCompatActivity {

    /**
     * Constant statistics type and event name, handed out by getStatPageType and getStatEventName.
     */
    private static final String STAT_PAGE_TYPE = "rank";
    private static final String STAT_EVENT_EXPOSURE = "exposure";

    private LoadStatusView loadStatusView;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Filled by showCategories and read by the pager adapter and getStatPageId; it is empty until
     * the first successful load.
     */
    private final List<SnapUpCategoryBean> categories = new ArrayList<>();
    private String statRoute;
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_snap_up);
        // With isStart true the route is the page name alone, with no preceding route.
        statRoute = PageStatHelper.buildRoute(true, null, getStatPageName());
        PageStatHelper.onPageStart(this, statRoute);
        loadStatusView = (LoadStatusView) findViewById(R.id.load_status_view);
        tabLayout = (TabLayout) findViewById(R.id.tab_snap_up);
        viewPager = (ViewPager) findViewById(R.id.pager_snap_up);
        findViewById(R.id.btn_snap_up_back).setOnClickListener(v -> finish());
        loadStatusView.setRetryClickListener(v -> loadCategories());
        loadCategories();
    }

    /**
     * Posts an empty parameter map. Code 0 with at least one category shows the tabs, code 0 with
     * null or empty data shows the empty state, and any other code or a failed request shows the
     * error state.
     */
    private void loadCategories() {
        loadStatusView.showLoading();
        disposable = SnapUpApi.INSTANCE.getSnapUpCategories(RequestBuilder.buildStringBody(new HashMap<>(), this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.getCode() == 0 && result.getData() != null && !result.getData().isEmpty()) {
                        showCategories(result.getData());
                    } else if (result.getCode() == 0) {
                        loadStatusView.showEmpty();
                    } else {
                        loadStatusView.showError();
                    }
                }, error -> loadStatusView.showError());
    }

    private void showCategories(List<SnapUpCategoryBean> data) {
        loadStatusView.showContent();
        categories.clear();
        categories.addAll(data);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                SnapUpCategoryBean category = categories.get(position);
                return SnapUpListFragment.newInstance(category.getId(), category.getName(), position, statRoute);
            }

            @Override
            public int getCount() {
                return categories.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return categories.get(position).getName();
            }
        });
        // Tab titles come from getPageTitle, so this must run after the adapter is set.
        tabLayout.setupWithViewPager(viewPager);
    }

    public String getStatPageName() {
        return getString(R.string.snap_up_title);
    }

    /** The category of the list on show. */
    public String getStatPageId() {
        // Empty before any category has loaded; otherwise the id of the current pager page, so
        // category id 7 on show gives "7".
        return categories.isEmpty() ? "" : String.valueOf(categories.get(viewPager.getCurrentItem()).getId());
    }

    public String getStatPageType() {
        return STAT_PAGE_TYPE;
    }

    /** Per ranking, so that each ranking's seen rows are kept apart. */
    public String getStatRoute() {
        // A route of "Snap" with category 7 on show gives "Snap/7"; before loading, the result
        // ends in a bare slash.
        return statRoute + "/" + getStatPageId();
    }

    public String getStatEventName() {
        return STAT_EVENT_EXPOSURE;
    }

    @Override
    protected void onDestroy() {
        // Drops the category request so its callback no longer touches this page's views.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }
}
