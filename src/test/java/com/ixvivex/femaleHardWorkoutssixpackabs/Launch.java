/*
 * main runs the single test Session.run through JUnitCore and turns its result into the exit code.
 * The test reaches the launcher through startLauncher and start, which WorkoutAppTest also uses to
 * open screens. start turns an intent's component class name into an Activity class by reflection
 * and drives it through Robolectric's lifecycle. Session then walks the decor view depth-first to
 * print every TextView's text and draws the same view into a PNG.
 */
package com.ixvivex.femaleHardWorkoutssixpackabs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

// The start command: Robolectric, the app's host here, starts the manifest's launcher activity,
// prints the texts on its screen and saves a picture of it as target/launch.png.
public class Launch 
{
	public static void main(String[] args) 
	{
		// Going through JUnitCore lets RobolectricTestRunner build the Android environment that
		// run needs; calling run directly would have none.
		boolean ok = new JUnitCore().run(Request.method(Session.class, "run")).wasSuccessful();
		System.exit(ok ? 0 : 1);
	}

	static Activity startLauncher() throws Exception 
	{
		String pkg = RuntimeEnvironment.getApplication().getPackageName();
		// getLaunchIntentForPackage returns null when the manifest names no launcher activity, and
		// start would then throw NullPointerException.
		return start(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg));
	}

	// Starts the activity that an intent names, as Android would
	static Activity start(Intent intent) throws Exception 
	{
		// The intent must name an explicit component; one carrying only an action has none, and
		// this line would throw.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup runs create, start, postCreate, resume and visible, so the window is attached and
		// laid out before it is read.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	@RunWith(RobolectricTestRunner.class)
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public static class Session 
	{
		@Test
		public void run() throws Exception 
		{
			View screen = startLauncher().getWindow().getDecorView();
			printTexts(screen);
			// The size comes from the laid-out decor view; a width or height of 0 would make
			// createBitmap throw IllegalArgumentException.
			Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
			screen.draw(new Canvas(picture));
			// The path is relative to the working directory, so a missing target folder makes
			// FileOutputStream throw FileNotFoundException.
			try (FileOutputStream out = new FileOutputStream("target/launch.png")) 
			{
				// The quality value 100 is ignored for PNG, which is lossless.
				picture.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("Saved target/launch.png");
		}

		private static void printTexts(View view) 
		{
			if (view instanceof TextView) 
			{
				System.out.println(((TextView) view).getText());
			}
			if (view instanceof ViewGroup) 
			{
				for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) 
				{
					printTexts(((ViewGroup) view).getChildAt(i));
				}
			}
		}
	}
}
