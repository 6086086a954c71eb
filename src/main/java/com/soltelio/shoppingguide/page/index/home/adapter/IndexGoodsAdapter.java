/*
 * Binds each goods item to the item_index_goods layout and opens the goods detail page on a tap.
 * The click handler builds the detail request from the tapped goods (id, picture, title). It adds
 * a route made from the stat page name given at construction, so every goods opened from this list
 * carries the same page in its route. Prices and the coupon amount go through
 * PriceUtil.formatPrice into the app's price and coupon strings.
 */
package com.soltelio.shoppingguide.page.index.home.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app1233527.R;
import com.dtk.lib_base.entity.goods.NormGoodsBeanJava;
import com.dtk.lib_base.utinity.PriceUtil;
import com.dtk.lib_view.imageview.ImageLoader;
import com.soltelio.shoppingguide.model.IntentGoodsDetailBean;
import com.soltelio.shoppingguide.util.intent.GoodsDetailNavigator;
import com.soltelio.shoppingguide.util.stat.page.PageStatHelper;

/**
 * Goods in a two-column grid: picture, title, price after coupon, price before and the coupon.
 * Tapping a goods opens its detail page.
 */
public class IndexGoodsAdapter extends BaseQuickAdapter<NormGoodsBeanJava, BaseViewHolder> {

    public IndexGoodsAdapter(final Context context, final String statPageName) {
        super(R.layout.item_index_goods);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem reads the goods at the clicked position from the adapter's current data.
                NormGoodsBeanJava goods = getItem(position);
                IntentGoodsDetailBean bean = new IntentGoodsDetailBean();
                bean.setId(goods.getId());
                bean.setImage(goods.getPic());
                bean.setGoodsName(goods.getTitle());
                // The false first argument and the goods label are the same for every item; only
                // the page name varies between lists.
                bean.setEventRoute(PageStatHelper.buildRoute(false, statPageName, "goods"));
                GoodsDetailNavigator.toGoodsDetail(context, bean);
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, NormGoodsBeanJava item) {
        Context context = helper.itemView.getContext();
        ImageLoader.getInstance(context).loadWithCorners(item.getPic(), helper.getView(R.id.img_goods_pic), 4, 4, 0, 0);
        helper.setText(R.id.tv_goods_title, item.getTitle());
        helper.setText(R.id.tv_goods_price, context.getString(R.string.index_price, PriceUtil.formatPrice(item.getPrice())));
        TextView original = helper.getView(R.id.tv_goods_original_price);
        original.setText(context.getString(R.string.index_price, PriceUtil.formatPrice(item.getOriginalPrice())));
        // OR keeps the view's other paint flags; when a reused holder is rebound, the same flag is
        // set again with no change.
        original.setPaintFlags(original.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        helper.setText(R.id.tv_goods_coupon, context.getString(R.string.index_coupon, PriceUtil.formatPrice(item.getCouponPrice())));
    }
}
