/*
 * Shows the end-of-game screen for a four-player match. onCreate picks a portrait or landscape
 * layout, wires the done button, applies the title font and asks displayWinner to fill in the
 * winner text. displayWinner posts a task that runs 750 ms later and prints the last value of the
 * first list in the static hands field. onCreate copies that field from NewGame4.hands4 only after
 * scheduling, and the delay lets the assignment happen before the task reads it.
 * onConfigurationChanged repeats the view setup for the new orientation, and onWindowFocusChanged
 * passes focus changes on to Setting's music handling.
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

public class GameOver4 extends Activity implements View.OnClickListener 
{
	 /**
	  * Raised to true every time this screen is created; nothing in this class lowers it again.
	  */
	 public static boolean new_game4 = false;
	 public static boolean r = false;
	 /**
	  * Shared by every instance and by the static displayWinner, and it points at the same list
	  * object as NewGame4.hands4.
	  */
	 private static ArrayList<ArrayList<Integer>> hands;
	 
      protected void onCreate(Bundle savedInstanceState) 
      {
            super.onCreate(savedInstanceState);
            
            Configuration check = getResources().getConfiguration();
            
            if (check.orientation == Configuration.ORIENTATION_PORTRAIT) 
            		setContentView(R.layout.game_over4);
            
            else if (check.orientation == Configuration.ORIENTATION_LANDSCAPE) 
            		setContentView(R.layout.game_over4_land);
            
            Button done = (Button) findViewById(R.id.done4);
            done.setOnClickListener(this);
            
            TextView txt = (TextView) findViewById(R.id.game_over_content4);
            Typeface Title_Font = Typeface.createFromAsset(getAssets(), "kaligraf_latin.otf");
            txt.setTypeface(Title_Font);
           
            TextView who = (TextView) findViewById(R.id.player_who_won4);
            who.setTypeface(Title_Font);
            
            displayWinner(who);

            new_game4 = true;
            hands = NewGame4.hands4;
      }
      @Override
      public void onConfigurationChanged(Configuration newConfig) 
      {
           super.onConfigurationChanged(newConfig);
           // setContentView replaces the whole view hierarchy, so the listener and typefaces below
           // must be applied again to the new views.
           if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) 
           		setContentView(R.layout.game_over4_land);
           
           else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) 
           		setContentView(R.layout.game_over4);
           
           Button done = (Button) findViewById(R.id.done4);
           done.setOnClickListener(this);
           
           TextView txt = (TextView) findViewById(R.id.game_over_content4);
           Typeface Title_Font = Typeface.createFromAsset(getAssets(), "kaligraf_latin.otf");
           txt.setTypeface(Title_Font);
          
           TextView who = (TextView) findViewById(R.id.player_who_won4);
           who.setTypeface(Title_Font);
           
           displayWinner(who);
      }
      public void onDestroy()
      {
    	  super.onDestroy();
    	  this.finish();
      }
      public void onClick(View v) 
      { 
    	  switch (v.getId()) 
    	  { 
    		  case R.id.done4: 
    			  // finish returns the user to the activity below this one on the back stack.
    			  this.finish();
    	  }
      }
      public static void displayWinner(final TextView winner)
      {
    	  // A Handler created this way binds to the calling thread's looper, which is the main
    	  // thread when called from the lifecycle methods here, so the task may touch the
    	  // TextView.
    	  Handler handler = new Handler();
    	  handler.postDelayed(new Runnable() 
    	  { 
    	         public void run() 
    	         { 
    	        	 // The shown text is the final element of the first hand; for example, a first
    	        	 // list of [0,0,0,0,0,3] displays "3".
    	        	 if (winner != null)
    	        		 winner.setText("" + hands.get(0).get(hands.get(0).size() - 1));
    	  } 
    	  }, 750); 
      }
      public void onWindowFocusChanged(boolean hasFocus)
      {
    	  super.onWindowFocusChanged(hasFocus);
    	  // r mirrors whether this window currently holds focus.
    	  r = hasFocus;
    	  if (!hasFocus)
    	  {
    		  // Losing focus lets Setting react; regaining it restarts music only when
    		  // Setting.restart asks for it.
    		  Setting.isAppFocused();
    	  }
    	  else
    	  {
    		  if (Setting.restart)
    		  new Setting().restartMusic();
    	  }
      }
}
