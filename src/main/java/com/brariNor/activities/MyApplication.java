/*
 * Extends ApplicationController with a process-wide Volley queue. onCreate records the instance
 * for static access, and getRequestQueue creates the queue lazily from the application context;
 * addToRequestQueue then adds requests to it.
 */
package com.brariNor.activities;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.brariNor.nepaliCopy.ApplicationController;

/**
 * The application: one Volley request queue, made on first use.
 */
public class MyApplication extends ApplicationController {

    private static MyApplication mInstance;
    private RequestQueue mRequestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static synchronized MyApplication getInstance() {
        // Null until onCreate has run.
        return mInstance;
    }

    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            // Building the queue from the application context keeps it from holding on to any
            // activity.
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return mRequestQueue;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        getRequestQueue().add(request);
    }
}
