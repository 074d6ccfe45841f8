/*
 * Plays one audio asset through MyMediaPlayerService and lets the user set the music-stream volume
 * with a seek bar. The play button starts the service with a start flag and an asset path, and the
 * stop button stops it. The static isPlaying flag and the two static buttons record which of the
 * two buttons is visible. The nested ActivityServiceCommHandler lets other code switch that state
 * with message 1 (playing) or 2 (stopped), and onCreate shows the stop button if the service is
 * already running.
 */
package com.brariNor.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.brariNor.services.MyMediaPlayerService;
import com.brariNor.services.ServiceHelper;

public class AudioPlayerActivity extends BaseActivity {
    TextView content;
    private SeekBar volumeSeekbar = null;
    private AudioManager audioManager = null;
    private Activity mThisActivity;
    /**
     * Only code 2 is acted on: it stops the service and brings back the play button. Any other
     * code is dropped.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        public void handleMessage(Message msg) {
            // 2: player stopped
            if (msg.what == 2) {
                StopMediaService();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_player);
        mThisActivity = this;
        initUIElements();
        initControls();
        // The buttons start in their layout state; if the service is still running from an earlier
        // screen, the flag and the buttons are brought in line with it.
        if (ServiceHelper.isMyServiceRunning(mThisActivity, MyMediaPlayerService.class)) {
            isPlaying = true;
            showPause();
        }
    }

    private void initUIElements() {
        playButton = (ImageButton) findViewById(R.id.PlayButton);
        stopButton = (ImageButton) findViewById(R.id.StopButton);
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap while already playing does nothing, so this button never sends a second
                // start request.
                if (!isPlaying) {
                    StartMediaService();

                }
            }
        });

        stopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StopMediaService();
            }
        });
    }

    private void initControls() {
        try {
            volumeSeekbar = (SeekBar) findViewById(R.id.seekBar1);
            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

            // The bar's range is the device's own stream maximum, so each position is one volume
            // step; a maximum of 15 gives positions 0 to 15.
            volumeSeekbar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
            volumeSeekbar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));

            // The listener is attached after setProgress, so the first sync from the current
            // volume is not written back.
            volumeSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Flags 0 change the volume without showing the system volume panel or playing
                    // a sound.
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes a View so that it has the signature a layout's onClick attribute needs.
     */
    public void StopMediaService(View v) {
        StopMediaService();
    }

    private void StopMediaService() {
        stopService(new Intent(getApplicationContext(), MyMediaPlayerService.class));
        isPlaying = false;
        showPlay();
    }

    /**
     * Stops any running playback first. isPlaying stays false here; it becomes true only through
     * onCreate's running-service check or message 1 to ActivityServiceCommHandler.
     */
    private void StartMediaService() {
        if (isPlaying) {
            StopMediaService();
        }

        Intent i = new Intent(getApplicationContext(), MyMediaPlayerService.class);
        i.putExtra(MyMediaPlayerService.START_PLAY, true);
        String currentStation = "www/audio/nna.mp3";
        i.putExtra("CurrentStation", currentStation);
        startService(i);
    }

    /**
     * Static so that the static handler below can reach them. Each onCreate reassigns the buttons,
     * so they belong to the most recently created screen.
     */
    private static boolean isPlaying = false;
    private static ImageButton playButton;
    private static ImageButton stopButton;

    private static void showPlay() {
        playButton.setVisibility(View.VISIBLE);
        stopButton.setVisibility(View.GONE);
    }

    private static void showPause() {
        playButton.setVisibility(View.GONE);
        stopButton.setVisibility(View.VISIBLE);
    }


    /**
     * Holds no activity reference. It updates the shared flag and buttons, so it acts on whichever
     * screen assigned them last.
     */
    public static class ActivityServiceCommHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // 1: playing, 2: stopped
            switch (msg.what) {
                case 1:
                    isPlaying = true;
                    showPause();
                    break;

                case 2:
                    isPlaying = false;
                    showPlay();
                    break;
            }

        }
    }
}
