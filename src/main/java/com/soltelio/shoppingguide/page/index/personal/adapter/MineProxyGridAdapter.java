/*
 * Shows PersonalTkConfigBean items in the item_mine_grid layout through BaseQuickAdapter rather
 * than MineGridAdapter, and labels each cell with getText instead of getName.
 */
package com.soltelio.shoppingguide.page.index.personal.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app1233527.R;
import com.dtk.lib_base.entity.PersonalTkConfigBean;
import com.dtk.lib_view.imageview.ImageLoader;

import java.util.List;

/**
 * The Mine page's proxy area (orders, fans, invite, tutorial): icon above text.
 */
public class MineProxyGridAdapter extends BaseQuickAdapter<PersonalTkConfigBean, BaseViewHolder> {

    public MineProxyGridAdapter(List<PersonalTkConfigBean> data) {
        super(R.layout.item_mine_grid, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonalTkConfigBean item) {
        helper.setText(R.id.tv_mine_grid_name, item.getText());
        // This adapter keeps no context, so ImageLoader gets the item view's context; the corner
        // radius of 4 matches the other Mine grids.
        ImageLoader.getInstance(helper.itemView.getContext())
                .loadWithRadius(item.getIcon(), helper.getView(R.id.img_mine_grid_icon), 4);
    }
}
