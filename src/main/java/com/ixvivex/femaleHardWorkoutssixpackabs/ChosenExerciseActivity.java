/*
 * Shows one exercise chosen elsewhere: it reads the exercise's name and drawable resource id from
 * the launching intent, displays them and starts the drawable as a frame animation. A banner ad is
 * requested when the screen is created.
 */
package com.ixvivex.femaleHardWorkoutssixpackabs;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ChosenExerciseActivity extends Activity
{
  private AdView mAdView;
  private AnimationDrawable exerciseAnimation;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.chosen_exercise);
     mAdView = findViewById(R.id.adViewad);
     mAdView.loadAd(new AdRequest.Builder().build());
    //Show the chosen exercise
    changeUI();
  }

  private void changeUI()
  {
    // Requires the intent to carry extras under keyExerciseName and keyExerciseImage; if the
    // intent has no extras at all, getExtras() returns null and this line throws.
    String exerciseName = getIntent().getExtras().getString("keyExerciseName");
    int exerciseImage = getIntent().getExtras().getInt("keyExerciseImage");

    ((TextView) findViewById(R.id.textViewExerciseName)).setText(exerciseName);
    ImageView imageExercise = findViewById(R.id.imageViewExercise);
    imageExercise.setImageResource(exerciseImage);

    // The cast only works when the resource is an animation drawable; any other drawable type
    // throws ClassCastException.
    exerciseAnimation = (AnimationDrawable)imageExercise.getDrawable();
    //Start the animation
    exerciseAnimation.start();
  }


}
