/*
 * Runs the main menu. onCreate and onConfigurationChanged inflate the orientation-specific layout,
 * hook the settings, new-game and about buttons to onClick, set the title font and keep the ad
 * view in a static field that onDestroy releases. onCreate also resets the shared die paint to
 * black and the number paint to white, the pair that MakePlayers later compares. onResume restores
 * the music preference from PlayingMusic.txt in internal storage, and writes that file from the
 * current Setting.playing_music when it cannot be opened. onWindowFocusChanged forwards focus
 * changes to Setting.
 */
package com.renvitor.liarsdicelocal;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.ads.AdView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Scanner;

public class MainActivity extends Activity implements View.OnClickListener
{
	public static boolean r = false;
	/**
	 * Static, so it refers to the ad view of the most recently inflated layout, whichever instance
	 * inflated it.
	 */
	private static AdView adView1;

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		  Configuration check = getResources().getConfiguration();
		  
		  // Any orientation other than portrait gets the landscape layout, and
		  // onConfigurationChanged applies the same split.
		  if (check.orientation == Configuration.ORIENTATION_PORTRAIT) 
		  		setContentView(R.layout.activity_main);
		  
		  else  
		  		setContentView(R.layout.activity_main_land);
		
		Button b3 = (Button) findViewById(R.id.setting_button);
		b3.setOnClickListener(this);
		
		Button b = (Button) findViewById(R.id.new_button);
		b.setOnClickListener(this);
		
		Button b4 = (Button) findViewById(R.id.about_button);
		b4.setOnClickListener(this);
		
		TextView main_title = (TextView) findViewById(R.id.main_title);
       
        Typeface Title_Font = Typeface.createFromAsset(getAssets(), "kaligraf_latin.otf");
        main_title.setTypeface(Title_Font);

        adView1 = (AdView)this.findViewById(R.id.adView);
        
        // Runs on every creation of this activity, so colours picked earlier are overwritten with
        // black dice and white numbers.
        DieColorChooser.dice.setColor(getResources().getColor(R.color.Black));
        NumberColorChooser.number.setColor(getResources().getColor(R.color.White));
	}
	
	public void onConfigurationChanged(Configuration newConfig)
	{
		// setContentView discards the old views, so every listener, the font and the ad reference
		// below are set again on the new ones.
		super.onConfigurationChanged(newConfig);
		  
		   if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) 
		    	setContentView(R.layout.activity_main_land);
		   
		   else 
			   setContentView(R.layout.activity_main);
		  
		Button b3 = (Button) findViewById(R.id.setting_button);
		b3.setOnClickListener(this);
		
		Button b = (Button) findViewById(R.id.new_button);
		b.setOnClickListener(this);
		
		Button b4 = (Button) findViewById(R.id.about_button);
		b4.setOnClickListener(this);
		
		TextView main_title = (TextView) findViewById(R.id.main_title);
       
        Typeface Title_Font = Typeface.createFromAsset(getAssets(), "kaligraf_latin.otf");
        main_title.setTypeface(Title_Font);

        adView1 = (AdView)this.findViewById(R.id.adView);
	}
	public void onResume()
	{
 	   super.onResume();
 	   boolean playing_music = false;
 	   playing_music = Setting.playing_music;
 	   
 	   try
 	   {
 		  // The file is consulted only while music is off; if it is already playing, resuming
 		  // changes nothing.
 		  if (!playing_music)
 	       {
 			   Scanner check = new Scanner(new File(getFilesDir(),"PlayingMusic.txt"));
 	  		 
 			   // Only the first whitespace-separated token matters: "1" turns music on, and any
 			   // other token leaves it off.
 			   if (check.next().equals("1"))
 			   {
 				   Setting.playing_music = true;
 				   // The player is created only when missing, so an existing Setting.main is
 				   // reused rather than replaced.
 				   if(Setting.main == null)
				   Setting.main = MediaPlayer.create(this.getApplicationContext(), R.raw.maintheme);
 				 
 				   new Setting().restartMusic();
 			   }
 			   
 			  else
 			   	Setting.playing_music = false;
 			  
 			   check.close();
 	       }
 	   }
 	   catch(IOException e)
	   {
		   // Reached when the Scanner cannot open the file, as on first launch. With playing_music
		   // false the file is written as "0", so the next resume reads "0" and keeps music off.
		   try 
		   {
			   PrintWriter out = new PrintWriter(new File(getFilesDir(), "PlayingMusic.txt"));
			   
			   if (Setting.playing_music)
			   out.print("1");
			   
			   else
			   out.print("0");
			   
			   out.close();
		   }
		   catch (FileNotFoundException ee) 
		   {
			     ee.printStackTrace();
		   }
	   	   e.printStackTrace();
	   }
	}
	public void onDestroy()
	{
	 super.onDestroy();
	  
	  // Only the latest inflated ad view is destroyed, because each inflation overwrites adView1.
	  if (adView1 != null)
	   adView1.destroy();
	 
	}
	public void onClick(View v)
	{
		// Each button opens its screen on top of this one, leaving the menu on the back stack.
		switch(v.getId())
		{
			case R.id.new_button:
			{
			Intent i = new Intent(this, MakePlayers.class);
			startActivity(i);
			break;
			}
			case R.id.about_button:
			{
			Intent i = new Intent(this, About.class);
			startActivity(i);
			break;
			}
			case R.id.setting_button:
			{
			Intent i = new Intent(this, Setting.class);
			startActivity(i);
			break;
			}
		}
	}
	public void onWindowFocusChanged(boolean hasFocus)
    {
  	  super.onWindowFocusChanged(hasFocus);
  	  // r mirrors whether this window holds focus; regaining it restarts music only when
  	  // Setting.restart asks for it.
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
