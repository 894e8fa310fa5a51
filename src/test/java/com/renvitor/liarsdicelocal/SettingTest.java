/*
 * Robolectric tests that drive the settings screen from the main menu through the inherited
 * launch, click, next and open helpers. They check the static state kept on Setting: the player
 * main and the flags do_effect and restart. They also check the text saved in the music file. The
 * first test walks the music, sound and chooser options in order, and the second follows window
 * focus from screen to screen.
 */
package com.renvitor.liarsdicelocal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

public class SettingTest extends Screens {

    /**
     * Reads the whole saved music-state file from the screen's files directory, which holds "1"
     * after music is switched on and "0" after it is switched off.
     */
    private static String musicFile(Activity screen) throws Exception {
        return new String(Files.readAllBytes(new File(screen.getFilesDir(), "PlayingMusic.txt").toPath()));
    }

    @Test
    public void settingsSwitchAndSaveTheMusicSwitchSoundAndOpenTheChoosers() throws Exception {
        Activity menu = launch().get();
        click(menu, R.id.setting_button);
        Activity settings = next(menu).get();

        click(settings, R.id.music_option);
        assertTrue(Setting.main.isPlaying());
        assertEquals("1", musicFile(settings));
        click(settings, R.id.music_option);
        assertNull(Setting.main);
        assertEquals("0", musicFile(settings));
        // Starting the menu again checks that it takes the music state from the saved file and
        // does not start a player.
        launch();
        assertNull("the next start follows the file: off", Setting.main);

        click(settings, R.id.music_option);
        // Static fields persist between activities within one test, so both must be reset or the
        // earlier player would still be found.
        Setting.playing_music = false; // a new start of the app
        Setting.main = null;
        launch();
        assertTrue("the next start follows the file: on", Setting.main.isPlaying());

        // A one-element array lets the lambda count calls, and the provider runs once for each
        // source a shadow player loads, reporting each as 1000 ms long.
        int[] sounds = {0}; // each player the host is asked to load
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            sounds[0]++;
            return new ShadowMediaPlayer.MediaInfo(1000, 0);
        });
        open(new Intent(settings, NewGame2.class));
        assertEquals("the dice-roll sound", 1, sounds[0]);
        click(settings, R.id.sound_effects_option);
        assertFalse(Setting.do_effect);
        open(new Intent(settings, NewGame2.class));
        assertEquals("no sound once effects are off", 1, sounds[0]);
        click(settings, R.id.die_color_option);
        assertEquals(DieColorChooser.class, next(settings).get().getClass());
        click(settings, R.id.number_color_option);
        assertEquals(NumberColorChooser.class, next(settings).get().getClass());
    }

    @Test
    public void musicPausesWhenNoScreenHasFocusAndPlaysWhenOneRegainsIt() {
        ActivityController<? extends Activity> menu = launch();
        menu.windowFocusChanged(true);
        click(menu.get(), R.id.setting_button);
        ActivityController<? extends Activity> settings = next(menu.get());
        menu.windowFocusChanged(false);
        settings.windowFocusChanged(true);
        click(settings.get(), R.id.music_option);

        // With the only focused screen losing focus, the music pauses and restart is set; giving
        // focus back to the menu resumes it and clears the flag.
        settings.windowFocusChanged(false);
        assertFalse(Setting.main.isPlaying());
        assertTrue(Setting.restart);
        menu.windowFocusChanged(true);
        assertTrue(Setting.main.isPlaying());
        assertFalse(Setting.restart);

        click(menu.get(), R.id.about_button);
        ActivityController<? extends Activity> about = next(menu.get());
        // Focus goes to the about screen before the menu loses it, so some screen always has focus
        // and the music keeps playing.
        about.windowFocusChanged(true);
        menu.windowFocusChanged(false);
        assertTrue("a screen still has focus", Setting.main.isPlaying());
        assertFalse(Setting.restart);
    }
}
