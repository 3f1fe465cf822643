/*
 * Lets the user set options for one lottery ball in a drawing wizard: odds, an "unlucky" or
 * "always pick, random spot" type, or fixed pick positions where the ball always appears. onCreate
 * reads the wizard's drawing settings and any saved options for this ball, then builds a row of
 * regular and mega pick positions. The ball is dragged or tapped onto a position, and
 * canUserDropBallHere updates the shared position lists and rebuilds the row. OK validates the
 * odds and writes the type, odds and every fixed position back to the preferences. In-app purchase
 * setup runs alongside and decides whether ads are shown.
 */
package com.RalriNor.LottoTastic;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.DragEvent;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.RalriNor.Purchase.IabHelper;
import com.RalriNor.Purchase.IabResult;
import com.RalriNor.Purchase.Inventory;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class CreateWizardBallOptions extends Activity {
	private final static String TAG = CreateWizardBallOptions.class.getSimpleName();
	/**
	 * Odds input, parsed and checked only when OK is pressed.
	 */
	EditText etOddsEditText;
	CheckBox cbUnlucky;
	CheckBox cbAlwaysPickButRandomLocation;
	UserPreferences userPreferences;
	UserPreferencesCreate userPreferencesCreate;
	Context myContext;
	BackgroundImageSingleton backgroundImage;
	Ads ads;
	/**
	 * The ball being edited; every drop, tap and checkbox acts on this number.
	 */
	int ballNumber;
	int firstBallNumber;
	int lastBallNumber;
	int firstMegaBallNumber;
	int lastMegaBallNumber;
	int nBalls;
	int nMegaBalls;
	int nPicks;
	int nMegaPicks;
	boolean picksRepeat;
	boolean megaPicksRepeat;
	/**
	 * ARGB colours for the backgrounds of the regular (green) and mega (yellow) position boxes.
	 */
	int greenColor = 0xFF005500;
	int yellowColor = 0xFFFFFF00;
	DrawingBallInfoHelper drawingBallInfoHelper;
	/**
	 * Shared counter behind generateViewId; starts at 1 so 0 is never handed out.
	 */
	private final static AtomicInteger sNextGeneratedId = new AtomicInteger(1);
	/**
	 * One entry per pick slot; a ball number of -1 means the slot is empty. Position view ids are
	 * set each time initBallOrder builds the row.
	 */
	ArrayList<PositionHelper> ballPositionAlways = new ArrayList<PositionHelper>();
	ArrayList<PositionHelper> megaBallPositionAlways = new ArrayList<PositionHelper>();
	/**
	 * Index of the slot last matched by canUserDropBallHere, or -1 after a slot is cleared.
	 */
	int positionBeingAdded = -1;
	/**
	 * Set by initDrawingBallInfo when this ball already has saved options, so OK does not add it
	 * to the modified list a second time.
	 */
	boolean isBallInUserPrefs = false;
	

	enum PositionType{
		Always,
		Random
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.create_wizard_ball_options);
		myContext = this;

		userPreferences = new UserPreferences(myContext);
		
		iabCheckForPurchases();
				
		etOddsEditText = (EditText) findViewById(R.id.etOdds);
		cbUnlucky = (CheckBox) findViewById(R.id.cbUnlucky);
		cbAlwaysPickButRandomLocation = (CheckBox) findViewById(R.id.cbAlwaysPickButRandomLocation);
		userPreferencesCreate = new UserPreferencesCreate(this);
		ballNumber = userPreferencesCreate.getWizardBallOptions(); //This is the ball number
		firstBallNumber = userPreferencesCreate.getWizardStartBall();
		lastBallNumber = userPreferencesCreate.getWizardEndBall();
		firstMegaBallNumber = userPreferencesCreate.getWizardMegaStartBall();
		lastMegaBallNumber = userPreferencesCreate.getWizardMegaEndBall();
		// Inclusive range, so start 1 and end 49 gives 49 balls.
		nBalls = userPreferencesCreate.getWizardEndBall()-userPreferencesCreate.getWizardStartBall()+1;
		nMegaBalls = userPreferencesCreate.getWizardMegaEndBall()-userPreferencesCreate.getWizardMegaStartBall()+1;
		nPicks = userPreferencesCreate.getWizardNPicks();
		nMegaPicks = userPreferencesCreate.getWizardMegaNPicks();
		picksRepeat = userPreferencesCreate.getWizardPicksRepeat();
		megaPicksRepeat = userPreferencesCreate.getWizardMegaPicksRepeat();
		
		findViewById(R.id.rlSmallBall).setOnTouchListener(new MyTouchListener());

		TextView tvBallNumber = (TextView) findViewById(R.id.ballNumber);
		tvBallNumber.setText(Integer.toString(ballNumber));

		TextView tvSmallBallNumber = (TextView) findViewById(R.id.smallBallNumber);
		tvSmallBallNumber.setText(Integer.toString(ballNumber));

		backgroundImage = BackgroundImageSingleton.getBackgroundImageSingleton();
		backgroundImage.setDrawingDefaults(this, findViewById(R.id.ivBackground));

		// Each saved fixed position is loaded with view ids of -1. initBallOrder replaces them, so
		// these lists must be filled before it runs, and they must hold at least nPicks and
		// nMegaPicks entries.
		new UserPreferences(this);
		
		//Get the balls that are always picked in each position.
		for (int i=0;i<nPicks;i++){
			//Put the ball that is always picked by number the first time through
			int ballAlways = userPreferencesCreate.getWizardBallAlways(i);
			ballPositionAlways.add(new PositionHelper(-1,-1,ballAlways));
		}
		
		for (int i=0;i<nMegaPicks;i++){
			//Put the ball that is always picked by number the first time through
			int ballAlways = userPreferencesCreate.getWizardBallMegaAlways(i);
			megaBallPositionAlways.add(new PositionHelper(-1,-1,ballAlways));
		}
		
		//Fill default Ball Info
		initDrawingBallInfo();
		initCheckBoxes();

		etOddsEditText.setText(Integer.toString(drawingBallInfoHelper.getOdds()));
		initBallOrder(nBalls, nMegaBalls,
				(ViewGroup) findViewById(R.id.flowAlwaysPickInSpecifiedLocation),
				PositionType.Always);

		Button bOK = (Button)findViewById(R.id.numberrangebuttonOK);
		bOK.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Odds rules: empty shows warning_odds; a non-integer or a negative value shows
				// warning_odds_positive; zero and positive values are accepted and stored.
				String odds = etOddsEditText.getText().toString();
				boolean errorFound = false;
				
				//Check the Odds Setting
				if (odds == null || odds.length()==0){
					Toast.makeText(getBaseContext(),R.string.warning_odds,Toast.LENGTH_LONG).show();
					errorFound = true;
				} else{
					int iOdds = 0;
					try {
						iOdds = Integer.parseInt(odds);
					} catch (NumberFormatException nfe) {
						Log.e(TAG, "Error - odds not integer" + nfe);
						Toast.makeText(getBaseContext(),R.string.warning_odds_positive,Toast.LENGTH_LONG).show();
						errorFound = true;
					}
					if (!errorFound)
					{
						if (iOdds < 0){
							Log.e(TAG, "Error - odds not integer");
							Toast.makeText(getBaseContext(),R.string.warning_odds_positive,Toast.LENGTH_LONG).show();
							errorFound = true;
						} else{
							//No issue, good number
							drawingBallInfoHelper.setOdds(iOdds);
						}
					}
				}//end odds validation

				if (!errorFound){
					/*
					 * Write everything to the preferences 
					 */

					//First Delete all Ball Info
					deleteUserPrefDrawingBallInfo();
					
					// Options are keyed by ball number, and the ball is appended to the modified
					// list at index nBallsModified. With 3 balls already modified, this ball goes
					// in slot 3 and the count becomes 4.
					if (!isBallInUserPrefs){
						//Add the ball to the user prefs
						int nBallsModified = userPreferencesCreate.getWizardNBallsModified();
						userPreferencesCreate.setWizardBallNumber(ballNumber,nBallsModified);
						nBallsModified++;
						userPreferencesCreate.setWizardNBallsModified(nBallsModified);
					}
					//Now write the new info back
					userPreferencesCreate.setWizardBallType(BallType.getIntFromEnum(drawingBallInfoHelper.getType()),ballNumber);
					userPreferencesCreate.setWizardOdds(drawingBallInfoHelper.getOdds(),ballNumber);

					userPreferencesCreate.setWizardNPosAlways(ballPositionAlways.size());
					for (int i=0;i<ballPositionAlways.size();i++){
						userPreferencesCreate.setWizardBallAlways(ballPositionAlways.get(i).getBallNumber(),i);
					}
					
					userPreferencesCreate.setWizardNPosMegaAlways(megaBallPositionAlways.size());
					for (int i=0;i<megaBallPositionAlways.size();i++){
						userPreferencesCreate.setWizardBallMegaAlways(megaBallPositionAlways.get(i).getBallNumber(),i);
					}
					
					Intent returnIntent = new Intent();
					setResult(RESULT_OK, returnIntent);
					finish();
				}//If error
			}
		});

		Button bCancel = (Button)findViewById(R.id.numberrangebuttonCancel);
		bCancel.setOnClickListener(new View.OnClickListener() {@Override
			public void onClick(View v) {
			//Don't do anything.
				finish();
			}
		});
	}
	
	/**
	 * Applies a drop or tap on the slot whose view id is viewId to one position list, and returns
	 * whether that list owns the slot. If the slot already holds this ball, it is cleared (a
	 * toggle). If repeats are off and the ball sits in another slot, it moves there. Otherwise it
	 * is placed, replacing whatever the slot held. Example: slots [5,-1,-1], ball 5, no repeats,
	 * drop on the second slot gives [-1,5,-1]. A placement sets the type to ballType. A ball
	 * outside firstBallNumber..lastBallNumber only shows a toast.
	 */
	private boolean canUserDropBallHere(boolean pRepeat, PositionType positionType, ArrayList<PositionHelper> ballPosition, int firstBallNumber, int lastBallNumber, int viewId, BallType ballType, ViewGroup flowViewGroup){
		boolean found = false;
		//Find the position clicked on and any position already holding this ball
		int positionSameBall = -1;
		
		// positionSameBall ends as the last slot holding this ball, which is the only one when
		// repeats are off.
		for (int i=0;i<ballPosition.size();i++){
			if (ballPosition.get(i).getPositionViewId() == viewId){
				positionBeingAdded = i;
				found= true;
			}
			if (ballPosition.get(i).getBallNumber() == ballNumber){
				positionSameBall = i;
			}
		}
		
		if( found){

			//Check if the ball is within the drawing parameters	
			if (ballNumber >= firstBallNumber && ballNumber <= lastBallNumber){

				//Determine if user already picked this position (remove ball) or is switching position
				if (ballPosition.get(positionBeingAdded).getBallNumber() == ballNumber){
					ballPosition.get(positionBeingAdded).setBallNumber(-1);
					
					// Rebuilding regenerates every slot's view id, and initBallOrder stores the
					// new ids back into the lists. Later drops therefore match the redrawn views.
					flowViewGroup.removeAllViews();
					initBallOrder(nBalls, nMegaBalls,flowViewGroup,positionType);
					positionBeingAdded = -1;
				} else {
					//Add ball at this location.

					if (!pRepeat && positionSameBall !=-1){
						//No repeats: remove the ball from its previous position
						ballPosition.get(positionSameBall).setBallNumber(-1);
						ballPosition.get(positionBeingAdded).setBallNumber(ballNumber );
						drawingBallInfoHelper.setType(ballType);
						
						flowViewGroup.removeAllViews();
						initBallOrder(nBalls, nMegaBalls,flowViewGroup,positionType);
					} else{	

						ballPosition.get(positionBeingAdded).setBallNumber(ballNumber );
						drawingBallInfoHelper.setType(ballType);
						//Draw the new ball

						flowViewGroup.removeAllViews();
						initBallOrder(nBalls, nMegaBalls,flowViewGroup,positionType);
					}
				}
			} else {
				//Ball is outside the range for this drawing
				Toast.makeText(getBaseContext(),getString(R.string.warning_drag) + firstBallNumber + "-" + lastBallNumber,Toast.LENGTH_LONG).show();
			}//end valid Always Pick Ball
		}//end found
		return found;
	}

	/**
	 * Starts a drag of the small ball on touch-down, passing the view as local state. Returning
	 * true consumes the touch.
	 */
	private final class MyTouchListener implements View.OnTouchListener {
		@SuppressWarnings("deprecation")
		@Override
		public boolean onTouch(View view, MotionEvent motionEvent) {
			if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {

				ClipData data = ClipData.newPlainText("", "");
				View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
				view.startDrag(data, shadowBuilder, view, 0);

				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * Attached to every position box. A drop is offered to both the regular and mega lists;
	 * generated ids are distinct, so only the list that owns the box matches.
	 */
	class MyDragListener implements View.OnDragListener {
		Drawable enterShape = getResources().getDrawable(
				UtilityBallColor.getBallColor(1).getBallDrawable());
		Drawable normalShape = getResources().getDrawable(
				UtilityBallColor.getBallColor(2).getBallDrawable());

		@Override
		public boolean onDrag(View v, DragEvent event) {
			switch (event.getAction()) {
			case DragEvent.ACTION_DROP:
				//Try the drop on both the regular and the mega ball positions
				canUserDropBallHere(picksRepeat,PositionType.Always,ballPositionAlways,firstBallNumber,lastBallNumber,v.getId(),BallType.FixedLocationAlways,(ViewGroup)findViewById(R.id.flowAlwaysPickInSpecifiedLocation));
				canUserDropBallHere(megaPicksRepeat,PositionType.Always,megaBallPositionAlways,firstMegaBallNumber,lastMegaBallNumber,v.getId(),BallType.FixedLocationAlways,(ViewGroup)findViewById(R.id.flowAlwaysPickInSpecifiedLocation));

				// The checkboxes follow the stored type. A placement sets FixedLocationAlways, so the
				// other options are unticked; a ball out of range keeps them as they were.
				initCheckBoxes();
				break;
			default:
				break;
			}
			// Returning true for every event, including drag start, keeps this view receiving the
			// drag, so ACTION_DROP reaches it.
			return true;
		}
	}
	
	/**
	 * Links a slot's container view id and its ball's image view id to the ball number shown
	 * there; -1 marks unset values.
	 */
	class PositionHelper{
		int positionViewId;
		int ballNumber;
		int ballViewId;
		
		public PositionHelper(int pPositionViewId,int pBallViewId, int pBallNumber){
			positionViewId = pPositionViewId;
			ballNumber = pBallNumber;
			ballViewId = pBallViewId;
		}
		public int getBallViewId(){
			return ballViewId;
		}
		
		public void setBallViewId(int pBallViewId){
			 ballViewId = pBallViewId;
		}
		
		public int getBallNumber(){	
			return ballNumber;
		}
		
		public void setBallNumber(int pBallNumber){
			 ballNumber = pBallNumber;
		}
		public int getPositionViewId(){	
			return positionViewId;
		}
		
		public void setPositionViewId(int pPositionViewId){
			 positionViewId = pPositionViewId;
		}
	}
	


	/**
	 * Starts with type None and odds 1, then copies the saved type and odds if this ball is in the
	 * modified list.
	 */
	private void initDrawingBallInfo(){
		drawingBallInfoHelper = new DrawingBallInfoHelper(-1l,ballNumber,1,BallType.None,-1,-1,-1,-1,-1,-1,-1, true);
		int nBallsModified = userPreferencesCreate.getWizardNBallsModified();
		for (int i=0;i<nBallsModified;i++){
			int wizardBallNumber = userPreferencesCreate.getWizardBallNumber(i);
			
			//Ball info is stored by ball number
			if (wizardBallNumber == ballNumber){
				drawingBallInfoHelper.setType(BallType.getEnumFromInt(userPreferencesCreate.getWizardBallType(wizardBallNumber)));
				drawingBallInfoHelper.setOdds(userPreferencesCreate.getWizardOdds(wizardBallNumber));
				isBallInUserPrefs = true;
			}
		}
	}
	
	/**
	 * Only the fixed-position entries are deleted and their counts reset. Type and odds are stored
	 * per ball and are overwritten by OK afterwards.
	 */
	private void deleteUserPrefDrawingBallInfo(){
		int nPositions = userPreferencesCreate.getWizardNPosAlways();
		for (int i=0;i<nPositions;i++){
			userPreferencesCreate.deleteWizardBallAlways(i);
		}
		nPositions = userPreferencesCreate.getWizardNPosMegaAlways();
		for (int i=0;i<nPositions;i++){
			userPreferencesCreate.deleteWizardBallMegaAlways(i);
		}
		
		userPreferencesCreate.setWizardNPosAlways(0);
		userPreferencesCreate.setWizardNPosMegaAlways(0);
	}

	/**
	 * Builds one box per regular pick and then one per mega pick in flowContainer. Each box shows
	 * its 1-based slot number, plus a ball if one is set. Both rows are always rebuilt, whichever
	 * list changed, so callers empty the container first to avoid duplicate boxes.
	 */
	private void initBallOrder(int nBalls, int nMegaBalls,
			ViewGroup flowContainer, PositionType positionType) {
		// populate ball order
		int ballSizePixels;

		// For example, 35 dp at density 2.0 is 70 pixels.
		ballSizePixels = convertDiptoPix(myContext, 35);

		//Locations for Normal Balls
		for (int i = 0; i < nPicks; i++) {
			// Make Position container
			RelativeLayout rlPositions = new RelativeLayout(myContext);
			rlPositions.setLayoutParams(new ActionBar.LayoutParams(ballSizePixels,
					ballSizePixels));

			TextView tView = new TextView(myContext);
			tView.setGravity(Gravity.CENTER);
			tView.setText(Integer.toString(i+1));
			tView.setTextSize(18);
			RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
					ballSizePixels, ballSizePixels);
			tView.setLayoutParams(params2);

			rlPositions.addView(tView);

			if (positionType==PositionType.Always && ballPositionAlways.get(i).getBallNumber() != -1){
				ballPositionAlways.get(i).setBallViewId(createBall(ballPositionAlways.get(i).getBallNumber(), ballSizePixels, rlPositions, greenColor));
			}
			

			rlPositions.setBackgroundColor(greenColor);
			rlPositions.setOnDragListener(new MyDragListener());

			// A fresh id on every rebuild; the Always branch below records it so
			// canUserDropBallHere can match the slot.
			int viewId = generateViewId();
			rlPositions.setId(viewId);
				
			if (positionType==PositionType.Always){
				ballPositionAlways.get(i).setPositionViewId(viewId);		
			}
			
			// A tap on a box acts like dropping the ball there, so it places, moves or toggles the
			// same way.
			rlPositions.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					int viewId = v.getId();
					canUserDropBallHere(picksRepeat,PositionType.Always,ballPositionAlways,firstBallNumber,lastBallNumber,viewId,BallType.FixedLocationAlways,(ViewGroup)findViewById(R.id.flowAlwaysPickInSpecifiedLocation));
					initCheckBoxes();
				}
			});
			
			flowContainer.addView(rlPositions, new ActionBar.LayoutParams(ballSizePixels,
					ballSizePixels));
		}
		
		//Locations for Mega Balls, after the regular balls
		for (int i = 0; i < nMegaPicks; i++) {
			// Make Position container
			RelativeLayout rlPositions = new RelativeLayout(myContext);
			rlPositions.setLayoutParams(new ActionBar.LayoutParams(ballSizePixels,
					ballSizePixels));

			TextView tView = new TextView(myContext);
			tView.setGravity(Gravity.CENTER);
			tView.setText(Integer.toString(i+1));
			tView.setTextSize(18);
			RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
					ballSizePixels, ballSizePixels);
			tView.setLayoutParams(params2);

			rlPositions.addView(tView);

			if (positionType==PositionType.Always && megaBallPositionAlways.get(i).getBallNumber() != -1){
				megaBallPositionAlways.get(i).setBallViewId(createBall(megaBallPositionAlways.get(i).getBallNumber(), ballSizePixels, rlPositions, yellowColor));
			}
			

			rlPositions.setBackgroundColor(yellowColor);
			rlPositions.setOnDragListener(new MyDragListener());

			int viewId = generateViewId();
			rlPositions.setId(viewId);
				
			if (positionType==PositionType.Always){
				megaBallPositionAlways.get(i).setPositionViewId(viewId);		
			}
			
			rlPositions.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					int viewId = v.getId();
					canUserDropBallHere(megaPicksRepeat,PositionType.Always,megaBallPositionAlways,firstMegaBallNumber,lastMegaBallNumber,viewId,BallType.FixedLocationAlways,(ViewGroup)findViewById(R.id.flowAlwaysPickInSpecifiedLocation));
					initCheckBoxes();
				}
			});
			
			flowContainer.addView(rlPositions, new ActionBar.LayoutParams(ballSizePixels,
					ballSizePixels));
		}
	}
	
	/**
	 * Layers a ball image and its number text, both the full box size, over the box's slot label.
	 * Returns the image's id, which initBallOrder keeps in the PositionHelper.
	 */
	private int createBall(int ballNumber, int ballSizePixels, RelativeLayout rlPositions, int ballColor){
		ImageView ivBall = new ImageView(myContext);
		ivBall.setImageResource(UtilityBallColor.getBallColor(1).getBallDrawable());
		int id = generateViewId();
		ivBall.setId(id);
		RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(ballSizePixels, ballSizePixels);
		ivBall.setLayoutParams(params1);
		
		TextView tvBallNumber = new TextView(myContext);
		tvBallNumber.setGravity(Gravity.CENTER);
		tvBallNumber.setText(Integer.toString(ballNumber));
		tvBallNumber.setTextColor(UtilityBallColor.getBallColor(1).getTextColor());
		tvBallNumber.setTextSize(18);

		RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(ballSizePixels, ballSizePixels);
		tvBallNumber.setLayoutParams(params2);
		rlPositions.addView(ivBall);
		rlPositions.addView(tvBallNumber);

		return id;
	}

	public static int convertDiptoPix(Context context, float dip) {

		// Converts with the screen's display metrics; the cast truncates any fraction.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip,
				context.getResources().getDisplayMetrics());
	}
	
	/**
	 * Compare-and-set loop that keeps ids unique across threads and in 1..0x00FFFFFF, below the
	 * range used for resource ids. When the counter reaches 0x00FFFFFF, that value is returned and
	 * the counter wraps to 1.
	 */
	public static int generateViewId() {
	    for (;;) {
	        final int result = sNextGeneratedId.get();
	        // Keep generated IDs within 0x00FFFFFF.
	        int newValue = result + 1;
	        if (newValue > 0x00FFFFFF) newValue = 1; // Roll over to 1, not 0.
	        if (sNextGeneratedId.compareAndSet(result, newValue)) {
	            return result;
	        }
	    }
	}
	//Checkbox
	public void onCheckboxClicked(View view){
	
		// Each case ticks only its own box, sets the matching type and removes the ball from every
		// fixed slot, because the types exclude one another. A click never clears the type, so a
		// ticked box stays ticked.
		switch(view.getId()){
		
		case R.id.cbUnlucky:
			//Pick this number, but a ball will NEVER be picked this drawing.
			clearAllCheckBoxes();
			cbUnlucky.setChecked(true);
			drawingBallInfoHelper.setType(BallType.Unlucky);
			clearBallAlways(ballNumber);
			break;
		case R.id.cbAlwaysPickButRandomLocation:
			//Always pick this number, in a random location.
			clearAllCheckBoxes();
			cbAlwaysPickButRandomLocation.setChecked(true);
			drawingBallInfoHelper.setType(BallType.RandomLocationAlways);
			clearBallAlways(ballNumber);
			break;
		default:
			//Nothing selected
			break;
		}
		initCheckBoxes();
	}
	
	/**
	 * Clears the ball from both the regular and mega lists. The row is rebuilt only if a slot
	 * actually changed.
	 */
	private void clearBallAlways(int ballNumber){
		boolean redraw = false;
		for (int i=0;i<ballPositionAlways.size();i++){
			if (ballPositionAlways.get(i).getBallNumber()== ballNumber){
				ballPositionAlways.get(i).setBallNumber(-1);
				redraw = true;
			}
		}
	
		for (int i=0;i<megaBallPositionAlways.size();i++){
			if (megaBallPositionAlways.get(i).getBallNumber()== ballNumber){
				megaBallPositionAlways.get(i).setBallNumber(-1);
				redraw = true;
			}
		}
		
		if (redraw){
			ViewGroup flowContainer = (ViewGroup) findViewById(R.id.flowAlwaysPickInSpecifiedLocation);
			flowContainer.removeAllViews();
			initBallOrder(nBalls, nMegaBalls,flowContainer,PositionType.Always);
		}
		
	}
	
	/**
	 * Mirrors the stored type: Unlucky or RandomLocationAlways ticks one box. FixedLocationAlways
	 * and None leave both boxes unticked.
	 */
	private void initCheckBoxes(){
		
		clearAllCheckBoxes();
		
		if (drawingBallInfoHelper.getType()==BallType.Unlucky){
			cbUnlucky.setChecked(true);
		} else if (drawingBallInfoHelper.getType()== BallType.RandomLocationAlways){
			cbAlwaysPickButRandomLocation.setChecked(true);
		}
	}
	
	private void clearAllCheckBoxes(){
		cbUnlucky.setChecked(false);
		cbAlwaysPickButRandomLocation.setChecked(false);

	}

	
	 @Override
		public void onPause() {
			super.onPause();
			if (ads != null){
				ads.pause();
			}
		}

		@Override
		public void onResume() {
			super.onResume();
			// Resume ads unless the ad removal is purchased and ads are switched off
			if ((iabPurchaseHelper == null || !iabPurchaseHelper.isPurchased() || userPreferences.getWizardShowAds()) && ads != null){
				ads.resume();
			}
		}
			
		@Override
		protected void onDestroy() {
			super.onDestroy();
			if (ads != null) {
				ads.destroy();
			}
		}
		
		IabHelper iabHelper;  //Implementation of In-App Purchase
		private IabPurchaseHelper iabPurchaseHelper; // Wrapper Class to simplify use of IAB purchases. Includes parsing of inventory
		
		/**
		 * Setup is asynchronous, so the ads decision happens later in the listeners. Ads are shown
		 * if setup fails.
		 */
		private void iabCheckForPurchases(){
			// Create the helper, passing it our context and the public key to verify signatures with
			iabHelper = new IabHelper(this, IabPurchaseHelper.getKey(myContext));

			// Debug logging is turned on only when the isProduction string is "false", ignoring
			// case.
			if (myContext.getString(R.string.isProduction).equalsIgnoreCase("false")){
			// enable debug logging outside production
				iabHelper.enableDebugLogging(true);
			}

			// Start setup. This is asynchronous and the specified listener will be called once setup completes.
			iabHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
				public void onIabSetupFinished(IabResult result) {
					if (result.isSuccess()){
						if (iabHelper != null){
							iabHelper.queryInventoryAsync(iabPurchasedInventoryListener);
						}
					} else {
						complain(getString(R.string.problem_setting_up));
						initializeAds();
					}
				}
			});
		}
		
		//The inventory
		IabHelper.QueryInventoryFinishedListener iabPurchasedInventoryListener =	new IabHelper.QueryInventoryFinishedListener() {
			// Any failure leads to ads being shown. On success the purchase flag is saved, and a
			// user who has not purchased is forced back to showing ads. The ad is hidden only when
			// ad removal is purchased and the user has turned ads off.
			public void onQueryInventoryFinished(IabResult result, Inventory inventory) {

				if (iabHelper == null){
					initializeAds();
				} else if (result.isFailure()) {
					complain(getString(R.string.failed_query_inventory));
					initializeAds();
				} else {
					iabPurchaseHelper = new IabPurchaseHelper(inventory);
					userPreferences.setWizardPurchased(iabPurchaseHelper.isPurchased());
					if (!iabPurchaseHelper.isPurchased()){
						userPreferences.setWizardShowAds(true);
					}
					if (!userPreferences.getWizardShowAds() && iabPurchaseHelper.isPurchased()){
						//Ad removal purchased and the user has switched ads off: hide the ad
						AdView adView = (AdView) findViewById(R.id.adView);
						adView.setVisibility(View.GONE);
						if (ads != null){
							ads.pause();
						}
					} else {
						initializeAds();
					}
				}
			}
		};
		
		/**
		 * Records that ads are shown. The Ads object and interstitial are created only once, even
		 * if several failure paths call this.
		 */
		private void initializeAds(){
			userPreferences.setWizardShowAds(true);
			if (ads == null){
				//Display the ad
				AdView adView = (AdView) findViewById(R.id.adView);
				adView.setVisibility(View.VISIBLE);
				ads = new Ads(myContext, adView, getPackageName());
				//Display the interstitial
				ads.displayInterstitialAd();
			}
		}

		/**
		 * Logs the message and shows it in a dialog with the network_available text appended.
		 */
		void complain(String message) {
			Log.e(TAG, message);
			alert(message + getString(R.string.network_available));
		}

		void alert(String message) {
			AlertDialog.Builder bld = new AlertDialog.Builder(this);
			bld.setMessage(message);
			// A null listener means the button only dismisses the dialog.
			bld.setNeutralButton(R.string.ok, null);
			bld.create().show();
		}

}
