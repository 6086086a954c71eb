package com.soltelio.shoppingguide.page.point;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1233527.R;
import com.dtk.lib_base.statusbar.ImmersiveHelper;
import com.soltelio.shoppingguide.base.BaseActivity;
import com.soltelio.shoppingguide.page.point.help.PointsHelpTexts;

/**
 * The sign-in (points) page: a title bar with back, and the points FAQ.
 */
public class SignInActivity extends BaseActivity {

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
        ((TextView) findViewById(R.id.tv_plain_page_title)).setText(R.string.index_sign_in_title);
        ((TextView) findViewById(R.id.tv_plain_page_content)).setText(PointsHelpTexts.pointsFaq);
        findViewById(R.id.linear_left_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        closePage();
    }
}
