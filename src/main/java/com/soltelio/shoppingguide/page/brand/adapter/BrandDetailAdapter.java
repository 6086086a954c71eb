/*
 * Shows the brand detail rows from one pair of layouts: a row whose BrandDetailState holds detail
 * info is typed TYPE_HEADER and uses the header layout, and any other row uses the goods layout
 * passed to the base class. Goods rows are bound by a private BrandGoodsAdapter that is never
 * attached to a list, so both brand pages share one goods binding.
 */
package com.soltelio.shoppingguide.page.brand.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app1233527.R;
import com.dtk.lib_view.imageview.ImageLoader;
import com.soltelio.shoppingguide.page.brand.bean.BrandDetailInfoJava;
import com.soltelio.shoppingguide.page.brand.model.BrandDetailState;
import com.soltelio.shoppingguide.util.date.DateUtil;

/**
 * The brand detail rows: first the brand's header (a row holding detail info), then its goods.
 */
public class BrandDetailAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<BrandDetailState, BaseViewHolder> {

    private static final int TYPE_HEADER = 1;

    private final BrandGoodsAdapter goodsRows = new BrandGoodsAdapter(R.layout.item_brand_detail_goods, null);

    public BrandDetailAdapter() {
        super(R.layout.item_brand_detail_goods);
    }

    @Override
    protected int getDefItemViewType(int position) {
        // The row type follows the data, not the position: any row with detail info is a header,
        // and every other row is type 0.
        return getItem(position).getDetailInfo() != null ? TYPE_HEADER : 0;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                viewType == TYPE_HEADER ? R.layout.item_brand_detail_header : layoutResId, parent, false));
    }

    @Override
    protected void convert(BaseViewHolder helper, BrandDetailState item) {
        BrandDetailInfoJava info = item.getDetailInfo();
        if (info == null) {
            // Goods rows reuse BrandGoodsAdapter's binding on this holder.
            goodsRows.convert(helper, item.getGoods());
            return;
        }
        ImageLoader loader = ImageLoader.getInstance(helper.itemView.getContext());
        // Radius 0 keeps the banner's corners square; the logo gets radius 4.
        loader.loadWithRadius(info.getBanner(), helper.getView(R.id.img_brand_banner), 0);
        loader.loadWithRadius(info.getLogo(), helper.getView(R.id.img_brand_logo), 4);
        helper.setText(R.id.tv_brand_name, info.getName());
        helper.setText(R.id.tv_brand_desc, info.getDescription());
        helper.setText(R.id.tv_brand_discount, info.getDiscount());
        // The end time in milliseconds is split into date and time text for the brand_end_time
        // string.
        helper.setText(R.id.tv_brand_end_time, helper.itemView.getContext().getString(R.string.brand_end_time,
                DateUtil.getDateText(info.getEndTime()), DateUtil.getTimeText(info.getEndTime())));
    }
}
