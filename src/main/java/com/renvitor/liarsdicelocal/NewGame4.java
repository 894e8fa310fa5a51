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
 * Runs a four-player round on one device. The game state is static, so it lives beyond this
 * activity instance. Each inner list holds dice faces followed by one last entry shown as the
 * player's label, so a list of size 1 has no dice left.
 */
public class NewGame4 extends Activity implements View.OnClickListener {

	/* Default number of Players*/
	public final static int num_players4 = 4; 
	
	// toast used throughout
	static Toast toast;
	//Initialize and roll the hands.
	public static ArrayList<ArrayList<Integer>> hands4 = 
			new RollDice().Roll( new IntializeHands().start(num_players4));
	
	//Initialize the random number generator and choose current player
	static Random ran = new Random();
	/**
	 * Index into hands4, 0 to 3 at the start; it must be shifted whenever a hand before it is
	 * removed.
	 */
	public static int current_player = ran.nextInt(num_players4);
	
	public static boolean r = false;
	
	//local variables of the NewGame class
	public int old_quant = 0;
	public int old_qual = 0;
	public int new_quant = 0;
	public int new_qual = 0;
	/**
	 * While true, a bet is written straight into old_quant/old_qual and the call buttons do
	 * nothing, since there is no bet to challenge yet.
	 */
	private boolean first_bet = true;
	private boolean good_bet1 = true;
	private boolean good_bet2 = true;
	
	// the views
	private EditText quantity;
	private EditText quality;

	private TextView quantview;
	private TextView qualview;
	private TextView display_current;
	private FrameLayout container;
	
	//the buttons
	private View betButton;
	private View spot_onButton;
	private View lierButton;

	private MediaPlayer mp;

	/*
	 * this class governs the turn based gameplay of 4 players
	 */


	@SuppressLint("ShowToast") //remove red lines, bad practice
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// set the content view
		setContentView(R.layout.ss4);

		//Main view container
		container = (FrameLayout) findViewById(R.id.sc4);
		container.addView(new DiceView4Cover(this));
		
		//Buttons
		betButton = findViewById(R.id.bet_button4);
		betButton.setOnClickListener(this);
		lierButton = findViewById(R.id.lies_button4);
		lierButton.setOnClickListener(this);
		spot_onButton = findViewById(R.id.spot_on_button4);
		spot_onButton.setOnClickListener(this);
		
		// get our view widgets
		quantview = (TextView) findViewById(R.id.status_view_all_b4);
		qualview = (TextView) findViewById(R.id.status_view_all_a4);
		display_current = (TextView) findViewById(R.id.the_current_player4);
		quantity = (EditText) findViewById(R.id.input_quantitiy4);
		quality = (EditText) findViewById(R.id.input_quality4);

		printStatus (quantview, qualview, display_current);
		
		// Lets the volume keys act on the music stream the roll sound plays on.
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		//play roll sound
		if(Setting.do_effect)
		{
			// Release any earlier player before replacing it so its resources are not held.
			if(mp != null)
				mp.release();
			mp = MediaPlayer.create(this, R.raw.diceroll);
			mp.start();
		}
		
		//initialize the toast
		toast = Toast.makeText(getApplicationContext(), "Game has started.", Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER,0,0);
	}
	
	@Override
	public void onDestroy(){
		super.onDestroy();
		if(mp != null)
			mp.release();
		finish();
	}

	/* the next player is now ready to make their play */
	@Override
	public void onResume() {
		super.onResume();
		// if game over, restart
		if(GameOver4.new_game4)
			restartGame();
		//if the new player has pressed ready 
		if(NextPlayerReady.ready)	
		{
			// Cleared first so a later resume without pressing ready does not advance the turn
			// again.
			NextPlayerReady.ready = false;
			// update the bet parameters
			if(first_bet!=true){
				// The first bet is already in old_*, so only later bets are promoted from new_*.
				old_quant = new_quant;
				old_qual = new_qual;
			}
			// toast out the bet for the former player
			toast.setText("Player " +hands4.get(current_player).get(hands4.get(current_player).size()-1) +
					" Bet " + old_quant + " " + old_qual+"s.");
			// The text was built before current_player advances, so it names the player who just
			// bet.
			toast.show();
			first_bet = false; // no more first bets
			//set the next player
			current_player = nextPlayer();
			container.addView(new DiceView4Cover(this));
			//reset the del values
			new_quant = 0;
			new_qual = 0;
			quantity.setText("") ;
			quality.setText("");
			printStatus (quantview, qualview, display_current);
		}
	} //end on resume
	
	// initialize GLOBAL variables and reset state
	private void restartGame(){
		// reset
		GameOver4.new_game4 = false;
		// Runs on resume after game over; being static, hands4 and current_player would otherwise
		// keep the last game's values.
		hands4.clear();
		hands4 = new RollDice().Roll( new IntializeHands().start(num_players4));
		old_quant =0;
		old_qual =0;
		new_quant = 0;
		new_qual = 0;
		current_player =ran.nextInt(num_players4);
		first_bet = true;
		good_bet1 = true;
		good_bet2 = true;
		container.addView(new DiceView4Cover(this));

	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.bet_button4 :
			//if first bet, input values
			if(first_bet)
				try {
					// A blank or non-numeric field throws and breaks out of the switch, so
					// NextPlayerReady does not open.
					old_quant = Integer.parseInt(quantity.getText().toString());
					old_qual = Integer.parseInt(quality.getText().toString());
				} catch(NumberFormatException nfe){break;} //don't do anything
			//if not first bet, input values
			if(!first_bet)
				try {
					new_quant = Integer.parseInt(quantity.getText().toString());
					new_qual = Integer.parseInt(quality.getText().toString());

				}catch(NumberFormatException nfe){break;} //don't do anything
			
			//assess the bet input
			good_bet1 = validBet_Input();
			good_bet2 = validBet_ComparedToOld();
			
			//count as a bet
			if(	good_bet2 && good_bet1)
			{
				// The bet takes effect on return: NextPlayerReady sets its ready flag and onResume
				// moves the turn on.
				Intent i = new Intent(this, NextPlayerReady.class);
				startActivity(i);
			}
			break;

		case R.id.spot_on_button4 :

			if(!first_bet)
			{
				boolean isspoton = callSpotOn(); // check call
				if(isspoton)
				{
					toast.setText("Player " +hands4.get(current_player).get(hands4.get(current_player).size()-1) + " called Spot On and was correct");
					toast.show();
					// Every hand but the caller's loses its last die; when the caller is the last
					// index, the skip pushes i past the end and the break stops the loop.
					for (int i=0; i<hands4.size(); i++)
					{
						if(i==current_player){
							i++;
						}
						if(i>hands4.size()-1)break;
						       hands4.get(i).remove(hands4.get(i).size() - 2);
					}
					//reset the state
					first_bet = true;
					// The index moves back before isPlayerOut, which then corrects it for any
					// removed hand.
					current_player=lastPlayer();
					isPlayerOut();
					// One hand left means one player still has dice; endGame finishes this
					// activity, so the break skips the reroll.
					if(hands4.size()==1){
						endGame();
						break;
					}
					resetBet();
					hands4 = new RollDice().Roll(hands4);
					container.addView(new DiceView4Cover(this));
					quantity.setText("") ;
					quality.setText("");
					if(Setting.do_effect)
					{
						if(mp != null)
							mp.release();
						mp = MediaPlayer.create(this, R.raw.diceroll);
						mp.start();
					}

					printStatus (quantview, qualview, display_current);
				}
				if(!isspoton)
				{
					toast.setText("Player " +hands4.get(current_player).get(hands4.get(current_player).size()-1) + " called Spot On and was wrong");
					toast.show();
					// A wrong Spot On costs the caller one die; index size-2 is the last die, just
					// before the label.
					hands4.get(current_player).
					remove(hands4.get(current_player).size() - 2);
					//reset the state
					first_bet = true;
					isPlayerOut(); //if player should out, do so
					//if all players but one lost, end game
					if(hands4.size()==1){
						endGame();
						break;
					}
					resetBet();
					//roll
					hands4 = new RollDice().Roll(hands4);
					container.addView(new DiceView4Cover(this));
					quantity.setText("") ;
					quality.setText("");
					if(Setting.do_effect)
					{
						if(mp != null)
							mp.release();
						mp = MediaPlayer.create(this, R.raw.diceroll);
						mp.start();
					}

					printStatus (quantview, qualview, display_current);
				}
			}
			break;
			
		case R.id.lies_button4 :

			if(!first_bet)
			{
				boolean islie = callLies();
				if(islie)
				{
					toast.setText("Player " +hands4.get(current_player).get(hands4.get(current_player).size()-1) + " called Lies and was correct");
					toast.show();
					// A correct Lies call means the previous bidder overbid, so that player loses
					// a die.
					hands4.get(lastPlayer()).
					remove(hands4.get(lastPlayer()).size() - 2);
					//reset the state
					isPlayerOut();
					if(hands4.size()==1){
						endGame();
						break;
					}
					// Here the index moves after eliminations, so it is counted in the shrunk
					// list.
					current_player=lastPlayer();
					first_bet = true;
					resetBet();
					hands4 = new RollDice().Roll(hands4);
					container.addView(new DiceView4Cover(this));
					quantity.setText("") ;
					quality.setText("");
					if(Setting.do_effect)
					{
						if(mp != null)
							mp.release();
						mp = MediaPlayer.create(this, R.raw.diceroll);
						mp.start();
					}

					printStatus (quantview, qualview, display_current);
				}
				if(!islie)
				{
					toast.setText("Player " +hands4.get(current_player).get(hands4.get(current_player).size()-1) + " called Lies and was wrong");
					toast.show();
					hands4.get(current_player).
					remove(hands4.get(current_player).size() - 2);
					//reset the state
					first_bet = true;
					isPlayerOut(); //if lost, adjust player situation
					if(hands4.size()==1){
						endGame();
						break;
					}
					resetBet();
					hands4 = new RollDice().Roll(hands4);
					container.addView(new DiceView4Cover(this));
					quantity.setText("") ;
					quality.setText("");
					if(Setting.do_effect)
					{
						if(mp != null)
							mp.release();
						mp = MediaPlayer.create(this, R.raw.diceroll);
						mp.start();
					}
					printStatus (quantview, qualview, display_current);
				}
			}
			break;
		}

	}
	
	/* is the bet made in the edit text boxes a valid bet? */
	private boolean validBet_Input(){
		// Quantity must be at least 1 and the face 1 to 6.
		if((first_bet && old_quant>0 && old_qual>0 && old_qual<7) ||
				(!first_bet && new_quant>0 && new_qual>0 && new_qual<7))
			return true;
		return false;
	}
	
	/*does the bet just made comply with gameplay?
	 	the first bet is always accepted
	  	new bets must be a larger quantity
	  	or equal quantity with larger quality */
	 
	private boolean validBet_ComparedToOld(){

		if(first_bet)
			return true; // first bet of the round
		// Example: over 3 fours, 4 twos or 3 fives pass, 3 threes fails.
		if(new_quant > old_quant)
			return true; // quantity increase
		if(new_quant == old_quant && new_qual > old_qual)
			return true; // same quantity, increased quality
		return false;
	}

	/** Prints the current state of the round */
	public void printStatus (final TextView quantview, final TextView qualview, final TextView display_current) {
		// Runs 750 ms later on this thread's looper and reads current_player and hands4 as they
		// are then, not at the call.
		Handler mHandler = new Handler();

		mHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				int display = hands4.get(current_player).get(hands4.get(current_player).size()-1);
				if (quantview != null)
					quantview.setText(""+old_quant); 
				if (qualview != null)
					qualview.setText(""+old_qual); 
				if (display_current != null) 
					display_current.setText(""+display);
			}
		}, 750);//delay in milliseconds
	}

	/* Do the dice support the Spot On call (references game */
	public boolean callSpotOn(){

		int how_many = 0;
		for(int index = 0; index<hands4.size(); index++)
		{
			// Stops at size-1 so the label entry is never counted as a die.
			for(int i=0; i < hands4.get(index).size() - 1; i++)
				if((hands4.get(index).get(i)) == old_qual)
					how_many++;
		}
		
		// Example: a bet of 3 fives is Spot On only with exactly 3 fives across all hands.
		if(how_many==old_quant)
			return true;
		return false;
	}

	/* Do the dice support the Lies call (referees game) */
	public boolean callLies(){

		int how_many = 0;
		for(int index = 0; index<hands4.size(); index++)
		{
			for(int i=0; i < hands4.get(index).size() - 1; i++)
				if((hands4.get(index).get(i)) == old_qual)
					how_many++;
		}
		// With 3 fives bet, 2 fives make Lies correct; 3 or 4 make it wrong, and 4 makes Spot On
		// wrong too.
		if(how_many<old_quant)
			return true;
		return false;
	}
	
	/*get the next player, in order*/
	private int nextPlayer(){
		if(hands4.size() == 1) return current_player; //only one left :)
		//on the last position, circle back to start
		if(current_player==hands4.size() - 1) return 0; //circle back to start
		// The pre-increment also writes current_player; callers assign the result back anyway.
		return ++current_player; //move up in index, if there are still more player
	}
	// get the last, in order
	private int lastPlayer(){
		if(hands4.size() == 1) return current_player; //only one left :)
		//on the first position, circle back to the end
		if(current_player==0) return hands4.size() - 1; //circle back to the end
		// Example with 4 hands: index 0 wraps to 3, index 2 gives 1.
		return current_player - 1; //move down in index
	}
	// new round
	private void resetBet(){
		old_qual = 0;
		old_quant = 0;
		new_qual = 0;
		new_quant = 0;
	}
	
	/**
	 * Every later hand shifts down one index.
	 */
	private void killPlayer(int player_toKill){
		hands4.remove(player_toKill);
	}
	
	/* called once each round, finds all eliminated players and eliminates them*/
	private void isPlayerOut(){
		// Scans all hands because a correct Spot On can empty several at once.
		for(int i=0; i<hands4.size(); i++)
		{
			if(hands4.get(i).size()==1) //out
			{
				killPlayer(i); //remove the player
				// Keeps current_player on the same person: a removal before it shifts it down by
				// one.
				if(i==current_player) //if currently the current player
					current_player = lastPlayer(); //decrement to last player
				else if(i < current_player)
					current_player--; //the players after him move up
				// Step back so the hand that slid into index i is checked too.
				i--; //the next player is now at this index
			}
		}
	}
	
	//go to end activity, exit this activity
	private void endGame(){
		// finish() removes this screen so back does not return to the ended game.
		startActivity(new Intent(this, GameOver4.class));
		this.finish();
	}
	
	
	
	
	/*track focus, restart music when focus returns*/
	@Override
	public void onWindowFocusChanged(boolean hasFocus){
		super.onWindowFocusChanged(hasFocus);
		// Losing focus lets Setting react; regaining it restarts music only when Setting.restart
		// is set.
		r = hasFocus;
		if(!hasFocus)
			Setting.isAppFocused();
		else
		if(Setting.restart)
			new Setting().restartMusic();
	}

} //end NewGame class
