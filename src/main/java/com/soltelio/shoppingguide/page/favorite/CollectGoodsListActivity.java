/*
 * Supplies only its title resource to PlainPageActivity; all other page behaviour comes from that
 * base class.
 */
package com.soltelio.shoppingguide.page.favorite;

import com.dataoke.shoppingguide.app1233527.R;
import com.soltelio.shoppingguide.base.PlainPageActivity;

/**
 * The goods the user has collected.
 */
public class CollectGoodsListActivity extends PlainPageActivity {

    @Override
    protected int titleResId() {
        return R.string.page_collect;
    }
}
