/*
 * Lets the user pick easy, medium or hard in a radio group. The stored difficulty is the chosen
 * radio button's view id itself: it is read from SavingData to pre-check the group and written
 * back on save, while cancel closes without saving.
 */
package com.ixvivex.femaleHardWorkoutssixpackabs;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import com.example.data.SavingData;

public class DifficultyActivity extends Activity 
{	private RadioGroup radioGroupDifficulty;
	@Override
	 protected void onCreate(Bundle savedInstanceState) 
	 {
	  super.onCreate(savedInstanceState); 
      setContentView(R.layout.difficulty);
      radioGroupDifficulty = findViewById(R.id.radioGroupDifficulty);
      
      int currentDifficulty = SavingData.getDifficulty();
      // The saved value can be passed straight to check because it is itself one of this group's
      // radio button ids.
      radioGroupDifficulty.check(currentDifficulty);
      
	 }
	 
	 public void cancelDifficulty(View view) 
	 {
		finish();	 
	 }
	 
	 public void saveDifficulty(View view) 
	 {
		// With nothing checked, getCheckedRadioButtonId returns -1, no branch matches, the stored
		// value is kept and the screen still closes.
		int rbID = radioGroupDifficulty.getCheckedRadioButtonId();
		
		if(rbID == R.id.radio_easy)
		{
			SavingData.setDifficulty(R.id.radio_easy);		 
		}
		
		if(rbID == R.id.radio_medium)
		{
			SavingData.setDifficulty(R.id.radio_medium);		 
		}
		
		if(rbID == R.id.radio_hard)
		{
			SavingData.setDifficulty(R.id.radio_hard);		 
		}

		finish();	 
	 }

}
