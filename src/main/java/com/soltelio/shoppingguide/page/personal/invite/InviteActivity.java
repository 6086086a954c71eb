/*
 * A plain page titled by R.string.page_invite; newIntent returns the explicit intent that opens it
 * from the caller's context.
 */
package com.soltelio.shoppingguide.page.personal.invite;

import android.content.Context;
import android.content.Intent;

import com.dataoke.shoppingguide.app1233527.R;
import com.soltelio.shoppingguide.base.PlainPageActivity;

/**
 * Invites friends to the app.
 */
public class InviteActivity extends PlainPageActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, InviteActivity.class);
    }

    @Override
    protected int titleResId() {
        return R.string.page_invite;
    }
}
