/*
 * A stand-in for the channel reader library the app used (the distribution channel an APK was built
 * for), which no registry serves: reads the channel name from the app manifest's meta-data
 * UMENG_CHANNEL (the key the Umeng analytics SDK reads as well). Null when the manifest has none.
 */
package com.appchannel;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class ChannelReader {

    public static final String META_DATA_KEY = "UMENG_CHANNEL";

    private ChannelReader() {
    }

    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData == null) return null;
            Object value = info.metaData.get(META_DATA_KEY);
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
