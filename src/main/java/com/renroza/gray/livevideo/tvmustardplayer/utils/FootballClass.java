/*
 * At app start, builds a g2.g_2 settings object and installs it as g2.G. It then reads two
 * manifest meta-data values and passes them to g2.s together with that object's b and c. Failures
 * are caught and printed, so startup continues.
 */
package com.renroza.gray.livevideo.tvmustardplayer.utils;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import d.k.g2;

import java.util.Objects;

public class FootballClass extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        g2.g_2 builder = new g2.g_2(this, null);
        builder.e = g2.n.Notification;
        builder.d_4 = true;
        // Throws NullPointerException if g2.G was null before this point, so the replacement
        // requires an existing value.
        Objects.requireNonNull(g2.G);
        g2.G = builder;
        Context context = builder.a;
        builder.a = null;
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            String projectNumber = metaData.getString("onesignal_google_project_number");
            // the stored value carries a four-character prefix before the number
            String senderId = projectNumber != null && projectNumber.length() > 4 ? projectNumber.substring(4) : projectNumber;
            String appId = metaData.getString("onesignal_app_id");
            g2.g_2 currentBuilder = g2.G;
            g2.s(context, senderId, appId, currentBuilder.b, currentBuilder.c);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
