/*
 * Reads the saved registration id from the private "session" preferences, and getUserId returns
 * the empty default when none was saved. Each new instance replaces the static preferences field.
 */
package app.ui.theme.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's session settings; the registration id is kept under "regId".
 */
public class SessionManager {

    public static SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public SessionManager(Context context) {
        preferences = context.getSharedPreferences("session", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public String getUserId() {
        return preferences.getString("regId", "");
    }
}
