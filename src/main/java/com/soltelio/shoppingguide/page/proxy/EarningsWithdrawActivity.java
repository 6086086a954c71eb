/*
 * Gives PlainPageActivity its title, the page_withdraw string, and its body, the points withdrawal
 * guide text from PointsHelpTexts.
 */
package com.soltelio.shoppingguide.page.proxy;

import android.content.Context;
import android.content.Intent;

import com.soltelio.shoppingguide.page.point.help.PointsHelpTexts;
import com.dataoke.shoppingguide.app1233527.R;
import com.soltelio.shoppingguide.base.PlainPageActivity;

/**
 * Withdraws the user's earnings, with the guide to withdrawing.
 */
public class EarningsWithdrawActivity extends PlainPageActivity {

    /**
     * An explicit intent with no extras, since the page needs nothing from its caller.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, EarningsWithdrawActivity.class);
    }

    @Override
    protected int titleResId() {
        return R.string.page_withdraw;
    }

    @Override
    protected String pageText() {
        return PointsHelpTexts.pointsWithdrawGuide;
    }
}
