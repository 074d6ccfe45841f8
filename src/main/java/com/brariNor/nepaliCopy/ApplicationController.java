/*
 * Keeps process-wide handles. onCreate stores the application as a static context and its
 * resources in a static field; both are null before that. The current activity is an instance
 * field, changed only through setCurrentActivity.
 */
package com.brariNor.nepaliCopy;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

/**
 * Holds the application context, its resources and the activity currently on top.
 */
public class ApplicationController extends Application {

    public static Resources Resources;
    private static Context mContext;
    private Activity mCurrentActivity = null;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        Resources = getResources();
    }

    public static Context getContext() {
        return mContext;
    }

    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    public void setCurrentActivity(Activity currentActivity) {
        mCurrentActivity = currentActivity;
    }
}
