/*
 * Second step of the lottery create/edit wizard: it reads the values saved by earlier wizard steps
 * from UserPreferencesCreate, builds a new LotteryHelper or loads one from DBAdapter, and draws
 * one tappable ball per number in the main and mega ranges. Tapping a ball opens
 * CreateWizardBallOptions for that number. Finish first checks that fixed picks do not repeat when
 * repeats are off, then creates or updates the lottery in the database. Order matters in onCreate:
 * the preferences object is created before getCustomNumbers, the numbers before the helper, and
 * the ball lists before initBalls.
 */
package com.RalriNor.LottoTastic;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The activity itself handles only the Finish and Previous buttons; each ball image gets its own
 * anonymous listener in initBalls.
 */
public class CreateWizardStep2 extends FragmentActivity implements View.OnClickListener {
	private static final String TAG = CreateWizardStep2.class.getSimpleName();
	/**
	 * Opened in onCreate, closed and reopened before saving in onClick, and closed in onDestroy.
	 */
	private DBAdapter mDBAdapter = null;
	Context myContext;
	boolean isCreate;
	/**
	 * A value of -1 means a new lottery built from wizard values; any other value is a row id
	 * loaded through DBAdapter.
	 */
	long lotteryId;
	LotteryHelper lotteryHelper;
	
	/**
	 * Request code passed with every launch of the ball options screen, for both main and mega
	 * balls.
	 */
	private static final int BALL_OPTIONS_ACTIVITY = 1;
	/**
	 * Static counter behind generateViewId, shared by all instances of this activity; it starts at
	 * 1 so no generated id is 0.
	 */
	private static final AtomicInteger sNextGeneratedId = new AtomicInteger(1);
	BackgroundImageSingleton backgroundImage;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.create_wizard_step2);
		backgroundImage = BackgroundImageSingleton.getBackgroundImageSingleton();
		backgroundImage.setDrawingDefaults(this, findViewById(R.id.ivBackground));

		// store context
		myContext = this;
		
		// Must exist before getCustomNumbers, the title lookup and checkPicksRepeat, which all
		// read wizard values from it.
		userPreferencesCreate = new UserPreferencesCreate(this);
		
		lotteryId = userPreferencesCreate.getWizardLotteryId();
		isCreate = userPreferencesCreate.getWizardIsCreate();
		String title = userPreferencesCreate.getWizardDrawingTitle();
		
    	// do database work now
    	if (mDBAdapter != null)
    		mDBAdapter.close();

    	// create the db handler and open connection
    	mDBAdapter = new DBAdapter(myContext);
    	mDBAdapter.open();
		// Fills the count and range fields, so it has to run before the LotteryHelper constructor
		// below uses them.
		getCustomNumbers();
		// New lottery: country, state and ball colours come from their helpers' defaults, while
		// the picks and ranges come from the wizard.
		if (lotteryId == -1) {
			lotteryHelper = new LotteryHelper(-1, -1, title, CountryHelper.getCountryCodeDefault(), 
					StateHelper.getStateCodeDefault(), false,
					nPicks, false, picksRepeat, firstBallNumber, lastBallNumber, nBalls, UtilityBallColor.getDefaultBallColorIndex(),
					nMegaPicks, megaPicksRepeat, megaFirstBallNumber, megaLastBallNumber, nMegaBalls, UtilityBallColor.getDefaultMegaBallColorIndex(),
					"", true, "", 2);
		} else { 
			lotteryHelper = mDBAdapter.getLottery(lotteryId);
			// The return stops onCreate from reaching the code below, which dereferences
			// lotteryHelper.
			if (lotteryHelper == null) {
				Log.e(TAG, "Cannot get lottery information for id=" + lotteryId);
				Toast.makeText(myContext, getString(R.string.warning_cannot_get_info) + lotteryId, Toast.LENGTH_LONG).show();
				finish();
				return;
			}
			lotteryHelper.setName(title);
			// When the wizard stored zero main picks, the stored lottery keeps its own ranges;
			// otherwise the wizard values overwrite them.
			if (nPicks != 0) {
				setCustomNumbers();
			}
		}
		
		if (isCreate) {
			setTitle(getString(R.string.create_header));
			TextView tv = (TextView) findViewById(R.id.Header);
	        tv.setText(getString(R.string.create_header));
		} else {
			setTitle(getString(R.string.edit_header) + " " + title);
			TextView tv = (TextView) findViewById(R.id.Header);
	        tv.setText(getString(R.string.edit_header));
		}		

		// The lists are filled here, before initBalls(), because initBalls indexes them with
		// get(i) over the same getNBalls()/getNMegaBalls() counts. Their sizes must match those
		// counts.
		int i;
		// Ball numbers run upward from the first number; for example, first 1 with nBalls 49 gives
		// entries for 1 through 49.
		for (i = 0; i < lotteryHelper.getNBalls(); i++) 
			ballList.add(new BallList(-1, -1, (lotteryHelper.getFirstBallNumber()) + i, 1, BallType.None, -1, -1, -1, -1, -1, -1, -1));
		for (i = 0; i < lotteryHelper.getNMegaBalls(); i++) 
			ballListMega.add(new BallList(-1, -1, (lotteryHelper.getMegaFirstBallNumber()) + i, 1, BallType.None, -1, -1, -1, -1, -1, -1, -1));

		// create ball views and their listeners
		initBalls();

		// BUTTONS
		// finish button
		View bFinish = findViewById(R.id.bFinish);
		bFinish.setOnClickListener(this);	
		
		// exit button
		View exitButton = findViewById(R.id.bPrevious);
		exitButton.setOnClickListener(this);	
	}
	
	int nPicks;
	int firstBallNumber;
	int lastBallNumber;
	boolean picksRepeat;
	int nBalls;
	int nMegaPicks;
	boolean megaPicksRepeat;
	int megaFirstBallNumber;
	int megaLastBallNumber;
	int nMegaBalls;
	UserPreferencesCreate userPreferencesCreate;

	/**
	 * Counts are derived from the inclusive range: 1 to 49 gives 49 balls, but equal bounds such
	 * as 5 to 5 give 0 rather than 1. If the end is below the start, the count is zero or negative
	 * and the ball loops run no times.
	 */
	private void getCustomNumbers() {
		// get lottery data
		nPicks = userPreferencesCreate.getWizardNPicks();
		firstBallNumber =  userPreferencesCreate.getWizardStartBall();
		lastBallNumber = userPreferencesCreate.getWizardEndBall();
		picksRepeat =  userPreferencesCreate.getWizardPicksRepeat();
		if (firstBallNumber == lastBallNumber)
			nBalls = 0;
		else 
			nBalls = lastBallNumber - firstBallNumber + 1;
		nMegaPicks = userPreferencesCreate.getWizardMegaNPicks();
		megaPicksRepeat = userPreferencesCreate.getWizardMegaPicksRepeat();
		megaFirstBallNumber = userPreferencesCreate.getWizardMegaStartBall();
		megaLastBallNumber = userPreferencesCreate.getWizardMegaEndBall();
		if (megaFirstBallNumber == megaLastBallNumber)
			nMegaBalls = 0;
		else 
			nMegaBalls = megaLastBallNumber - megaFirstBallNumber + 1;		
	}
	
	/**
	 * Copies only the pick counts, repeat flags and ranges onto a loaded lottery; its name is set
	 * separately and its other settings are left as loaded.
	 */
	private void setCustomNumbers() {
		lotteryHelper.setNPicks(nPicks);
		lotteryHelper.setFirstBallNumber(firstBallNumber);
		lotteryHelper.setLastBallNumber(lastBallNumber);
		lotteryHelper.setPicksRepeat(picksRepeat);
		lotteryHelper.setNBalls(nBalls);
		lotteryHelper.setNMegaPicks(nMegaPicks);
		lotteryHelper.setMegaPicksRepeat(megaPicksRepeat);
		lotteryHelper.setMegaFirstBallNumber(megaFirstBallNumber);
		lotteryHelper.setMegaLastBallNumber(megaLastBallNumber);
		lotteryHelper.setNMegaBalls(nMegaBalls);
	}
	
	ArrayList<BallList> ballList = new ArrayList<BallList>();
	ArrayList<BallList> ballListMega = new ArrayList<BallList>();
	
	/**
	 * Pairs the ball data with the id of its on-screen image, so a click handler can find the ball
	 * from the view that was tapped.
	 */
	class BallList extends DrawingBallInfoHelper {
		int buttonId;
		
		public BallList(int buttonId_, long drawingId,
				int ballNumber_, int odds_, BallType type, int ballLocation, int ballDrawnOrder, int megaBallDrawnOrder, 
				int ballPositionAlways, int megaBallPositionAlways, int ballPositionRandom, int megaBallPositionRandom) {
			super(drawingId, ballNumber_, odds_, type, ballLocation, ballDrawnOrder, megaBallDrawnOrder, ballPositionAlways, 
					megaBallPositionAlways, ballPositionRandom, megaBallPositionRandom, true);
			this.buttonId = buttonId_;
		}

		public int getButtonId() {
			return buttonId;
		}

		public void setButtonId(int buttonId) {
			this.buttonId = buttonId;
		}
	}
	
    /**
     * Each ball is a 50 dp RelativeLayout that stacks the coloured ball image under a centred
     * number label; all main balls are added to the flowBalls container first, then all mega
     * balls.
     */
    private void initBalls() {
		// BALLS
		ViewGroup flowContainerBalls = (ViewGroup) findViewById(R.id.flowBalls);
		
		int imageSizeDp = 50;
		int imageSizePixels = convertDiptoPix(myContext, imageSizeDp);
        UtilityBallColor.BallColorHelper ballColorHelper = UtilityBallColor.getBallColor(lotteryHelper.getBallColor());
        UtilityBallColor.BallColorHelper ballColorMegaHelper = UtilityBallColor.getBallColor(lotteryHelper.getMegaBallColor());

        int i;
		for (i = 0; i < lotteryHelper.getNBalls(); i++) {
			// add a button to select and view ball
            final ImageView iv = new ImageView(myContext);
            iv.setImageResource(ballColorHelper.getBallDrawable());
            iv.setBackgroundColor(0);
            // The same generated id goes on the view and into the list entry; the click handler
            // below matches on it.
            final int ivId = generateViewId();
            ballList.get(i).setButtonId(ivId);
            iv.setId(ivId);

            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(imageSizePixels, imageSizePixels);
            iv.setLayoutParams(params1);
            
            final TextView tView = new TextView(myContext);
            tView.setGravity(Gravity.CENTER);
        	tView.setText(Integer.toString((lotteryHelper.getFirstBallNumber()) + i));
            tView.setTextColor(ballColorHelper.getTextColor());
            tView.setTextSize(18);

            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(imageSizePixels, imageSizePixels);
            tView.setLayoutParams(params2);

            RelativeLayout layout1 = new RelativeLayout(myContext);
            layout1.setLayoutParams(new ActionBar.LayoutParams(imageSizePixels, imageSizePixels));
            layout1.addView(iv);
            layout1.addView(tView);

            flowContainerBalls.addView(layout1, new ActionBar.LayoutParams(imageSizePixels, imageSizePixels));
            iv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					int viewId =  v.getId();
					// Linear search of ballList for the entry whose stored id matches the tapped
					// view; the matched ball number is then written to preferences for the options
					// screen.
					for (int i = 0; i < ballList.size(); i++) {
						if (ballList.get(i).getButtonId() == viewId) {
					        userPreferencesCreate.setWizardBallOptions(ballList.get(i).getBallNumber());
					        // Launch activity to edit the options of this ball
					        Intent myIntent = new Intent(myContext, CreateWizardBallOptions.class);
							startActivityForResult(myIntent, BALL_OPTIONS_ACTIVITY);
						}
					}
				}
            });
		}

		// Same construction as the main balls, but uses the mega colour and range and fills
		// ballListMega.
		for (i = 0; i < lotteryHelper.getNMegaBalls(); i++) {
			// add a button to select and view mega ball
			final ImageView iv = new ImageView(myContext);
            iv.setImageResource(ballColorMegaHelper.getBallDrawable());
            iv.setBackgroundColor(0);
            final int ivId = generateViewId();
            ballListMega.get(i).setButtonId(ivId);
            iv.setId(ivId);

            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(imageSizePixels, imageSizePixels);
            iv.setLayoutParams(params1);
            
            final TextView tView = new TextView(myContext);
            tView.setGravity(Gravity.CENTER);
        	tView.setText(Integer.toString((lotteryHelper.getMegaFirstBallNumber()) + i));
            tView.setTextColor(ballColorMegaHelper.getTextColor());
            tView.setTextSize(18);

            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(imageSizePixels, imageSizePixels);
            tView.setLayoutParams(params2);

            RelativeLayout layout1 = new RelativeLayout(myContext);
            layout1.setLayoutParams(new ActionBar.LayoutParams(imageSizePixels, imageSizePixels));
            layout1.addView(iv);
            layout1.addView(tView);

            flowContainerBalls.addView(layout1, new ActionBar.LayoutParams(imageSizePixels, imageSizePixels));
            iv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					int viewId =  v.getId();
					for (int i = 0; i < ballListMega.size(); i++) {
						if (ballListMega.get(i).getButtonId() == viewId) {
							// when a mega ball is clicked, launch activity to edit its options
							Intent myIntent = new Intent(myContext, CreateWizardBallOptions.class);
							// add data to the Intent object
							userPreferencesCreate.setWizardBallOptions(ballListMega.get(i).getBallNumber());
			        		// Unlike main balls, mega balls also pass the ball number and both
			        		// ranges' bounds as intent extras, in addition to the preference
			        		// value.
			        		myIntent.putExtra(getString(R.string.extras_ball_number), ballListMega.get(i).getBallNumber());
			        		myIntent.putExtra("first_ball_number", lotteryHelper.getFirstBallNumber());
			        		myIntent.putExtra("last_ball_number", lotteryHelper.getLastBallNumber());
			        		myIntent.putExtra("first_mega_ball_number", lotteryHelper.getMegaFirstBallNumber());
			        		myIntent.putExtra("last_mega_ball_number", lotteryHelper.getMegaLastBallNumber());
							startActivityForResult(myIntent, BALL_OPTIONS_ACTIVITY);
						}
					}
				}
            });
		}
	}
    
	/**
	 * Scales by the screen density and truncates to an int; for example, 50 dp at density 2.0
	 * gives 100 px.
	 */
	public static int convertDiptoPix(Context context, float dip) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                                dip, 
                                                context.getResources().getDisplayMetrics());
    }
	
	/**
	 * Generate a value suitable for use in {@link View#setId(int)}.
	 * This value will not collide with ID values generated at build time by aapt for R.id.
	 *
	 * @return a generated ID value
	 */
	public static int generateViewId() {
	    // Compare-and-set loop: if another thread changed the counter between get and
	    // compareAndSet, it retries. It returns the old value, so the first call returns 1 and
	    // leaves 2. After 0x00FFFFFF the next stored value wraps to 1, so 0 is never returned.
	    for (;;) {
	        final int result = sNextGeneratedId.get();
	        // aapt-generated IDs have the high byte nonzero; clamp to the range under that.
	        int newValue = result + 1;
	        if (newValue > 0x00FFFFFF) newValue = 1; // Roll over to 1, not 0.
	        if (sNextGeneratedId.compareAndSet(result, newValue)) {
	            return result;
	        }
	    }
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
	}
	
	@Override
	protected void onStop()
	{
		super.onStop();
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// Releases the adapter opened in onCreate, or the one reopened when Finish was pressed.
		mDBAdapter.close();
	}

	/* Listener for buttons on screen */
	public void onClick(View v) {
		int id = v.getId();

		// Finish button
		if(id == R.id.bFinish) {
			// only allow multiple numbers if they can repeat
			boolean canFinish = checkPicksRepeat();
			if (!canFinish) {
				Toast.makeText(this, getString(R.string.warning_multiple_picks), Toast.LENGTH_LONG).show();
			} else {
				// do database work now
				if (mDBAdapter != null)
					mDBAdapter.close();
				// create the db handler and open connection
				mDBAdapter = new DBAdapter(myContext);
				mDBAdapter.open();
				if (isCreate)
				{
					// Drawings made by the user are stored as not predefined.
					lotteryHelper.setPredefined(false);
					boolean result = mDBAdapter.createDrawing(userPreferencesCreate, lotteryHelper);
					// On failure the screen stays open with a warning so the user can try again;
					// only success finishes it.
					if (!result) {
						Toast.makeText(this, getString(R.string.warning_cannot_save) , Toast.LENGTH_LONG).show();
					} else {
						finish();
					}
				} else {
					// update
					boolean result = mDBAdapter.updateLottery(lotteryId, lotteryHelper, userPreferencesCreate);
					if (!result) {
						Toast.makeText(this, getString(R.string.warning_lottery_info_db), Toast.LENGTH_LONG).show();
					} else {
						finish();
					}
				}
			}
		}
		// Previous button
		else if(id == R.id.bPrevious) {
			// Leaves without saving; the wizard values stay in preferences.
			finish();
		} 
	}

	/**
	 * Pairwise scan of the fixed "always" balls, each index compared with every later one. A value
	 * of -1 means no fixed ball and is skipped. For example, [7, -1, 7] with repeats off returns
	 * false, and [-1, -1] returns true. The main and mega checks are independent, and each is
	 * skipped when its repeat flag is on.
	 */
	private boolean checkPicksRepeat() {
		// only allow multiple numbers if they can repeat
		if (!userPreferencesCreate.getWizardPicksRepeat()) {
			// check picks numbers
			for (int i = 0; i < userPreferencesCreate.getWizardNPicks(); i++) {
				if (userPreferencesCreate.getWizardBallAlways(i) != -1) {
					// check values past current i
					int ballNum = userPreferencesCreate.getWizardBallAlways(i);
					for (int j = i + 1; j < userPreferencesCreate.getWizardNPicks(); j++) {
						if (ballNum == userPreferencesCreate.getWizardBallAlways(j)) {
							return false;
						}
					}
				}
			}
		}
		
		if (!userPreferencesCreate.getWizardMegaPicksRepeat()) {
			// check mega values
			for (int i = 0; i < userPreferencesCreate.getWizardMegaNPicks(); i++) {
				if (userPreferencesCreate.getWizardBallMegaAlways(i) != -1) {
					// check values past current i
					int ballNum = userPreferencesCreate.getWizardBallMegaAlways(i);
					for (int j = i + 1; j < userPreferencesCreate.getWizardMegaNPicks(); j++) {
						if (ballNum == userPreferencesCreate.getWizardBallMegaAlways(j)) {
							return false;
						}
					}
				}
			}
		}
		// Reached only when neither check found a duplicate fixed ball.
		return true;
	}
}
