/*
 * Tests AudioPlayerActivity, opened with the National Anthem intent, together with
 * MyMediaPlayerService. tapPlay clicks Play, picks the service's start intent out of all started
 * services, checks its extras, then creates and starts the service from that intent and runs the
 * main looper. The tests check which of the Play and Stop buttons is shown at each step, the music
 * volume, and whether the service stopped itself.
 */
package com.brariNor.services;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.View;
import android.widget.SeekBar;

import com.brariNor.activities.AudioPlayerActivity;
import com.brariNor.activities.R;
import com.brariNor.nepaliCopy.NavigationIntentProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyMediaPlayerServiceTest {

    /**
     * Built anew for each test with the anthem intent, whose track tapPlay expects.
     */
    private final AudioPlayerActivity screen = Robolectric.buildActivity(AudioPlayerActivity.class,
            NavigationIntentProvider.getNationalAnthemIntent()).setup().get();
    private final View play = screen.findViewById(R.id.PlayButton);
    private final View stop = screen.findViewById(R.id.StopButton);

    private ServiceController<MyMediaPlayerService> tapPlay() {
        play.performClick();
        Intent started;
        // Keeps taking started services until one is for MyMediaPlayerService.
        do { // the ad SDK starts services of its own
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!new ComponentName(screen, MyMediaPlayerService.class).equals(started.getComponent()));
        assertTrue(started.getBooleanExtra(MyMediaPlayerService.START_PLAY, false));
        // The intent carries START_PLAY set to true and the anthem's asset path as CurrentStation.
        assertEquals("www/audio/nna.mp3", started.getStringExtra("CurrentStation"));
        // Starts the service by hand from the same intent, with flags 0 and start id 1, and idling
        // the main looper runs the work it posts.
        ServiceController<MyMediaPlayerService> service =
                Robolectric.buildService(MyMediaPlayerService.class, started).create().startCommand(0, 1);
        ShadowLooper.idleMainLooper();
        return service;
    }

    @Test
    public void playsTheAnthemUntilStoppedOrItEnds() {
        // The track lasts 2000 ms, so moving the clock 3000 ms later goes past its end.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        assertEquals(View.VISIBLE, play.getVisibility());
        tapPlay();
        assertEquals(View.GONE, play.getVisibility());
        assertEquals(View.VISIBLE, stop.getVisibility());

        stop.performClick();
        // Stop asks to stop the service, and Play is shown again.
        assertEquals(MyMediaPlayerService.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStoppedService().getComponent().getClassName());
        assertEquals(View.VISIBLE, play.getVisibility());

        // At the end of the track the screen shows Play again and the service stops itself.
        ServiceController<MyMediaPlayerService> service = tapPlay();
        assertEquals(View.VISIBLE, stop.getVisibility());
        // Moving past the track's end brings back Play, and the service then stops itself.
        ShadowLooper.idleMainLooper(3000, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, play.getVisibility());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void volumeBarSetsTheMusicVolumeAndARunningServiceShowsStop() {
        ((SeekBar) screen.findViewById(R.id.seekBar1)).setProgress(3);
        // The bar's progress is used as the music volume: setting it to 3 gives volume 3.
        assertEquals(3, ((AudioManager) screen.getSystemService(Context.AUDIO_SERVICE))
                .getStreamVolume(AudioManager.STREAM_MUSIC));

        // Lists MyMediaPlayerService as running in the shadow ActivityManager; a screen opened
        // with no extras then shows Stop and hides Play.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(screen, MyMediaPlayerService.class);
        shadowOf((ActivityManager) screen.getSystemService(Context.ACTIVITY_SERVICE))
                .setServices(Collections.singletonList(running));
        AudioPlayerActivity reopened = Robolectric.buildActivity(AudioPlayerActivity.class).setup().get();
        assertEquals(View.VISIBLE, reopened.findViewById(R.id.StopButton).getVisibility());
        assertEquals(View.GONE, reopened.findViewById(R.id.PlayButton).getVisibility());
    }
}
