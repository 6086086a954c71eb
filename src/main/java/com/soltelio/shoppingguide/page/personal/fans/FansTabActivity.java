/*
 * A plain page titled by R.string.page_fans whose page text is the invite-count note from
 * PointsHelpTexts; newIntent builds the intent that opens it.
 */
package com.soltelio.shoppingguide.page.personal.fans;

import android.content.Context;
import android.content.Intent;

import com.soltelio.shoppingguide.page.point.help.PointsHelpTexts;
import com.dataoke.shoppingguide.app1233527.R;
import com.soltelio.shoppingguide.base.PlainPageActivity;

/**
 * The user's fans, with the note on how they are counted.
 */
public class FansTabActivity extends PlainPageActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, FansTabActivity.class);
    }

    @Override
    protected int titleResId() {
        return R.string.page_fans;
    }

    @Override
    protected String pageText() {
        // Returns whatever the shared field holds when this is called.
        return PointsHelpTexts.inviteUserCountNote;
    }
}
