package com.soltelio.shoppingguide.page.footprint;

import com.dataoke.shoppingguide.app1233527.R;
import com.soltelio.shoppingguide.base.PlainPageActivity;

/**
 * The goods the user has looked at.
 */
public class BrowseGoodsActivity extends PlainPageActivity {

    /**
     * Only the title is given here.
     */
    @Override
    protected int titleResId() {
        return R.string.page_browse;
    }
}
