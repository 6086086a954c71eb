/*
 * Base adapter for the Mine page's icon-and-name grids: subclasses fill each cell through bind,
 * while this class inflates or reuses item_mine_grid and routes taps to one listener.
 */
package com.soltelio.shoppingguide.page.index.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1233527.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of one of the Mine page's grids, each an icon above a name; a tap goes to the
 * item click listener.
 */
public abstract class MineGridAdapter<T> extends BaseAdapter {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    protected final Context context;
    private List<T> items;
    private OnItemClickListener listener;

    MineGridAdapter(Context context, List<T> items) {
        this.context = context;
        // A null list becomes an empty one, so getCount can call size before any data is set.
        this.items = items == null ? new ArrayList<>() : items;
    }

    /** Shows the item's icon and name. */
    protected abstract void bind(T item, ImageView icon, TextView name);

    /**
     * The list must not be null, since getCount calls size on it; notifyDataSetChanged makes the
     * grid redraw.
     */
    public void setData(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when setData moves it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_mine_grid, parent, false);
        bind(getItem(position), view.findViewById(R.id.img_mine_grid_icon),
                view.findViewById(R.id.tv_mine_grid_name));
        // The listener is read at click time, so one set after binding still gets taps and a null
        // listener ignores them. Position is captured again each time a reused view is rebound.
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(v, position);
            }
        });
        return view;
    }
}
