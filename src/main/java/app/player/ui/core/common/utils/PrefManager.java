/*
 * Writes the first-launch flag into the private "app_prefs" preferences. Each new instance
 * replaces the static preferences field that all instances share.
 */
package app.player.ui.core.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefManager {

    public static SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public PrefManager(Context context) {
        preferences = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public void setFirstTime(boolean isFirstTime) {
        editor.putBoolean("IsFirstTimeLaunch", isFirstTime);
        // apply updates memory at once and writes to disk in the background.
        editor.apply();
    }
}
