package com.renvitor.liarsdicelocal;

public class Factorial {
	

	//Returns probability of successfully guessing based on the number of dice already counted of that particular type
	public double returnProbablity(int number_of_die, int amount_of_that_die)
	{
		// Binomial chance, in percent, that exactly amount_of_that_die of number_of_die dice show
		// one face. For example, 2 and 1 give about 27.78.
		return getFactorial(number_of_die) / (getFactorial(amount_of_that_die) * getFactorial(number_of_die - amount_of_that_die)) * Math.pow((double)1/6, amount_of_that_die) * Math.pow((double)5/6, number_of_die - amount_of_that_die) * 100;
	}
	
	//Returns the factorial, with 0 giving 1
	//e.g. 5!= 5 * 4 * 3 * 2 * 1
	public static double getFactorial(int x)
	{
	    if(x == 0)
	      return 1f;
	    
	    double fct = 1;
	    for(int i = 1; i <= x; i++)
	    {
	      fct = fct * i;
	    }
	    return fct;
	}
}
