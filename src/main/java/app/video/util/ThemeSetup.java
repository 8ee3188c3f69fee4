package app.video.util;

import android.content.Context;

public class ThemeSetup {

    public Context context;

    public ThemeSetup(Context context) {
        this.context = context;
    }
}
