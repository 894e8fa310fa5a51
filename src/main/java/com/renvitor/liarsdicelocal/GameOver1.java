/*
 * Shows the game-over screen for NewGame1. It picks the layout by orientation, sets a font loaded
 * from an asset on both text views, marks a new game as pending and the running game as ended, and
 * keeps a reference to the first hand. The winner text appears 750 ms later and is the last entry
 * of that hand. When a rotation is handled in place, the views are rebuilt and the delayed display
 * is scheduled again.
 */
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

public class GameOver1 extends Activity implements View.OnClickListener
{

	public static boolean r = false;
	public static boolean new_game1;
	/**
	 * Static so the static displayWinner can read it; it is set in onCreate and not refreshed on
	 * rotation.
	 */
	private static ArrayList<Integer> winning_hand;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		Configuration check = getResources().getConfiguration();
		
		if(check.orientation == Configuration.ORIENTATION_PORTRAIT)
		{
			setContentView(R.layout.game_over1);
		}
		else if(check.orientation == Configuration.ORIENTATION_LANDSCAPE)
		{
			setContentView(R.layout.game_over1_land);
		}
		
		Button done = (Button) findViewById(R.id.done1);
		done.setOnClickListener(this);
		TextView txt = (TextView) findViewById(R.id.game_over_content1);
		Typeface font= Typeface.createFromAsset(getAssets(), "kaligraf_latin.otf");
		txt.setTypeface(font);
		
		final TextView winner = (TextView) findViewById(R.id.player_who_won1);
		winner.setTypeface(font);
		displayWinner(winner);
		new_game1 = true;
		NewGame1.game_started = false;

		// This runs after displayWinner is called but still in time. The Runnable is posted to
		// this thread's queue with a 750 ms delay, so it runs only after onCreate returns and then
		// sees this value.
		winning_hand = NewGame1.hands1.get(0);
	}
	
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		
		if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
		{
			setContentView(R.layout.game_over1_land);
		}
		else if(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT)
		{
			setContentView(R.layout.game_over1);
		}
		
		Button done = (Button) findViewById(R.id.done1);
		done.setOnClickListener(this);
		TextView txt = (TextView) findViewById(R.id.game_over_content1);
		Typeface font= Typeface.createFromAsset(getAssets(), "kaligraf_latin.otf");
		txt.setTypeface(font);
		final TextView winner = (TextView) findViewById(R.id.player_who_won1);
		winner.setTypeface(font);
		displayWinner(winner);
	}
	
	public void onClick(View v)
	{
		switch(v.getId())
		{
		case R.id.done1:
			finish();
			break;
		}
	}
	
	//Shows the winner to players in the TextView for winner
	public static void displayWinner(final TextView winner){
		 
 		new Handler().postDelayed(new Runnable(){
 			public void run(){
 				if(winner !=null){
					// For a hand such as [3, 5, 2, 7], this shows 7.
					winner.setText("" + winning_hand.get(winning_hand.size()-1));
 				}
				
 			}
 		},750);
 }
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		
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
