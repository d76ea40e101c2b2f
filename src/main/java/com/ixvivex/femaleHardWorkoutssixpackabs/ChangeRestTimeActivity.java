/*
 * Lets the user view and edit the rest time between exercises, in seconds, kept between minTime
 * and maxTime by an input filter on the text field. onCreate loads the stored value from
 * SavingData into the field. The plus and minus buttons step the shown value by one within those
 * bounds. saveRestTime writes the field back to SavingData and closes, while cancelRestTime closes
 * without saving.
 */
package com.ixvivex.femaleHardWorkoutssixpackabs;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import com.example.data.InputFilterMinMax;
import com.example.data.SavingData;

public class ChangeRestTimeActivity extends Activity implements View.OnClickListener {

	// UI reference
	private ImageButton btnPlus;
	private ImageButton btnMinus;
	
	private EditText editTextNumber;
	// all time in Second 
	private int maxTime = 99;
	private int minTime = 0;
	
	private int currentTime = 30;
	
	/**
	 * Takes a View so it can be bound as a click handler; it closes the screen without writing
	 * anything to SavingData.
	 */
	public void cancelRestTime(View view) 
	{
		finish();
	}
	
	  @Override
	 protected void onCreate(Bundle savedInstanceState) {
	  super.onCreate(savedInstanceState);   
      setContentView(R.layout.rest_time);
      btnPlus = findViewById(R.id.buttonPlus);
	  btnMinus = findViewById(R.id.buttonMinus);


      editTextNumber = findViewById(R.id.editTextNumber);
      // The filter is built from minTime and maxTime as they stand here, so changing those fields
      // later would not change what the field accepts.
      editTextNumber.setFilters(new InputFilter[]{ new InputFilterMinMax(String.valueOf(minTime), String.valueOf(maxTime))});
	
      // get the user's current setting of rest time and show it:
      currentTime = SavingData.getRestTime();
      
      editTextNumber.setText(String.valueOf(currentTime));
      
      btnPlus.setOnClickListener(this);
      btnMinus.setOnClickListener(this);
      
	 }

	@Override
	public void onClick(View v) {
		String number = String.valueOf(editTextNumber.getText());
		// An empty field counts as minTime: plus then shows 1, while minus changes nothing because
		// 0 is not above minTime, so the field stays empty.
		int value = number.equals("") ? minTime : Integer.parseInt(number);
			// At 99 the check fails and plus does nothing, so the buttons never push the value
			// past maxTime.
			if(v == btnPlus && value < maxTime){
			value += 1;
			editTextNumber.setText(String.valueOf(value));
		}
		
		if(v == btnMinus && value > minTime)
		{
			value -= 1;
			editTextNumber.setText(String.valueOf(value));
		}			
		
	}
	
	public void saveRestTime(View view) 
	{
		String number = String.valueOf(editTextNumber.getText());
		// An empty field is not saved; it is set to 0 and the screen stays open, so a second press
		// saves 0.
		if(number.equals(""))
		{
			// TODO handle error message 
			//Set default value 
			editTextNumber.setText(String.valueOf(minTime));
		}
		else{
		SavingData.setRestTime(Integer.parseInt(number));
		finish();
		}
		
	}

}
