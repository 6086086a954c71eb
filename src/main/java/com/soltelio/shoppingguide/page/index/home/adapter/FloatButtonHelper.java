package com.soltelio.shoppingguide.page.index.home.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The float button of a goods list: once the list is scrolled past its first screen it shows
 * "current/total" while scrolling and a back-to-top arrow at rest; tapping it goes back to the top.
 */
public class FloatButtonHelper {

    /** The button shows once the last goods in view is past this many. */
    static final int SHOW_AFTER = 6;

    private final RecyclerView recyclerView;
    private final RelativeLayout floatBtn;
    private final LinearLayout numLayout;
    private final TextView currentText;
    private final TextView totalText;
    private final LinearLayout toTopLayout;
    private int total;

    public FloatButtonHelper(RecyclerView recyclerView, RelativeLayout floatBtn, LinearLayout numLayout,
                             TextView currentText, TextView totalText, LinearLayout toTopLayout) {
        this.recyclerView = recyclerView;
        this.floatBtn = floatBtn;
        this.numLayout = numLayout;
        this.currentText = currentText;
        this.totalText = totalText;
        this.toTopLayout = toTopLayout;
        // The scroll listener is added once per helper. bind() only moves the tap.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                // The number shows while the list moves (dragging or settling), and the arrow
                // shows at rest.
                showNumber(newState != RecyclerView.SCROLL_STATE_IDLE);
            }

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // The cast needs a LinearLayoutManager (GridLayoutManager is one). The +1 turns
                // the 0-based position into a count: position 7 shows 8.
                update(((LinearLayoutManager) view.getLayoutManager()).findLastVisibleItemPosition() + 1);
            }
        });
        bind();
    }

    /** Makes the button act on this list (lists of one screen may share the button). */
    public void bind() {
        if (floatBtn != null) {
            floatBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Jumps without animation. update(1) then hides the button at once, since 1 is
                    // not past SHOW_AFTER.
                    recyclerView.scrollToPosition(0);
                    update(1);
                }
            });
        }
    }

    public void setTotal(int total) {
        this.total = total;
        // A new total resets the shown position to 1, which hides the button.
        update(1);
    }

    /** Shows the goods number position (1-based) of the last goods in view. */
    public void update(int position) {
        if (floatBtn == null) {
            return;
        }
        // Clamped to 0..total. Position 15 with total 12 shows 12/12. With total 0 it shows 0/0
        // and stays hidden.
        int current = Math.max(0, Math.min(position, total));
        currentText.setText(String.valueOf(current));
        totalText.setText(String.valueOf(total));
        // Visible from the 7th goods on. INVISIBLE keeps the button's space in the layout.
        floatBtn.setVisibility(current > SHOW_AFTER ? View.VISIBLE : View.INVISIBLE);
    }

    private void showNumber(boolean scrolling) {
        if (floatBtn != null) {
            numLayout.setVisibility(scrolling ? View.VISIBLE : View.GONE);
            toTopLayout.setVisibility(scrolling ? View.GONE : View.VISIBLE);
        }
    }
}
