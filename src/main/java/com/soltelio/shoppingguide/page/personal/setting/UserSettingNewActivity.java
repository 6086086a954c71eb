/*
 * A plain page titled by R.string.page_setting, with no newIntent helper.
 */
package com.soltelio.shoppingguide.page.personal.setting;

import com.dataoke.shoppingguide.app1233527.R;
import com.soltelio.shoppingguide.base.PlainPageActivity;

/**
 * The user's settings.
 */
public class UserSettingNewActivity extends PlainPageActivity {

    @Override
    protected int titleResId() {
        return R.string.page_setting;
    }
}
