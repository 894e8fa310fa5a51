package com.renvitor.liarsdicelocal;

import java.util.ArrayList;

public class IntializeHands 
{
	/**
	 * Each hand holds five die slots set to 0, then a 1-based player number at index 5. For
	 * example, the third hand starts as [0,0,0,0,0,3].
	 */
	public ArrayList<ArrayList<Integer>> start(int num_players)
	{
		//Set up each hand with five 0's and a player number
		ArrayList<Integer> Hand0 = new ArrayList<Integer>(6);
		for (int i = 0; i < 5; i++)
		Hand0.add(0);
		Hand0.add(1);
		
		ArrayList<Integer> Hand1 = new ArrayList<Integer>(6);
		for (int i = 0; i < 5; i++)
		Hand1.add(0);
		Hand1.add(2);
		
		ArrayList<Integer> Hand2 = new ArrayList<Integer>(6);
		for (int i = 0; i < 5; i++)
		Hand2.add(0);
		Hand2.add(3);
		
		ArrayList<Integer> Hand3 = new ArrayList<Integer>(6);
		for (int i = 0; i < 5; i++)
		Hand3.add(0);
		Hand3.add(4);
		
		ArrayList<Integer> Hand4 = new ArrayList<Integer>(6);
		for (int i = 0; i < 5; i++)
		Hand4.add(0);
		Hand4.add(5);
		
		//List holding the hands in play
		ArrayList<ArrayList<Integer>> Hands = new ArrayList<ArrayList<Integer>>();
		
		//Add the correct number of hands based on the number of players
		switch(num_players)
		{
		// Hands are added in player order, so at first each list index plus one equals the stored
		// player number.
		case 2: 
			{
				Hands.add(Hand0);
				Hands.add(Hand1);
				break;
			}
		case 3: 
			{
				Hands.add(Hand0);
				Hands.add(Hand1);
				Hands.add(Hand2);
				break;
			}
		case 4: 
			{
				Hands.add(Hand0);
				Hands.add(Hand1);
				Hands.add(Hand2);
				Hands.add(Hand3);
				break;
			}
		case 5: 
			{
				Hands.add(Hand0);
				Hands.add(Hand1);
				Hands.add(Hand2);
				Hands.add(Hand3);
				Hands.add(Hand4);
				break;
			}
		// Any count outside 2–5, including 0, 1 or a negative number, gets two hands.
		default : 
			{
			Hands.add(Hand0);
			Hands.add(Hand1);
			break;
			}
		}

		return Hands;
	}
}
