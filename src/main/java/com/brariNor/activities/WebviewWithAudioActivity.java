package com.brariNor.activities;

import android.media.AudioManager;
import android.os.Bundle;

/**
 * Web view screen whose volume keys set the music stream that its page's sounds play on.
 */
public class WebviewWithAudioActivity extends WebviewActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Volume keys change the music stream even while nothing plays.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }
}
