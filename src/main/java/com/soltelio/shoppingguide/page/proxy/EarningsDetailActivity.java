/*
 * A plain page titled by R.string.page_earnings_detail; newIntent returns the explicit intent that
 * opens it from the caller's context.
 */
package com.soltelio.shoppingguide.page.proxy;

import android.content.Context;
import android.content.Intent;

import com.dataoke.shoppingguide.app1233527.R;
import com.soltelio.shoppingguide.base.PlainPageActivity;

/**
 * The user's earnings, item by item.
 */
public class EarningsDetailActivity extends PlainPageActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, EarningsDetailActivity.class);
    }

    @Override
    protected int titleResId() {
        return R.string.page_earnings_detail;
    }
}
