package com.soltelio.shoppingguide.util;

import android.content.Context;

import com.google.android.flexbox.FlexboxLayoutManager;

/**
 * The app's flexbox layout manager for tag lists.
 */
public class MyFlexboxLayoutManager extends FlexboxLayoutManager {

    /**
     * Behaves as FlexboxLayoutManager with its defaults.
     */
    public MyFlexboxLayoutManager(Context context) {
        super(context);
    }
}
