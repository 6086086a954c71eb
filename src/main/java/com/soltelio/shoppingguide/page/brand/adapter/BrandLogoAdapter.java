/*
 * Binds each brand of a category to a logo cell and loads only the brand's logo; the item layout
 * and the horizontal list around it decide where the logos sit.
 */
package com.soltelio.shoppingguide.page.brand.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app1233527.R;
import com.dtk.lib_view.imageview.ImageLoader;
import com.soltelio.shoppingguide.page.brand.bean.BrandListItemData;

/**
 * The logos of a category's brands, in a row over its background picture.
 */
public class BrandLogoAdapter extends BaseQuickAdapter<BrandListItemData, BaseViewHolder> {

    public BrandLogoAdapter() {
        super(R.layout.item_brand_logo);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrandListItemData item) {
        // Radius 20 gives the logos their rounded corners.
        ImageLoader.getInstance(helper.itemView.getContext())
                .loadWithRadius(item.getLogo(), helper.getView(R.id.img_brand_logo), 20);
    }
}
