package com.renvitor.liarsdicelocal;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Game-over screen for the two-player game. It shows the last entry of the first hand in
 * NewGame2.hands2.
 */
public class GameOver2 extends Activity implements View.OnClickListener{

	public static boolean r = false;
	public static boolean new_game = false;
	private static ArrayList<ArrayList<Integer>> hands;
	
	protected void onCreate(Bundle savedInstanceState) 
	{
		//Create the activity for game over when there are two players
		super.onCreate(savedInstanceState);
		
		Configuration check = getResources().getConfiguration();
		
		//Check orientation and set layout for it
		if(check.orientation == Configuration.ORIENTATION_PORTRAIT)
		{
			setContentView(R.layout.game_over);
		}
		else if(check.orientation == Configuration.ORIENTATION_LANDSCAPE)
		{
			setContentView(R.layout.game_over_land);
		}

		Button done = (Button) findViewById(R.id.done);
		done.setOnClickListener(this);
		//Set fonts
		TextView txt = (TextView) findViewById(R.id.game_over_content);
		Typeface font= Typeface.createFromAsset(getAssets(), "kaligraf_latin.otf");
		txt.setTypeface(font);
		
		//Show the winner to the screen
		final TextView winner = (TextView) findViewById(R.id.player_who_won);
		winner.setTypeface(font);
		displayWinner(winner);
		new_game = true;

		// Set after displayWinner is posted. This still works because the posted task runs only
		// after onCreate returns.
		hands = NewGame2.hands2;
	}
	
	/**
	 * Runs only when the activity handles orientation itself. The new layout needs its listener,
	 * font and winner text set again.
	 */
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		
		//Check orientation and set layout for it
		if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
		{
			setContentView(R.layout.game_over_land);
		}
		else if(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT)
		{
			setContentView(R.layout.game_over);
		}
		
		Button done = (Button) findViewById(R.id.done);
		done.setOnClickListener(this);
		//Set fonts
		TextView txt = (TextView) findViewById(R.id.game_over_content);
		Typeface font= Typeface.createFromAsset(getAssets(), "kaligraf_latin.otf");
		txt.setTypeface(font);
		
		//Show the winner to the screen
		final TextView winner = (TextView) findViewById(R.id.player_who_won);
		winner.setTypeface(font);
		displayWinner(winner);
	}
	
	public void onDestroy()
	{
		super.onDestroy();
		finish();
	}
	
	public void onClick(View v)
	{
		//Closes when done button is pressed
		switch(v.getId())
		{
		case R.id.done:
			finish();
			break;
		}
	}
	
	//Shows the last entry of the first hand in the TextView for winner
	public static void displayWinner(final TextView winner)
	{
		// Waits 750 ms on the calling thread's looper before filling in the winner.
		new Handler().postDelayed(new Runnable()
		{
			public void run(){
				if(winner !=null)
				{
					// The first hand must hold at least one entry.
					winner.setText("" + hands.get(0).get(hands.get(0).size()-1));
				}
			}
		},750);
	}
	
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		
		// r mirrors this window's focus and is set before Setting is called.
		r = hasFocus;
		
		if(!hasFocus)
		{
			Setting.isAppFocused();
		}
		else if(hasFocus)
		{
			if(Setting.restart)
			{
				new Setting().restartMusic();
			}
		}
	}
	
}
