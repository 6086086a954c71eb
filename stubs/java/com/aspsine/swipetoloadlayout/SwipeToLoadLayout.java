// Stand-in for the SwipeToLoadLayout library (not served by any registry): a layout around one
// scrolling child (id "swipe_target", or else the first child). Pulling down while that child is
// at its top drags it down and shows a spinner above it; letting go past the refresh point keeps
// the spinner showing and calls the OnRefreshListener until setRefreshing(false) is called.
// There is no pull-up "load more" in this stand-in.
package com.aspsine.swipetoloadlayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ProgressBar;

public class SwipeToLoadLayout extends ViewGroup {

    /** The content moves half as far as the finger. */
    private static final float DRAG_RATE = 0.5f;
    private static final int REFRESH_HEIGHT_DP = 56;
    private static final long SETTLE_DURATION_MS = 200;

    private final ProgressBar header;
    private final int refreshHeight;
    private final int touchSlop;

    private View target;
    private OnRefreshListener refreshListener;
    private boolean refreshEnabled = true;
    private boolean refreshing;

    private float downY;
    private boolean dragging;
    private int offset;
    private ValueAnimator settleAnimator;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        refreshHeight = Math.round(REFRESH_HEIGHT_DP * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        header.setIndeterminate(true);
        header.setVisibility(View.INVISIBLE);
        addView(header, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    /** Turns the pull-down gesture on or off; a refresh already showing is not affected. */
    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    /**
     * Kept for callers that turn pull-up loading off. This stand-in has no pull-up loading at all,
     * so there is nothing to turn on or off.
     */
    public void setLoadMoreEnabled(boolean enabled) {
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * Shows (true) or hides (false) the refresh spinner, moving the content to match. Only a pull
     * by the user calls the OnRefreshListener; this method never does.
     */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        settleTo(refreshing ? refreshHeight : 0);
    }

    // ---- children ----

    private View findTarget() {
        if (target != null && target.getParent() == this) {
            return target;
        }
        target = null;
        int id = getResources().getIdentifier("swipe_target", "id", getContext().getPackageName());
        if (id != 0) {
            View byId = findViewById(id);
            if (byId != null && byId.getParent() == this) {
                target = byId;
            }
        }
        for (int i = 0; target == null && i < getChildCount(); i++) {
            if (getChildAt(i) != header) {
                target = getChildAt(i);
            }
        }
        return target;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = findTarget();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (content != null) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            int contentWidth = content.getMeasuredWidth() + getPaddingLeft() + getPaddingRight();
            int contentHeight = content.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
            width = resolveSize(contentWidth, widthMeasureSpec);
            height = resolveSize(contentHeight, heightMeasureSpec);
            // The content fills the layout, whatever size it asked for.
            content.measure(
                    MeasureSpec.makeMeasureSpec(
                            Math.max(0, width - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(
                            Math.max(0, height - getPaddingTop() - getPaddingBottom()), MeasureSpec.EXACTLY));
        }
        measureChild(header, widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = findTarget();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        if (content != null) {
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
            content.setTranslationY(offset);
        }
        // The spinner sits centred in a strip just above the content and comes into view as the
        // content moves down.
        int headerLeft = (getWidth() - header.getMeasuredWidth()) / 2;
        int headerTop = top - (refreshHeight + header.getMeasuredHeight()) / 2;
        header.layout(headerLeft, headerTop,
                headerLeft + header.getMeasuredWidth(), headerTop + header.getMeasuredHeight());
        header.setTranslationY(offset);
        // Other children (none are expected) are not shown.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != content && child != header) {
                child.layout(0, 0, 0, 0);
            }
        }
    }

    // ---- dragging ----

    private boolean canTargetScrollUp() {
        View content = findTarget();
        return content != null && ViewCompat.canScrollVertically(content, -1);
    }

    private boolean canStartDrag() {
        return isEnabled() && refreshEnabled && !refreshing && findTarget() != null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!canStartDrag()) {
            dragging = false;
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && event.getY() - downY > touchSlop && !canTargetScrollUp()) {
                    dragging = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached only when no child took the touch: watch it for a pull.
                downY = event.getY();
                dragging = false;
                return canStartDrag();
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    if (!canStartDrag() || event.getY() - downY <= touchSlop || canTargetScrollUp()) {
                        return canStartDrag();
                    }
                    dragging = true;
                }
                float pulled = (event.getY() - downY - touchSlop) * DRAG_RATE;
                setOffset(Math.round(Math.max(0, Math.min(pulled, 2f * refreshHeight))));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (event.getActionMasked() == MotionEvent.ACTION_UP && offset >= refreshHeight) {
                        refreshing = true;
                        settleTo(refreshHeight);
                        if (refreshListener != null) {
                            refreshListener.onRefresh();
                        }
                    } else {
                        settleTo(0);
                    }
                }
                return true;
            default:
                return dragging;
        }
    }

    private void settleTo(int endOffset) {
        if (settleAnimator != null) {
            settleAnimator.cancel();
        }
        if (offset == endOffset) {
            setOffset(endOffset);
            return;
        }
        settleAnimator = ValueAnimator.ofInt(offset, endOffset);
        settleAnimator.setDuration(SETTLE_DURATION_MS);
        settleAnimator.addUpdateListener(animation -> setOffset((Integer) animation.getAnimatedValue()));
        settleAnimator.start();
    }

    private void setOffset(int newOffset) {
        offset = newOffset;
        View content = findTarget();
        if (content != null) {
            content.setTranslationY(offset);
        }
        header.setTranslationY(offset);
        header.setVisibility(offset > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (settleAnimator != null) {
            settleAnimator.cancel();
            settleAnimator = null;
        }
        setOffset(refreshing ? refreshHeight : 0);
        super.onDetachedFromWindow();
    }
}
