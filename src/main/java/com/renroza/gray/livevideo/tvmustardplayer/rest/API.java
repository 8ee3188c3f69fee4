/*
 * Builds Retrofit clients for the backend's PHP endpoints. Each public factory passes its service
 * interface to builder, which assembles a new Gson converter, OkHttp client and Retrofit instance
 * on every call. The base URL comes from the backend.url system property, with a default, and the
 * relative @POST paths in the interfaces resolve against it.
 */
package com.renroza.gray.livevideo.tvmustardplayer.rest;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.Executor;

public class API {
    private static  <T> T builder(Class<T> serviceClass) {
        // HttpUrl.get throws IllegalArgumentException for a malformed property value, so a bad
        // backend.url fails when the first service is created.
        HttpUrl baseUrl = HttpUrl.get(System.getProperty("backend.url", "http://backend.example/api/"));
        Gson gson = new Gson();
        OkHttpClient client = new OkHttpClient();
        // callbacks run on the main thread, as Retrofit's Android platform does
        Executor callbackExecutor = new Handler(Looper.getMainLooper())::post;
        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseUrl).client(client).addConverterFactory(GsonConverterFactory.create(gson)).callbackExecutor(callbackExecutor).build();
        // baseUrl() rejects a base URL that doesn't end in /, and create() a service class that
        // isn't an interface or has type parameters.
        return retrofit.create(serviceClass);
    }

    public static User user(){
        return builder(User.class);
    }
    public static Cetegory category(){
        return builder(Cetegory.class);
    }
    public static Channel channel(){
        return builder(Channel.class);
    }
    public static RequestURL requestURL(){
        return builder(RequestURL.class);
    }
}
