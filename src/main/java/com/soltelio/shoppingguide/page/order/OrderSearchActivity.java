/*
 * A plain page titled by R.string.page_order_search, with no newIntent helper.
 */
package com.soltelio.shoppingguide.page.order;

import com.dataoke.shoppingguide.app1233527.R;
import com.soltelio.shoppingguide.base.PlainPageActivity;

/**
 * Looks up an order.
 */
public class OrderSearchActivity extends PlainPageActivity {

    @Override
    protected int titleResId() {
        return R.string.page_order_search;
    }
}
