package com.soltelio.shoppingguide.manager;

import android.content.Context;

import com.dtk.lib_base.entity.user.User_Info;

/**
 * Tells whether a user is signed in on this device.
 */
public class LoginManager {

    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public boolean isLogin(Context context) {
        return User_Info.findUserInfo(context) != null;
    }
}
