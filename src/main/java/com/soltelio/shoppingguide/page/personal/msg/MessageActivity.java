package com.soltelio.shoppingguide.page.personal.msg;

import com.dataoke.shoppingguide.app1233527.R;
import com.soltelio.shoppingguide.base.PlainPageActivity;

/**
 * The messages page: a title bar with back.
 */
public class MessageActivity extends PlainPageActivity {

    @Override
    protected int titleResId() {
        // Sets only the title.
        return R.string.index_message_title;
    }
}
