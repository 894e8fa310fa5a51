package com.renvitor.liarsdicelocal;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Random;

/**
 * Local two-player game. Hands and the turn index are static, so they survive this activity being
 * recreated; the bet fields belong to each instance.
 */
public class NewGame2 extends Activity implements View.OnClickListener {
	
	private View betButton;
    private View lierButton;
    private View spot_onButton;
    private FrameLayout container;
    private EditText quantity;
    private EditText quality;
    
    public static final int num_players2 = 2;
    static Toast toast;

    private TextView quantview;
    private TextView qualview;
    private TextView display_current;
    private MediaPlayer mp;

    /**
     * old_* hold the standing bet that Lies and Spot On are judged against. new_* hold the bet
     * being entered, which becomes old_* only in onResume after NextPlayerReady reports ready.
     */
    public int old_quant = 0;
    public int old_qual = 0;
    public int new_quant = 0;
    public int new_qual = 0;

    /**
     * Each inner list holds the dice values followed by one trailing element that is not a die;
     * printStatus shows it in the current-player view. Dice sit at indices 0..size-2, so a hand of
     * size 1 has no dice left.
     */
    public static ArrayList<ArrayList<Integer>> hands2 = new RollDice().Roll(new IntializeHands().start(num_players2));

    static Random ran = new Random();
    /**
     * This is an index into hands2, not a fixed seat, and it shifts when hands are removed.
     */
    public static int current_player = ran.nextInt(num_players2);

    /**
     * Stays true until the first bet of a round is accepted. While it is true, Lies and Spot On do
     * nothing and the bet is parsed straight into old_*.
     */
    private boolean first_bet = true;
    private boolean good_bet1 = true;
    private boolean good_bet2 = true;
    public static boolean r=false;

    /**
     * ShowToast lint is suppressed because the toast is built here but shown only later, after its
     * text is replaced.
     */
    @Override
    @SuppressLint("ShowToast") public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ss);
        container = (FrameLayout) findViewById(R.id.sc);
        container.addView(new DiceView2Cover(this));

        betButton = findViewById(R.id.bet_button);
        betButton.setOnClickListener(this);
        lierButton = findViewById(R.id.lies_button);
        lierButton.setOnClickListener(this);
        spot_onButton = findViewById(R.id.spot_on_button);
        spot_onButton.setOnClickListener(this);

        quantview = (TextView) findViewById(R.id.status_view_all_b);
        qualview = (TextView) findViewById(R.id.status_view_all_a);
        display_current = (TextView) findViewById(R.id.the_current_player);

        quantity = (EditText) findViewById(R.id.input_quantitiy);
        quality = (EditText) findViewById(R.id.input_quality);

        printStatus(quantview, qualview, display_current);
 
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        if(Setting.do_effect == true){
        	// Release the earlier player before creating a new one so its resources are freed.
        	if (mp != null) { 
    			mp.release();
    		} 
    		mp = MediaPlayer.create(this, R.raw.diceroll);
    		mp.start();
        }
        
        toast = Toast.makeText(getApplicationContext(), "Game has started.", Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0,50);
    }
    
  //Code block below handles the activity lifecycle, restarting background music and deciding if the app is currently active
    /*Code block starts here*/
    @Override
	public void onDestroy(){
		super.onDestroy();   
		if (mp != null) {
			mp.release();
		}
		this.finish();
	}    
    @Override
    public void onResume() {
        super.onResume(); 
        // A finished game can request a new one; the static hands must be redealt before anything
        // below reads them.
        if(GameOver2.new_game == true){
        	restartGame();
        }
        // The flag is cleared first so a later resume cannot commit the same bet twice.
        if (NextPlayerReady.ready ==true) {
            NextPlayerReady.ready = false; //set ready to false because we no longer need to enter this method
            // On the first bet, onClick already parsed into old_*, so there is nothing to copy.
            if (!first_bet) { //if a bet has already been made
                old_quant = new_quant; //then store in the old quantitiy
                old_qual = new_qual; //then store in the old quality
            }
            // This is announced before nextPlayer, so current_player is still the bettor; +1 turns
            // the 0-based index into a label.
            toast.setText("Player "+(current_player+1)+" Bet "+old_quant+" "+old_qual+"s.");
            toast.show();
            first_bet = false; //sets the first bet to false demonstrating that at least one bet has been made
            current_player = nextPlayer(); //finds the next player
            //code to display the dice
            container.addView(new DiceView2Cover(this)); //allows us to display the dice
            // Zeroed so the next bet is parsed fresh; printStatus shows only old_*.
            new_quant = 0; //resets the new quantity
            new_qual = 0;
            quantity.setText(""); //reset the edit text box used to capture the new bet
            quality.setText("");
            printStatus(quantview, qualview, display_current);
        }
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    	super.onWindowFocusChanged(hasFocus);
    	r=hasFocus;
    	if(!hasFocus){
    		Setting.isAppFocused();
    	}else if (Setting.restart == true){
    		new Setting().restartMusic();
    	}
    }
    /*Code block ends here*/

    private void restartGame() {
        GameOver2.new_game = false;
        // Empties the old list in place before the static reference points at a freshly dealt one.
        hands2.clear();
        hands2 = new RollDice().Roll(new IntializeHands().start(num_players2));
        old_quant = 0;
        old_qual = 0;
        new_quant = 0;
        new_qual = 0;
        current_player = ran.nextInt(num_players2);
        first_bet = true;
        good_bet1 = true;
        good_bet2 = true;
        container.addView(new DiceView2Cover(this)); 
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) { //case for when the bet button is pushed
            case R.id.bet_button:
                if (first_bet) {
                    // An empty or non-numeric field makes parseInt throw, and break leaves the
                    // switch, so the bet is ignored without a message.
                    try {
                        old_quant = Integer.parseInt(quantity.getText().toString());
                        old_qual = Integer.parseInt(quality.getText().toString());
                    }
                    catch (NumberFormatException e) {
                        break;
                    }
                }
                if (!first_bet) {
                    try {
                        new_quant = Integer.parseInt(quantity.getText().toString());
                        new_qual = Integer.parseInt(quality.getText().toString());
                    }
                    catch (NumberFormatException e) {
                        break;
                    }
                }
                good_bet1 = validBet_Input();
                good_bet2 = validBet_ComparedToOld();
                // The bet is committed in onResume only after NextPlayerReady returns.
                if (good_bet2 && good_bet1) {
                    Intent i = new Intent(this, NextPlayerReady.class);
                    startActivity(i);
                }
                break;

            case R.id.spot_on_button: //case for when the spot on button is pushed
                // A standing bet is required, so these calls are ignored until the round's first
                // bet is made.
                if (!first_bet) {
                	// current_player is the caller here, because onResume advanced the turn after
                	// the last bet.
                	boolean isspoton = callSpotOn();
                	//code here to determine who won the game
                    if (isspoton) { //if true then spot on was correct and the folowing should occur
                    	toast.setText("Player "+(current_player+1)+" called Spot On and was correct");
                        toast.show();
                        //removes one die from every player except the current player
                        for(int i=0; i<hands2.size();i++) { 
                        	if(i==current_player){
                        		i++;	
                        	}
                        	if(i>hands2.size()-1){ break; }
                        	hands2.get(i).remove(hands2.get(i).size()-2);
                        }
                        first_bet = true; //reset goes back to the top
                        // The player before the caller opens the next round. This is set before
                        // isPlayerOut, so it is shifted along with any removals.
                        current_player = lastPlayer();
                        isPlayerOut();
                        // One hand left means that player has won, so the round is not rerolled.
                        if (hands2.size() == 1) {	 //if there is only one player left
                        	endGame();
                            break;
                        } //end of checking for a winner
                        resetBet();
                        hands2 = new RollDice().Roll(hands2);
                        container.addView(new DiceView2Cover(this)); 
                        quantity.setText("");
                        quality.setText("");
                        if(Setting.do_effect == true){
                        	if (mp != null) { 
                    			mp.release();
                    		} 
                    		mp = MediaPlayer.create(this, R.raw.diceroll);
                    		mp.start();
                        }
                        printStatus(quantview, qualview, display_current);
                    } //ends block
                    // isspoton is not changed above, so exactly one of the two branches runs.
                    if (!isspoton) { //started block above
                        //    	^ same account as above and if this is true then current player is wrong
                    	toast.setText("Player "+(current_player+1)+" called Spot On and was wrong");
                        toast.show();
                        // A wrong Spot On costs the caller one die, and the caller stays current
                        // to open the next round.
                        hands2.get(current_player).remove(hands2.get(current_player).size() - 2);
                        first_bet = true;
                        isPlayerOut();
                        if (hands2.size() == 1) {
                        	endGame();
                        	break;
                        }
                        resetBet();
                        hands2 = new RollDice().Roll(hands2); //generates dice, very simple behavior
                        container.addView(new DiceView2Cover(this));
                        quantity.setText("");
                        quality.setText("");
                        if(Setting.do_effect == true){
                        	if (mp != null) { 
                    			mp.release();
                    		} 
                    		mp = MediaPlayer.create(this, R.raw.diceroll);
                    		mp.start();
                        }
                        
                        printStatus(quantview, qualview, display_current);
                    } //ends block of code above this
                } //ends the top if statemtnt
                break;

            case R.id.lies_button: //case for the Lies button being pushed
                if (!first_bet) { //checks for start of game
                    //   ^ same statement as the one used for spot on.
                	
                	boolean islie = callLies();
                    if (islie) {
                    	toast.setText("Player "+(current_player+1)+" called Lies and was correct");
                        toast.show();
                        // Fewer matching dice than bet means the bettor, the player before the
                        // caller, loses a die. This is read before isPlayerOut changes the list.
                        hands2.get(lastPlayer()).remove(hands2.get(lastPlayer()).size() - 2);
                        //	^ refers to the dice to be removed from the last player
                        isPlayerOut();
                        if (hands2.size() == 1) {
                        	endGame();
                        	break;
                        }
                        // When no hand was removed, this moves the turn back to the losing bettor.
                        current_player = lastPlayer();
                        first_bet = true;
                        resetBet();
                        hands2 = new RollDice().Roll(hands2);
                        container.addView(new DiceView2Cover(this));
                        quantity.setText("");
                        quality.setText("");
                        if(Setting.do_effect == true){
                        	if (mp != null) { 
                    			mp.release();
                    		} 
                    		mp = MediaPlayer.create(this, R.raw.diceroll);
                    		mp.start();
                        }
                        printStatus(quantview, qualview, display_current);
                    }//ends the block of code above
                    if (!islie) {
                    	toast.setText("Player "+(current_player+1)+" called Lies and was wrong");
                        toast.show();
                        // The count reached the bet, so the caller loses a die and opens the next
                        // round.
                        hands2.get(current_player).remove(hands2.get(current_player).size() - 2);
                        first_bet = true;
                        isPlayerOut();
                        if (hands2.size() == 1) {
                        	endGame();
                        	break;
                        }
                    	resetBet();
                        hands2 = new RollDice().Roll(hands2);
                    	container.addView(new DiceView2Cover(this));
                        quantity.setText("");
                        quality.setText("");
                        if(Setting.do_effect == true){
                        	if (mp != null) { 
                    			mp.release();
                    		} 
                    		mp = MediaPlayer.create(this, R.raw.diceroll);
                    		mp.start();
                        }
                        printStatus(quantview, qualview, display_current);
                    }
                } //ends the top if statemtnt for the lies button
                break;
            default: //should never be true.
                break;
        } //end of switch statement
    } //ends onClick (One function to rule them all)

    /**
     * Quantity must be at least 1 and the face 1 to 6; there is no upper bound on quantity.
     */
    private boolean validBet_Input() { //make sure that the inputs of the bet are good first bet is false because no old bet can be made.
        if ((first_bet && old_quant > 0 && old_qual > 0 && old_qual < 7) //uses the first iteration of of the old values
                || (!first_bet && new_quant > 0 && new_qual > 0 && new_qual < 7)) { //make sure all numbers are greater than 0 and the quality is less than 7 as to not exceed the six sided die
            return true;
        }
        else {
            return false;
        }
    } //decides if the player is allowed to make the bet

    /**
     * A raise needs a higher quantity, or the same quantity with a higher face. Example: after 3
     * 4s, both 4 1s and 3 5s pass, while 3 4s and 2 6s fail.
     */
    private boolean validBet_ComparedToOld() { //decids if the bet is higher than the old bet
        if (first_bet) { //if this is the first bet then it can't be higher than the previous bet do to lack of previous bet
            return true;
        }
        if (new_quant > old_quant) { //if the quantitiy is higher then we considered it valid
            return true;
        }
        if (new_quant == old_quant && new_qual > old_qual) { //if the quantitiy is the same but quality is higher then valid
            return true;
        }
        return false; //if it is never able to hit the above statements by this point then the displayed bet is not valid
    }

    public void printStatus(final TextView quantview, final TextView qualview, final TextView display_current) {
        //Delays the status display slightly
        Handler handler = new Handler();
        // The Handler uses the calling thread's looper. The runnable runs 750 ms later and reads
        // the state as it is then, not as it was when posted.
        handler.postDelayed(new Runnable() {
            public void run() {
                // Skipped when a single hand remains, the state that endGame is reached in.
                if (hands2.size() != 1) {
                    int display = hands2.get(current_player).get(hands2.get(current_player).size() - 1); //gets the last entered dice value
                    if (quantview != null) {  //if it is not null then display the quantity
                        quantview.setText("" + old_quant);
                    }
                    if (qualview != null) { //if it is not null then display the quality
                        qualview.setText("" + old_qual);
                    }
                    if (display_current != null) {  //if it is not null then display
                        display_current.setText("" + display);
                    }
                }
            }
        }, 750);

    }  //displays the status of the game to the gui

    /**
     * True only when the dice showing old_qual across all hands number exactly old_quant.
     */
    public boolean callSpotOn() {
        boolean isSpotOn = false; //spot on is false unless the count matches
        int how_many = 0; //counts the dice matching the bet quality
        for (int index = 0; index < hands2.size(); index++) { //repeats once for every player
            // Stops at size()-1 so the trailing non-die element is never counted.
            for (int index2 = 0; index2 < hands2.get(index).size()-1; index2++) { //repeats dependent on how many dice you have
                // The Integer element is unboxed, so values are compared, not references.
                if (hands2.get(index).get(index2) == old_qual) { //if the dice value that is added is the same as the users guest than +1 how_many
                    how_many++;
                }
            }
        }
        if (how_many == old_quant) { //check to see if how_many is equal to the users guess
            isSpotOn = true; //if true then player was correct
        }
        return isSpotOn; //returns true if correct and false otherwise
    }

    /**
     * An exact count is not a lie. Example: for a bet of 3 5s, two 5s showing is a lie, while
     * three or four is not.
     */
    public boolean callLies() {
        boolean isLying = false;
        int how_many = 0;
        for (int index = 0; index < hands2.size(); index++) {
            for (int index2 = 0; index2 < hands2.get(index).size() - 1; index2++) {
                if (hands2.get(index).get(index2) == old_qual) {
                    how_many++;
                }
            }
        }
        if (how_many < old_quant) {
            isLying = true;
        }
        return isLying;
    }

    /**
     * Wraps from the last index to 0, and with one hand the turn stays put. The pre-increment also
     * changes the field itself.
     */
    private int nextPlayer() {
        if (hands2.size() == 1) {
            return current_player;
        }
        if (current_player == hands2.size() - 1) {
            return 0;
        }
        else {
            return ++current_player;
        }
    }

    /**
     * Wraps from 0 to the last index. Example: with 3 hands, current 0 gives 2.
     */
    private int lastPlayer() {
        if (hands2.size() == 1) {
            return current_player;
        }
        if (current_player == 0) { return hands2.size() - 1; }
        else { return current_player - 1; }
    }

    private void resetBet() {
        old_qual = 0;
        old_quant = 0;
        new_qual = 0;
        new_quant = 0;
    }

    private void killPlayer(int player_toKill) {
        hands2.remove(player_toKill);
    }

    /**
     * A hand of size 1 holds only its trailing element, so that player is out. Example: with hands
     * [A,B,C], current 2, and B removed, current becomes 1 and still points at C.
     */
    private void isPlayerOut() {
        for (int i = 0; i < hands2.size(); i++) {
            if (hands2.get(i).size() == 1) {
                killPlayer(i);
                if (i == current_player) {
                    // lastPlayer is computed on the already shortened list.
                    current_player = lastPlayer();
                } else if (i < current_player) {
                    current_player--; //the players after the removed one move up
                }
                i--; //the next player is now at this index
            }
        }
    }

    /**
     * finish() removes this activity so back does not return to the ended game.
     */
    private void endGame() {
        Intent j = new Intent(this, GameOver2.class);
        startActivity(j);
        this.finish();
    }
}
