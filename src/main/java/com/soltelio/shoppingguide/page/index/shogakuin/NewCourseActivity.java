/*
 * A plain page titled by R.string.page_course; newIntent gives callers an explicit intent that
 * opens this class.
 */
package com.soltelio.shoppingguide.page.index.shogakuin;

import android.content.Context;
import android.content.Intent;

import com.dataoke.shoppingguide.app1233527.R;
import com.soltelio.shoppingguide.base.PlainPageActivity;

/**
 * The tutorial.
 */
public class NewCourseActivity extends PlainPageActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, NewCourseActivity.class);
    }

    @Override
    protected int titleResId() {
        return R.string.page_course;
    }
}
