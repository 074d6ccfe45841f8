/*
 * Started service that plays one bundled asset at a time. onStartCommand passes the asset path to
 * play, which releases any earlier player, opens a new one on the asset's file descriptor,
 * prepares it synchronously and starts it. Completion or an open failure stops the service, and
 * onDestroy releases the player, so the player lives no longer than the service.
 */
package com.brariNor.services;

import android.app.Service;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.util.Log;

import com.brariNor.activities.AudioPlayerActivity;

import java.io.IOException;

/**
 * Plays the asset named by the "CurrentStation" extra when started with START_PLAY, and tells the
 * player screen: 1 when it plays, 2 when it stops at the end of the track.
 */
public class MyMediaPlayerService extends Service {
    public static final String START_PLAY = "START_PLAY";

    private MediaPlayer mPlayer;
    private final AudioPlayerActivity.ActivityServiceCommHandler mHandler =
            new AudioPlayerActivity.ActivityServiceCommHandler();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getBooleanExtra(START_PLAY, false)) {
            play(intent.getStringExtra("CurrentStation"));
        }
        // Not sticky: if the process is killed, the system does not restart the service with a
        // null intent.
        return START_NOT_STICKY;
    }

    private void play(String assetPath) {
        releasePlayer();
        try {
            AssetFileDescriptor descriptor = getAssets().openFd(assetPath);
            mPlayer = new MediaPlayer();
            mPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(),
                    descriptor.getLength());
            // The caller must close the descriptor, which is allowed as soon as setDataSource
            // returns.
            descriptor.close();
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mHandler.sendEmptyMessage(2);
                    // stopSelf leads to onDestroy, which releases this player.
                    stopSelf();
                }
            });
            mPlayer.prepare();
            mPlayer.start();
            mHandler.sendEmptyMessage(1);
        } catch (IOException e) {
            Log.e("MyMediaPlayerService", "Could not play " + assetPath, e);
            stopSelf();
        }
    }

    private void releasePlayer() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    @Override
    public void onDestroy() {
        releasePlayer();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
