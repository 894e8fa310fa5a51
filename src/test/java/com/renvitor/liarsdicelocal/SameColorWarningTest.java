package com.renvitor.liarsdicelocal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;

public class SameColorWarningTest extends Screens {

    @Test
    public void sameColoursWarnBeforeChoosingPlayersYesOpensSettingsNoCloses() {
        Activity menu = launch().get();
        click(menu, R.id.new_button);
        Activity players = next(menu).get();
        assertNull("different colours: no warning", shadowOf(players).getNextStartedActivity());

        click(menu, R.id.setting_button);
        Activity settings = next(menu).get();
        click(settings, R.id.die_color_option);
        click(next(settings).get(), R.id.choose_green);
        click(settings, R.id.number_color_option);
        click(next(settings).get(), R.id.choose_green2);

        click(menu, R.id.new_button);
        players = next(menu).get();
        Activity warning = next(players).get();
        assertEquals(SameColorWarning.class, warning.getClass());
        click(warning, R.id.go_to_settings);
        assertTrue(warning.isFinishing());
        assertEquals(Setting.class, next(warning).get().getClass());

        click(menu, R.id.new_button);
        warning = next(next(menu).get()).get();
        click(warning, R.id.nogo_to_settings);
        assertTrue(warning.isFinishing());
        assertNull(shadowOf(warning).getNextStartedActivity());
    }
}
