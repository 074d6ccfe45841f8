package com.brariNor.activities;

import android.os.Bundle;

/*Provides web view functionality for any given url
    Tried to make is generic.
    expected parameters:
    Constants.URL
    Constants.TITLE*/
public class WebviewActivity extends WebviewActivityBase {

    /**
     * Plain web view screen; all behavior comes from WebviewActivityBase.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
