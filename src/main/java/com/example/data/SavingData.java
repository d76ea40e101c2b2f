/*
 * Static store for the rest time and difficulty, kept in one private SharedPreferences file named
 * settings. init must run before any getter or setter, or preferences is still null and the call
 * throws NullPointerException; each setter commits at once, so a value set here is read straight
 * back.
 */
package com.example.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvivex.femaleHardWorkoutssixpackabs.R;

// The user's settings, kept in the app's SharedPreferences so that they outlive a restart
public class SavingData 
{
	private static SharedPreferences preferences;

	// called once, at the app's start
	public static void init(Context context) 
	{
		preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
	}

	// rest time in seconds
	public static int getRestTime() 
	{
		// Gives 30 until a rest time has been saved.
		return preferences.getInt("restTime", 30);
	}

	public static void setRestTime(int restTime) 
	{
		// commit writes before returning, unlike apply, so a later read or a new process sees the
		// value.
		preferences.edit().putInt("restTime", restTime).commit();
	}

	// the id of the chosen difficulty's radio button
	public static int getDifficulty() 
	{
		// Until something is saved, the easy radio button's id is returned.
		return preferences.getInt("difficulty", R.id.radio_easy);
	}

	public static void setDifficulty(int difficulty) 
	{
		preferences.edit().putInt("difficulty", difficulty).commit();
	}
}
