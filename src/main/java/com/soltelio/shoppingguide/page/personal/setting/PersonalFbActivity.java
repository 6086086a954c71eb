/*
 * A plain page titled by R.string.page_feedback, with no newIntent helper.
 */
package com.soltelio.shoppingguide.page.personal.setting;

import com.dataoke.shoppingguide.app1233527.R;
import com.soltelio.shoppingguide.base.PlainPageActivity;

/**
 * Feedback to the app's makers.
 */
public class PersonalFbActivity extends PlainPageActivity {

    @Override
    protected int titleResId() {
        return R.string.page_feedback;
    }
}
