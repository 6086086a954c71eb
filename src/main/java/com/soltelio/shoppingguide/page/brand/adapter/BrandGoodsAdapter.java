/*
 * Binds one goods row from a NormGoodsBeanJava. The caller chooses the layout, so the goods strip
 * of the brand list and the goods rows of the brand detail share this binding.
 */
package com.soltelio.shoppingguide.page.brand.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app1233527.R;
import com.dtk.lib_base.entity.goods.NormGoodsBeanJava;
import com.dtk.lib_base.utinity.PriceUtil;
import com.dtk.lib_view.imageview.ImageLoader;

import java.util.List;

/**
 * Goods rows: picture, title, price and the struck-out original price.
 */
public class BrandGoodsAdapter extends BaseQuickAdapter<NormGoodsBeanJava, BaseViewHolder> {

    public BrandGoodsAdapter(int layoutResId, List<NormGoodsBeanJava> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NormGoodsBeanJava item) {
        ImageLoader.getInstance(helper.itemView.getContext())
                .loadWithRadius(item.getPic(), helper.getView(R.id.img_goods_pic), 4);
        helper.setText(R.id.tv_goods_title, item.getTitle());
        // Prices are shown as the yuan sign plus PriceUtil's formatted text.
        helper.setText(R.id.tv_goods_price, "¥" + PriceUtil.formatPrice(item.getPrice()));
        TextView original = helper.getView(R.id.tv_goods_original_price);
        original.setText("¥" + PriceUtil.formatPrice(item.getOriginalPrice()));
        // OR-ing the flag keeps the view's other paint flags, and setting it on each bind does no
        // harm because the flag is only ever added.
        original.setPaintFlags(original.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
