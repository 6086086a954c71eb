package com.dtk.lib_view.rv;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

/**
 * Puts space (in dp) around each item of a list or grid: half of it on every side, so that
 * neighbouring items are one space apart; with includeEdge, the whole space on every side.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int spaceDp;
    private final boolean includeEdge;

    public SpacesItemDecoration(int spaceDp, boolean includeEdge) {
        this.spaceDp = spaceDp;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // 10dp at density 2.75 gives 27px, so half is 13 and neighbours sit 26px apart. An odd
        // space loses a pixel.
        int space = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spaceDp,
                view.getResources().getDisplayMetrics());
        int half = space / 2;
        outRect.set(half, half, half, half);
        // Edges then get the whole space, and neighbours sit twice the space apart.
        if (includeEdge) {
            outRect.set(space, space, space, space);
        }
    }
}
