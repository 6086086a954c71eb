/*
 * Fills a Mine grid cell from a PersonalToolsBean, whose icon is a drawable resource id rather
 * than a value for ImageLoader.
 */
package com.soltelio.shoppingguide.page.index.personal.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.dtk.lib_base.entity.PersonalToolsBean;

import java.util.List;

/**
 * The Mine page's tools.
 */
public class ToolsAdapter extends MineGridAdapter<PersonalToolsBean> {

    public ToolsAdapter(Context context, List<PersonalToolsBean> items) {
        super(context, items);
    }

    @Override
    protected void bind(PersonalToolsBean item, ImageView icon, TextView name) {
        // Set directly, without the rounded corners of the config-driven grids.
        icon.setImageResource(item.getIcon());
        name.setText(item.getName());
    }
}
