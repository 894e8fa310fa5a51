package com.renvitor.liarsdicelocal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class MainMenuTest extends Screens {

    @Test
    public void launcherOpensTheMenuAndItsButtonsOpenTheirScreens() throws Exception {
        Activity menu = launch().get();
        System.out.println("Main menu: " + text(menu, R.id.main_title) + " | " + text(menu, R.id.new_button)
                + " | " + text(menu, R.id.about_button) + " | " + text(menu, R.id.setting_button));

        assertEquals(MainActivity.class, menu.getClass());
        assertEquals("Liar's Dice", text(menu, R.id.main_title));
        assertEquals("0", new String(Files.readAllBytes(new File(menu.getFilesDir(), "PlayingMusic.txt").toPath())));
        assertFalse(Setting.playing_music);

        click(menu, R.id.new_button);
        assertEquals(MakePlayers.class, next(menu).get().getClass());
        click(menu, R.id.about_button);
        assertEquals(About.class, next(menu).get().getClass());
        click(menu, R.id.setting_button);
        assertEquals(Setting.class, next(menu).get().getClass());
    }
}
