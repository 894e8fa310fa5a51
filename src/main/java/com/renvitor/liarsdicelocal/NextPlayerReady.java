/*
 * Shows a pause screen between turns so the device can pass to the next player. A game activity
 * opens it after an accepted bet; pressing ready sets the static ready flag and finishes, and the
 * game's onResume reads and clears that flag before advancing the turn.
 */
package com.renvitor.liarsdicelocal;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

public class NextPlayerReady extends Activity implements View.OnClickListener {

	public static boolean ready = false;
	public static boolean r = false;
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.next_player_ready);
		
		Button readyButton = (Button) findViewById(R.id.ready);
		readyButton.setOnClickListener(this);
		TextView txt = (TextView) findViewById(R.id.readyyy);
		Typeface font = Typeface.createFromAsset(getAssets(), "kaligraf_latin.otf");
		txt.setTypeface(font);
		// Cleared here so that leaving without pressing ready does not advance the game's turn.
		ready = false;
		
	}
	
	
	@Override
	public void onDestroy(){
		super.onDestroy();
		finish();
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.ready :
				// Set before finish so the flag is already true when the game activity resumes and
				// checks it.
				ready = true;
				finish(); // return to the game
				
		}
		
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus){
		super.onWindowFocusChanged(hasFocus);
		r = hasFocus;
		if(!hasFocus)
			Setting.isAppFocused();
		else
		if(Setting.restart)
			new Setting().restartMusic();
	}
	
	
	
}
