/*
 * Binds each brand row of a brand list and fills its horizontal goods row with a fresh
 * BrandGoodsAdapter over the brand's goods on every bind. A tap on one of those goods becomes a
 * click on the brand row itself, so it reaches the same handling as a tap on the row.
 */
package com.soltelio.shoppingguide.page.brand.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app1233527.R;
import com.dtk.lib_view.imageview.ImageLoader;
import com.soltelio.shoppingguide.page.brand.bean.BrandListItemData;
import com.soltelio.shoppingguide.util.date.DateUtil;

/**
 * The brands of a brand list: logo, name, sale text, sale end and a row of goods. Tapping a goods
 * counts as tapping its brand.
 */
public class BrandListAdapter extends BaseQuickAdapter<BrandListItemData, BaseViewHolder> {

    public BrandListAdapter() {
        super(R.layout.item_brand_list);
    }

    @Override
    protected void convert(final BaseViewHolder helper, BrandListItemData item) {
        ImageLoader.getInstance(helper.itemView.getContext())
                .loadWithRadius(item.getLogo(), helper.getView(R.id.img_brand_logo), 4);
        helper.setText(R.id.tv_brand_name, item.getName());
        helper.setText(R.id.tv_brand_discount, item.getDiscount());
        helper.setText(R.id.tv_brand_end_time, helper.itemView.getContext().getString(R.string.brand_end_time,
                DateUtil.getDateText(item.getEndTime()), DateUtil.getTimeText(item.getEndTime())));
        RecyclerView goodsList = helper.getView(R.id.recycler_brand_goods);
        // Recycled rows keep their layout manager, so it is set only the first time this view is
        // bound.
        if (goodsList.getLayoutManager() == null) {
            goodsList.setLayoutManager(new LinearLayoutManager(goodsList.getContext(),
                    LinearLayoutManager.HORIZONTAL, false));
        }
        BrandGoodsAdapter goodsAdapter = new BrandGoodsAdapter(R.layout.item_brand_goods, item.getGoods());
        // performClick fires the row's own click handling, such as the item click listener set on
        // this adapter.
        goodsAdapter.setOnItemClickListener((adapter, view, position) -> helper.itemView.performClick());
        goodsList.setAdapter(goodsAdapter);
    }
}
