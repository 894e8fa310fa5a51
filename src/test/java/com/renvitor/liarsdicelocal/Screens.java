package com.renvitor.liarsdicelocal;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** What the tests share: the host's part (media info), a fresh process's statics, and the way screens are opened. */
@RunWith(RobolectricTestRunner.class)
public abstract class Screens {

    @Before
    public void freshStart() {
        // Robolectric does not decode audio: the host gives every player its media info
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // the statics a new start of the app has (Robolectric keeps them between tests)
        Setting.playing_music = false;
        Setting.main = null;
        Setting.restart = false;
        Setting.do_effect = true;
        NewGame1.game_started = false;
        NextPlayerReady.ready = false;
    }

    /** Starts the app as the launcher does: the manifest's MAIN/LAUNCHER entry. */
    static ActivityController<? extends Activity> launch() {
        Context app = RuntimeEnvironment.getApplication();
        return open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Starts the activity that an intent names, as the system does. */
    static ActivityController<? extends Activity> open(Intent intent) {
        try {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the activity that the given one started last. */
    static ActivityController<? extends Activity> next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        return open(intent);
    }

    /** Comes back to a screen that another covered. */
    static void back(ActivityController<? extends Activity> screen) {
        screen.pause().stop().restart().start().resume();
    }

    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Runs what the screens post with a delay (printStatus, displayWinner). */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(750));
    }
}
