package com.dtk.lib_net.request;

import android.content.Context;

import com.dtk.lib_base.entity.user.User_Info;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Makes the JSON body of a call from its parameters; when a user is signed in, the body also
 * names the user (userId) unless the parameters already do.
 */
public class RequestBuilder {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * params must not be null. The caller's map is copied and never changed.
     */
    public static RequestBody buildStringBody(Map<String, String> params, Context context) {
        return RequestBody.create(JSON, new Gson().toJson(withUser(params, context)));
    }

    public static RequestBody buildObjectBody(Map<String, Object> params, Context context) {
        return RequestBody.create(JSON, new Gson().toJson(withUser(params, context)));
    }

    /**
     * A userId already in params wins over the signed-in user's, even when its value is null. With
     * a null context no userId is added.
     */
    private static <V> Map<String, Object> withUser(Map<String, V> params, Context context) {
        Map<String, Object> body = new HashMap<>(params);
        User_Info user = context == null ? null : User_Info.findUserInfo(context);
        if (user != null && !body.containsKey("userId")) {
            body.put("userId", user.getU_id());
        }
        return body;
    }
}
