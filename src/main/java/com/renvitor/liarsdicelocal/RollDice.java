/*
 * Rerolls dice in place and returns the same list it was given.
 */
package com.renvitor.liarsdicelocal;

import java.util.ArrayList;
import java.util.Random;

public class RollDice {
	public ArrayList<ArrayList<Integer>> Roll(ArrayList<ArrayList<Integer>> hands) throws IndexOutOfBoundsException
	{
		int row=0;
		int col=0;
		Random rndm=new Random();
		for(row=0; row<hands.size(); row++)
		{
			// Stops one short, so each row's last entry keeps its value; an empty row is skipped.
			for( col=0; col<hands.get(row).size()-1; col++)
			{
			hands.get(row).set(col, rndm.nextInt(6)+1); //sets hands[row][col] integer value equal to a random number 1-6.
			}
		}
		return hands;
	}
}
