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

public class NewGame1 extends Activity implements View.OnClickListener
{
	//Define all of the global variables
	static boolean computer_thinking;
	public static int old_quant=0, old_qual=0, new_quant=0, new_qual=0, current_player=0;
	public static float stop=0;
	/**
	 * Each inner list is one player's hand. Dice faces sit at indexes 0 to size-2, and the last
	 * entry is the player's number, which is shown as "Player N" and compared with human. A hand
	 * of size 1 holds no dice, so that player is out.
	 */
	public static ArrayList<ArrayList<Integer>> hands1;
	/**
	 * Kept index-aligned with hands1; isPlayerOut removes from both lists together.
	 */
	public static ArrayList<ArrayList<Boolean>> truths_lies1;
	public static int num_players1;
	public static TextView quantview, quantview_wait;
	public static boolean first_bet=true, game_started=false, r=false;
	private boolean good_bet1=true, good_bet2=true;
	private EditText quantity, quality;
	private TextView display_current, qualview, display_current_wait, qualview_wait;
	private View continueButton, betButton, lierButton, spot_onButton;
	private FrameLayout container, container_wait;
	static int human=1;//define what a human is
	private MediaPlayer mp;
	static Random ran =new Random();
	static boolean game_stoped=false;
	
	static Toast toast;
	int toastLenght = Toast.LENGTH_LONG;
	@SuppressWarnings("deprecation")
	@SuppressLint("ShowToast") @Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// These fields are static and outlive this activity, so a new game is set up only on first
		// start or when another screen asks for one.
		if(GameOver1.new_game1||Num_Computers_Cont.restart||game_started==false)
		{
			restartGame();
		}
		game_started=true;//conforms that the game has been started and printed
		
		NewGame1.this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// game_stoped is set in onStop. When it is set, the saved current_player is kept instead
		// of picking a new starter.
		if(game_stoped==false){
			toast=Toast.makeText(getApplicationContext(), "Game has started.",toastLenght);
			toast.setGravity(Gravity.CENTER, 0, 50);
			current_player=ran.nextInt(num_players1);//picks a random player to start the game
		}else
			game_stoped=false;

		whosTurn();//finds whose turn it is
	}
	@Override
	public void onStop(){
		super.onStop();
		game_stoped=true;
	}
	@Override
	public void onDestroy(){
		super.onDestroy();
		if (mp!=null){
			mp.release();
		}
	}
	/**
	 * Total players are the computers plus the one human. Both lists and the bet fields start over
	 * here.
	 */
	private void restartGame(){
		//what to do to restart the game
		num_players1=Num_Computers.num_of_computers+1;//find out How many players there are in total
		
		hands1=new IntializeHands().start(num_players1);//initialize hands
		hands1=new RollDice().Roll(hands1);//basic random dice role
		
		// One empty record per player, at the same index as their hand.
		truths_lies1=new ArrayList<ArrayList<Boolean>>(num_players1);
		for(int i=0;i<num_players1;i++)
		{
			truths_lies1.add(new ArrayList<Boolean>());
		}
		
		GameOver1.new_game1=false;
		Num_Computers_Cont.restart=false;
		old_quant=0; old_qual=0; new_quant=0; new_qual=0;
		
		current_player=ran.nextInt(num_players1);//picks a random player to start the game
		first_bet=true;
		good_bet1=true;
		good_bet2=true;
	}

	@Override
	public void onClick(View v)
	{
		switch(v.getId())
		{
		case R.id.finish_wait:
		{
			whosTurn();
			break;
		}
		case R.id.bet_button1:
		{
			//check input valid
			if(first_bet){
				// The first bet of a round goes straight into old_*. Later bets go to new_* so
				// they can be compared with the standing bet.
				try{
					old_quant=Integer.parseInt(quantity.getText().toString());
					old_qual=Integer.parseInt(quality.getText().toString());
				}catch (NumberFormatException nfe){break;}//bad input ends the handling of this click
			}
			if(first_bet==false){
				try{
					new_quant=Integer.parseInt(quantity.getText().toString());
					new_qual=Integer.parseInt(quality.getText().toString());
				}catch (NumberFormatException nfe){break;}//bad input ends the handling of this click
			}
			good_bet1=validBet_Input();		
			good_bet2=validBet_ComparedToOld();
			if(good_bet2&&good_bet1)
			{
				if(first_bet==false)
				{
					old_quant=new_quant;
					old_qual=new_qual;
				}
				toast=Toast.makeText(getApplicationContext(), "Player "+String.valueOf(hands1.get(current_player).get(hands1.get(current_player).size()-1))+ " Bet "+old_quant+ " "+old_qual+"s",toastLenght);
				toast.setGravity(Gravity.CENTER, 0, 50);
				toast.show();
				// Must run before nextPlayer, since it reads the bettor's hand through
				// current_player.
				isTruthOrLies();//just stores the fact that a player has lied or told truth
				first_bet=false;
				current_player=nextPlayer();//to move it along
				
				// Cleared so the next player's bet is parsed fresh.
				new_quant=0;
				new_qual=0;
				whosTurn();
			}
			break;
		}
		case R.id.spot_on_button1:
		{
			//check spot on
			if(first_bet==false)
			{
				boolean isspoton = callSpotOn();
				if(isspoton)
				{
					toast.setText("Player "+String.valueOf(hands1.get(current_player).get(hands1.get(current_player).size()-1))+ " called Spot On and was correct");
					toast.show();

					// Everyone except the caller loses one die.
					for(int i=0;i<hands1.size();i++)
					{
						if(i==current_player){
							i++;//skips the correct current player
						}
						if(i>(hands1.size()-1)){
							break;//if for some reason and skip to much it will break out of the for loop
						}
						// size-2 is the last die, since size-1 holds the player number. Example:
						// hand [3,5,2,1] loses the 2 and keeps number 1.
						hands1.get(i).remove(hands1.get(i).size()-2);//removes everyone elses die except the correct player
					}
					first_bet=true;
					current_player=lastPlayer();
					isPlayerOut();
					resetBet();
					hands1=new RollDice().Roll(hands1);//basic random dice role
					whosTurn();
					
				}
				if(isspoton==false)
				{
					toast.setText("Player "+String.valueOf(hands1.get(current_player).get(hands1.get(current_player).size()-1))+ " called Spot On and was wrong");
					toast.show();

					hands1.get(current_player).remove(hands1.get(current_player).size()-2);//removes the players die
					first_bet=true;
					isPlayerOut();
					resetBet();
					hands1=new RollDice().Roll(hands1);//basic random dice role
					whosTurn();
				}
			}
			break;
		}
		case R.id.lies_button1:
		{
			if(first_bet==false)
			{
				boolean islie = callLies();
				if(islie)
				{
					toast.setText("Player "+String.valueOf(hands1.get(current_player).get(hands1.get(current_player).size()-1))+ " called Lies and was correct");
					toast.show();

					// The challenged bet was made by the previous player, because current_player
					// moved on after that bet. So the bettor loses the die.
					hands1.get(lastPlayer()).remove(hands1.get(lastPlayer()).size()-2);//removes the last players die
					//dont need to worry about anyone else
					isPlayerOut();
					// Runs after isPlayerOut, so it uses the indexes left after any removal.
					current_player=lastPlayer();
					first_bet=true;
					resetBet();
					hands1=new RollDice().Roll(hands1);//basic random dice role
					whosTurn();
				}
				if(islie==false)
				{
					toast.setText("Player "+String.valueOf(hands1.get(current_player).get(hands1.get(current_player).size()-1))+ " called Lies and was wrong");
					toast.show();

					// A wrong call costs the caller a die, and current_player stays on the caller
					// to open the next round.
					hands1.get(current_player).remove(hands1.get(current_player).size()-2);//remove the die
					first_bet=true;
					isPlayerOut();
					resetBet();
					hands1=new RollDice().Roll(hands1);//basic random dice role
					whosTurn();
				}
			}
			break;
		}
		}
	}

	private boolean validBet_Input()
	{
		//Checks for a positive quantity and a die face from 1 to 6

		if(first_bet && (old_quant>0) && (old_qual>0) && (old_qual<7))
		{
			return true;
		}
		else if((first_bet==false) && (new_quant>0) &&  (new_qual>0) && (new_qual<7))
		{
			return true;
		}
		return false;
	}

	/**
	 * Any higher quantity is valid whatever the face, and an equal quantity needs a higher face.
	 * Example: after 3 4s, both 4 2s and 3 5s pass, while 3 4s and 2 6s fail.
	 */
	private boolean validBet_ComparedToOld()
	{
		if(first_bet)
		{
			return true;
		}
		else if(new_quant>old_quant)//does not have to be one more than
		{
			return true;
		}
		else if((new_quant==old_quant) && (new_qual>old_qual))//if counted the same then one more than
		{
			return true;
		}
		return false;
	}
	/**
	 * Posted with no delay, so the text is set after the current work on the main thread finishes.
	 */
	public void printStatus(final TextView quantview, final TextView qualview, final TextView display_current)
	{
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			public void run() {
				int display;
				display=hands1.get(current_player).get(hands1.get(current_player).size()-1);
				
				if(quantview!=null)
				{
					quantview.setText(""+old_quant);
				}
				if(qualview!=null)
				{
					qualview.setText(""+old_qual);
				}
				if(display_current!=null)
				{
					display_current.setText(""+display);
				}
			}
		},0);
	}
	public void waitPrintStatus(final TextView quantview, final TextView qualview, final TextView display_current)
	{
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			// Runs after computerMoving returns. After a computer bet, current_player has already
			// advanced, so lastPlayer() is the computer that bet and old_* hold its new bet.
			public void run() {
				int display;
				display=hands1.get(lastPlayer()).get(hands1.get(lastPlayer()).size()-1);
				
				if(quantview_wait!=null)
				{
					quantview.setText(""+old_quant);
				}
				if(qualview_wait!=null)
				{
					qualview.setText(""+old_qual);
				}
				if(display_current_wait!=null)
				{
					display_current.setText(""+display);
				}
			}
		},0);
	}
	//checks whether the current bet matches the dice in all hands exactly
	public boolean callSpotOn()
	{
		int how_many=0;//amount of that die counted
		for(int index1=0;index1<hands1.size();index1++)
		{
			// Stops one short so the player number in the last slot is never counted as a die.
			for(int index2=0;index2<(hands1.get(index1).size()-1);index2++)
			{
				if(hands1.get(index1).get(index2)==old_qual)
				{
					how_many++;
				}
			}
		}
		// Spot on only when the count matches exactly; callLies uses less-than instead.
		if(how_many==old_quant)
		{
			return true;
		}
		return false;
	}
	//checks whether the current bet is a lie by counting the dice in all hands
	public boolean callLies()
	{
		int how_many=0;//amount of that die counted
		for(int index1=0;index1<hands1.size();index1++)
		{
			for(int index2=0;index2<(hands1.get(index1).size()-1);index2++)
			{
				if(hands1.get(index1).get(index2)==old_qual)
				{
					how_many++;
				}
			}
		}
		// The bet is a lie when fewer dice show the face than claimed. Example: a bet of 4 3s with
		// three 3s on the table is a lie; with four or more it is not.
		if(how_many<old_quant)
		{
			return true;
		}
		return false;
	}
	
	private int nextPlayer()//finds the next player
	{
		// Wraps from the last index back to 0.
		if((hands1.size()==1)||(current_player==(hands1.size()-1))){
			return 0;//if there is 1 player then he/she will win
		}
		else{
			return current_player+1;//moves the next player in order
		}
	}
	private int lastPlayer()//finds the last player
	{
		// Wraps from 0 back to the last index.
		if(hands1.size()==1){
			return 0;//if the 1 player last winns
		}
		else if(current_player==0){
			return hands1.size()-1;//loop it back to the end because it used to be the first
		}
		else{
			return current_player-1;//moves to the last thing
		}
	}
	private void resetBet(){
		old_qual=0;old_quant=0;new_qual=0;new_quant=0;//new bet therefore old restarted
		computer_thinking=false;
	}
	private void isPlayerOut()
	{
		for(int i=0;i<hands1.size();i++)
		{
			if(hands1.get(i).size()==1)
			{
				hands1.remove(i);//removes the player from the array list as is not there any more
				truths_lies1.remove(i);//his record goes with him
				// Keeps current_player on the same person after the shift. If that person is the
				// one removed, the turn goes to the player before.
				if(i==current_player)//shift the starting player to the last player that was still in the game the last round while the case where the round just one
				{
					current_player=lastPlayer();
				}
				else if(i<current_player)
					current_player--;//the players after the removed one move up
				// Removing shifts later players down one index, so the same index is checked
				// again.
				i--;//the next player is now at this index
			}
		}
		if(hands1.size()==1)//if the array hands is only 1 then the game is over
		{
			endGame();
		}

	}
	
	private int isTruthOrLies()
	{	
		//will use the updated info to find if is true or not
		for(int i=0;i<(hands1.get(current_player).size()-1);i++)
		{
			// Records true when the bettor holds at least one die of the bet face, otherwise
			// false, giving one entry per bet. The return value is always 0.
			if(old_qual==(hands1.get(current_player).get(i))){
				truths_lies1.get(current_player).add(true);
				return 0;
			}
		}
		truths_lies1.get(current_player).add(false);
		return 0;
	}
	
	/**
	 * Does nothing once one hand remains, since isPlayerOut has then already called endGame.
	 */
	private int whosTurn(){
		if(hands1.size()!=1){
			// The player number at the end of the current hand decides whether the computer screen
			// or the input screen is shown.
			if(hands1.get(current_player).get(hands1.get(current_player).size()-1)!=human){
				computer_thinking=true;
			}
			else{
				computer_thinking=false;
			}
			
			if(computer_thinking){
				NewGame1.this.setContentView(R.layout.computer_moving);
				quantview_wait = (TextView) findViewById(R.id.status_view_all_b1_wait);
				stop=quantview_wait.getHeight();
				container_wait=(FrameLayout) findViewById(R.id.sc1_wait);
				container_wait.addView(new DiceView1Cover(this));
				qualview_wait = (TextView) findViewById(R.id.status_view_all_a1_wait);
				display_current_wait = (TextView) findViewById(R.id.the_current_player1_wait);
				continueButton = findViewById(R.id.finish_wait);
				continueButton.setOnClickListener(this);
				
				waitPrintStatus(quantview_wait, qualview_wait, display_current_wait);//so that it can be in the same layout with the rolled dice
				
				if(Setting.do_effect){
					// The previous player is released before a new one is created on each turn.
					if (mp!=null){
						mp.release();
					}
					mp = MediaPlayer.create(NewGame1.this, R.raw.diceroll);
					mp.start();
				}
				
				
				computerMoving();
			}
			else{
				NewGame1.this.setContentView(R.layout.single_player);
				quantview = (TextView) findViewById(R.id.status_view_all_b1);
				stop=quantview.getHeight();
				container=(FrameLayout) findViewById(R.id.sc1);
				container.addView(new DiceView1Cover(this));
				betButton = findViewById(R.id.bet_button1);
				betButton.setOnClickListener(this);
				lierButton = findViewById(R.id.lies_button1);
				lierButton.setOnClickListener(this);
				spot_onButton = findViewById(R.id.spot_on_button1);
				spot_onButton.setOnClickListener(this);
				quantview = (TextView) findViewById(R.id.status_view_all_b1);
				qualview = (TextView) findViewById(R.id.status_view_all_a1);
				display_current = (TextView) findViewById(R.id.the_current_player1);
				quantity = (EditText) findViewById(R.id.input_quantitiy1);
				quality = (EditText) findViewById(R.id.input_quality1);
				quantity.setText("");
				quality.setText("");

				printStatus(quantview, qualview, display_current);
				if(Setting.do_effect){
					if (mp!=null){
						mp.release();
					}
					mp = MediaPlayer.create(NewGame1.this, R.raw.diceroll);
					mp.start();
				}
			}
		}
		return 0;
	}
	private void computerMoving()
	{
		ComputerThinking.start();
			switch(ComputerThinking.finalCall)
			{
			case 2:
			{
				boolean islie = callLies();
				if(islie)
				{
					toast=Toast.makeText(getApplicationContext(), "Player "+String.valueOf(hands1.get(current_player).get(hands1.get(current_player).size()-1))+ " called Lies and was correct",toastLenght);
					toast.setGravity(Gravity.CENTER, 0, 50);
					toast.show();

					hands1.get(lastPlayer()).remove(hands1.get(lastPlayer()).size()-2);//removes the last players die
					//dont need to worry about anyone else
					isPlayerOut();
					current_player=lastPlayer();
					first_bet=true;
					resetBet();
					hands1=new RollDice().Roll(hands1);//basic random dice role
					whosTurn();
				}
				if(islie==false)
				{
					toast=Toast.makeText(getApplicationContext(), "Player "+String.valueOf(hands1.get(current_player).get(hands1.get(current_player).size()-1))+ " called Lies and was wrong",toastLenght);
					toast.setGravity(Gravity.CENTER, 0, 50);
					toast.show();
					hands1.get(current_player).remove(hands1.get(current_player).size()-2);//remove the die
					first_bet=true;
					isPlayerOut();
					resetBet();
					hands1=new RollDice().Roll(hands1);//basic random dice role
					whosTurn();
				}
				break;
			}
			case 3:
			{
				boolean isspoton = callSpotOn();
				if(isspoton)
				{
					toast=Toast.makeText(getApplicationContext(), "Player "+String.valueOf(hands1.get(current_player).get(hands1.get(current_player).size()-1))+ " called Spot On and was correct", toastLenght);
					toast.setGravity(Gravity.CENTER, 0, 50);
					toast.show();
					
					for(int i=0;i<hands1.size();i++)
					{
						if(i==current_player){
							i++;//skips the correct current player
						}
						if(i>(hands1.size()-1)){
							break;//if for some reason and skip to much it will break out of the for loop
						}
						hands1.get(i).remove(hands1.get(i).size()-2);//removes everyone elses die except the correct player
					}
					first_bet=true;
					isPlayerOut();
					current_player=lastPlayer();
					resetBet();
					hands1=new RollDice().Roll(hands1);//basic random dice role
					whosTurn();
					
				}
				if(isspoton==false)
				{
					toast=Toast.makeText(getApplicationContext(), "Player "+String.valueOf(hands1.get(current_player).get(hands1.get(current_player).size()-1))+ " called Spot On and was wrong", toastLenght);
					toast.setGravity(Gravity.CENTER, 0, 50);
					toast.show();
					
					hands1.get(current_player).remove(hands1.get(current_player).size()-2);//removes the players die
					first_bet=true;
					isPlayerOut();
					resetBet();
					hands1=new RollDice().Roll(hands1);//basic random dice role
					whosTurn();
				}
				break;
			}
			// A computer bet does not move play on from here; the continue button on the waiting
			// screen calls whosTurn.
			default:
			{
			old_quant=ComputerThinking.new_quant;
			old_qual=ComputerThinking.new_qual;
			toast=Toast.makeText(getApplicationContext(), "Player "+String.valueOf(hands1.get(current_player).get(hands1.get(current_player).size()-1))+ " Bet "+old_quant+ " "+old_qual+"s", toastLenght);
			toast.setGravity(Gravity.CENTER, 0, 50);
			toast.show();
			isTruthOrLies();//just stores the fact that a player has lied or told truth
			first_bet=false;
			current_player=nextPlayer();//to move it along
			
			new_quant=0;
			new_qual=0;
			break;
			}
			}
	}
	private void endGame(){
		Intent intent = new Intent(NewGame1.this, GameOver1.class);
		startActivity(intent);
		NewGame1.this.finish();
	}
	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		r=hasFocus;
		if (!hasFocus)
		{
			Setting.isAppFocused();
			//app is running in the background
		}
		else
		{
			//app is running in the foreground
			if(Setting.restart)
			{
				new Setting().restartMusic();
			}
		}
	}
}
