package com.renvitor.liarsdicelocal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.Configuration;
import android.text.method.ScrollingMovementMethod;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class MenusTest extends Screens {

    private static final int[] COLOURS = {R.color.Red, R.color.Orange, R.color.Yellow, R.color.White,
            R.color.Green, R.color.Blue, R.color.Purple, R.color.Black};

    @Test
    public void aboutShowsItsTextScrollableInPortraitAndLandscape() {
        Activity menu = launch().get();
        click(menu, R.id.about_button);
        ActivityController<? extends Activity> about = next(menu);
        TextView content = about.get().findViewById(R.id.about_content);
        assertEquals(menu.getString(R.string.about_text), content.getText().toString());
        assertTrue(content.getMovementMethod() instanceof ScrollingMovementMethod);

        RuntimeEnvironment.setQualifiers("+land");
        about.configurationChange(menu.getResources().getConfiguration());
        content = about.get().findViewById(R.id.about_content);
        assertEquals(menu.getString(R.string.about_text), content.getText().toString());
        assertTrue(content.getMovementMethod() instanceof ScrollingMovementMethod);
    }

    @Test
    public void eachColourButtonSetsItsColourAndDoneLeavesItUnchanged() {
        Activity settings = open(new android.content.Intent(RuntimeEnvironment.getApplication(), Setting.class)).get();
        int[] dieButtons = {R.id.choose_red, R.id.choose_orange, R.id.choose_yellow, R.id.choose_white,
                R.id.choose_green, R.id.choose_blue, R.id.choose_purple, R.id.choose_black};
        int[] numberButtons = {R.id.choose_red2, R.id.choose_orange2, R.id.choose_yellow2, R.id.choose_white2,
                R.id.choose_green2, R.id.choose_blue2, R.id.choose_purple2, R.id.choose_black2};
        for (int c = 0; c < COLOURS.length; c++) {
            click(settings, R.id.die_color_option);
            Activity dice = next(settings).get();
            click(dice, dieButtons[c]);
            assertEquals(settings.getColor(COLOURS[c]), DieColorChooser.dice.getColor());
            assertTrue(dice.isFinishing());

            click(settings, R.id.number_color_option);
            Activity numbers = next(settings).get();
            click(numbers, numberButtons[c]);
            assertEquals(settings.getColor(COLOURS[c]), NumberColorChooser.number.getColor());
            assertTrue(numbers.isFinishing());
        }
        click(settings, R.id.die_color_option);
        Activity dice = next(settings).get();
        click(dice, R.id.done_die_color_choice);
        click(settings, R.id.number_color_option);
        Activity numbers = next(settings).get();
        click(numbers, R.id.done_number_color_choice);
        assertTrue(dice.isFinishing() && numbers.isFinishing());
        assertEquals(settings.getColor(R.color.Black), DieColorChooser.dice.getColor());
        assertEquals(settings.getColor(R.color.Black), NumberColorChooser.number.getColor());
    }

    @Test
    public void newGameOpensTheGameForEachNumberOfPlayers() {
        Activity menu = launch().get();
        click(menu, R.id.new_button);
        Activity players = next(menu).get();
        int[] buttons = {R.id.Button01, R.id.Button02, R.id.Button03, R.id.Button04, R.id.Button05};
        Class<?>[] games = {Num_Computers.class, NewGame2.class, NewGame3.class, NewGame4.class, NewGame5.class};
        for (int n = 0; n < buttons.length; n++) {
            click(players, buttons[n]);
            assertEquals(games[n].getName(), shadowOf(players).getNextStartedActivity().getComponent().getClassName());
        }
        NewGame1.game_started = true;
        click(players, R.id.Button01);
        assertEquals(Num_Computers_Cont.class, next(players).get().getClass());
    }

    @Test
    public void choosingOpponentsStartsTheGameAgainstThatMany() {
        Activity menu = launch().get();
        click(menu, R.id.new_button);
        Activity players = next(menu).get();
        int[] buttons = {R.id.comp_num1, R.id.comp_num2, R.id.comp_num3, R.id.comp_num4};
        for (int n = 0; n < buttons.length; n++) {
            click(players, R.id.Button01);
            Activity opponents = next(players).get();
            click(opponents, buttons[n]);
            assertTrue(opponents.isFinishing());
            assertEquals(n + 1, Num_Computers.num_of_computers);
            Activity game = next(opponents).get();
            assertEquals(n + 2, NewGame1.hands1.size());
            game.finish();
            NewGame1.game_started = false;
        }
        click(players, R.id.Button01);
        Activity opponents = next(players).get();
        click(opponents, R.id.comp_back);
        assertTrue(opponents.isFinishing());
        assertNull(shadowOf(opponents).getNextStartedActivity());
    }

    @Test
    public void continuingTheLastGameKeepsItsHandsAndNoStartsANewOne() {
        Num_Computers.num_of_computers = 2;
        Activity first = open(new android.content.Intent(RuntimeEnvironment.getApplication(), NewGame1.class)).get();
        ArrayList<ArrayList<Integer>> hands = NewGame1.hands1;
        first.finish();

        Activity players = open(new android.content.Intent(RuntimeEnvironment.getApplication(), MakePlayers.class)).get();
        click(players, R.id.Button01);
        Activity cont = next(players).get();
        assertEquals(Num_Computers_Cont.class, cont.getClass());
        click(cont, R.id.cont_yes);
        next(cont);
        assertSame(hands, NewGame1.hands1);

        click(players, R.id.Button01);
        cont = next(players).get();
        click(cont, R.id.cont_no);
        Activity opponents = next(cont).get();
        assertEquals(Num_Computers.class, opponents.getClass());
        click(opponents, R.id.comp_num3);
        next(opponents);
        assertFalse(hands == NewGame1.hands1);
        assertEquals(4, NewGame1.hands1.size());
    }

    @Test
    public void screensShowTheirLandscapeLayoutWhenStartedOrTurnedThatWay() {
        ActivityController<? extends Activity> menu = launch();
        assertEquals(LinearLayout.VERTICAL, ((LinearLayout) menu.get().findViewById(R.id.new_button).getParent()).getOrientation());

        RuntimeEnvironment.setQualifiers("+land");
        menu.configurationChange(menu.get().getResources().getConfiguration());
        assertEquals(Configuration.ORIENTATION_LANDSCAPE, menu.get().getResources().getConfiguration().orientation);
        assertEquals(LinearLayout.HORIZONTAL, ((LinearLayout) menu.get().findViewById(R.id.new_button).getParent()).getOrientation());
        click(menu.get(), R.id.new_button);
        Activity players = next(menu.get()).get();
        assertEquals(LinearLayout.HORIZONTAL, ((LinearLayout) players.findViewById(R.id.Button01).getParent()).getOrientation());
    }
}
