/*
 * Shows three share statistics, a tab per share status, and a paged list of the shares with the
 * selected status. Tab labels come from the repository and are mapped to server status values with
 * OrderStatusUtil; the selected value is kept in status and sent with each history request. Page 1
 * is requested on start, on a tab change and on retry, and load-more asks for the page after
 * pageNo, which moves only on a successful reply. A new history request disposes the last one.
 */
package com.soltelio.shoppingguide.page.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app1233527.R;
import com.dtk.lib_base.entity.ShareGoodsStatitasRespionse;
import com.dtk.lib_base.entity.ShareHistoryListResponse;
import com.dtk.lib_base.entity.ShareHistoryListResponse.ShareHistoryItem;
import com.dtk.lib_view.imageview.ImageLoader;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.soltelio.shoppingguide.page.detail.share.ShareStatusRepository;
import com.soltelio.shoppingguide.page.detail.util.OrderStatusUtil;
import com.soltelio.shoppingguide.page.point.help.PointsHelpTexts;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * The user's share history: the share statistics with their notes, the status tabs, and the
 * shares of the chosen status, ten a page, the next page loaded at the end of the list.
 */
public class GoodsShareListActivity extends AppCompatActivity {

    private final ShareStatusRepository repository = new ShareStatusRepository();
    private final CompositeDisposable disposable = new CompositeDisposable();
    private List<String> statusTabs;
    /**
     * Server value of the selected tab, not its label.
     */
    private String status;
    /**
     * Last page loaded successfully. A failed page leaves it unchanged, so load-more asks for the
     * same page again.
     */
    private int pageNo = 1;
    /**
     * The latest history request, kept apart from the composite so a new load can cancel just this
     * one.
     */
    private Disposable historyCall;
    private LoadStatusView loadStatusView;
    private TextView tvNote;
    private HistoryAdapter adapter;

    public static Intent newIntent(Context context) {
        return new Intent(context, GoodsShareListActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_share_list);
        ((TextView) findViewById(R.id.tv_share_title)).setText(R.string.share_list_title);
        findViewById(R.id.tv_share_back).setOnClickListener(v -> finish());
        // One note view shared by all three figures; the last tapped info mark decides its text.
        tvNote = (TextView) findViewById(R.id.tv_share_note);
        initFigure(R.id.layout_share_total_count, R.string.share_total_count, PointsHelpTexts.totalShareCountNote);
        initFigure(R.id.layout_share_month_count, R.string.share_month_count, PointsHelpTexts.monthlyShareCountNote);
        initFigure(R.id.layout_share_total_points, R.string.share_total_points, PointsHelpTexts.totalPointsNote);

        statusTabs = repository.getStatusTabs();
        // The repository must give at least one tab; the first is the starting status.
        status = OrderStatusUtil.labelToStatus(statusTabs.get(0));
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_share_status);
        for (String label : statusTabs) {
            tabLayout.addTab(tabLayout.newTab().setText(label));
        }
        // Added after the tabs, so the first tab's initial selection does not fire it; onCreate
        // loads page 1 itself below.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                status = OrderStatusUtil.labelToStatus(statusTabs.get(tab.getPosition()));
                loadHistory(1);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            // Tapping the selected tab again does not reload.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_share_history);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HistoryAdapter();
        recyclerView.setAdapter(adapter);
        // Asks for the page after the last good one; for example, pageNo 2 gives page 3.
        adapter.setOnLoadMoreListener(() -> loadHistory(pageNo + 1), recyclerView);

        loadStatusView = (LoadStatusView) findViewById(R.id.load_status_share_history);
        // Retry is shown only for a failed page 1, and reloads the statistics too, since their
        // failure leaves no sign.
        loadStatusView.setRetryClickListener(v -> {
            loadStatistics();
            loadHistory(1);
        });

        loadStatistics();
        loadHistory(1);
    }

    /** One figure of the statistics: its name, and its note shown when the info mark is tapped. */
    private void initFigure(int layoutId, int nameId, String note) {
        View figure = findViewById(layoutId);
        ((TextView) figure.findViewById(R.id.tv_share_figure_name)).setText(nameId);
        figure.findViewById(R.id.tv_share_figure_info).setOnClickListener(v -> {
            tvNote.setText(note);
            tvNote.setVisibility(View.VISIBLE);
        });
    }

    private void setFigure(int layoutId, String value) {
        ((TextView) findViewById(layoutId).findViewById(R.id.tv_share_figure)).setText(value);
    }

    private void loadStatistics() {
        // Failures are ignored: a bad code, no data or an error leave the figures as they were.
        disposable.add(repository.loadShareStatus(this).subscribe(result -> {
            ShareGoodsStatitasRespionse statistics = result.getData();
            if (result.getCode() == 0 && statistics != null) {
                setFigure(R.id.layout_share_total_count, String.valueOf(statistics.getTotalShareCount()));
                setFigure(R.id.layout_share_month_count, String.valueOf(statistics.getMonthShareCount()));
                setFigure(R.id.layout_share_total_points, statistics.getTotalPoints());
            }
        }, error -> {
        }));
    }

    /** Page 1 replaces the list (a new tab or a retry); a later page is added to its end. */
    private void loadHistory(int page) {
        // Disposing the previous call keeps a slow reply, say for the old tab, from landing in the
        // list after a newer one.
        if (historyCall != null) {
            historyCall.dispose();
        }
        if (page == 1) {
            loadStatusView.showLoading();
        }
        historyCall = repository.loadShareHistory(this, status, "", page).subscribe(result -> {
            ShareHistoryListResponse history = result.getData();
            if (result.getCode() != 0 || history == null) {
                showHistoryError(page);
                return;
            }
            // A null list is treated as empty, so an empty page 1 shows the empty state and an
            // empty later page ends loading.
            List<ShareHistoryItem> list = history.getList() == null ? new ArrayList<>() : history.getList();
            pageNo = page;
            if (page == 1) {
                // A copy is handed over so later addData calls grow the adapter's own list, not
                // the reply's.
                adapter.setNewData(new ArrayList<>(list));
                if (list.isEmpty()) {
                    loadStatusView.showEmpty();
                    return;
                }
                loadStatusView.showContent();
            } else {
                adapter.addData(list);
            }
            // Loading ends once the list holds the server's total. For a total of 23 at ten a
            // page, pages 1 and 2 give 20 and loading continues; page 3 makes 23 and ends it.
            if (list.isEmpty() || adapter.getData().size() >= history.getTotal()) {
                adapter.loadMoreEnd(getString(R.string.share_list_end));
            } else {
                adapter.loadMoreComplete();
            }
        }, error -> showHistoryError(page));
        disposable.add(historyCall);
    }

    /**
     * A page 1 failure replaces the screen with the error state and its retry. A later page marks
     * only the footer as failed, keeping loaded rows.
     */
    private void showHistoryError(int page) {
        if (page == 1) {
            loadStatusView.showError();
        } else {
            adapter.loadMoreFail();
        }
    }

    /** The status tab's label for a status of the server. */
    private String statusLabel(String itemStatus) {
        // Maps back by converting each label and comparing. A status that no tab maps to gives an
        // empty label.
        for (String label : statusTabs) {
            if (OrderStatusUtil.labelToStatus(label).equals(itemStatus)) {
                return label;
            }
        }
        return "";
    }

    @Override
    protected void onDestroy() {
        disposable.clear();
        super.onDestroy();
    }

    /**
     * An inner, not static, class, so rows can use statusLabel and the activity's strings.
     */
    private class HistoryAdapter extends BaseQuickAdapter<ShareHistoryItem, BaseViewHolder> {

        HistoryAdapter() {
            // No list is given here; rows arrive through setNewData and addData in loadHistory.
            super(R.layout.item_share_history);
        }

        @Override
        protected void convert(BaseViewHolder helper, ShareHistoryItem item) {
            helper.setText(R.id.tv_share_goods_title, item.getTitle())
                    .setText(R.id.tv_share_goods_price, "¥" + item.getPrice())
                    .setText(R.id.tv_share_date, item.getDate())
                    .setText(R.id.tv_share_status, statusLabel(item.getStatus()))
                    .setText(R.id.tv_share_points, getString(R.string.share_item_points, item.getPoints()));
            ImageLoader.getInstance(getApplicationContext()).loadWithRadius(item.getPic(),
                    helper.getView(R.id.img_share_goods), 4.0F);
        }
    }
}
