/*
 * Checks the full text that an edit would leave against an inclusive integer range and either
 * keeps the edit or replaces the typed characters with nothing.
 */
package com.example.data;

import android.text.InputFilter;
import android.text.Spanned;

// Lets an edit stand only when the text it leaves is empty or a whole number from min to max
public class InputFilterMinMax implements InputFilter 
{
	private int min;
	private int max;

	/**
	 * Both bounds are parsed once here, so a non-numeric string throws NumberFormatException when
	 * the filter is built.
	 */
	public InputFilterMinMax(String min, String max) 
	{
		this.min = Integer.parseInt(min);
		this.max = Integer.parseInt(max);
	}

	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) 
	{
		// Rebuilds the would-be text from the part before dstart, the inserted slice and the part
		// after dend; typing 0 at the end of 10 gives 100.
		String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
		if (result.isEmpty()) 
		{
			return null;
		}
		try 
		{
			int value = Integer.parseInt(result);
			if (value >= min && value <= max) 
			{
				return null;
			}
		} 
		catch (NumberFormatException e) 
		{
		}
		// A lone minus sign or a number past int range also ends here, because parseInt throws for
		// both.
		return "";
	}
}
