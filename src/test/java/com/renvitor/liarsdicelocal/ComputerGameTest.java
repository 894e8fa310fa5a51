package com.renvitor.liarsdicelocal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import java.util.ArrayList;

import org.junit.Test;

public class ComputerGameTest extends Screens {

    /** New Game, 1 player, then the number of opponents: the game. */
    private static Activity newGame(int computers) {
        Activity menu = launch().get();
        click(menu, R.id.new_button);
        Activity players = next(menu).get();
        click(players, R.id.Button01);
        Activity opponents = next(players).get();
        click(opponents, new int[] {R.id.comp_num1, R.id.comp_num2, R.id.comp_num3, R.id.comp_num4}[computers - 1]);
        return next(opponents).get();
    }

    /** Continue through the computers' turns until the human's. */
    private static void humansTurn(Activity game) {
        for (int turn = 0; game.findViewById(R.id.finish_wait) != null; turn++) {
            assertTrue("the human never gets a turn", turn < 100);
            idle();
            click(game, R.id.finish_wait);
        }
        idle();
    }

    /** Known dice for each player, the human (player 1) first; the human is on turn. */
    private static void deal(int[]... dice) {
        for (int p = 0; p < dice.length; p++) {
            ArrayList<Integer> hand = NewGame1.hands1.get(p);
            hand.subList(0, hand.size() - 1).clear();
            for (int d : dice[p]) hand.add(hand.size() - 1, d);
        }
    }

    private static void typeBet(Activity game, String quantity, String face) {
        ((EditText) game.findViewById(R.id.input_quantitiy1)).setText(quantity);
        ((EditText) game.findViewById(R.id.input_quality1)).setText(face);
        click(game, R.id.bet_button1);
    }

    /** The human bets 3 6s, which the computer, holding five 6s, raises; Continue: the human's turn again. */
    private static int[] computerRaises(Activity game) {
        humansTurn(game);
        deal(new int[] {1, 2, 3, 4, 5}, new int[] {6, 6, 6, 6, 6});
        typeBet(game, "3", "6");
        assertNotNull("the computer's turn", game.findViewById(R.id.finish_wait));
        idle();
        int[] bet = {Integer.parseInt(text(game, R.id.status_view_all_b1_wait)),
                Integer.parseInt(text(game, R.id.status_view_all_a1_wait))};
        assertEquals("2", text(game, R.id.the_current_player1_wait));
        click(game, R.id.finish_wait);
        idle();
        return bet;
    }

    private static int dice() {
        int n = 0;
        for (ArrayList<Integer> hand : NewGame1.hands1) n += hand.size() - 1;
        return n;
    }

    @Test
    public void humanAndComputerTakeTurnsUntilOneIsLeftThenANewGameStartsAfresh() {
        Activity game = newGame(1);
        int[] bet = computerRaises(game);
        assertTrue("the computer raised the bet", bet[0] > 3 && bet[1] >= 1 && bet[1] <= 6);
        assertEquals("" + bet[0], text(game, R.id.status_view_all_b1));
        assertEquals("" + bet[1], text(game, R.id.status_view_all_a1));
        assertEquals("1", text(game, R.id.the_current_player1));

        deal(new int[] {5}, new int[] {2});
        typeBet(game, "20", "6"); // more dice than are in play: the computer calls Lies, the human is out
        Activity over = next(game).get();
        idle();
        assertEquals("2", text(over, R.id.player_who_won1));
        click(over, R.id.done1);
        assertTrue(over.isFinishing());

        game = newGame(2);
        assertEquals(3, NewGame1.hands1.size());
        assertEquals(15, dice());
    }

    /** A refused bet: still the human's turn, and no die lost to a call. */
    private static void refused(Activity game, String quantity, String face) {
        int before = dice();
        typeBet(game, quantity, face);
        assertNull(quantity + " " + face, game.findViewById(R.id.finish_wait));
        assertEquals(quantity + " " + face, before, dice());
    }

    @Test
    public void emptyBadAndNotHigherBetsAreRefused() {
        Activity game = newGame(1);
        humansTurn(game);
        for (String[] bad : new String[][] {{"", "3"}, {"two", "3"}, {"0", "3"}, {"2", "0"}, {"2", "7"}}) {
            refused(game, bad[0], bad[1]);
        }
        int[] bet = computerRaises(game);
        refused(game, "" + bet[0], "" + bet[1]);
        refused(game, "" + (bet[0] - 1), "6");
        deal(new int[] {2, 3, 4, 5, 6}, new int[] {1, 1, 1, 1, 1, 1, 1});
        typeBet(game, "" + (bet[0] + 1), "1"); // the computer holds seven 1s: it raises
        assertNotNull(game.findViewById(R.id.finish_wait));
    }

    @Test
    public void liesAndSpotOnCountAllHandsAndTakeTheDieFromTheRightPlayer() {
        int[] button = {R.id.lies_button1, R.id.lies_button1, R.id.spot_on_button1, R.id.spot_on_button1};
        int[] short_of_the_bet = {1, 0, 0, 1}; // how many of the bet's dice are missing
        int[] loser = {1, 0, 1, 0}; // Lies right: the bettor; wrong: the caller; Spot On right: every other
        for (int c = 0; c < button.length; c++) {
            NewGame1.game_started = false; // a new start of the app
            Activity game = newGame(1);
            int[] bet = computerRaises(game);
            int[][] hands = new int[2][5];
            for (int d = 0; d < 10; d++) { // the bet's face spread over both hands
                hands[d % 2][d / 2] = d < bet[0] - short_of_the_bet[c] ? bet[1] : bet[1] % 6 + 1;
            }
            deal(hands[0], hands[1]);
            click(game, button[c]);
            assertEquals("call " + c, 4, NewGame1.hands1.get(loser[c]).size() - 1);
            assertEquals("call " + c, 5, NewGame1.hands1.get(1 - loser[c]).size() - 1);
        }
    }

    @Test
    public void computerBetsFirstCallsBetsBeyondTheDiceOrAtTheTopLiesAndNeverCallsOnesItsDiceCover() {
        newGame(2);
        ArrayList<Integer> own = NewGame1.hands1.get(1);
        for (int draw = 0; draw < 200; draw++) {
            new RollDice().Roll(NewGame1.hands1);
            NewGame1.current_player = 1;
            NewGame1.first_bet = true;
            NewGame1.old_quant = 0;
            NewGame1.old_qual = 0;
            ComputerThinking.start();
            assertEquals(1, ComputerThinking.finalCall);
            assertTrue(ComputerThinking.new_qual >= 1 && ComputerThinking.new_qual <= 6);
            assertTrue(ComputerThinking.new_quant == 1 || ComputerThinking.new_quant == 2);

            NewGame1.first_bet = false;
            NewGame1.old_quant = 16;
            NewGame1.old_qual = 3;
            ComputerThinking.start();
            assertEquals(2, ComputerThinking.finalCall);

            NewGame1.old_quant = 15; // every die a 6: no higher bet exists, so the computer calls
            NewGame1.old_qual = 6;
            ComputerThinking.start();
            assertNotEquals(1, ComputerThinking.finalCall);

            NewGame1.old_qual = own.get(0);
            NewGame1.old_quant = 0;
            for (int d = 0; d < own.size() - 1; d++) if (own.get(d) == NewGame1.old_qual) NewGame1.old_quant++;
            ComputerThinking.start();
            assertNotEquals(2, ComputerThinking.finalCall);
        }
    }

    @Test
    public void theChanceOfACountIsBinomial() {
        Factorial factorial = new Factorial();
        assertEquals(5 * Math.pow(5.0 / 6, 4) / 6 * 100, factorial.returnProbablity(5, 1), 1e-9);
        assertEquals(Math.pow(1.0 / 6, 5) * 100, factorial.returnProbablity(5, 5), 1e-9);
    }
}
