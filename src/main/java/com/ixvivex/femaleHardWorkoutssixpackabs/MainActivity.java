/*
 * Main menu. The three View-taking handlers are public so that a layout onClick attribute can call
 * them, and each starts the workout, difficulty or rest-time screen. A tap on a list row opens a
 * preview carrying that row's name and image.
 */
package com.ixvivex.femaleHardWorkoutssixpackabs;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

public class MainActivity extends Activity implements AdapterView.OnItemClickListener 
{
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_menu);
		((ListView) findViewById(R.id.listViewExercises)).setOnItemClickListener(this);
	}

	public void startWorkout(View view) 
	{
		startActivity(new Intent(this, ExerciseStartActivity.class));
	}

	public void changeDifficulty(View view) 
	{
		startActivity(new Intent(this, DifficultyActivity.class));
	}

	public void changeRestTime(View view) 
	{
		startActivity(new Intent(this, ChangeRestTimeActivity.class));
	}

	// Preview the picked exercise
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
	{
		TypedArray images = getResources().obtainTypedArray(R.array.exercise_images);
		Intent intent = new Intent(this, ChosenExerciseActivity.class);
		// The row's item is cast to String, so the list must hold Strings or this throws
		// ClassCastException.
		intent.putExtra("keyExerciseName", (String) parent.getItemAtPosition(position));
		// The image is matched by position, so exercise_images must follow the rows' order; a
		// missing entry gives 0.
		intent.putExtra("keyExerciseImage", images.getResourceId(position, 0));
		// recycle hands the TypedArray back once the id is read, so it must not be touched after
		// this line.
		images.recycle();
		startActivity(intent);
	}
}
