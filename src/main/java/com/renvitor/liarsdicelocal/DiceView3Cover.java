/*
 * Draws one row of square die covers for each hand in NewGame3.hands3, and adds pips only to the
 * dice of the hand whose index equals the stored current player, so the other hands stay hidden.
 * onSizeChanged works out every spacing and pip offset from the view size. onDraw then walks the
 * hands, stepping x for each die and y for each hand. Cover and pip colours come from the static
 * Paint objects of DieColorChooser and NumberColorChooser, so a colour chosen there shows on the
 * next draw.
 */
package com.renvitor.liarsdicelocal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class DiceView3Cover extends View {
		
	//Variables
	private ArrayList<ArrayList<Integer>> hands = NewGame3.hands3;
	/**
	 * Copied once when the view is built; as an int it does not follow later changes to
	 * NewGame3.current_player.
	 */
	private int current_player = NewGame3.current_player;
	private float x = 0;
	private float y = 0;
	private float y1 = 0;
	private float large_space = 0;
	private float small_space = 0;
	private float dice_sizex = 0;
	private float left = 0;
	private float right = 0;
	private float middle = 0;
	Paint dice = DieColorChooser.dice;
	Paint number = NumberColorChooser.number;
	
	public DiceView3Cover(Context context) {
		super(context);
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public DiceView3Cover(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 * With w = 1080 and h = 1920 this gives y1 = 80, small_space = 33.75, large_space ≈ 100.9 and
	 * dice_sizex ≈ 123.4, so dice repeat every ≈ 224.4 px across and rows every ≈ 203.4 px down.
	 */
	public void onSizeChanged(int w, int h, int oldw,int oldh) {
		
		//Coordinates for dice
		y1 = h/24f;
		y = y1;
		small_space = w/32f;
		x = small_space;
		large_space = w/10.7f;
		dice_sizex = w/8.75f;
		
		//Coordinates for the dots on the die
		left = w/34f;
		middle = left * 2;
		right = left * 3;
		
	}
	
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		//Draw dice of each player in their respective color to display cover
		y = y1;
		// Reset on every draw because the loops below advance x and y; without this each redraw
		// would start where the previous one ended.
		x = small_space;
		for (int j = 0; j < hands.size(); j++) {
			int current = 0;

			//Compare current player in loop with actual current_player
			if (j == current_player) {
				
				current = 1;

			}

			//The last entry of a hand is not a die, so it is skipped
			for (int i = 0; i < hands.get(j).size() - 1; i++) {
				//Draw covers for player's dice
				canvas.drawRect(x, y, x + dice_sizex, y + dice_sizex, dice);

				// Values outside 1 to 6 match no case below and leave a blank cover.
				if (current == 1) {
            
				//Switch to correct die representation.
				
				switch (hands.get(j).get(i)) {
				case 1:
					canvas.drawCircle(x + middle, y + middle, 5, number);
                    break;
				case 2:
					canvas.drawCircle(x + left, y + left, 5, number); 
	    			canvas.drawCircle(x + right, y + right, 5, number); 
					break;
	    		case 3:
	    			canvas.drawCircle(x + left, y + left, 5, number); 
	    			canvas.drawCircle(x + middle, y + middle, 5, number);
	    			canvas.drawCircle(x + right, y + right, 5, number); 
	    			break;   
	    			           
	        	case 4:
	        		canvas.drawCircle(x + left, y + left, 5, number); 
	        		canvas.drawCircle(x + left, y + right, 5, number);
	        		canvas.drawCircle(x + right, y + right, 5, number); 
	        		canvas.drawCircle(x + right, y + left, 5, number);
	        		break;
	        		    			
	        	case 5:
	        		canvas.drawCircle(x + left, y + left, 5, number); 
	        		canvas.drawCircle(x + left, y + right, 5, number);         
	        		canvas.drawCircle(x + right, y + right, 5, number); 
	        		canvas.drawCircle(x + right, y + left, 5, number);
	        		canvas.drawCircle(x + middle, y + middle, 5, number); 
	        		break;
	        		    			
	        	case 6:
	        		canvas.drawCircle(x + left, y + left, 5, number); 
	        		canvas.drawCircle(x + left, y + right, 5, number);
	        		canvas.drawCircle(x + right, y + right, 5, number); 
	        		canvas.drawCircle(x + right, y + left, 5, number);
	        		canvas.drawCircle(x + left, y + middle, 5, number); 
	        		canvas.drawCircle(x + right, y + middle, 5, number);
	        		break;
				}
			}
				//Move x to draw next die
				x = x + dice_sizex + large_space;

			}
			
    		x = small_space;
    		y = y + y1 + dice_sizex;

		}	
	}
}
