/*
 * Application whose onCreate initialises SavingData before any activity can read the settings.
 */
package com.ixvivex.femaleHardWorkoutssixpackabs;

import android.app.Application;

import com.example.data.SavingData;

public class WorkoutApplication extends Application 
{
	@Override
	public void onCreate() 
	{
		super.onCreate();
		SavingData.init(this);
	}
}
