/*
 * A plain page titled by R.string.page_intro; newIntent returns the explicit intent that opens it
 * from the caller's context.
 */
package com.soltelio.shoppingguide.page.personal.intro;

import android.content.Context;
import android.content.Intent;

import com.dataoke.shoppingguide.app1233527.R;
import com.soltelio.shoppingguide.base.PlainPageActivity;

/**
 * The introduction for new users.
 */
public class NewUserIntroActivity extends PlainPageActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, NewUserIntroActivity.class);
    }

    @Override
    protected int titleResId() {
        return R.string.page_intro;
    }
}
