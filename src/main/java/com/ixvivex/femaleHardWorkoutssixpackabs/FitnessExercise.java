/*
 * Holds an exercise array, shuffles it in place and hands out its entries one at a time in a
 * cycle, going back to the first entry after the last. The shuffle changes the array that was
 * passed in.
 */
package com.ixvivex.femaleHardWorkoutssixpackabs;

import com.example.data.Exercise;

import java.util.Random;

public class FitnessExercise 
{
    private Exercise[] exercises;
    /**
     * Starts at -1 so the first nextExercise returns index 0.
     */
    private int index = -1;
    private Random random = new Random();
    
    public FitnessExercise(Exercise[] exercises)
    {
    	this.exercises = exercises; 
    }
    
	
    public int nbrOfExercises() 
    {
		return exercises.length;
	}
    
	public Exercise nextExercise() 
	{
		index++;
		if (index == exercises.length) 
		{
			index = 0;
		}
	
		return exercises[index];
	}
	
    public void randomize() 
    {
        // A Fisher–Yates shuffle: each position i, from the end down, swaps with a random j in
        // 0..i, so every order is equally likely. With 0 or 1 entries the loop does not run.
        for (int i = exercises.length - 1; i > 0; i--) 
        {
            int j = random.nextInt(i + 1);
            Exercise swap = exercises[i];
            exercises[i] = exercises[j];
            exercises[j] = swap;
        }
    }

	

}
