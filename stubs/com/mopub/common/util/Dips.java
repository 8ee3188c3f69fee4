// Stand-in for MoPub's dp-to-pixel helper.
package com.mopub.common.util;

import android.content.Context;

public class Dips {

    public static int asIntPixels(float dips, Context context) {
        return Math.round(dips * context.getResources().getDisplayMetrics().density);
    }
}
