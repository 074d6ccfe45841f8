/*
 * A WebviewActivity local to this package that adds nothing to WebviewActivityBase. Its onCreate
 * only calls the base onCreate.
 */
package com.brariNor.nepaliCopy;

import android.os.Bundle;

import com.brariNor.activities.WebviewActivityBase;

public class WebviewActivity extends WebviewActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
