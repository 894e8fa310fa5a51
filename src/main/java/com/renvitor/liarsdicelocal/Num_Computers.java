/*
 * Lets the player pick one to four computer opponents. The choice is stored in the static
 * num_of_computers before NewGame1 is launched, and back clears it to zero. The layout is chosen
 * by orientation both at creation and on configuration change, and each time the five buttons are
 * routed to this activity's onClick and the heading gets the asset font. Focus changes are copied
 * into the static r and passed on to Setting.
 */
package com.renvitor.liarsdicelocal;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

public class Num_Computers extends Activity implements View.OnClickListener{
	

	/**
	 * Static so it outlives this activity; it keeps the last pick until another click overwrites
	 * it.
	 */
	public static int num_of_computers=0;
	public static boolean r=false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Configuration check=getResources().getConfiguration();
		if(check.orientation==Configuration.ORIENTATION_PORTRAIT)
		setContentView(R.layout.num_comps);
		else if(check.orientation==Configuration.ORIENTATION_LANDSCAPE)
			setContentView(R.layout.num_comps_land);
		
		// All five buttons share this activity as listener, so onClick tells them apart by view
		// id.
		Button num_comp1=(Button)findViewById(R.id.comp_num1);
        num_comp1.setOnClickListener(this);
        Button num_comp2=(Button)findViewById(R.id.comp_num2);
        num_comp2.setOnClickListener(this);
        Button num_comp3=(Button)findViewById(R.id.comp_num3);
        num_comp3.setOnClickListener(this);
        Button num_comp4=(Button)findViewById(R.id.comp_num4);
        num_comp4.setOnClickListener(this);
        Button back=(Button)findViewById(R.id.comp_back);
        back.setOnClickListener(this);
        
        TextView txt = (TextView) findViewById(R.id.choose_num_text);
        Typeface font = Typeface.createFromAsset(getAssets(), "kaligraf_latin.otf");
        txt.setTypeface(font);
	}
	public void onConfigurationChanged(Configuration newConfig){
		super.onConfigurationChanged(newConfig);
	    // setContentView builds a fresh view tree, so the listeners and font set in onCreate are
	    // gone and must be attached again below; without this the new buttons would not respond.
	    if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
	    	setContentView(R.layout.num_comps_land);
	    else if(newConfig.orientation==Configuration.ORIENTATION_PORTRAIT)
	    	setContentView(R.layout.num_comps);
	    Button num_comp1=(Button)findViewById(R.id.comp_num1);
        num_comp1.setOnClickListener(this);
        Button num_comp2=(Button)findViewById(R.id.comp_num2);
        num_comp2.setOnClickListener(this);
        Button num_comp3=(Button)findViewById(R.id.comp_num3);
        num_comp3.setOnClickListener(this);
        Button num_comp4=(Button)findViewById(R.id.comp_num4);
        num_comp4.setOnClickListener(this);
        Button back=(Button)findViewById(R.id.comp_back);
        back.setOnClickListener(this);
        
        TextView txt = (TextView) findViewById(R.id.choose_num_text);
        Typeface font = Typeface.createFromAsset(getAssets(), "kaligraf_latin.otf");
        txt.setTypeface(font);
	}
	
	public void onDestroy(){
		super.onDestroy();
		finish();
	}
	
	public void onClick(View v) {
	    Intent intent;
		int id=v.getId();
		switch (id){
		case R.id.comp_num1:
			// The count is stored before NewGame1 starts, so it is already in place when that
			// screen is launched; for example, the third button stores 3.
			num_of_computers=1;
			intent= new Intent(this, NewGame1.class);
			startActivity(intent);
			break;
		case R.id.comp_num2:
			num_of_computers=2;
			intent= new Intent(this, NewGame1.class);
			startActivity(intent);
			break;
		case R.id.comp_num3:
			num_of_computers=3;
			intent= new Intent(this, NewGame1.class);
			startActivity(intent);
			break;
		case R.id.comp_num4:
			num_of_computers=4;
			intent= new Intent(this, NewGame1.class);
			startActivity(intent);
			break;
		case R.id.comp_back:
			num_of_computers=0;
			break;
		default:
			//nothing
		}//switch end
        // Runs for every id, back included, so this screen closes whatever was clicked.
        finish();
		
	}//on click end
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		r=hasFocus;
		// Losing focus is reported to Setting; on regaining it, music is restarted only when
		// Setting.restart is set.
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
