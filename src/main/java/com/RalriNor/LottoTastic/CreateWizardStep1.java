/*
 * Runs the first screen of a wizard that creates or edits a drawing, where the user names the
 * drawing and, when creating, picks where its numbers come from. Wizard state travels through
 * UserPreferencesCreate. onCreate reads the lottery id, title and create-or-edit flag from it, and
 * a returning picker refreshes it. The next-step button writes the title and ids back, then starts
 * CreateWizardStep2 and finishes this screen. Choosing an existing lottery makes initUserPrefs
 * copy that lottery's ball ranges, "always" balls and per-ball options from the database into the
 * preferences. lastChoice records which source returned RESULT_OK and, in create mode, gates
 * moving on.
 */
package com.RalriNor.LottoTastic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class CreateWizardStep1 extends FragmentActivity implements View.OnClickListener {

	// Context
	Context myContext;
	// Databases
	private DBAdapter mDBAdapter = null;
	LotteryHelper lotteryHelper;
	Spinner spDrawingType;
	String drawingTitle;
	String locationName;
	/**
	 * Stays -1 until onCreate reads the stored wizard lottery id; a successful existing-lottery
	 * pick replaces it.
	 */
	long lotteryId = -1;
	EditText etDrawingTitle;
	UserPreferencesCreate userPreferencesCreate;
	boolean isCreate = true;
	/**
	 * editOriginalName and editOriginalLotteryId keep the values read in onCreate, so step 2 still
	 * receives them after a picked lottery has changed lotteryId.
	 */
	String editOriginalName;
	long editOriginalLotteryId;
	BackgroundImageSingleton backgroundImage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.create_wizard_step1);

		// Setup the object holding the background information
		backgroundImage = BackgroundImageSingleton.getBackgroundImageSingleton();
		backgroundImage.setDrawingDefaults(this,findViewById(R.id.ivBackground));
		
		// Set the context
		myContext = this;

		userPreferencesCreate = new UserPreferencesCreate(this);
		lotteryId = userPreferencesCreate.getWizardLotteryId();
		drawingTitle = userPreferencesCreate.getWizardDrawingTitle();
		isCreate = userPreferencesCreate.getWizardIsCreate();
		editOriginalName = drawingTitle;
		editOriginalLotteryId = lotteryId;

		// Set the listeners for the active objects
		Button bExistingLotteryButton = (Button) findViewById(R.id.bExistingLottery);
		bExistingLotteryButton.setOnClickListener(this);
		Button bCustomNumbers = (Button) findViewById(R.id.bCustomNumbers);
		bCustomNumbers.setOnClickListener(this);

		if (isCreate) {
			setTitle(getString(R.string.create_header));
			TextView tv = (TextView) findViewById(R.id.Header);
			tv.setText(getString(R.string.create_header));
		} else {
			setTitle(getString(R.string.edit_header) + " " + drawingTitle);
			TextView tv = (TextView) findViewById(R.id.Header);
			tv.setText(getString(R.string.edit_header));
			// In edit mode the lottery cannot be swapped, so the existing-lottery picker is
			// disabled, while the custom numbers button stays enabled.
			bExistingLotteryButton.setEnabled(false);
		}

		etDrawingTitle = (EditText) findViewById(R.id.etDrawingTitle);
		etDrawingTitle.setText(drawingTitle);

		View nextStepButton = findViewById(R.id.bNextStep);
		nextStepButton.setOnClickListener(this);

		View exitButton = findViewById(R.id.bExit);
		exitButton.setOnClickListener(this);

	} // onCreate()

	@Override
	protected void onResume() {
		super.onResume();
	} // onResume()

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.bNextStep:
			drawingTitle = etDrawingTitle.getText().toString();

			// Check to see if this drawing title already exists
			if (mDBAdapter != null) {
				mDBAdapter.close();
			}
			// Any adapter left open is closed before a fresh one is opened, and the new one is
			// closed right after the lookup.
			mDBAdapter = new DBAdapter(myContext);
			mDBAdapter.open();

			// The duplicate lookup runs before the empty-title check, so the database is queried
			// even for an empty title. Its result is used only in create mode, so an edit may keep
			// a title that already exists.
			boolean doesTitleAlreadyExist = mDBAdapter.doesTitleAlreadyExist(drawingTitle);
			mDBAdapter.close();

			// Make sure that the drawing title has something in it
			if ((drawingTitle == null) || (drawingTitle.length() == 0)) {
				Toast.makeText(this,
						R.string.warning_name,
						Toast.LENGTH_LONG).show();
			} else if ((isCreate) && (doesTitleAlreadyExist)) {
				Toast.makeText(this,
						R.string.warning_title_exists,
						Toast.LENGTH_LONG).show();
			} else if ((isCreate) && (lastChoice == -1)) {
				// No lottery source has been chosen yet
				Toast.makeText(this,
						R.string.warning_select_correct,
						Toast.LENGTH_LONG).show();
			} else {
				// The original title and id from onCreate are saved next to the new ones, so the
				// next step gets both the values at entry and the current choices.
				userPreferencesCreate.setWizardOriginalDrawingTitle(editOriginalName);
				userPreferencesCreate.setWizardOriginalLotteryId(editOriginalLotteryId);
				userPreferencesCreate.setWizardDrawingTitle(drawingTitle);
				userPreferencesCreate.setWizardLotteryId(lotteryId);

				// Start the next step
				Intent myIntent = new Intent(myContext, CreateWizardStep2.class);
				startActivity(myIntent);
				// finish removes this step from the back stack, so pressing back in step 2 does
				// not return here.
				finish();
			}

			break;

		case R.id.bExistingLottery:
			Intent myIntent = new Intent(myContext, LotteryPicker.class);
			myIntent.putExtra("create_existing_lotteries", true);
			// The request code lets onActivityResult tell this picker's result apart from the
			// custom-numbers screen's.
			startActivityForResult(myIntent, ACTIVITY_FOR_RESULT_EXISTING_LOTTERY);

			break;
			
		case R.id.bCustomNumbers:
			
			Intent myIntent2 = new Intent(myContext, CreateWizardCustomLotteryNumbers.class);
			startActivityForResult(myIntent2, ACTIVITY_FOR_RESULT_CUSTOM_NUMBERS);
			break;

		case R.id.bExit:
			finish();
			break;	

		} // switch(v.getId())

	} // OnClick()

	/**
	 * Set to -1 when no source has returned RESULT_OK, 1 after an existing lottery and 2 after
	 * custom numbers. Edit mode never checks it, so there it may stay -1.
	 */
	private int lastChoice = -1;
	private final int ACTIVITY_FOR_RESULT_EXISTING_LOTTERY = 1;
	private final int ACTIVITY_FOR_RESULT_CUSTOM_NUMBERS = 2;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

		switch (requestCode) {

		case ACTIVITY_FOR_RESULT_EXISTING_LOTTERY:
			// Called when the Lottery picker returns 	    
			switch (resultCode) {

			case RESULT_OK:
				// Get the number of position, their starting and ending value,
				// and the number of mega position
				lastChoice = 1;
				// The id is reread from the wizard preferences, not from the returned intent,
				// which this method does not read.
				lotteryId = userPreferencesCreate.getWizardLotteryId();
				initUserPrefs(lotteryId);
				break;

			// A cancelled or other result leaves lastChoice and lotteryId unchanged.
			default:
				break;
			}
			break;
			
		case ACTIVITY_FOR_RESULT_CUSTOM_NUMBERS:
			// Called when the Custom Number Input picker returns 	    
			switch (resultCode) {

			case RESULT_OK:
				// Only the source is recorded here, and no preferences are read back.
				lastChoice = 2;
				break;

			default:
				break;
			}
			break;

		} // switch(requestCode)

	} // onActivityResult()

	/**
	 * Copies the chosen lottery's settings from the database into the wizard preferences,
	 * replacing what was stored there. If the lottery is not found, it shows an error toast and
	 * leaves the preferences as they were.
	 */
	private void initUserPrefs(long lotteryId) {
		// Get info from the database
		if (mDBAdapter != null) {
			mDBAdapter.close();
		}
		mDBAdapter = new DBAdapter(myContext);
		mDBAdapter.open();
		LotteryHelper lotteryHelper = mDBAdapter.getLottery(lotteryId);

		// Check for errors and edit the user preferences
		if (lotteryHelper != null) {
			// A new local preferences object shadows the field. clearAll wipes every earlier
			// wizard value, including those onCreate read, before the lottery's values are
			// written.
			UserPreferencesCreate userPreferencesCreate = new UserPreferencesCreate(myContext);
			userPreferencesCreate.clearAll();

			userPreferencesCreate.setWizardDrawingTitle(lotteryHelper.getName());
			userPreferencesCreate.setWizardLotteryId(lotteryId);

			userPreferencesCreate.setWizardNPicks(lotteryHelper.getNPicks());
			userPreferencesCreate.setWizardStartBall(lotteryHelper.getFirstBallNumber());
			userPreferencesCreate.setWizardEndBall(lotteryHelper.getLastBallNumber());
			userPreferencesCreate.setWizardPicksRepeat(lotteryHelper.isPicksRepeat());

			userPreferencesCreate.setWizardMegaNPicks(lotteryHelper.getNMegaPicks());
			userPreferencesCreate.setWizardMegaStartBall(lotteryHelper.getMegaFirstBallNumber());
			userPreferencesCreate.setWizardMegaEndBall(lotteryHelper.getMegaLastBallNumber());
			userPreferencesCreate.setWizardMegaPicksRepeat(lotteryHelper.isMegaPicksRepeat());

			// Initialize the new "always" (-1 means no ball set)
			ArrayList<AlwaysHelper> alwaysHelper = new ArrayList<AlwaysHelper>();
			// Each list has one slot per pick position, starting at ball -1 and flagged mega or
			// not, so positions with no stored ball stay unset.
			ArrayList<AlwaysHelper> alwaysMegaHelper = new ArrayList<AlwaysHelper>();
			for (int i = 0; i < lotteryHelper.getNPicks(); i++) {
				alwaysHelper.add(new AlwaysHelper(lotteryHelper.getLotteryId(),i,-1,false));
			}
			for (int i = 0; i < lotteryHelper.getNMegaPicks(); i++) {
				alwaysMegaHelper.add(new AlwaysHelper(lotteryHelper.getLotteryId(),i,-1,true));
			}
			
			// Get the "always" info
			ArrayList<AlwaysHelper> alwaysDB = mDBAdapter.getAlwaysInfo(lotteryId);
			// Transfer the lotteries "always" info for this lottery into the new ArrayList
			if (alwaysDB != null) {
				for (int i = 0; i < alwaysDB.size(); i++) {
					if (!alwaysDB.get(i).isMega()) {
						// Stored entries are placed by their position, and entries at or past the
						// current pick count are dropped. For example, with 5 picks a regular
						// entry at position 2 with ball 17 sets slot 2 to 17, while one at
						// position 7 is skipped.
						if (alwaysDB.get(i).getPosition() < lotteryHelper.getNPicks()) {
							alwaysHelper.get(alwaysDB.get(i).getPosition()).setBallNumber(alwaysDB.get(i).getBallNumber());
						}
					}
					else {
						if (alwaysDB.get(i).getPosition() < lotteryHelper.getNMegaPicks()) {
							alwaysMegaHelper.get(alwaysDB.get(i).getPosition()).setBallNumber(alwaysDB.get(i).getBallNumber());
						}
					}
				}
			}
			// Set the new "always"
			for (int i = 0; i < lotteryHelper.getNPicks(); i++) {
				userPreferencesCreate.setWizardBallAlways(alwaysHelper.get(i).getBallNumber(), i);
			}
			for (int i = 0; i < lotteryHelper.getNMegaPicks(); i++) {
				userPreferencesCreate.setWizardBallMegaAlways(alwaysMegaHelper.get(i).getBallNumber(), i);
			}

			// The stored counts equal the number of per-position balls written just above.
			userPreferencesCreate.setWizardNPosAlways(lotteryHelper.getNPicks());
			userPreferencesCreate.setWizardNPosMegaAlways(lotteryHelper.getNMegaPicks());

			// Get the optional ball info from the drawing
			ArrayList<DrawingBallInfoHelper> ballOptions = mDBAdapter.getDrawingBallInfo(lotteryId);
			if (ballOptions != null) {
				// Ball options are stored two ways: the ball number by list index, and its type
				// and odds keyed by the ball number itself. For example, if entry 0 is ball 23,
				// index 0 holds 23 and the type and odds are stored under 23.
				userPreferencesCreate.setWizardNBallsModified(ballOptions.size());
				for (int i = 0; i < ballOptions.size(); i++) {
					int ballNumber = ballOptions.get(i).getBallNumber();
					userPreferencesCreate.setWizardBallNumber(ballNumber, i);
					userPreferencesCreate.setWizardBallType(BallType.getIntFromEnum(ballOptions.get(i).getType()), ballNumber);
					userPreferencesCreate.setWizardOdds(ballOptions.get(i).getOdds(), ballNumber);
				}
			}
			// The adapter is closed on both branches, after all reads are done.
			mDBAdapter.close();

		} else {
			Toast.makeText(myContext,
					R.string.error_lottery_info,
					Toast.LENGTH_LONG).show();
			mDBAdapter.close();
		}

	}

}
