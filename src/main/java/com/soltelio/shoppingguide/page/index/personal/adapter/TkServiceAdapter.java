/*
 * Fills a Mine grid cell from a PersonalTkConfigBean the same way ActivityAdapter does: icon
 * through ImageLoader with radius 4, and getName as the label.
 */
package com.soltelio.shoppingguide.page.index.personal.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.dtk.lib_base.entity.PersonalTkConfigBean;
import com.dtk.lib_view.imageview.ImageLoader;

import java.util.List;

/**
 * The Mine page's Taobao-service entries.
 */
public class TkServiceAdapter extends MineGridAdapter<PersonalTkConfigBean> {

    public TkServiceAdapter(Context context, List<PersonalTkConfigBean> items) {
        super(context, items);
    }

    @Override
    protected void bind(PersonalTkConfigBean item, ImageView icon, TextView name) {
        // The icon value goes to ImageLoader as it is, not as a drawable resource as in
        // ToolsAdapter.
        ImageLoader.getInstance(context).loadWithRadius(item.getIcon(), icon, 4);
        name.setText(item.getName());
    }
}
