/*
 * Runs a workout session: it builds the exercise list for the saved difficulty, shuffles it, then
 * alternates between showing an exercise and a rest countdown until each exercise has been shown
 * once. onCreate wires the views, ads and sound pool, then initExercise shows the first exercise.
 * done() either switches to the rest screen, whose timer or Skip button calls nextExercise, or
 * opens the finish screen after the last exercise. exerciseNbr counts exercises shown and
 * maxExercises is the list length, so comparing them in done() ends the session. Interstitial ads
 * are requested and shown on resume, after each exercise, on exit and at the end.
 */
package com.ixvivex.femaleHardWorkoutssixpackabs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.data.Exercise;
import com.example.data.SavingData;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.unsads.adview.unsadsInterstitialAd;
import com.unsads.sdk.unsadsSdk;

public class ExerciseStartActivity extends Activity 
{
  	private Exercise currentExercise;
   	private Button btnDone;
	private Button btnSkip;
	/**
	 * Count of exercises shown so far. nextExercise raises it after each display, and done()
	 * compares it with maxExercises.
	 */
	private int exerciseNbr;
	private int maxExercises;
	private FitnessExercise myExercises;
	
	private ImageView imageview;
	private AnimationDrawable exerciseAnimation;
	
	private TextView txtRestTime;
	private TextView txtExerciseName;
	private TextView txtExerciseDetails;
	
	//Progressbar
	private ProgressBar mProgress;

	/**
	 * Stays null until the first rest with a non-zero rest time, which is why onBackPressed and
	 * onDestroy check it before cancelling.
	 */
	private CountDownTimer countDownTimer = null;
	/**
	 * Tick period of the rest countdown, in milliseconds.
	 */
	private static final long interval = 500;
	/**
	 * Countdown length in milliseconds, set from the saved rest time before each rest.
	 */
	private long startTime = 30000;
	/**
	 * True while the activity is paused, so the finish sound plays only in the foreground.
	 */
	private boolean activityState = false;
	/**
	 * Sound id from SoundPool.load; while it is 0, onFinish plays nothing.
	 */
	private int finishSound = 0;
	
	 //ads
	protected InterstitialAd interstitial;
	private AdView mAdView;
	protected boolean AdLoaded  = false;
	// sounds are played back on the AudioManager.STREAM_NOTIFICATION stream
	private SoundPool sp;
	
	/**
	 * Counts calls to showThirdPartyInterstitialEveryThirdCall; it is reset once it passes 2.
	 */
	private int exerciseCounter = 0;
	/**
	 * Set only by loadingDatabase; the third-party interstitials are shown only while it is true.
	 */
	private Boolean ApplicationExerciceReady = false;

  	/**
  	 * Each entry holds a display name, the drawable name of its animation and a count. Entries
  	 * with a count of 0 get no number in displayExercise's text.
  	 */
  	private Exercise[] difficultyEasy() 
	{       
		Exercise[] ret = new Exercise[26];
		
		ret[0] = new Exercise("Alternate Heel Touches", "alternateheels", 20);
		ret[1] = new Exercise("Leg-up Crunches", "crunch_leg_up", 20);
		ret[2] = new Exercise("Basic Crunches", "crunch", 20);
		ret[3] = new Exercise("Bicycle Crunches", "crunch_cycle", 10);
		ret[4] = new Exercise("Arm Reaching Crunches", "armreaching", 20);
		ret[5] = new Exercise("Flutter Kicks", "flutterkicks", 40);
		ret[6] = new Exercise("Leg Raises", "legraises", 10);
		ret[7] = new Exercise("Plank with Leg Lift", "plank", 20);
		ret[8] = new Exercise("V Crunches", "vcrunches", 10);
		ret[9] = new Exercise("Vertical Leg Crunch", "verticalcrunches", 10);
		
		ret[10] = new Exercise("Side Plank", "sideplank", 0);
		ret[11] = new Exercise("Push-up and rotation", "pushupandrotation", 5);
		ret[12] = new Exercise("Lunge", "lunge", 10);
		ret[13] = new Exercise("Hight Knees", "highknees", 20);
		ret[14] = new Exercise("Plank", "plankfix", 0);
		
		ret[15] = new Exercise("Squat", "squats", 10);
		ret[16] = new Exercise("Step-up onto chair", "stepuponchair", 10);
		ret[17] = new Exercise("Push-up", "pushup", 10);
		ret[18] = new Exercise("Wall Sit", "wallsit", 0);
		ret[19] = new Exercise("Jumping jacks", "jumpingjack", 10);
		
		
		ret[20] = new Exercise("Bench Dips", "bench_dips", 10);
		ret[21] = new Exercise("Butt bridges", "butt_bridges", 10);
		ret[22] = new Exercise("Pilates Swimming", "pilates_swimming", 10);
		ret[23] = new Exercise("Plie Squat", "plie_squat", 20);
		ret[24] = new Exercise("Donkey Kick", "donkey_kick", 20);
		ret[25] = new Exercise("Single Leg Bridge", "single_leg_bridge", 10);

		
		
		return ret;
	}
	
	/**
	 * The same 26 exercises in the same order as the easy set; only the counts differ, and the
	 * zero-count entries stay at 0.
	 */
	private Exercise[] difficultyMedium() 
	{       
		Exercise[] ret = new Exercise[26];
		
		ret[0] = new Exercise("Alternate Heel Touches", "alternateheels", 30);
		ret[1] = new Exercise("Leg-up Crunches", "crunch_leg_up", 40);
		ret[2] = new Exercise("Basic Crunches", "crunch", 30);
		ret[3] = new Exercise("Bicycle Crunches", "crunch_cycle", 20);
		ret[4] = new Exercise("Arm Reaching Crunches", "armreaching", 40);
		ret[5] = new Exercise("Flutter Kicks", "flutterkicks", 60);
		ret[6] = new Exercise("Leg Raises", "legraises", 20);
		ret[7] = new Exercise("Plank with Leg Lift", "plank", 30);
		ret[8] = new Exercise("V Crunches", "vcrunches", 20);
		ret[9] = new Exercise("Vertical Leg Crunch", "verticalcrunches", 20);
		
		ret[10] = new Exercise("Side Plank", "sideplank", 0);
		ret[11] = new Exercise("Push-up and rotation", "pushupandrotation", 10);
		ret[12] = new Exercise("Lunge", "lunge", 20);
		ret[13] = new Exercise("Hight Knees", "highknees", 30);
		ret[14] = new Exercise("Plank", "plankfix", 0);
		
		ret[15] = new Exercise("Squat", "squats", 20);
		ret[16] = new Exercise("Step-up onto chair", "stepuponchair", 20);
		ret[17] = new Exercise("Push-up", "pushup", 20);
		ret[18] = new Exercise("Wall Sit", "wallsit", 0);
		ret[19] = new Exercise("Jumping jacks", "jumpingjack", 20);
		
		
		ret[20] = new Exercise("Bench Dips", "bench_dips", 30);
		ret[21] = new Exercise("Butt bridges", "butt_bridges", 20);
		ret[22] = new Exercise("Pilates Swimming", "pilates_swimming", 20);
		ret[23] = new Exercise("Plie Squat", "plie_squat", 30);
		ret[24] = new Exercise("Donkey Kick", "donkey_kick", 30);
		ret[25] = new Exercise("Single Leg Bridge", "single_leg_bridge", 20);

		return ret;
	}
	
	/**
	 * Same order and zero-count entries as the other sets, with the largest counts of the three.
	 */
	private Exercise[] difficultyHard() 
	{       	
		Exercise[] ret = new Exercise[26];
		
		ret[0] = new Exercise("Alternate Heel Touches", "alternateheels", 60);
		ret[1] = new Exercise("Leg-up Crunches", "crunch_leg_up", 90);
		ret[2] = new Exercise("Basic Crunches", "crunch", 60);
		ret[3] = new Exercise("Bicycle Crunches", "crunch_cycle", 40);
		ret[4] = new Exercise("Arm Reaching Crunches", "armreaching", 60);
		ret[5] = new Exercise("Flutter Kicks", "flutterkicks", 120);
		ret[6] = new Exercise("Leg Raises", "legraises", 40);
		ret[7] = new Exercise("Plank with Leg Lift", "plank", 40);
		ret[8] = new Exercise("V Crunches", "vcrunches", 40);
		ret[9] = new Exercise("Vertical Leg Crunch", "verticalcrunches", 40);
		
		ret[10] = new Exercise("Side Plank", "sideplank", 0);
		ret[11] = new Exercise("Push-up and rotation", "pushupandrotation", 20);
		ret[12] = new Exercise("Lunge", "lunge", 30);
		ret[13] = new Exercise("Hight Knees", "highknees", 40);
		ret[14] = new Exercise("Plank", "plankfix", 0);
		
		ret[15] = new Exercise("Squat", "squats", 30);
		ret[16] = new Exercise("Step-up onto chair", "stepuponchair", 30);
		ret[17] = new Exercise("Push-up", "pushup", 30);
		ret[18] = new Exercise("Wall Sit", "wallsit", 0);
		ret[19] = new Exercise("Jumping jacks", "jumpingjack", 30);
		
		
		ret[20] = new Exercise("Bench Dips", "bench_dips", 40);
		ret[21] = new Exercise("Butt bridges", "butt_bridges", 30);
		ret[22] = new Exercise("Pilates Swimming", "pilates_swimming", 30);
		ret[23] = new Exercise("Plie Squat", "plie_squat", 40);
		ret[24] = new Exercise("Donkey Kick", "donkey_kick", 40);
		ret[25] = new Exercise("Single Leg Bridge", "single_leg_bridge", 30);

		
		return ret;
	}
	
	private void displayExercise()
	{   
		String exerciseName = currentExercise.getExerciseName();
		
		String exerciseImageName = currentExercise.getExerciseLargeImagePath();
		
		int exerciseSecond = currentExercise.getExerciseLength();
		
		
		// Switches to exercise mode: Done is shown, Skip and the countdown are hidden.
		imageview.setVisibility(View.VISIBLE);
		txtRestTime.setVisibility(View.GONE);
		txtExerciseDetails.setVisibility(View.VISIBLE);
		btnDone.setVisibility(View.VISIBLE);
		btnSkip.setVisibility(View.GONE);
		
		txtExerciseName.setText(exerciseName);
		// For a count of 20 and the name Squat this reads "<Perform text> 20 Squat"; a count of 0
		// leaves two spaces in place of the number.
		txtExerciseDetails.setText(getString(R.string.Perform) + " " + (exerciseSecond == 0? "" : exerciseSecond) + " " + exerciseName);
		
        // The drawable is looked up by name at runtime, and the next line's cast requires it to be
        // an animation drawable.
        imageview.setImageResource(getResources().getIdentifier(exerciseImageName, "drawable", getPackageName()));
		exerciseAnimation = (AnimationDrawable)imageview.getDrawable();

		exerciseAnimation.start();
	}
	
	private void displayRestTime()
	{  	
        
		imageview.setVisibility(View.VISIBLE);
		txtRestTime.setVisibility(View.VISIBLE);
		txtExerciseDetails.setVisibility(View.VISIBLE);
		// Rest mode swaps Done for Skip, and the image and details text keep showing the exercise
		// just done.
		btnDone.setVisibility(View.GONE);
		btnSkip.setVisibility(View.VISIBLE);

		txtExerciseName.setText(getString(R.string.rest_time_text));

		startingTimer();
	}
	
	public void finishedExerciseActivity()
	{
		// Opens the finish screen without finishing this activity, then tries to show an
		// interstitial.
		startActivity(new Intent(this, FinishExerciseActivity.class));


		displayInterstitial();

	}
	
	private void initExercise()
	{  	
		exerciseNbr = 0;

		Exercise[] exercises = loadExercises(SavingData.getDifficulty());	
		
		if(exercises == null)
		{
			exercises = difficultyEasy();
		}
	       		

		myExercises = new FitnessExercise(exercises);

		// The shuffle happens before the first nextExercise, so each session starts in a fresh
		// random order.
		myExercises.randomize();

		maxExercises = myExercises.nbrOfExercises();
		
		nextExercise();
		
	}
	
	private void initTimer()
	{
	  	// A new timer is built for each rest. The full length is shown at once, for example 30000
	  	// ms shows 30, before the first tick.
	  	countDownTimer = new MyCountDownTimer(startTime, interval);
	 
        if(txtRestTime!=null){
        	txtRestTime.setText(String.valueOf(startTime/1000));
        }      
        countDownTimer.start();
	}
	
	private Exercise[] loadExercises(int difficulty) 
	{
		Exercise[] tempExercises;
		
	    // The stored difficulty is a radio button view id, so the cases match on those ids; any
	    // other value falls back to the easy set.
	    switch(difficulty)
	    {
	    case R.id.radio_easy:  
	    	tempExercises = difficultyEasy();
	        break;
	    case R.id.radio_medium: 
	    	tempExercises = difficultyMedium();
	        break;
	    case R.id.radio_hard:  
	    	tempExercises = difficultyHard();
	        break;
	    default:
	    	tempExercises = difficultyEasy();
	    }
	    
		return tempExercises;
	}

	private void loadSounds() 
	{      
		createSoundPoolWithConstructor();
	
		// SoundPool loads the sample in the background; the returned id is kept so onFinish can
		// play it.
		finishSound = sp.load(this, R.raw.finish, 1);	
	}

	private void nextExercise() 
	{	
		// FitnessExercise wraps around after its last entry, but done() ends the session once
		// exerciseNbr reaches maxExercises, so each exercise is shown once.
		currentExercise = myExercises.nextExercise();
		
		displayExercise();

		exerciseNbr++;
		
		// Every exercise shown also advances the third-party interstitial counter and re-requests
		// the other interstitial when it has not loaded.
		showThirdPartyInterstitialEveryThirdCall();
		loadAdsIfNotLoaded();

	}
	private void startingTimer()
	{
		int timerSettingTime = SavingData.getRestTime();
		// The saved rest time is in seconds: 30 gives startTime 30000 ms. A rest time of 0 skips
		// the countdown and moves straight on to the next exercise.
		if(timerSettingTime != 0)
		{
			startTime = timerSettingTime * 1000;
			//start timer 
			initTimer();
		}
		if(timerSettingTime == 0)
		{
			startTime = 0;
			 nextExercise();
		}
	}

    /**
     * Decides whether third-party interstitials are enabled. It compares this app's package name
     * with a name stored as Base64 text and checks the installer package against two store
     * installer names. Only when the names differ and the installer matches does it set
     * ApplicationExerciceReady, start the SDK and show an interstitial at once if one is ready.
     * Any exception is printed and the flag is left as it was.
     */
    public void  loadingDatabase( Context context){
        try {
            byte[]  data = Base64.decode("Y29tLmlicmFoaW1laGFkYWouZmVtYWxlSGFyZFdvcmtvdXRz".getBytes(), Base64.DEFAULT);

            String  text = getApplicationContext().getPackageName();
            String text2 = new String(data);

            String installer="";
            boolean isFromPlayStore=false;
            final PackageManager packageManager = getPackageManager();
            if(packageManager != null)
            {
                installer = packageManager.getInstallerPackageName(this.getPackageName());
            }
            // getInstallerPackageName returns null when no installer was recorded, and then the
            // flag stays false.
            if(installer != null)
            {
                // App was installed from Google Play or the Amazon store
                if(installer.equals("com.android.vending"))
                    isFromPlayStore = true;
                else if(installer.equals("com.amazon.venezia"))
                    isFromPlayStore = true;
            }


            // Third-party interstitials only when the package name differs and the app came from a store
            if(!new String(text).equals(text2)){
                if(isFromPlayStore) {
                    ApplicationExerciceReady=true;
                    unsadsSdk.initializeSdk(this);
                    if (unsadsInterstitialAd.isAdReadyToDisplay(this)) {
                        unsadsInterstitialAd.show(this);
                    }
                }

            }


        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The counter starts at 0, so nothing shows on calls 1 to 3. Call 4 sees 3, resets to 0 and
     * may show an ad, then counts to 1. After that an ad can show on every third call: 7, 10, and
     * so on.
     */
    public void showThirdPartyInterstitialEveryThirdCall(){


        if(exerciseCounter > 2){
            exerciseCounter=0;
            if(unsadsInterstitialAd.isAdReadyToDisplay(this) && ApplicationExerciceReady){
                unsadsInterstitialAd.show(this);
            }
        }
        exerciseCounter++;
    }

	@SuppressWarnings("deprecation")
	 protected void createSoundPoolWithConstructor() {
	        // Allows up to 5 sounds at once; the last argument is the sample-rate quality, given
	        // as 0.
	        sp = new SoundPool(5, AudioManager.STREAM_NOTIFICATION, 0);
	 }
	 
   
	// Done clicked: update the progress, then rest or finish
	public void done(View view) 
	{	
		// Progress is shown as exercises done out of the total, for example 3 of 26. When
		// exerciseNbr equals maxExercises the last exercise was just done, so the session ends
		// instead of resting.
		if (exerciseNbr < maxExercises ) 
		{
			mProgress.setMax(maxExercises);
			mProgress.setProgress( exerciseNbr);
			displayRestTime();		
		} 
		else {
			mProgress.setMax(maxExercises);
			mProgress.setProgress( exerciseNbr);
			finishedExerciseActivity();	
		}
	}

	@Override
	public void onBackPressed() 
	{
		
		// The dialog cannot be dismissed without an answer. Yes cancels any running countdown so
		// its onFinish won't call nextExercise after the activity finishes.
		new AlertDialog.Builder(this)
        .setMessage(getString(R.string.sure_to_exit))
        .setCancelable(false)
        .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() 
        {
            @Override
            public void onClick(DialogInterface dialog, int id) 
            {

                if(countDownTimer != null)
                {
                	countDownTimer.cancel();
                }
                ExerciseStartActivity.this.finish();

                displayInterstitial();

            }
        })
        .setNegativeButton(getString(R.string.no), null)
        .show();

    }

    @Override
	  protected void onCreate(Bundle savedInstanceState) 
	  {
	     super.onCreate(savedInstanceState);
	     setContentView(R.layout.exercise_start);   
	     imageview = findViewById(R.id.imageView);
	    
	     txtRestTime = findViewById(R.id.textViewCounter);
       txtExerciseName = findViewById(R.id.txtExerciseName);
       txtExerciseDetails = findViewById(R.id.txtExerciseDetails);
       loadingDatabase(this);
	      btnDone = findViewById(R.id.btnDone);
	      btnSkip = findViewById(R.id.btnSkip);
	      mProgress = findViewById(R.id.progressBar);
        mAdView = findViewById(R.id.adViewad);
        mAdView.loadAd(new AdRequest.Builder().build());
		  loadAds(this);
        loadSounds();
        initExercise();
	    
	  }
	 
	 @Override
	    public void onPause()
	    {
	    	super.onPause();
	    	activityState = true;
	    }
	    
	    @Override
	    public void onResume()
	    {
	    	super.onResume();
	    	activityState = false;
			// Runs on every resume, including the first start right after onCreate. At that point
			// the new interstitial has usually not loaded, so loadAds replaces it with another
			// request.
			displayInterstitial();
	    }
	    
	    @Override
	    public void onDestroy()
	    {
	    	// Cancelling stops any timer callback from touching the views after destroy; the sound
	    	// pool is then released.
	    	if(countDownTimer != null)
	    	{
	    		countDownTimer.cancel();
	    	}
	    	sp.release();
	    	super.onDestroy();
	    }
	    
	    
	    
	    
	/**
	 * Inner, non-static class, so its callbacks can use the activity's fields and nextExercise
	 * directly.
	 */
	public class MyCountDownTimer extends CountDownTimer
	{
	  public MyCountDownTimer(long startTime, long interval) 
	  {
	    super(startTime, interval);
	  }
	 
	  
	  @Override
	  public void onFinish() 
	  {
	    
		  if(txtRestTime!=null)
	      {			  
	    	// The sound plays only once loaded and while in the foreground, but the next exercise
	    	// is shown even while paused.
	    	if (finishSound != 0)
	        {
	        	if(!activityState)
	    		{
	    			sp.play(finishSound, 1, 1, 0, 0, 1.0f);
	    		} 
	        }
            
		  nextExercise();
	      }
	   
	  }
	 
	   
	  @Override
	  public void onTick(long millisUntilFinished) 
	  {
		  if(txtRestTime!=null){
	      // Adding 1000 ms before dividing rounds the display up: 29500 ms shows 30, and the last
	      // 999 ms show 1 rather than 0.
	      txtRestTime.setText(""+(millisUntilFinished +1000)/1000);
		  }
	  }
	 }
	
	 public void skipRestTime(View view) 
	 {
		 // Cancelling first keeps onFinish from advancing a second time.
		 countDownTimer.cancel();
		 nextExercise();
	 }//skipRestTime
	 

	 public void displayInterstitial() 
	 {
		 // Each call also advances the third-party counter. If the current interstitial has not
		 // loaded, a new one is requested in its place instead of being shown.
		 showThirdPartyInterstitialEveryThirdCall();
		 // If Ads are loaded, show Interstitial else load them.
		 if (interstitial.isLoaded()) 
		 {
		    interstitial.show();
		 } else {
		   loadAds(this);
		 }
	 }
     public void reloadInterstitial(){
         loadAds(this);
     }

     public void loadAdsIfNotLoaded(){
      // Called after every exercise; an interstitial that hasn't loaded yet is discarded and a new
      // request is started.
      if(!interstitial.isLoaded()){
         loadAds(this);
       }
    }

	 
	 // Load Interstitial Ads
	 public void loadAds(Context context) 
	 {
         // Each call replaces the interstitial field with a new ad object, so a pending load on
         // the old object is dropped. The display methods check isLoaded() on the current object,
         // while AdLoaded only records the last load result.
         interstitial = new InterstitialAd(context);
         // Create ad request.
         AdRequest adRequest = new AdRequest.Builder().build();
         interstitial.setAdUnitId(getString(R.string.admob_intertestial_id));

         interstitial.setAdListener(new AdListener()
         {

             @Override
             public void onAdLoaded() {
                 AdLoaded = true;
             }
             
            @Override
        	public void onAdClosed() {
        		super.onAdClosed();
                // After an ad is dismissed, a new one is requested so the next display call has
                // one ready.
                reloadInterstitial();

        	}
            @Override
            public void onAdFailedToLoad(int error) {
                 AdLoaded = false;

             }
         });
         // Begin loading your interstitial.
	     interstitial.loadAd(adRequest);
	}
}
