/*
 * Declares a constructor that takes a Context and does nothing with it.
 */
package app.video.util;

import android.content.Context;

public class ThemeSetup {

    public ThemeSetup(Context context) {
    }
}
