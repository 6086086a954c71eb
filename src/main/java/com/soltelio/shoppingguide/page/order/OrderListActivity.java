/*
 * A plain page titled by R.string.page_orders, opened through the explicit intent that newIntent
 * builds from the caller's context.
 */
package com.soltelio.shoppingguide.page.order;

import android.content.Context;
import android.content.Intent;

import com.dataoke.shoppingguide.app1233527.R;
import com.soltelio.shoppingguide.base.PlainPageActivity;

/**
 * The user's orders.
 */
public class OrderListActivity extends PlainPageActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, OrderListActivity.class);
    }

    @Override
    protected int titleResId() {
        return R.string.page_orders;
    }
}
