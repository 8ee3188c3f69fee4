// Stand-in for the push SDK's entry point: it sends nothing, only records what init handed it.
package d.k;

import android.content.Context;

public class g2 {

    public static g_2 G = new g_2(null, null);

    // What s(...) was last handed.
    public static Context context;
    public static String senderId;
    public static String appId;

    public enum n { None, Notification }

    public static class g_2 {
        public Context a;
        public Object b;
        public Object c;
        public boolean d_4;
        public n e;

        public g_2(Context context, Object unused) {
            a = context;
        }
    }

    public static void s(Context context, String senderId, String appId, Object b, Object c) {
        g2.context = context;
        g2.senderId = senderId;
        g2.appId = appId;
    }
}
