package com.soltelio.shoppingguide.page.personal.msg;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1233527.R;
import com.dtk.lib_base.statusbar.ImmersiveHelper;
import com.soltelio.shoppingguide.base.BaseActivity;

/**
 * The messages page: a title bar with back.
 */
public class MessageActivity extends BaseActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_plain_page;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersiveHelper.adaptTitleBar(this, findViewById(R.id.ll_title_bar), true);
        ((TextView) findViewById(R.id.tv_plain_page_title)).setText(R.string.index_message_title);
        findViewById(R.id.linear_left_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        closePage();
    }
}
