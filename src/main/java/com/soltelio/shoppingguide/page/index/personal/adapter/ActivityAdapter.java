/*
 * Shows a PersonalTkConfigBean in a Mine grid cell: its icon through ImageLoader with a corner
 * radius of 4, and getName as the label.
 */
package com.soltelio.shoppingguide.page.index.personal.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.dtk.lib_base.entity.PersonalTkConfigBean;
import com.dtk.lib_view.imageview.ImageLoader;

import java.util.List;

/**
 * The Mine page's activity entries.
 */
public class ActivityAdapter extends MineGridAdapter<PersonalTkConfigBean> {

    public ActivityAdapter(Context context, List<PersonalTkConfigBean> items) {
        super(context, items);
    }

    @Override
    protected void bind(PersonalTkConfigBean item, ImageView icon, TextView name) {
        // Uses the adapter's context; the proxy grid labels the same bean type with getText
        // instead.
        ImageLoader.getInstance(context).loadWithRadius(item.getIcon(), icon, 4);
        name.setText(item.getName());
    }
}
