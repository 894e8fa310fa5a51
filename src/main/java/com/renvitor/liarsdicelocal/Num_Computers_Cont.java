/*
 * Asks whether to continue with the current opponents. Yes clears the static restart and starts
 * NewGame1; no sets restart and returns to Num_Computers so the player can pick again. The layout
 * follows orientation at creation and on configuration change, and each time the two buttons and
 * the heading font are set up again. Focus changes are copied to r and forwarded to Setting, as in
 * the other screens.
 */
package com.renvitor.liarsdicelocal;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class Num_Computers_Cont extends Activity implements View.OnClickListener {
	
	/**
	 * Static so it outlives this screen: false after yes, true after no.
	 */
	public static boolean restart=false;
	public static boolean r=false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Configuration check = getResources().getConfiguration();
		if(check.orientation==Configuration.ORIENTATION_PORTRAIT){
			setContentView(R.layout.num_comps_cont);
		}//end if
		else if (check.orientation==Configuration.ORIENTATION_LANDSCAPE){
			setContentView(R.layout.num_comps_cont_land);
		}//else if end
		Button yes=(Button)findViewById(R.id.cont_yes);
        yes.setOnClickListener(this);
        Button no=(Button)findViewById(R.id.cont_no);
        no.setOnClickListener(this);
        TextView txt = (TextView) findViewById(R.id.choose_num_text2);
        Typeface font = Typeface.createFromAsset(getAssets(), "kaligraf_latin.otf");
        txt.setTypeface(font);
	}//on create end
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		finish();
	}//on destroy end
	
	@Override
	public void onConfigurationChanged(Configuration newConfig){
		// A new layout means new button objects, so the listeners and typeface are set again here.
		super.onConfigurationChanged(newConfig);
	    if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
	    	setContentView(R.layout.num_comps_cont_land);
	    else if(newConfig.orientation==Configuration.ORIENTATION_PORTRAIT)
	    	setContentView(R.layout.num_comps_cont);
	    Button yes=(Button)findViewById(R.id.cont_yes);
        yes.setOnClickListener(this);
        Button no=(Button)findViewById(R.id.cont_no);
        no.setOnClickListener(this);
        TextView txt = (TextView) findViewById(R.id.choose_num_text2);
        Typeface font = Typeface.createFromAsset(getAssets(), "kaligraf_latin.otf");
        txt.setTypeface(font);
	}//on config change end

	@Override
	public void onClick(View v) {
	   Intent intent;
		switch (v.getId()){
		case R.id.cont_yes:
			restart=false;
			intent = new Intent(this,NewGame1.class);
	        startActivity(intent);
	        // Finishing after starting the next screen removes this prompt, so going back does not
	        // return to it.
	        finish();
			break;
		case R.id.cont_no:
			restart=true;
	        intent=new Intent(this,Num_Computers.class);
	        startActivity(intent);
	        finish();
			break;
		default:
			//nothing
		}//switch end
	}//onClick end
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		r=hasFocus;
		// r records the latest focus state; music is restarted only when focus returns while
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
