/*
 * Lets the user pick how many players a game has. Button01 opens one of two setup screens
 * depending on NewGame1.game_started, and Button02 through Button05 open NewGame2 through NewGame5
 * directly. onCreate inflates the orientation layout, sets the title font, stores the ad view and
 * clears NextPlayerReady.ready. When the shared die and number paints hold the same colour,
 * onCreate also opens SameColorWarning on top. onConfigurationChanged rebuilds the same views for
 * the new orientation without repeating the ready reset or the colour check, and
 * onWindowFocusChanged hands focus changes to Setting.
 */
package com.renvitor.liarsdicelocal;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.ads.AdView;

public class MakePlayers extends Activity implements View.OnClickListener
{
	/**
	 * These fields hold references to the shared static Paint objects, so getColor reads whatever
	 * colour was last set on them, including MainActivity's reset.
	 */
	Paint dice = DieColorChooser.dice;
	Paint number = NumberColorChooser.number;
	
	public static boolean r = false;
	/**
	 * Static, so it points at the ad view of the most recently inflated layout.
	 */
	private static AdView adView2;
	protected void onCreate(Bundle savedInstanceState) 
    {
          super.onCreate(savedInstanceState);
          
          Configuration check = getResources().getConfiguration();
          
          // Unlike MainActivity, this checks for portrait and landscape explicitly before picking
          // the dial pad layout.
          if (check.orientation == Configuration.ORIENTATION_PORTRAIT) 
          	setContentView(R.layout.dialpad);
          
          else if(check.orientation == Configuration.ORIENTATION_LANDSCAPE) 
          	setContentView(R.layout.dialpad_land);
          
          View Button1 = findViewById(R.id.Button01);
          Button1.setOnClickListener(this);
          
          View Button2 = findViewById(R.id.Button02);
          Button2.setOnClickListener(this);
          
          View Button3 = findViewById(R.id.Button03);
          Button3.setOnClickListener(this);
          
          View Button4 = findViewById(R.id.Button04);
          Button4.setOnClickListener(this);
          
          View Button5 = findViewById(R.id.Button05);
          Button5.setOnClickListener(this);
         
          TextView makegame_title = (TextView) findViewById(R.id.add_players);
          Typeface Title_Font = Typeface.createFromAsset(getAssets(), "kaligraf_latin.otf");
          makegame_title.setTypeface(Title_Font);
          
          adView2 = (AdView)this.findViewById(R.id.adView2);
          
          // Cleared each time this picker is created, before any game screen can be opened from
          // it.
          NextPlayerReady.ready = false;
          
          // Compares packed colour ints. With MainActivity's defaults of black dice and white
          // numbers this is false, and no warning appears.
          if (dice.getColor() == number.getColor())
          {
        	  Intent intent = new Intent(this, SameColorWarning.class);
              startActivity(intent);
          }
          
    }
	public void onConfigurationChanged(Configuration newConfig) 
    {
         super.onConfigurationChanged(newConfig);
         // Both branches re-find every button because setContentView drops the previous views
         // along with their listeners.
         if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) 
         {
        	 setContentView(R.layout.dialpad_land);
             View Button1 = findViewById(R.id.Button01);
             Button1.setOnClickListener(this);
             
             View Button2 = findViewById(R.id.Button02);
             Button2.setOnClickListener(this);
             
             View Button3 = findViewById(R.id.Button03);
             Button3.setOnClickListener(this);
             
             View Button4 = findViewById(R.id.Button04);
             Button4.setOnClickListener(this);
             
             View Button5 = findViewById(R.id.Button05);
             Button5.setOnClickListener(this);
             
            
             
             TextView makegame_title = (TextView) findViewById(R.id.add_players);
             Typeface Title_Font = Typeface.createFromAsset(getAssets(), "kaligraf_latin.otf");
             makegame_title.setTypeface(Title_Font);
             
             // Overwriting adView2 means onDestroy releases only the view from the current layout.
             adView2 = (AdView)this.findViewById(R.id.adView2);
         }
         else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) 
         {
        	 setContentView(R.layout.dialpad);
             
        	 View Button1 = findViewById(R.id.Button01);
             Button1.setOnClickListener(this);
             
             View Button2 = findViewById(R.id.Button02);
             Button2.setOnClickListener(this);
             
             View Button3 = findViewById(R.id.Button03);
             Button3.setOnClickListener(this);
             
             View Button4 = findViewById(R.id.Button04);
             Button4.setOnClickListener(this);
             
             View Button5 = findViewById(R.id.Button05);
             Button5.setOnClickListener(this);
             
            
             
             TextView makegame_title = (TextView) findViewById(R.id.add_players);
             Typeface Title_Font = Typeface.createFromAsset(getAssets(), "kaligraf_latin.otf");
             makegame_title.setTypeface(Title_Font);
             
             adView2 = (AdView)this.findViewById(R.id.adView2);
         } 
         
    }
	public void onDestroy() 
	{ 
		super.onDestroy();
		// The ad view is released before the activity is finished.
		if (adView2 != null)
		adView2.destroy();
		
		this.finish();
	}
	public void onClick(View v) 
	{ 
		// i carries only the intent launched by the case that matched.
		Intent i = null;
		switch (v.getId()) 
		{
			case R.id.Button01:
			{
			// Both checks read the same flag and nothing between them changes it, so each tap
			// starts exactly one of Num_Computers_Cont or Num_Computers.
			if(NewGame1.game_started)
			{
			i = new Intent(this, Num_Computers_Cont.class);
			startActivity(i);
			}
			if(!NewGame1.game_started)
			{
			i = new Intent(this, Num_Computers.class);
			startActivity(i);
			}
			break;
			}
		
			case R.id.Button02:
			{
			// Each of Button02 to Button05 opens the matching game screen directly, with no
			// intermediate setup screen.
			i = new Intent(this, NewGame2.class);
			startActivity(i);
			break;
			}
			case R.id.Button05:
			{
			i = new Intent(this, NewGame5.class);
			startActivity(i);
			break;  
			}
			case R.id.Button03:
			{
			i = new Intent(this, NewGame3.class);
			startActivity(i);
			break;
			}
			case R.id.Button04:
			{
			i = new Intent(this, NewGame4.class);
			startActivity(i);
			break;
			}
		}
	}
    public void onWindowFocusChanged(boolean hasFocus)
    {
  	  super.onWindowFocusChanged(hasFocus);
  	  // r mirrors whether this window holds focus; losing it notifies Setting, and regaining it
  	  // restarts music only when Setting.restart asks for it.
  	  r = hasFocus;
  	  if (!hasFocus)
  	  {
  		  Setting.isAppFocused();
  	  }
  	  else
  	  {
  		  if (Setting.restart)
  		  new Setting().restartMusic();
  	  }
    }
}
