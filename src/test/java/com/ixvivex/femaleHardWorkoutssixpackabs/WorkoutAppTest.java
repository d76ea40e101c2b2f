/*
 * Drives the app as a user would. The helpers find buttons by their visible text, take the Intent
 * each click queues and start it with Launch.start, and idle advances the main looper's clock so
 * that countdowns run without real waiting. Each test expects the default settings, a 30-second
 * rest and easy, at its start.
 */
package com.ixvivex.femaleHardWorkoutssixpackabs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.SoundPool;
import android.os.Looper;
import android.text.SpannedString;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.data.InputFilterMinMax;
import com.example.data.SavingData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WorkoutAppTest 
{
	@Test
	public void launcherMenuButtonsOpenTheirScreens() throws Exception 
	{
		Activity menu = Launch.startLauncher();
		assertTrue(menu instanceof MainActivity);
		// started only reads the queued Intent without starting it, so only the target class is
		// checked here.
		assertEquals(ExerciseStartActivity.class.getName(), started(menu, "Start workout").getComponent().getClassName());
		assertEquals(DifficultyActivity.class.getName(), started(menu, "Difficulty").getComponent().getClassName());
		assertEquals(ChangeRestTimeActivity.class.getName(), started(menu, "Rest time").getComponent().getClassName());
	}

	@Test
	public void exerciseListOpensPreviewOfEachPick() throws Exception 
	{
		Activity menu = Launch.startLauncher();
		ListView list = menu.findViewById(R.id.listViewExercises);
		for (int position : new int[] {2, 5}) 
		{
			// performItemClick reaches MainActivity.onItemClick with a null view; two different
			// positions show that the name and the image follow the row picked.
			list.performItemClick(null, position, position);
			// getNextStartedActivity removes the queued intent, so each pass of the loop gets its
			// own.
			Activity preview = Launch.start(shadowOf(menu).getNextStartedActivity());
			assertEquals(list.getItemAtPosition(position), text(preview, R.id.textViewExerciseName));
			// The preview's image must be an AnimationDrawable that is already running after
			// setup.
			assertTrue(animation(preview, R.id.imageViewExercise).isRunning());
		}
	}

	@Test
	public void workoutRestsBetweenExercisesAndEndsOnFinishScreen() throws Exception 
	{
		Activity workout = open("Start workout");
		ProgressBar progress = workout.findViewById(R.id.progressBar);
		List<String> names = new ArrayList<>();
		names.add(text(workout, R.id.txtExerciseName));
		assertTrue(animation(workout, R.id.imageView).isRunning());

		click(workout, "Done");
		// The first Done starts a rest: progress counts one finished exercise and the counter
		// shows the default 30.
		assertEquals(1, progress.getProgress());
		assertEquals("30", text(workout, R.id.textViewCounter));
		idle(10);
		// Ten seconds of looper time must leave 21 on the counter, so a change to when the
		// countdown starts or steps breaks this line.
		assertEquals("21", text(workout, R.id.textViewCounter));
		// 21 more seconds, 31 in all, pass the end of the 30-second rest: Done shows again and the
		// finish sound has played.
		idle(21);
		assertEquals(View.VISIBLE, workout.findViewById(R.id.btnDone).getVisibility());
		// Reads the activity's private field sp by reflection, so renaming it breaks this test.
		assertTrue(shadowOf((SoundPool) ReflectionHelpers.getField(workout, "sp")).wasResourcePlayed(R.raw.finish));
		names.add(text(workout, R.id.txtExerciseName));

		click(workout, "Done");
		// Skip is pressed during the second rest; finish then reads the next exercise, so Skip
		// must lead back to an exercise screen.
		click(workout, "Skip");
		// A rest time set this late must still apply to later rests, so the workout has to read it
		// at each rest rather than once.
		SavingData.setRestTime(0);
		List<String> details = finish(workout, names);
		// 26 exercises in all: progress ends equal to its max.
		assertEquals(26, progress.getProgress());
		assertEquals(26, progress.getMax());
		List<String> table = Arrays.asList(workout.getResources().getStringArray(R.array.exercise_names));
		assertEquals(26, names.stream().distinct().count());
		assertTrue(names.containsAll(table));
		// The 26 distinct names cover the exercise_names table but not in the table's order.
		assertNotEquals(table, names);
		// Easy gives 20 crunches; the hard run in the difficulty test expects 60.
		assertTrue(details.contains("Perform 20 Basic Crunches"));
	}

	@Test
	public void backAsksBeforeLeavingAndYesStopsTheCountdown() throws Exception 
	{
		Activity workout = open("Start workout");
		click(workout, "Done");
		// Back must show a confirmation dialog rather than finish at once.
		workout.onBackPressed();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("Are you sure you want to exit the workout?", shadowOf(dialog).getMessage());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle(0);
		// The negative button only dismisses the dialog, so the activity keeps running.
		assertFalse(workout.isFinishing());

		workout.onBackPressed();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// 40 seconds outlast the 30-second rest, yet Done stays gone, which shows that Yes stopped
		// the countdown before it could end the rest.
		idle(40);
		assertTrue(workout.isFinishing());
		assertEquals(View.GONE, workout.findViewById(R.id.btnDone).getVisibility());
	}

	@Test
	public void restTimeScreenStepsSavesAndCancels() throws Exception 
	{
		Activity screen = open("Rest time");
		EditText number = screen.findViewById(R.id.editTextNumber);
		// The field starts from the saved rest time, 30 by default.
		assertEquals("30", number.getText().toString());
		press(screen, R.id.buttonPlus, R.id.buttonPlus);
		// Each plus press adds 1 and each minus press takes 1 away: 30, 31, 32, then back to 31.
		assertEquals("32", number.getText().toString());
		press(screen, R.id.buttonMinus);
		assertEquals("31", number.getText().toString());
		number.setText("99");
		press(screen, R.id.buttonPlus);
		number.getText().append("9");
		// At 99, plus leaves 99, and appending a third 9 would make 999, which the 0 to 99 filter
		// refuses.
		assertEquals("99", number.getText().toString());
		number.setText("0");
		press(screen, R.id.buttonMinus);
		// Minus at 0 stays at 0.
		assertEquals("0", number.getText().toString());
		number.setText("");
		press(screen, R.id.buttonMinus, R.id.buttonPlus);
		// On an empty field, minus then plus gives 1, so empty text counts as 0 when stepping.
		assertEquals("1", number.getText().toString());

		number.setText("");
		click(screen, "Save");
		// Saving an empty field writes 0 into it and leaves the screen open.
		assertEquals("0", number.getText().toString());
		assertFalse(screen.isFinishing());
		number.setText("45");
		click(screen, "Save");
		assertTrue(screen.isFinishing());

		screen = open("Rest time");
		((EditText) screen.findViewById(R.id.editTextNumber)).setText("10");
		click(screen, "Cancel");
		assertTrue(screen.isFinishing());
		// Cancel closes without saving, so the stored value stays at the 45 saved earlier.
		assertEquals(45, SavingData.getRestTime());
	}

	@Test
	public void filterRefusesNumbersOutOfRangeAndNonNumbers() 
	{
		InputFilterMinMax filter = new InputFilterMinMax("0", "99");
		// Inserting 0 at the end of 10 would make 100, above 99, so the insert becomes empty.
		assertEquals("", filter.filter("0", 0, 1, new SpannedString("10"), 2, 2));
		// A lone minus sign is not an int, so it is refused as well.
		assertEquals("", filter.filter("-", 0, 1, new SpannedString(""), 0, 0));
		// Deleting both digits of 12 leaves empty text, which is allowed, so null comes back.
		assertNull(filter.filter("", 0, 0, new SpannedString("12"), 0, 2));
	}

	@Test
	public void difficultyIsSavedOutlivesRestartAndSetsWorkoutCounts() throws Exception 
	{
		Activity screen = open("Difficulty");
		RadioGroup group = screen.findViewById(R.id.radioGroupDifficulty);
		assertEquals(R.id.radio_easy, group.getCheckedRadioButtonId());
		group.check(R.id.radio_hard);
		click(screen, "Cancel");
		assertTrue(screen.isFinishing());
		// Cancel drops the checked hard button, so the store still holds easy.
		assertEquals(R.id.radio_easy, SavingData.getDifficulty());

		screen = open("Difficulty");
		((RadioGroup) screen.findViewById(R.id.radioGroupDifficulty)).check(R.id.radio_hard);
		click(screen, "Save");
		assertTrue(screen.isFinishing());
		// A rest time of 0 lets finish press Done back to back without idling.
		SavingData.setRestTime(0);

		// the app's process starts again over the same preferences
		Application restarted = new WorkoutApplication();
		// attach gives the new Application the existing base context, whose preferences still hold
		// hard; onCreate then runs SavingData.init over that same file.
		ReflectionHelpers.callInstanceMethod(Application.class, restarted, "attach",
				ClassParameter.from(Context.class, RuntimeEnvironment.getApplication().getBaseContext()));
		restarted.onCreate();
		screen = open("Difficulty");
		assertEquals(R.id.radio_hard, ((RadioGroup) screen.findViewById(R.id.radioGroupDifficulty)).getCheckedRadioButtonId());
		// Hard both shows as checked on reopening and triples the crunch count, from easy's 20 to
		// 60.
		assertTrue(finish(open("Start workout"), new ArrayList<>()).contains("Perform 60 Basic Crunches"));
	}

	// Presses Done (with no rest) until the finish screen opens; returns each exercise's details
	private static List<String> finish(Activity workout, List<String> names) 
	{
		List<String> details = new ArrayList<>();
		// Callers set the rest time to 0 first, since this loop never advances the clock; peek
		// leaves the intent queued so that the check below can take it.
		while (shadowOf(workout).peekNextStartedActivity() == null) 
		{
			// The name and details are read before Done, so each entry belongs to the exercise
			// then on screen.
			names.add(text(workout, R.id.txtExerciseName));
			details.add(text(workout, R.id.txtExerciseDetails));
			click(workout, "Done");
		}
		assertEquals(FinishExerciseActivity.class.getName(), shadowOf(workout).getNextStartedActivity().getComponent().getClassName());
		return details;
	}

	@SuppressWarnings("unchecked")
	private static <T extends Activity> T open(String menuButton) throws Exception 
	{
		// Every call starts a fresh launcher and then the Intent its button queued; the unchecked
		// cast relies on the caller's expected type.
		return (T) Launch.start(started(Launch.startLauncher(), menuButton));
	}

	private static Intent started(Activity from, String button) 
	{
		click(from, button);
		return shadowOf(from).getNextStartedActivity();
	}

	private static void click(Activity activity, String text) 
	{
		ArrayList<View> found = new ArrayList<>();
		// FIND_VIEWS_WITH_TEXT matches as a case-insensitive substring, so the first match wins,
		// and get throws IndexOutOfBoundsException when nothing matches.
		activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		found.get(0).performClick();
	}

	private static void press(Activity activity, int... ids) 
	{
		for (int id : ids) 
		{
			activity.findViewById(id).performClick();
		}
	}

	private static String text(Activity activity, int id) 
	{
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static AnimationDrawable animation(Activity activity, int id) 
	{
		// The cast throws ClassCastException if the ImageView holds any other kind of drawable.
		return (AnimationDrawable) ((ImageView) activity.findViewById(id)).getDrawable();
	}

	private static void idle(int seconds) 
	{
		// Moves the main looper's clock forward and runs every message due by then; idle(0) runs
		// only what is already due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}
}
