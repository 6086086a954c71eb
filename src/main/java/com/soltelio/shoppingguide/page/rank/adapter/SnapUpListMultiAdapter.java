/*
 * Binds a list whose items carry their own view type. The top item fills up to three rank cells
 * from its goods list, and each other item is one ranked row with its sales. Both paths fill the
 * title, rank number, price and rounded picture through showGoods, which looks views up inside the
 * given cell or row. Each path also registers the tapped cell or row for child clicks.
 */
package com.soltelio.shoppingguide.page.rank.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app1233527.R;
import com.soltelio.shoppingguide.model.SnapUpListMultiItemPhp;
import com.dtk.lib_base.entity.goods.NormGoodsBean;
import com.dtk.lib_base.utinity.PriceUtil;
import com.dtk.lib_view.imageview.ImageLoader;

import java.util.List;

/**
 * The rows of one snap-up ranking list: first the block of ranks 1 to 3 (cells
 * relative_rank_1_base to relative_rank_3_base), then one row (linear_snap_up_item_base) per
 * further goods, ranked from 4. Taps on cells and rows reach the item-child listener.
 */
public class SnapUpListMultiAdapter extends BaseQuickAdapter<SnapUpListMultiItemPhp, BaseViewHolder> {

    /**
     * Index i of this array is the cell for rank i + 1.
     */
    private static final int[] RANK_CELLS = {R.id.relative_rank_1_base, R.id.relative_rank_2_base,
            R.id.relative_rank_3_base};

    public SnapUpListMultiAdapter(List<SnapUpListMultiItemPhp> data) {
        super(R.layout.item_snap_up_goods, data);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return getData().get(position).getItemType();
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Only the top type gets its own layout; every other type uses the layout passed to the
        // constructor.
        int layout = viewType == SnapUpListMultiItemPhp.TYPE_TOP ? R.layout.item_snap_up_top : layoutResId;
        return createBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    protected void convert(BaseViewHolder helper, SnapUpListMultiItemPhp item) {
        if (item.getItemType() == SnapUpListMultiItemPhp.TYPE_TOP) {
            List<NormGoodsBean> top = item.getRankTopSnap().getData();
            for (int i = 0; i < RANK_CELLS.length; i++) {
                // A cell without goods stays hidden, and so cannot be tapped.
                helper.setVisible(RANK_CELLS[i], i < top.size());
                // Only cells with goods are filled and registered, so a top list of two goods
                // binds ranks 1 and 2.
                if (i < top.size()) {
                    View cell = helper.getView(RANK_CELLS[i]);
                    showGoods(cell, top.get(i), i + 1);
                    helper.addOnClickListener(RANK_CELLS[i]);
                }
            }
        } else {
            // The rank is the item's list position plus 3: with the top item at position 0, the
            // row at position 1 shows rank 4.
            showGoods(helper.itemView, item.getRankListSnap(), getData().indexOf(item) + 3);
            ((TextView) helper.getView(R.id.tv_rank_sales)).setText(helper.itemView.getContext()
                    .getString(R.string.snap_up_sales, item.getRankListSnap().getSales()));
            helper.addOnClickListener(R.id.linear_snap_up_item_base);
        }
    }

    private static void showGoods(View view, NormGoodsBean goods, int rank) {
        ((TextView) view.findViewById(R.id.tv_rank_no)).setText(String.valueOf(rank));
        ((TextView) view.findViewById(R.id.tv_rank_title)).setText(goods.getTitle());
        ((TextView) view.findViewById(R.id.tv_rank_price)).setText(view.getContext()
                .getString(R.string.snap_up_price, PriceUtil.formatPrice(goods.getPrice())));
        // Each bind requests the picture again, with a corner radius of 4.
        ImageLoader.getInstance(view.getContext()).loadWithRadius(goods.getImage(),
                view.findViewById(R.id.img_rank_pic), 4);
    }
}
