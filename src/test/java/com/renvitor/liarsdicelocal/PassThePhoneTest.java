package com.renvitor.liarsdicelocal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class PassThePhoneTest extends Screens {

    private static int id(String name, int players) {
        try {
            return R.id.class.getField(name + (players == 2 ? "" : String.valueOf(players))).getInt(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** New Game, then the number of players: the game's screen. */
    private static ActivityController<? extends Activity> newGame(int players) {
        Activity menu = launch().get();
        click(menu, R.id.new_button);
        Activity choose = next(menu).get();
        click(choose, new int[] {R.id.Button02, R.id.Button03, R.id.Button04, R.id.Button05}[players - 2]);
        return next(choose);
    }

    /** Known dice for each player (their numbers follow), and player 1 to start. */
    @SuppressWarnings("unchecked")
    private static ArrayList<ArrayList<Integer>> deal(Activity game, int players, int[]... dice) throws Exception {
        ArrayList<ArrayList<Integer>> hands =
                (ArrayList<ArrayList<Integer>>) game.getClass().getField("hands" + players).get(null);
        hands.clear();
        for (int p = 0; p < dice.length; p++) {
            ArrayList<Integer> hand = new ArrayList<Integer>();
            for (int d : dice[p]) hand.add(d);
            hand.add(dice.length == players ? p + 1 : players);
            hands.add(hand);
        }
        game.getClass().getField("current_player").setInt(null, 0);
        return hands;
    }

    /** The player on turn types a bet; returns "Next player ready?" if it opened. */
    private static Activity typeBet(ActivityController<? extends Activity> game, int players, String quantity, String face) {
        ((EditText) game.get().findViewById(id("input_quantitiy", players))).setText(quantity);
        ((EditText) game.get().findViewById(id("input_quality", players))).setText(face);
        click(game.get(), id("bet_button", players));
        android.content.Intent ready = shadowOf(game.get()).getNextStartedActivity();
        return ready == null ? null : open(ready).get();
    }

    /** A valid bet, then the next player takes the phone: Ready, and the game shows his turn. */
    private static void bet(ActivityController<? extends Activity> game, int players, int quantity, int face) {
        Activity ready = typeBet(game, players, "" + quantity, "" + face);
        assertEquals("Next player ready?", text(ready, R.id.readyyy));
        click(ready, R.id.ready);
        assertTrue(ready.isFinishing());
        back(game);
        idle();
        assertEquals("" + quantity, text(game.get(), id("status_view_all_b", players)));
        assertEquals("" + face, text(game.get(), id("status_view_all_a", players)));
    }

    /** The call ends the game: the game-over screen names the winner, and Done closes it. */
    private static void wins(ActivityController<? extends Activity> game, int players, int call, String winner) {
        click(game.get(), id(call == 0 ? "lies_button" : "spot_on_button", players));
        Activity over = next(game.get()).get();
        assertEquals("GameOver" + players, over.getClass().getSimpleName());
        idle();
        assertEquals(winner, text(over, id("player_who_won", players)));
        click(over, id("done", players));
        assertTrue(over.isFinishing());
    }

    @Test
    public void twoPlayersBetAndCallUntilOneIsLeftThenANewGameStartsAfresh() throws Exception {
        ActivityController<? extends Activity> game = newGame(2);
        deal(game.get(), 2, new int[] {6}, new int[] {1});
        bet(game, 2, 1, 6);
        assertEquals("2", text(game.get(), R.id.the_current_player));
        wins(game, 2, 0, "1"); // player 2 calls Lies on a true bet and loses his last die

        game = newGame(2);
        assertEquals(2, NewGame2.hands2.size());
        assertEquals(6, NewGame2.hands2.get(0).size());
        assertEquals(6, NewGame2.hands2.get(1).size());
    }

    @Test
    public void threePlayersEndWhenASpotOnTakesTheLastDiceOfBothOthers() throws Exception {
        ActivityController<? extends Activity> game = newGame(3);
        deal(game.get(), 3, new int[] {4}, new int[] {5}, new int[] {4});
        bet(game, 3, 1, 4);
        bet(game, 3, 2, 4);
        wins(game, 3, 1, "3");
    }

    @Test
    public void fourPlayersEndOnGameOver4NamingThePlayerLeft() throws Exception {
        ActivityController<? extends Activity> game = newGame(4);
        deal(game.get(), 4, new int[] {2}, new int[] {3}, new int[] {2}, new int[] {2, 6});
        bet(game, 4, 1, 2);
        bet(game, 4, 2, 2);
        bet(game, 4, 3, 2);
        wins(game, 4, 1, "4");
    }

    @Test
    public void fivePlayersEndWhenLiesCatchesTheLastBluffer() throws Exception {
        ActivityController<? extends Activity> game = newGame(5);
        int[] one = {3}, five = {5, 5};
        ArrayList<ArrayList<Integer>> hands = deal(game.get(), 5, one, five); // players 2 to 4 are out
        hands.get(0).set(1, 1);
        bet(game, 5, 2, 3);
        wins(game, 5, 0, "5");
    }

    @Test
    public void emptyBadOrNotHigherBetsOpenNothing() throws Exception {
        ActivityController<? extends Activity> game = newGame(3);
        deal(game.get(), 3, new int[] {1, 2}, new int[] {3, 4}, new int[] {5, 6});
        for (String[] bad : new String[][] {{"", "3"}, {"2", ""}, {"two", "3"}, {"0", "3"}, {"2", "0"}, {"2", "7"}}) {
            assertNull(bad[0] + " " + bad[1], typeBet(game, 3, bad[0], bad[1]));
        }
        bet(game, 3, 2, 4);
        for (String[] low : new String[][] {{"2", "4"}, {"2", "3"}, {"1", "6"}}) {
            assertNull(low[0] + " " + low[1], typeBet(game, 3, low[0], low[1]));
        }
        assertEquals("2", text(game.get(), R.id.the_current_player3));
        assertEquals("4", text(game.get(), R.id.status_view_all_a3));
        assertTrue(typeBet(game, 3, "2", "5") != null);
    }

    @Test
    public void liesAndSpotOnTakeTheDieFromTheRightPlayersAndThoseWithoutDiceAreOut() throws Exception {
        ActivityController<? extends Activity> game = newGame(2);
        ArrayList<ArrayList<Integer>> hands = deal(game.get(), 2, new int[] {1, 1}, new int[] {2, 2});
        bet(game, 2, 3, 1);
        click(game.get(), R.id.lies_button); // right: the bettor loses a die
        assertEquals(2, hands.get(0).size());
        assertEquals(3, hands.get(1).size());

        game = newGame(3);
        hands = deal(game.get(), 3, new int[] {1, 1}, new int[] {2, 2}, new int[] {3, 3});
        bet(game, 3, 2, 1);
        click(game.get(), R.id.lies_button3); // wrong: the caller loses a die
        assertEquals(3, hands.get(0).size());
        assertEquals(2, hands.get(1).size());
        assertEquals(3, hands.get(2).size());

        game = newGame(4);
        hands = deal(game.get(), 4, new int[] {6, 6}, new int[] {6, 1}, new int[] {2, 2}, new int[] {3, 3});
        bet(game, 4, 3, 6);
        click(game.get(), R.id.spot_on_button4); // right: every other player loses a die
        assertEquals(2, hands.get(0).size());
        assertEquals(3, hands.get(1).size());
        assertEquals(2, hands.get(2).size());
        assertEquals(2, hands.get(3).size());

        game = newGame(5);
        hands = deal(game.get(), 5, new int[] {6}, new int[] {5}, new int[] {4}, new int[] {3}, new int[] {2, 2});
        bet(game, 5, 2, 6);
        click(game.get(), R.id.spot_on_button5); // wrong: the caller, player 2, is out
        assertEquals(4, hands.size());
        assertEquals(1, (int) hands.get(0).get(1));
        assertEquals(3, (int) hands.get(1).get(1));

        game = newGame(3); // a spot on that puts out a player before the one who starts the next round
        hands = deal(game.get(), 3, new int[] {4}, new int[] {4}, new int[] {4, 5});
        bet(game, 3, 1, 4);
        bet(game, 3, 2, 4);
        bet(game, 3, 3, 4);
        click(game.get(), R.id.spot_on_button3);
        idle();
        assertEquals(2, hands.size());
        assertEquals("3", text(game.get(), R.id.the_current_player3));
        bet(game, 3, 1, 4);
        assertEquals("Player 3 Bet 1 4s.", ShadowToast.getTextOfLatestToast());
    }
}
