/*
 * Holds one exercise's name, large-image path and length; the constructor sets all three and the
 * getters only read them back, since nothing else writes the fields.
 */
package com.example.data;

public class Exercise 
{
	private String exerciseName;
	private String exerciseLargeImagePath;
	private int exerciseLength;

	public Exercise(String name, String largeImagePath, int length)
	{
		exerciseName = name;
		exerciseLargeImagePath = largeImagePath;
		exerciseLength = length;
	}

	public String getExerciseName() 
	{
		return exerciseName;
	}

	public String getExerciseLargeImagePath() 
	{
		return exerciseLargeImagePath;
	}

	public int getExerciseLength() 
	{
		return exerciseLength;
	}
}
