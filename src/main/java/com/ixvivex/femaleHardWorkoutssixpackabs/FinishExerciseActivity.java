/*
 * Screen shown when a workout ends; it only inflates the finish_exercise layout.
 */
package com.ixvivex.femaleHardWorkoutssixpackabs;

import android.app.Activity;
import android.os.Bundle;

public class FinishExerciseActivity extends Activity 
{
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.finish_exercise);
	}
}
