package com.soltelio.shoppingguide.manager;

import android.content.Context;

import com.dtk.lib_base.entity.ProxyMineTopUserModel;
import com.dtk.lib_base.entity.user.User_Info;
import com.google.gson.Gson;
import com.soltelio.shoppingguide.push.manager.PushTagManager;

/**
 * Tells whether a user is signed in on this device, and keeps the signed-in user's account
 * (level, invite code) as the server last sent it.
 */
public class LoginManager {

    private static final LoginManager INSTANCE = new LoginManager();

    private static final String PREFS = "login_account";

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public boolean isLogin(Context context) {
        // Signed in means a stored User_Info exists on this device.
        return User_Info.findUserInfo(context) != null;
    }

    /** Keeps the account and tags the device's push messages with the user's level. */
    public void saveTopUser(Context context, ProxyMineTopUserModel topUser) {
        // apply() writes to disk in the background; reads made straight after still see the new
        // value.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString("topUser", new Gson().toJson(topUser)).apply();
        // An identity of 2 gives the tag level_2.
        PushTagManager.setTag("level_" + topUser.getIdentity());
    }

    public void saveInviteCode(Context context, String inviteCode) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString("inviteCode", inviteCode).apply();
    }
}
