/*
 * Stores the signed-in user as one Gson JSON string under a single key in private shared
 * preferences. save writes that string and findUserInfo reads it back; when the key is missing,
 * nobody is signed in.
 */
package com.dtk.lib_base.entity.user;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * The signed-in user, kept on the device until sign-out.
 */
public class User_Info {

    private static final String PREFS = "user_info";
    private static final String KEY = "user";

    private String u_id;
    private String u_phone;
    private String u_nickname;
    private String token;

    public User_Info(String id, String phone, String nickname, String token) {
        this.u_id = id;
        this.u_phone = phone;
        this.u_nickname = nickname;
        this.token = token;
    }

    /** The stored user, or null when nobody is signed in. */
    public static User_Info findUserInfo(Context context) {
        // getString gives the null default when nothing was ever saved, so Gson is never asked to
        // parse a missing record.
        String json = prefs(context).getString(KEY, null);
        return json == null ? null : new Gson().fromJson(json, User_Info.class);
    }

    public void save(Context context) {
        // apply writes to disk in the background, but the in-memory preferences change at once, so
        // a findUserInfo call right after sees the new user; each save replaces the whole record.
        prefs(context).edit().putString(KEY, new Gson().toJson(this)).apply();
    }

    private static SharedPreferences prefs(Context context) {
        // The application context is used so the preferences are not tied to the lifetime of one
        // activity.
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public String getU_id() {
        return u_id;
    }

    public String getU_phone() {
        return u_phone;
    }

    public String getU_nickname() {
        return u_nickname;
    }

    public String getToken() {
        return token;
    }
}
