/*
 * Switches a page between its content and four full-size state views by changing child visibility.
 * The state views are created and added as hidden children in the constructor, ahead of the
 * layout's own children, and showState tells them apart by identity, showing one and hiding the
 * rest.
 */
package com.dtk.lib_view.loadstatusview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1233527.R;

/**
 * Wraps a page's content (the children given in the layout) and shows it, or in its place one of
 * the loading, empty, error and network-error states. Clicking the error or network-error state
 * calls the retry listener. The content shows until a state is chosen.
 */
public class LoadStatusView extends FrameLayout {

    private final View loadingView;
    private final TextView emptyView;
    private final TextView errorView;
    private final TextView netErrorView;

    public LoadStatusView(Context context) {
        this(context, null);
    }

    public LoadStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadingView = createLoadingView(context);
        emptyView = createStateText(context, R.string.load_status_empty);
        errorView = createStateText(context, R.string.load_status_error);
        netErrorView = createStateText(context, R.string.load_status_net_error);
        addStateView(loadingView);
        addStateView(emptyView);
        addStateView(errorView);
        addStateView(netErrorView);
    }

    public void showLoading() {
        showState(loadingView);
    }

    public void showContent() {
        showState(null);
    }

    public void showEmpty() {
        showState(emptyView);
    }

    public void showError() {
        showState(errorView);
    }

    public void showNetError() {
        showState(netErrorView);
    }

    /**
     * Empty and loading get no listener; the same one serves both error states.
     */
    public void setRetryClickListener(OnClickListener listener) {
        errorView.setOnClickListener(listener);
        netErrorView.setOnClickListener(listener);
    }

    /**
     * Shows the given state view alone, or the content when it is null.
     */
    private void showState(View state) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Content children are every child that is none of the four state fields, so showState
            // depends on these fields holding the very views that were added.
            boolean isState = child == loadingView || child == emptyView || child == errorView
                    || child == netErrorView;
            // Example: showError makes errorView visible and the other three states and every
            // content child GONE; showContent passes null, so all states hide and every content
            // child becomes visible, even one the layout had marked GONE.
            boolean visible = isState ? child == state : state == null;
            child.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    private void addStateView(View view) {
        view.setVisibility(GONE);
        view.setBackgroundColor(getResources().getColor(R.color.load_status_background));
        // MATCH_PARENT makes each state fill the frame the content would use.
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private View createLoadingView(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // Clickable, so taps on the loading view are consumed there.
        layout.setClickable(true);
        layout.addView(new ProgressBar(context));
        TextView text = createStateText(context, R.string.load_status_loading);
        layout.addView(text, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT));
        return layout;
    }

    private TextView createStateText(Context context, int textId) {
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setText(textId);
        // Without a unit, setTextSize takes sp, so this is 14sp.
        text.setTextSize(14);
        text.setTextColor(getResources().getColor(R.color.load_status_text));
        // 16dp in pixels, truncated: at a density of 3 that is 48px.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        return text;
    }
}
