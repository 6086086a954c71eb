package com.dtk.lib_net.request;

import android.content.Context;

import com.google.gson.Gson;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Makes the JSON body of a call from its parameters.
 */
public class RequestBuilder {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public static RequestBody buildStringBody(Map<String, String> params, Context context) {
        return RequestBody.create(JSON, new Gson().toJson(params));
    }

    public static RequestBody buildObjectBody(Map<String, Object> params, Context context) {
        return RequestBody.create(JSON, new Gson().toJson(params));
    }
}
