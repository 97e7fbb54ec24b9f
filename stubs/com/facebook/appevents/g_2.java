// Stand-in for Facebook's app events logger, under the name that the app's build gave it.
package com.facebook.appevents;

import android.content.Context;

public class g_2 {
    public static g_2 h(Context context) {
        return new g_2();
    }
}
