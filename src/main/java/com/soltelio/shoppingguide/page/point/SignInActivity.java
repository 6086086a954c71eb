package com.soltelio.shoppingguide.page.point;

import com.dataoke.shoppingguide.app1233527.R;
import com.soltelio.shoppingguide.base.PlainPageActivity;
import com.soltelio.shoppingguide.page.point.help.PointsHelpTexts;

/**
 * The sign-in (points) page: a title bar with back, and the points FAQ.
 */
public class SignInActivity extends PlainPageActivity {

    @Override
    protected int titleResId() {
        return R.string.index_sign_in_title;
    }

    @Override
    protected String pageText() {
        // The points FAQ from PointsHelpTexts is the page's only text.
        return PointsHelpTexts.pointsFaq;
    }
}
