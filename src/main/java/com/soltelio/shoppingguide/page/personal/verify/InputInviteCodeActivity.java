package com.soltelio.shoppingguide.page.personal.verify;

import android.content.Context;
import android.content.Intent;

import com.soltelio.shoppingguide.page.point.help.PointsHelpTexts;
import com.dataoke.shoppingguide.app1233527.R;
import com.soltelio.shoppingguide.base.PlainPageActivity;

/**
 * Takes the invite code of the user's inviter, with the hint on where to get one.
 */
public class InputInviteCodeActivity extends PlainPageActivity {

    /**
     * No extras; the code is typed on the page.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, InputInviteCodeActivity.class);
    }

    @Override
    protected int titleResId() {
        return R.string.page_input_invite;
    }

    @Override
    protected String pageText() {
        // The hint on where to get a code, shared through PointsHelpTexts.
        return PointsHelpTexts.inviteSourceHint;
    }
}
