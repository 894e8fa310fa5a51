/*
 * Draws every player's dice as squares, one row per player, with pips drawn only on the row whose
 * index equals the current player, and the other rows drawn blank. Sizes come from the view's
 * dimensions in onSizeChanged, and onDraw lays out the rows from the hand lists. The hands, the
 * current player index and both paints are copied from static fields of other classes when the
 * view is constructed.
 */
package com.renvitor.liarsdicelocal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class DiceView2Cover extends View {
    private ArrayList<ArrayList<Integer>> hands = NewGame2.hands2;
    /**
     * The index is copied once at construction, so every redraw shows the pips of that same player
     * until a new view is built.
     */
    private int current_player = NewGame2.current_player;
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

    public DiceView2Cover(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        //Called when created in code
    }

    public DiceView2Cover(Context context, AttributeSet attrs) {
        super(context, attrs);
        //Called by xml file Layout
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Example for an 875 by 960 view: top margin 40, left margin about 27.3, die side 100, gap
        // about 81.8, and pip offsets about 25.7, 51.5 and 77.2 from a die's corner.
        this.y1 = h / 24.0f;
        // Setting x and y here only seeds them, because onDraw resets both from y1 and small_space
        // before drawing.
        this.y = y1;
        this.small_space = w / 32.0f;
        this.x = small_space;// from Left
        this.large_space = w / 10.7f;
        this.dice_sizex = w/8.75f;
        this.left = w/34.0f;
        this.middle = left*2.0f;
        this.right = left * 3.0f;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The previous draw left x and y past the last die, so both return to the top left.
        y = y1;
        x = small_space;
        for (int j = 0; j < hands.size() ; j++) {//j is the player
            boolean current = false;
            // Here the row is chosen by its position in hands, not by the marker stored at the end
            // of each hand.
            if (j == current_player) {
                current = true;
            }
            // The loop stops one short to skip the trailing player marker.
            for (int i = 0; i < hands.get(j).size() - 1; i++) {//i is the dice
                canvas.drawRect(x, y, x + dice_sizex, y + dice_sizex, dice);
                if (current == true) {
                    switch (hands.get(j).get(i)) {
                        case 1:
                            // A single centred pip of fixed radius 5, whatever the die's size.
                            canvas.drawCircle(x+middle, y+middle, 5, number);
                            break;
                        case 2:
                            canvas.drawCircle(x+left, y+left, 5, number);
                            canvas.drawCircle(x+right, y+right, 5, number);
                            break;
                        case 3:
                            canvas.drawCircle(x+left, y+left, 5, number);
                            canvas.drawCircle(x+middle, y+middle, 5, number);
                            canvas.drawCircle(x+right, y+right, 5, number);
                            break;
                        case 4:
                            canvas.drawCircle(x+left, y+left, 5, number);
                            canvas.drawCircle(x+left, y+right, 5, number);
                            canvas.drawCircle(x+right, y+right, 5, number);
                            canvas.drawCircle(x+right, y+left, 5, number);
                            break;
                        case 5:
                            canvas.drawCircle(x+left, y+left, 5, number);
                            canvas.drawCircle(x+left, y+right, 5, number);
                            canvas.drawCircle(x+right, y+right, 5, number);
                            canvas.drawCircle(x+right, y+left, 5, number);
                            canvas.drawCircle(x+middle, y+middle, 5, number);
                            break;
                        case 6:
                            canvas.drawCircle(x+left, y+left, 5, number);
                            canvas.drawCircle(x+left, y+right, 5, number);
                            canvas.drawCircle(x+right, y+right, 5, number);
                            canvas.drawCircle(x+right, y+left, 5, number);
                            // Six pips are the four corners plus the middle of the left and right
                            // edges.
                            canvas.drawCircle(x+left, y+middle, 5, number);
                            canvas.drawCircle(x+right, y+middle, 5, number);
                            break;
                    }
                }
                //^^These show dot value
                x += large_space + dice_sizex;
            }
            x = small_space;//back to the left edge
            // Next row: back to the left margin and down by the top margin plus one die height.
            y += y1 + dice_sizex; //next row
        }
    }

}
