/*
 * Offers eight colours for a shared Paint held in the static number field. Tapping a colour button
 * sets that Paint's colour from the app's colour resources and closes the screen, while the done
 * button closes it unchanged. The layout depends on orientation, and each time it is set, at
 * creation or on configuration change, all nine buttons are looked up and routed to onClick.
 * Window focus is copied into r and reported to Setting.
 */
package com.renvitor.liarsdicelocal;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class NumberColorChooser extends Activity implements View.OnClickListener {

	public static boolean r=false;
	/**
	 * A single Paint created with the class and changed in place by setColor, so code holding this
	 * reference sees the new colour without the field being reassigned.
	 */
	public static Paint number=new Paint();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Configuration check = getResources().getConfiguration();
		if(check.orientation==Configuration.ORIENTATION_PORTRAIT){
			setContentView(R.layout.number_color_chooser);
		}//end if
		else if (check.orientation==Configuration.ORIENTATION_LANDSCAPE){
			setContentView(R.layout.number_color_chooser_land);
		}//else if end
		// Nine buttons, eight colours plus done, all send clicks to this activity, which picks the
		// colour by view id.
		Button red=(Button)findViewById(R.id.choose_red2);
		red.setOnClickListener(this);
		Button orange=(Button)findViewById(R.id.choose_orange2);
		orange.setOnClickListener(this);
		Button yellow=(Button)findViewById(R.id.choose_yellow2);
		yellow.setOnClickListener(this);
		Button white=(Button)findViewById(R.id.choose_white2);
		white.setOnClickListener(this);
		Button green=(Button)findViewById(R.id.choose_green2);
		green.setOnClickListener(this);
		Button blue=(Button)findViewById(R.id.choose_blue2);
		blue.setOnClickListener(this);
		Button purple=(Button)findViewById(R.id.choose_purple2);
		purple.setOnClickListener(this);
		Button black=(Button)findViewById(R.id.choose_black2);
		black.setOnClickListener(this);
		Button done=(Button)findViewById(R.id.done_number_color_choice);
		done.setOnClickListener(this);
	}//on create end
	
	@Override
	public void onConfigurationChanged(Configuration newConfig){
		super.onConfigurationChanged(newConfig);
	    // Replacing the content view discards the old buttons, so each of the nine is fetched and
	    // given its listener again; without this, clicks on the new layout would do nothing.
	    if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
	    	setContentView(R.layout.number_color_chooser_land);
	    else if(newConfig.orientation==Configuration.ORIENTATION_PORTRAIT)
	    	setContentView(R.layout.number_color_chooser);
	    Button red=(Button)findViewById(R.id.choose_red2);
		red.setOnClickListener(this);
		Button orange=(Button)findViewById(R.id.choose_orange2);
		orange.setOnClickListener(this);
		Button yellow=(Button)findViewById(R.id.choose_yellow2);
		yellow.setOnClickListener(this);
		Button white=(Button)findViewById(R.id.choose_white2);
		white.setOnClickListener(this);
		Button green=(Button)findViewById(R.id.choose_green2);
		green.setOnClickListener(this);
		Button blue=(Button)findViewById(R.id.choose_blue2);
		blue.setOnClickListener(this);
		Button purple=(Button)findViewById(R.id.choose_purple2);
		purple.setOnClickListener(this);
		Button black=(Button)findViewById(R.id.choose_black2);
		black.setOnClickListener(this);
		Button done=(Button)findViewById(R.id.done_number_color_choice);
		done.setOnClickListener(this);
	}//on config change end
	
	@Override
	public void onDestroy(){
		super.onDestroy();
		finish();
	}//on destroy end
	
	@Override
	public void onClick(View v) {
		switch(v.getId())
		{
		case R.id.choose_red2:
			// getColor turns the resource id into a colour int; for example, choosing red gives
			// number the value of R.color.Red and closes the screen at once.
			number.setColor(getResources().getColor(R.color.Red));
			finish();
			break;
		case R.id.choose_orange2:
			number.setColor(getResources().getColor(R.color.Orange));
			finish();
			break;
		case R.id.choose_yellow2:
			number.setColor(getResources().getColor(R.color.Yellow));
			finish();
			break;
		case R.id.choose_white2:
			number.setColor(getResources().getColor(R.color.White));
			finish();
			break;
		case R.id.choose_purple2:
			number.setColor(getResources().getColor(R.color.Purple));
			finish();
			break;
		case R.id.choose_blue2:
			number.setColor(getResources().getColor(R.color.Blue));
			finish();
			break;
		case R.id.choose_green2:
			number.setColor(getResources().getColor(R.color.Green));
			finish();
			break;
		case R.id.choose_black2:
			number.setColor(getResources().getColor(R.color.Black));
			finish();
			break;
		// Closes without touching number, so whatever colour it already had stays.
		case R.id.done_number_color_choice:
			////leave as is, just close
			finish();
			break;
		// Clicks from any other view are ignored and the screen stays open.
		default:
			break;
		}//switch end
	}//onclick end
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		r=hasFocus;
		// Focus loss is reported to Setting; on regaining focus, music restarts only if
		// Setting.restart is true.
		if(!hasFocus){
			Setting.isAppFocused();
		}
		else{
			if(Setting.restart){
				new Setting().restartMusic();
			}//if end
		}//else end
	}//onwindow end

}
