package com.soltelio.shoppingguide.network;

import com.dtk.lib_net.api.ShareApi;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Makes the server's services. The system property api.base.url, when set, points every service
 * at that address instead of the one the caller names.
 */
public class ApiServiceFactory {

    public static final String BASE_URL_PROPERTY = "api.base.url";

    public static ShareApi create(String baseUrl) {
        return create(baseUrl, ShareApi.class);
    }

    public static <T> T create(String baseUrl, Class<T> service) {
        // Read on every call, so the property must be set before a service is built; services
        // already built keep their address. An empty value counts as unset.
        String setting = System.getProperty(BASE_URL_PROPERTY);
        // Retrofit rejects a base URL whose path does not end in '/', including one taken from the
        // property.
        return new Retrofit.Builder()
                .baseUrl(setting != null && !setting.isEmpty() ? setting : baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(service);
    }
}
