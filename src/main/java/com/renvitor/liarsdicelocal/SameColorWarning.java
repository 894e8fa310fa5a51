/*
 * Warns about a color clash and offers two choices: open Setting, or close and go back. The layout
 * follows the orientation at creation and on each configuration change, and the buttons are
 * rewired each time. Window focus is copied into r and drives Setting's music handling.
 */
package com.renvitor.liarsdicelocal;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class SameColorWarning extends Activity implements View.OnClickListener
{
	/**
	 * Set in onWindowFocusChanged; true while this window has focus.
	 */
	public static boolean r = false;

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		Configuration check = getResources().getConfiguration();
		
		if (check.orientation == Configuration.ORIENTATION_PORTRAIT)
			setContentView(R.layout.samecolorwarning);
		
		else
			setContentView(R.layout.samecolorwarning_land);
		
		setButtons();
	}
	
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
			setContentView(R.layout.samecolorwarning_land);
		
		else
			setContentView(R.layout.samecolorwarning);
		
		// setContentView replaces every view, so the old listeners are gone and must be attached
		// again.
		setButtons();
	}
	
	private void setButtons()
	{
		Button yes = (Button) findViewById(R.id.go_to_settings);
		yes.setOnClickListener(this);
		
		Button no = (Button) findViewById(R.id.nogo_to_settings);
		no.setOnClickListener(this);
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
			case R.id.go_to_settings:
			{
			Intent i = new Intent(this, Setting.class);
			startActivity(i);
			// Finishing removes this warning from the back stack, so leaving Setting does not
			// return here.
			finish();
			break;
			}
			case R.id.nogo_to_settings:
			{
			finish(); //back to choosing the players
			break;
			}
		}
	}
	
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		r = hasFocus;
		if (!hasFocus)
		{
			// Losing focus calls Setting.isAppFocused; regaining focus restarts music only when
			// Setting.restart is set.
			Setting.isAppFocused();
		}
		else
		{
			if (Setting.restart)
			new Setting().restartMusic();
		}
	}
}
