package com.soltelio.shoppingguide.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1233527.R;

/**
 * A page that shows a title bar with a back button and, below it, an optional text. The title is
 * the intent's intent_title when given, else the page's own.
 */
public abstract class PlainPageActivity extends BaseActivity {

    /** The page's own title. */
    protected abstract int titleResId();

    /** The text shown below the title bar; none by default. */
    protected String pageText() {
        // An empty string leaves the text view blank.
        return "";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_plain_page;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing or empty intent_title falls back to titleResId().
        String title = intent.getStringExtra("intent_title");
        ((TextView) findViewById(R.id.tv_page_title)).setText(TextUtils.isEmpty(title) ? getString(titleResId()) : title);
        ((TextView) findViewById(R.id.tv_page_text)).setText(pageText());
        // Back only finishes the page, through closePage.
        findViewById(R.id.tv_page_back).setOnClickListener(v -> closePage());
    }
}
