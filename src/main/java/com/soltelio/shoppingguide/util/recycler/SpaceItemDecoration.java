package com.soltelio.shoppingguide.util.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.soltelio.shoppingguide.util.display.DensityUtil;

/**
 * Spaces between the goods of a grid. The type picks the spacing (10024: two-column goods grid,
 * 5 dp around each goods); the header rows (position below headerCount) get none.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    public static final int TYPE_GOODS_GRID = 10024;

    private final int space;
    private final int headerCount;

    public SpaceItemDecoration(Context context, int type, int headerCount) {
        this.space = type == TYPE_GOODS_GRID ? DensityUtil.dp2px(5) : 0;
        this.headerCount = headerCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Full-width cells and other layout managers get no space. A view without an adapter
        // position gives -1, which falls below any positive headerCount.
        if (position < headerCount || !(view.getLayoutParams() instanceof GridLayoutManager.LayoutParams)
                || ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanSize() != 1) {
            return;
        }
        // Each side gets 5 dp, so neighbouring goods end up 10 dp apart.
        outRect.set(space, space, space, space);
    }
}
