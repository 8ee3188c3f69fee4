package com.renroza.gray.livevideo.tvmustardplayer.rest;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public class API {
    private static  <T> T builder(Class<T> serviceClass) {
        HttpUrl baseUrl = HttpUrl.get(System.getProperty("backend.url", "http://backend.example/api/"));
        List<String> pathSegments = baseUrl.pathSegments();
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        Gson gson = new Gson();
        OkHttpClient client = new OkHttpClient();
        // callbacks run on the main thread, as Retrofit's Android platform does
        Executor callbackExecutor = new Handler(Looper.getMainLooper())::post;
        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseUrl).client(client).addConverterFactory(GsonConverterFactory.create(gson)).callbackExecutor(callbackExecutor).build();
        if (!serviceClass.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // the service interface and everything it extends must be free of type parameters
        ArrayDeque deque = new ArrayDeque<>(1);
        deque.add(serviceClass);
        while (!deque.isEmpty()) {
            Class candidate = (Class) deque.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
                StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                message.append(candidate.getName());
                if (candidate != serviceClass) {
                    message.append(" which is an interface of ");
                    message.append(serviceClass.getName());
                }
                throw new IllegalArgumentException(message.toString());
            }
            Collections.addAll(deque, candidate.getInterfaces());
        }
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
