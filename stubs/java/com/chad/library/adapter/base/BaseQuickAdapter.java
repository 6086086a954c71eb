// Stand-in for the BaseRecyclerViewAdapterHelper library (com.chad.library, not served by any
// registry): a RecyclerView adapter over a list of items, one layout per row filled by convert(...),
// with optional header views above the rows, a "load more" row below them, and item / child click
// listeners that receive data positions (header rows not counted).
package com.chad.library.adapter.base;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    public interface OnItemClickListener {
        @SuppressWarnings("rawtypes")
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        @SuppressWarnings("rawtypes")
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    /** Asked for the next page when the "load more" row comes into view. */
    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    /** Called when the user taps the "load more" row after loadMoreFail(). */
    public interface OnLoadRetryListener {
        void onLoadRetry();
    }

    protected static final int HEADER_VIEW = 0x10000111;
    protected static final int LOAD_MORE_VIEW = 0x10000222;

    private enum LoadMoreState { WAITING, LOADING, FAILED, ENDED }

    private static final String LOADING_TEXT = "正在加载...";
    private static final String FAILED_TEXT = "加载失败，点击重试";

    protected final int layoutResId;
    protected List<T> data;

    private LinearLayout headerLayout;

    private OnItemClickListener itemClickListener;
    private OnItemChildClickListener itemChildClickListener;
    private RequestLoadMoreListener loadMoreListener;
    private OnLoadRetryListener loadRetryListener;
    private LoadMoreState loadMoreState = LoadMoreState.WAITING;
    private String endText = "";

    /** @param data the rows; null means none. The list is kept, not copied. */
    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<>() : data;
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    /** Fills one data row. */
    protected abstract void convert(K helper, T item);

    // ---- data ----

    public List<T> getData() {
        return data;
    }

    /** The item at this data position, or null when there is none. */
    public T getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    /** Replaces all rows (null means none) and starts the "load more" row afresh. */
    public void setNewData(List<T> newData) {
        data = newData == null ? new ArrayList<>() : newData;
        loadMoreState = LoadMoreState.WAITING;
        notifyDataSetChanged();
    }

    /** Appends rows after the current ones. */
    public void addData(Collection<? extends T> newData) {
        int start = getHeaderLayoutCount() + data.size();
        data.addAll(newData);
        notifyItemRangeInserted(start, newData.size());
    }

    // ---- headers ----

    /** Adds a view to the header row (created on first use) above the data rows. */
    public void addHeaderView(View header) {
        if (headerLayout == null) {
            headerLayout = new LinearLayout(header.getContext());
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            headerLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        headerLayout.addView(header);
        notifyDataSetChanged();
    }

    public void removeAllHeaderView() {
        if (headerLayout != null && headerLayout.getChildCount() > 0) {
            headerLayout.removeAllViews();
            notifyDataSetChanged();
        }
    }

    /** 1 while there is at least one header view, else 0. */
    public int getHeaderLayoutCount() {
        return headerLayout != null && headerLayout.getChildCount() > 0 ? 1 : 0;
    }

    // ---- load more ----

    /**
     * Shows a "load more" row under the data rows (when there are any) and calls the listener each
     * time that row is bound while waiting. The RecyclerView argument (which may be null) is
     * accepted as the library's callers pass it; the row itself is what triggers loading.
     */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        loadMoreListener = listener;
        loadMoreState = LoadMoreState.WAITING;
        notifyDataSetChanged();
    }

    public void setOnLoadRetryListener(OnLoadRetryListener listener) {
        loadRetryListener = listener;
    }

    /** The requested page has arrived: the row waits to ask for the next one. */
    public void loadMoreComplete() {
        setLoadMoreState(LoadMoreState.WAITING);
    }

    /** The requested page failed: the row offers a retry on tap. */
    public void loadMoreFail() {
        setLoadMoreState(LoadMoreState.FAILED);
    }

    /** There is nothing more: the row shows this text and asks for nothing. */
    public void loadMoreEnd(String text) {
        endText = text == null ? "" : text;
        setLoadMoreState(LoadMoreState.ENDED);
    }

    private void setLoadMoreState(LoadMoreState state) {
        loadMoreState = state;
        if (getLoadMoreViewCount() > 0) {
            notifyItemChanged(getItemCount() - 1);
        }
    }

    private int getLoadMoreViewCount() {
        return loadMoreListener != null && !data.isEmpty() ? 1 : 0;
    }

    private void bindLoadMoreRow(TextView loadMoreView) {
        switch (loadMoreState) {
            case WAITING:
                loadMoreView.setText(LOADING_TEXT);
                loadMoreState = LoadMoreState.LOADING;
                // Asked after the current layout pass, so the listener may change the data.
                loadMoreView.post(() -> {
                    if (loadMoreState == LoadMoreState.LOADING && loadMoreListener != null) {
                        loadMoreListener.onLoadMoreRequested();
                    }
                });
                break;
            case LOADING:
                loadMoreView.setText(LOADING_TEXT);
                break;
            case FAILED:
                loadMoreView.setText(FAILED_TEXT);
                break;
            case ENDED:
                loadMoreView.setText(endText);
                break;
        }
    }

    private void onLoadMoreRowClick() {
        if (loadMoreState != LoadMoreState.FAILED) {
            return;
        }
        if (loadRetryListener != null) {
            setLoadMoreState(LoadMoreState.LOADING);
            loadRetryListener.onLoadRetry();
        } else {
            // Binding the row again asks the load-more listener once more.
            setLoadMoreState(LoadMoreState.WAITING);
        }
    }

    // ---- clicks ----

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        itemChildClickListener = listener;
    }

    /** Called by BaseViewHolder for views registered with addOnClickListener. */
    void dispatchItemChildClick(View view, int adapterPosition) {
        int position = adapterPosition - getHeaderLayoutCount();
        if (itemChildClickListener != null && position >= 0) {
            itemChildClickListener.onItemChildClick(this, view, position);
        }
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        return getHeaderLayoutCount() + data.size() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        int headerCount = getHeaderLayoutCount();
        if (position < headerCount) {
            return HEADER_VIEW;
        }
        if (position >= headerCount + data.size()) {
            return LOAD_MORE_VIEW;
        }
        return getDefItemViewType(position - headerCount);
    }

    /** View type of the data row at this data position; a subclass with several row kinds overrides it. */
    protected int getDefItemViewType(int position) {
        return 0;
    }

    /** Makes the holder of a data row; a subclass with several row kinds overrides it. */
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    /** Wraps a row view; a subclass whose K is its own holder class overrides it. */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        K holder;
        if (viewType == HEADER_VIEW) {
            holder = createBaseViewHolder(detach(headerLayout));
        } else if (viewType == LOAD_MORE_VIEW) {
            holder = createBaseViewHolder(createLoadMoreView(parent));
        } else {
            holder = onCreateDefViewHolder(parent, viewType);
            K dataHolder = holder;
            holder.itemView.setOnClickListener(v -> {
                int position = dataHolder.getLayoutPosition() - getHeaderLayoutCount();
                if (itemClickListener != null && position >= 0) {
                    itemClickListener.onItemClick(this, v, position);
                }
            });
        }
        holder.adapter = this;
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        switch (holder.getItemViewType()) {
            case HEADER_VIEW:
                break;
            case LOAD_MORE_VIEW:
                bindLoadMoreRow((TextView) holder.itemView);
                break;
            default:
                convert(holder, getItem(position - getHeaderLayoutCount()));
                break;
        }
    }

    /** In a grid, the header and "load more" rows take the whole width. */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            GridLayoutManager.SpanSizeLookup rowLookup = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    if (type == HEADER_VIEW || type == LOAD_MORE_VIEW) {
                        return grid.getSpanCount();
                    }
                    return rowLookup.getSpanSize(position);
                }
            });
        }
    }

    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    private TextView createLoadMoreView(ViewGroup parent) {
        TextView view = new TextView(parent.getContext());
        int padding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
                parent.getResources().getDisplayMetrics()));
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        view.setTextColor(0xFF999999);
        view.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setOnClickListener(v -> onLoadMoreRowClick());
        return view;
    }
}
