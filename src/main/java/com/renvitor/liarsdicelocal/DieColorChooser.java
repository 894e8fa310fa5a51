/*
 * Lets the player pick the colour of the dice covers. A colour button sets the colour of the
 * static Paint that the cover views draw with and then closes the screen, and the done button
 * closes it with no change. The layout follows the current orientation, and when a rotation is
 * handled in place the layout is replaced and all nine listeners are bound again. Window focus
 * changes are recorded in r and passed on to Setting.
 */
package com.renvitor.liarsdicelocal;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class DieColorChooser extends Activity implements View.OnClickListener
{	
	

	/**
	 * Public and static so other code can read whether this window has focus; it is updated on
	 * every focus change.
	 */
	public static boolean r = false;

	/**
	 * Created once when the class loads and held by the cover views, which keep the same object.
	 * setColor here therefore changes the cover colour for the rest of the process, and until a
	 * pick is made it keeps the default Paint colour.
	 */
	public static Paint dice = new Paint();
	
	//Create the activity for the color chooser for dice
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// Only portrait and landscape set a layout, and the buttons are looked up afterwards, so
		// one of these two layouts must be in place for the lookups to find them.
		Configuration check = getResources().getConfiguration();
		
		//Check orientation and set layout for it
		if(check.orientation == Configuration.ORIENTATION_PORTRAIT)
		{
			setContentView(R.layout.die_color_chooser);
		}
		else if(check.orientation == Configuration.ORIENTATION_LANDSCAPE)
		{
			setContentView(R.layout.die_color_chooser_land);
		}		

		//Sets the onclick listeners to respective buttons
		Button choose_red = (Button) findViewById(R.id.choose_red);
		choose_red.setOnClickListener(this);
		Button choose_orange = (Button) findViewById(R.id.choose_orange);
		choose_orange.setOnClickListener(this);
		Button choose_yellow = (Button) findViewById(R.id.choose_yellow);
		choose_yellow.setOnClickListener(this);
		Button choose_white = (Button) findViewById(R.id.choose_white);
		choose_white.setOnClickListener(this);
		Button choose_green = (Button) findViewById(R.id.choose_green);
		choose_green.setOnClickListener(this);
		Button choose_blue = (Button) findViewById(R.id.choose_blue);
		choose_blue.setOnClickListener(this);
		Button choose_purple = (Button) findViewById(R.id.choose_purple);
		choose_purple.setOnClickListener(this);
		Button choose_black = (Button) findViewById(R.id.choose_black);
		choose_black.setOnClickListener(this);
		Button done_die_color_choice = (Button) findViewById(R.id.done_die_color_choice);
		done_die_color_choice.setOnClickListener(this);
		
		
	}
	
	/**
	 * Called instead of recreating the activity when the change is declared as handled.
	 * setContentView builds a fresh view tree, so the listeners set in onCreate do not carry over
	 * and must be set again on the new buttons.
	 */
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		
		//Check for orientation and set layout for it
		if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
		{
			setContentView(R.layout.die_color_chooser_land);
		}
		else if(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT)
		{
			setContentView(R.layout.die_color_chooser);
		}
		
		//Sets the onclick listeners to respective buttons
		Button choose_red = (Button) findViewById(R.id.choose_red);
		choose_red.setOnClickListener(this);
		Button choose_orange = (Button) findViewById(R.id.choose_orange);
		choose_orange.setOnClickListener(this);
		Button choose_yellow = (Button) findViewById(R.id.choose_yellow);
		choose_yellow.setOnClickListener(this);
		Button choose_white = (Button) findViewById(R.id.choose_white);
		choose_white.setOnClickListener(this);
		Button choose_green = (Button) findViewById(R.id.choose_green);
		choose_green.setOnClickListener(this);
		Button choose_blue = (Button) findViewById(R.id.choose_blue);
		choose_blue.setOnClickListener(this);
		Button choose_purple = (Button) findViewById(R.id.choose_purple);
		choose_purple.setOnClickListener(this);
		Button choose_black = (Button) findViewById(R.id.choose_black);
		choose_black.setOnClickListener(this);
		Button done_die_color_choice = (Button) findViewById(R.id.done_die_color_choice);
		done_die_color_choice.setOnClickListener(this);
	}
	
	public void onDestroy()
	{
		super.onDestroy();
		finish();
	}

	@Override
	public void onClick(View v) 
	{
		//Switches between the different views
		//Changes color of the dice to the corresponding color from the resources
		switch(v.getId())
		{
			// Each colour case calls finish right after setColor, so one tap both applies the
			// colour and returns to the previous screen.
			case R.id.choose_red:
				dice.setColor(getResources().getColor(R.color.Red));
				finish();
				break;
				
			case R.id.choose_orange:
				dice.setColor(getResources().getColor(R.color.Orange));
				finish();
				break;
				
			case R.id.choose_yellow:
				dice.setColor(getResources().getColor(R.color.Yellow));
				finish();
				break;
				
			case R.id.choose_white:
				dice.setColor(getResources().getColor(R.color.White));
				finish();
				break;
				
			case R.id.choose_purple:
				dice.setColor(getResources().getColor(R.color.Purple));
				finish();
				break;
				
			case R.id.choose_blue:
				dice.setColor(getResources().getColor(R.color.Blue));
				finish();
				break;
				
			case R.id.choose_green:
				dice.setColor(getResources().getColor(R.color.Green));
				finish();
				break;
			case R.id.choose_black:
				dice.setColor(getResources().getColor(R.color.Black));
				finish();
				break;
			case R.id.done_die_color_choice:
				finish();
				break;
		}
	}
	
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		
		// r is updated on every call, whether focus was gained or lost, before Setting is
		// consulted.
		r = hasFocus;
		
		//Check for if application is in focus
		//If not, let Setting handle the lost focus
		//If focused again and a restart is pending, restart the music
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
