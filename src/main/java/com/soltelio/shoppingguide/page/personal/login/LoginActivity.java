/*
 * Signs the user in by phone number. The trimmed text goes to MineApi.signIn, and on code 0 with
 * data the returned user saves itself, a LoginPoster goes out on the default EventBus and the page
 * closes. A failure of any kind only shows a toast and leaves the page open for another try.
 */
package com.soltelio.shoppingguide.page.personal.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.dataoke.shoppingguide.app1233527.R;
import com.dtk.lib_base.entity.LoginPoster;
import com.dtk.lib_net.api.MineApi;
import com.dtk.lib_net.request.RequestBuilder;
import com.soltelio.shoppingguide.base.BaseActivity;
import com.soltelio.shoppingguide.widget.toast.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Stand-in sign-in page (the app's sign-in service is not rebuilt): the user's phone number and
 * one button. The server signs the phone in; the user is stored on the device, LoginPoster is
 * posted and the page closes.
 */
public class LoginActivity extends BaseActivity {

    private EditText phoneEdit;

    public static Intent newIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_login;
    }

    /**
     * There is no presenter; the request is made in this activity.
     */
    @Override
    public void initPresenter() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        phoneEdit = (EditText) findViewById(R.id.edit_login_phone);
        findViewById(R.id.tv_page_back).setOnClickListener(v -> closePage());
        // The number is read when the button is tapped and trimmed of surrounding spaces.
        findViewById(R.id.btn_login).setOnClickListener(v -> signIn(phoneEdit.getText().toString().trim()));
    }

    private void signIn(String phone) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        // The subscription is added to the activity's disposable, and the answer is handled on the
        // main thread.
        disposable.add(MineApi.INSTANCE.signIn(RequestBuilder.buildStringBody(params, getApplicationContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.getCode() == 0 && result.getData() != null) {
                        // Saved before the event is posted, so the user is already stored when
                        // subscribers receive it.
                        result.getData().save(getApplicationContext());
                        EventBus.getDefault().post(new LoginPoster());
                        closePage();
                    } else {
                        ToastUtil.show(getString(R.string.login_failed));
                    }
                }, error -> ToastUtil.show(getString(R.string.login_failed))));
    }
}
