package com.brariNor.services;

import android.app.ActivityManager;
import android.content.Context;

public class ServiceHelper {

    /**
     * Whether a service of the given class is running, from ActivityManager's running services.
     */
    public static boolean isMyServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Matches by full class name. Since Android 8, this lists only the caller's own services.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
