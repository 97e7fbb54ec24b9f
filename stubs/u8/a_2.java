// Stand-in for the device-info helper that the app's build named u8.a_2: a(ctx) the version name, b(ctx) the
// device id, c(ctx) the advertising id. Play services, which gives that id, is not here: it is made once as a
// random UUID and kept in the app's SharedPreferences.
package u8;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.provider.Settings;

import java.util.UUID;

public class a_2 {
    private static final a_2 instance = new a_2();

    public static a_2 d() {
        return instance;
    }

    public String a(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public String b(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public synchronized String c(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("u8", Context.MODE_PRIVATE);
        String id = prefs.getString("advertising_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("advertising_id", id).apply();
        }
        return id;
    }
}
