package com.renroza.gray.livevideo.tvmustardplayer.rest;

import com.google.gson.Gson;

import h.v;
import h.z;

import j.b0;
import j.c;
import j.e_2;
import j.f0;
import j.g0;
import j.i_2;
import j.l0.a.a;
import j.m;
import j.x;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public class API {
    private static  <T> T builder(Class<T> serviceClass) {
        b0 platform = b0.b;
        List converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        v.a urlBuilder = new v.a();
        urlBuilder.d(null, "http://backend.example/api/");
        v baseUrl = urlBuilder.a();
        List<String> pathSegments = baseUrl.g_3;
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        Gson gson = new Gson();
        converterFactories.add(new a(gson));
        z client = new z();
        Executor callbackExecutor = platform.a();
        ArrayList allCallAdapterFactories = new ArrayList<>(callAdapterFactories);
        m defaultCallAdapterFactory = new m(callbackExecutor);
        allCallAdapterFactories.addAll(platform.a ? Arrays.asList(new e_2.a[]{i_2.a, defaultCallAdapterFactory}) : Collections.singletonList(defaultCallAdapterFactory));
        ArrayList allConverterFactories = new ArrayList<>(converterFactories.size() + 1 + (platform.a ? 1 : 0));
        allConverterFactories.add(new c());
        allConverterFactories.addAll(converterFactories);
        allConverterFactories.addAll(platform.a ? Collections.singletonList(x.a) : Collections.emptyList());
        g0 retrofit = new g0(client, baseUrl, Collections.unmodifiableList(allConverterFactories), Collections.unmodifiableList(allCallAdapterFactories), callbackExecutor, false);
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
        if (retrofit.g) {
            b0 currentPlatform = b0.b;
            for (Method method : serviceClass.getDeclaredMethods()) {
                if (!(currentPlatform.a && method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                    retrofit.b(method);
                }
            }
        }
        return (T) Proxy.newProxyInstance(serviceClass.getClassLoader(), new Class[]{serviceClass}, new f0(retrofit, serviceClass));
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
