/*
 * Runs a lottery quick-pick screen that draws one or more rows of regular and mega balls, each
 * ball spinning with a repeating 3D flip until its number is drawn. It loads one lottery and its
 * per-ball rules from the database. setupDrawing builds a weighted pool of eligible balls and a
 * template row with reserved "always" and random-location positions; initQuickPickHelper copies
 * that template into each row, setupDrawingGraphics builds the row's spinning views, and the list
 * adapter places them on screen. The Draw button, Draw All, sharing and the auto-pick timer all go
 * through drawNameAndAnimate, which moves the shared cursors rowIndex, resultIndex and
 * resultMegaIndex, counts nBallsDrawn against nBallsToPick, and saves each finished row to
 * history. The in-app purchase inventory decides whether ads are shown.
 */
package com.RalriNor.LottoTastic;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.RalriNor.BallFlip.Flip3dAnimation;
import com.RalriNor.LottoTastic.UtilityBallColor.BallColorHelper;
import com.RalriNor.Purchase.IabHelper;
import com.RalriNor.Purchase.IabResult;
import com.RalriNor.Purchase.Inventory;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Keeps all drawing state in activity fields shared by the button handlers, the auto-pick
 * Runnable, the spinner listener and the list adapter. The Handler is created on the main thread
 * and the listeners run there, so these fields are read and written from one thread.
 */
public class QuickPick extends ListActivity {
	// Quick pick drawing screen with 3D ball-flip animations
	
	private static final String TAG = QuickPick.class.getSimpleName();
	
	/**
	 * Ball size in density-independent pixels. onCreate converts it to pixels once, and that value
	 * sizes every ball image, label and container.
	 */
	private final int BALL_SIZE_DIP = 36;
	/**
	 * Label size used when the highest ball label has three or more digits.
	 */
	private final int MIN_BALL_TEXT_SIZE = 18;
	/**
	 * Label size used when every ball label fits in two digits. setTextSize(float) takes the value
	 * in scaled pixels.
	 */
	private final int MAX_BALL_TEXT_SIZE = 20;
	/**
	 * 1200 - 250 = 950 ms. This is the length of one flip cycle and also the auto-pick interval,
	 * so in auto mode about one ball stops per spin of the balls still turning.
	 */
	private final long MS_BETWEEN_BALL_SELECTIONS = 1200 - 250;
	/**
	 * Used as the background of ball images and of the divider, so only the ball drawable and the
	 * label show.
	 */
	private final int BALL_BACKGROUND_COLOR = Color.TRANSPARENT;
	
	/**
	 * Null until initializeAds creates it, so every lifecycle method checks for null before it
	 * pauses, resumes or destroys the ads.
	 */
	Ads ads;
	/**
	 * Number of rows to draw. The spinner stores it as position + 1 and it is saved in the user
	 * preferences.
	 */
	int nQuickPicks;
	Context myContext;
	/**
	 * Running total of the odds of regular balls still usable. pickSingleBall recomputes it at the
	 * start of each random pick.
	 */
	int totalChances;
	/**
	 * Running total of the odds of mega balls still usable. pickSingleMegaBall recomputes it
	 * before each random pick.
	 */
	int totalMegaChances;
	/**
	 * Total balls for all rows, rows × (regular picks + mega picks). Drawing stops once
	 * nBallsDrawn reaches it.
	 */
	int nBallsToPick;
	/**
	 * Counts every ball placed, reserved or random, across all rows. pickSingleBall and
	 * pickSingleMegaBall increment it; clearing and changing the row count reset it to 0.
	 */
	int nBallsDrawn;
	int ballSizePixels;
	int ballTextSize;
	/**
	 * One entry per regular pick position. The ball number stays -1 unless the database sets an
	 * "always" ball for that position.
	 */
	ArrayList<AlwaysHelper> alwaysHelper = new ArrayList<AlwaysHelper>();
	/**
	 * Same as alwaysHelper, but for the mega pick positions.
	 */
	ArrayList<AlwaysHelper> alwaysMegaHelper = new ArrayList<AlwaysHelper>();
	/**
	 * Pool rebuilt by setupDrawing with one entry per ball, in order from the first ball number. A
	 * ball's index is therefore its number minus the first number, and useThisBall false removes
	 * it from random draws.
	 */
	ArrayList<DrawingBallInfoHelper> eligibleBalls;
	/**
	 * Mega pool, indexed as the mega ball number minus the mega first number.
	 */
	ArrayList<DrawingBallInfoHelper> eligibleMegaBalls;
	/**
	 * Template for one row: which positions are reserved and for which number. Chosen numbers
	 * start at -1. initQuickPickHelper copies it into each row.
	 */
	ArrayList<ResultHelper> results;
	/**
	 * Mega template for one row, kept like results.
	 */
	ArrayList<ResultHelper> resultsMega;
	ArrayList<GraphicsHelper> resultsGraphics;
	ArrayList<GraphicsHelper> resultsMegaGraphics;
	/**
	 * Per-ball rules (type, odds, positions) from the database. It stays null when the lottery has
	 * no modified balls, and every use checks for that.
	 */
	ArrayList<DrawingBallInfoHelper> ballOptions;
	BackgroundImageSingleton backgroundImage;
	private DBAdapter mDBAdapter = null;
	LotteryHelper lottery;
	int lotteryIndex = -1;
	boolean isContainerInitialized = false;
	/**
	 * Position in the current row of the next regular ball to draw. The pick methods
	 * post-increment it.
	 */
	int resultIndex = 0; 
	/**
	 * Position in the current row of the next mega ball. Mega balls are drawn only after
	 * resultIndex passes the last regular position.
	 */
	int resultMegaIndex = 0;
	
	UserPreferences userPreferences;
	
	private int nPicks; // Number of balls in one quick pick row - used for setting the history 
	/**
	 * Row being drawn. It rises to nQuickPicks after the last row is finished.
	 */
	int rowIndex = 0;
	Spinner spDrawingType; 
	MyCustomBaseAdapter myCustomBaseAdapter;
	ArrayList<QuickPickHelper> quickPickHelper;
	ListView lv;
	
	/**
	 * Posts autoPickRunnable for the repeating auto draws.
	 */
	private Handler autoPickHandler; 
	/**
	 * Stops startRepeatingTask from starting a second chain of posts while one is already running.
	 */
	private boolean isAutoPickRunning = false;
	/**
	 * The user's auto-pick toggle. It is restored from preferences in onCreate and saved back on
	 * every toggle.
	 */
	private boolean isAutoPickMode = false;
	ImageView ivAutoPick;
	boolean animationInProgress =  false;
	Random r = new Random();
	/**
	 * Request code that onActivityResult matches to reapply the chosen background.
	 */
	private static final int BACKGROUNDSELECTOR_ACTIVITY = 1;
		
	IabHelper iabHelper;
	/**
	 * Stays null until an inventory query succeeds. onResume treats null as "not purchased" and
	 * keeps the ads running.
	 */
	private IabPurchaseHelper iabPurchaseHelper;

	
	/**
	 * Builds the screen in dependency order: lottery, ball options, always balls, pool and
	 * template (setupDrawing), availability check, rows, text size, row graphics, totals, list and
	 * buttons. Each validation failure shows a toast and finishes the activity. initAlways must
	 * run before setupDrawing, and setupDrawing before anything that reads results or resultsMega.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.quick_pick);
		
		myContext = this;
		backgroundImage = BackgroundImageSingleton.getBackgroundImageSingleton(); 
		backgroundImage.setDrawingDefaults(myContext, findViewById(R.id.ivBackground));
		
		// The flip rotates around the ball centre. For example, 36 dip at density 2.0 gives 72 px,
		// so the pivot is (36, 36).
		ballSizePixels = convertDiptoPix(myContext, BALL_SIZE_DIP);
		ballCenterXPixels = ballSizePixels/2;
		ballCenterYPixels = ballSizePixels/2;
		
		userPreferences = new UserPreferences(this);
		
		// Starts an asynchronous purchase check. Ads are created later from its callbacks, not
		// here.
		iabCheckForPurchases();
		
		isAutoPickMode = userPreferences.isWizardAutoMode();
		autoPickHandler = new Handler();
		// Shared generator for draws, initial labels and the animation listener. setupDrawing uses
		// a separate local one.
		random = new Random();

		if (mDBAdapter != null) {
			mDBAdapter.close();
		}
		mDBAdapter = new DBAdapter(this);
		mDBAdapter.open(); 
		
		// The lottery id comes from the launching intent's "LotteryId" extra, which defaults to -1
		// when it is absent.
		Bundle extras = getIntent().getExtras();
		if (extras == null) {
			Toast.makeText(getBaseContext(),R.string.warning_title_info, Toast.LENGTH_LONG).show();
			finish();
		}
		else {
			long lotteryId = extras.getLong("LotteryId", -1);	
			lottery = mDBAdapter.getLottery(lotteryId);
			if (lottery == null) {
				Log.e(TAG, getString(R.string.error_lottery_id));
				Toast.makeText(getBaseContext(),getString(R.string.error_lottery_id), Toast.LENGTH_LONG).show();
				finish();
			}
			else {
				// A count of -1 is treated as an error. A count of 0 means no ball has modified
				// settings, so ballOptions stays null and every ball keeps odds 1.
				int totalDrawingBalls = mDBAdapter.getTotalDrawingBalls(lottery.getLotteryId());
				if (totalDrawingBalls == -1) {
					Log.e(TAG, getString(R.string.error_n_modified_balls) + lottery.getName());
					Toast.makeText(getBaseContext(),getString(R.string.error_n_modified_balls) + lottery.getName(), Toast.LENGTH_LONG).show();
					finish();
				}
				else {
					if (totalDrawingBalls != 0) {
						ballOptions = mDBAdapter.getDrawingBallInfo(lottery.getLotteryId());
						if (ballOptions == null) {
							Log.e(TAG, getString(R.string.error_title) + lottery.getName());
							Toast.makeText(getBaseContext(),getString(R.string.error_title) + lottery.getName(), Toast.LENGTH_LONG).show();
							finish();
							return; 
						}
					}
					// setupDrawing reads alwaysHelper for every pick position, so these lists must
					// be filled first.
					initAlways();
					
					setTitle(lottery.getName() + getString(R.string.title_quick_pick));

					this.setupDrawing();
					// Checks the counts of balls not marked unlucky against the sizes of results
					// and resultsMega, which setupDrawing has just built.
					boolean isOkToContinue = this.areEnoughBallsAvailable(); 
					if (!isOkToContinue) {
						finish();
					}
					
					quickPickHelper = new ArrayList<QuickPickHelper>();
					nQuickPicks = userPreferences.getWizardNQuickPicks();
					
					// Set up the spinner to choose the number of quick picks 
				    Spinner spNPicks = (Spinner) findViewById(R.id.spNPicks);
				    ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
				            this, R.array.nPicksArray, android.R.layout.simple_spinner_item);
				    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				    spNPicks.setAdapter(adapter);
				    // Spinner positions are zero-based while the row count starts at 1. For
				    // example, 3 rows selects position 2.
				    spNPicks.setSelection(nQuickPicks - 1);
				    spNPicks.setOnItemSelectedListener(new NQuickPicksListener());

					// Gives each row its own copy of the template that setupDrawing produced.
					initQuickPickHelper();
					
					// The label width comes from first number + count. For example, first 1 with
					// 49 balls gives "50" (2 digits, size 20), and first 1 with 100 balls gives
					// "101" (3 digits, size 18). The larger of the regular and mega widths
					// decides.
					int firstDigits = Integer.toString(lottery.getFirstBallNumber() + lottery.getNBalls()).length();
					int megaDigits = Integer.toString(lottery.getMegaFirstBallNumber() + lottery.getNMegaBalls()).length();
					int maxDigits = Math.max(firstDigits, megaDigits);

					if (maxDigits <= 2) {
						ballTextSize = MAX_BALL_TEXT_SIZE;
					}
					else {
						ballTextSize = MIN_BALL_TEXT_SIZE;
					}

					// Must come after ballTextSize is set, because every label built here takes
					// that size.
					for (int i = 0; i<nQuickPicks; i++) {
						setupDrawingGraphics(quickPickHelper.get(i));
					}
										
					// finds total number of picks to be performed 
					nPicks = results.size() + resultsMega.size();
					// For example, 5 regular and 1 mega pick with 3 rows gives nPicks 6 and
					// nBallsToPick 18.
					nBallsToPick = nQuickPicks * nPicks; 
					nBallsDrawn = 0;
					
					lv = (ListView) findViewById(android.R.id.list);
					myCustomBaseAdapter = new MyCustomBaseAdapter(myContext, quickPickHelper);
					lv.setAdapter(myCustomBaseAdapter);
					// Tapping a row opens the context menu registered on the list.
					registerForContextMenu(lv);
					
					lv.setOnItemClickListener(new OnItemClickListener() {
						 
				          @Override
				          public void onItemClick(AdapterView<?> adapter, View v, 
				                            int position, long id) {
				 
				        	  openContextMenu(v);
				        	
				          }
				        });

					// The check mark mirrors isAutoPickMode, both here and on every toggle below.
					ivAutoPick = (ImageView) findViewById(R.id.ivAutoPickCheckMark);
					if (isAutoPickMode) {
						ivAutoPick.setVisibility(View.VISIBLE);
					}
					else {
						ivAutoPick.setVisibility(View.INVISIBLE);
					}

					Button bAuto = (Button) findViewById(R.id.button_pd_draw_auto_pick);
					bAuto.setOnClickListener(new OnClickListener() {
			            public void onClick(View view) {
			            	// Toggling starts or stops the timed draws at once and saves the new
			            	// mode, so onResume and the next launch follow it.
			            	isAutoPickMode = !isAutoPickMode;

			            	if (isAutoPickMode) {
			            		startRepeatingTask();
			            		ivAutoPick.setVisibility(View.VISIBLE);
			            	} else {
			            		stopRepeatingTask();
			            		ivAutoPick.setVisibility(View.INVISIBLE);
			            	}
			            	userPreferences.setWizardAutoMode(isAutoPickMode);
			            }
			        });
					
					bDraw = (Button) findViewById(R.id.button_pd_Draw);
					bDraw.setOnClickListener(new OnClickListener(){
						@Override
						public void onClick(View v) {
							// Shows a notice instead of drawing when every row is complete.
							if (nBallsDrawn >=  nBallsToPick) {
								Toast.makeText(getBaseContext(),getString(R.string.all_drawn), Toast.LENGTH_LONG).show();
							}
							else {
								drawNameAndAnimate();
							}
						}
					});

					// Draws every remaining ball in one tap through drawAll.
					Button bDrawAll = (Button) findViewById(R.id.button_pd_DrawAll);
					bDrawAll.setOnClickListener(new OnClickListener(){
						@Override
						public void onClick(View v) {
							if (nBallsDrawn >=  nBallsToPick) {
								Toast.makeText(getBaseContext(),getString(R.string.all_drawn), Toast.LENGTH_LONG).show();
							}
							else {
								drawAll();
							}
						}
					});

					// Clearing asks for confirmation before resetting anything.
					Button bClear = (Button) findViewById(R.id.bClear);
					bClear.setOnClickListener(new OnClickListener(){
						@Override
						public void onClick(View v) {
							clearCurrentDrawing();						
						}
					});
										
				}
			}
		}
	}

	
	/**
	 * Creates one AlwaysHelper per regular and mega position with ball -1, then overlays the
	 * database entries by position. An entry whose position is at or past the lottery's pick count
	 * is dropped, so the lists always match the pick counts that setupDrawing indexes.
	 */
	private void initAlways() {

		int i;
		for (i = 0; i<lottery.getNPicks(); i++) {
			alwaysHelper.add(new AlwaysHelper(lottery.getLotteryId(), i, -1, false));				
		}

		for (i = 0; i<lottery.getNMegaPicks(); i++) {
			alwaysMegaHelper.add(new AlwaysHelper(lottery.getLotteryId(), i, -1, true));				
		}

		ArrayList<AlwaysHelper> alwaysDB = mDBAdapter.getAlwaysInfo(lottery.getLotteryId());
		if (alwaysDB != null) {
            for (i = 0; i<alwaysDB.size(); i++) {
				if (alwaysDB.get(i).isMega() == false) {
					if (alwaysDB.get(i).getPosition() < lottery.getNPicks()) { // Will ignore any always for a position greater than the number of NPicks 
						alwaysHelper.get(alwaysDB.get(i).getPosition()).setBallNumber(alwaysDB.get(i).getBallNumber());
					}
				}
				else {
					// Mega entries are bounded by the mega pick count, just as regular entries are
					// by the regular count above.
					if (alwaysDB.get(i).getPosition() < lottery.getNMegaPicks()) {
						alwaysMegaHelper.get(alwaysDB.get(i).getPosition()).setBallNumber(alwaysDB.get(i).getBallNumber());
					}
				}
            }
		}

	}	

	/**
	 * Returns false when removing the unlucky balls leaves fewer balls than pick positions. A
	 * number inside both the regular and mega ranges is subtracted from both counts. For example,
	 * 49 balls with 45 unlucky leaves 4, which is fewer than 5 picks, so the check fails. The
	 * regular shortage is checked first, and a mega shortage is reported only when the regular
	 * count passes.
	 */
	private boolean areEnoughBallsAvailable() {

		boolean isAvail = true;
		int nAvailBalls = lottery.getNBalls();
		int nAvailMegaBalls = lottery.getNMegaBalls();

		if (ballOptions != null) {
			for (int i = 0; i<ballOptions.size(); i++) {
				if (ballOptions.get(i).getType() == BallType.Unlucky) {
					if (ballOptions.get(i).getBallNumber() >= lottery.getFirstBallNumber() && 
						ballOptions.get(i).getBallNumber() <= lottery.getLastBallNumber()) {
						nAvailBalls--;
					}
					if (ballOptions.get(i).getBallNumber() >= lottery.getMegaFirstBallNumber() && 
					    ballOptions.get(i).getBallNumber() <= lottery.getMegaLastBallNumber()) {
						nAvailMegaBalls--;
					}
				}
			}
		}

		// Make sure there are enough lucky balls if there are more balls
		if (nAvailBalls < results.size()) {
			Log.e(TAG, "Error - Not enough balls for the number of results, you may have set too many balls to unlucky. Must edit and fix this lottery before the dawing can be shown");
			Toast.makeText(getBaseContext(),R.string.warning_n_balls, Toast.LENGTH_LONG).show();
			isAvail = false;
		}		
		// Make sure there are enough mega lucky ball if there are more balls
		else if (nAvailMegaBalls < resultsMega.size()) {
			Log.e(TAG, "Error - Not enough mega balls for the number of results, you may have set too many balls to unlucky. Must edit and fix this lottery before the dawing can be shown");
			Toast.makeText(getBaseContext(),R.string.warning_n_mega_balls, Toast.LENGTH_LONG).show();
			isAvail = false;
		}		
		
		return isAvail;
	}

	/**
	 * After confirmation, rebuilds the pool and template, sets every row's chosen numbers back to
	 * -1, restarts each stored flip animation, and zeroes the cursors and the drawn count, so
	 * drawing restarts at row 0.
	 */
	private void clearCurrentDrawing () {

		AlertDialog.Builder ab = new AlertDialog.Builder(this);
        ab.setMessage(R.string.clear_message);  

        ab.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {  
           public void onClick(DialogInterface dialog, int id) {  
        	   // Restores every ball made unusable by earlier draws, so the first row can draw any
        	   // ball again.
        	   setupDrawing();
        	   
				// restart the animations and reset every chosen ball 
				for (int i = 0; i<quickPickHelper.size(); i++) {		
					for (int j=0; j<quickPickHelper.get(i).getResults().size(); j++) {
						// Uses the animation object stored when the row's graphics were built.
						// Balls whose animation was cleared when drawn start spinning again.
						quickPickHelper.get(i).getResultsGraphics().get(j).getIv().startAnimation(quickPickHelper.get(i).getResultsGraphics().get(j).getFlip3dAnimation());
						quickPickHelper.get(i).getResultsGraphics().get(j).getTv().startAnimation(quickPickHelper.get(i).getResultsGraphics().get(j).getFlip3dAnimation());
						quickPickHelper.get(i).getResults().get(j).setChosenBallNumber(-1);
					}
					for (int j=0; j<quickPickHelper.get(i).getResultsMega().size(); j++) {
						quickPickHelper.get(i).getResultsMegaGraphics().get(j).getIv().startAnimation(quickPickHelper.get(i).getResultsMegaGraphics().get(j).getFlip3dAnimation());
						quickPickHelper.get(i).getResultsMegaGraphics().get(j).getTv().startAnimation(quickPickHelper.get(i).getResultsMegaGraphics().get(j).getFlip3dAnimation());
						quickPickHelper.get(i).getResultsMega().get(j).setChosenBallNumber(-1);
					}
				}

            	   
					resultIndex = 0;
					resultMegaIndex = 0;

					rowIndex = 0;
        	   
					nBallsDrawn = 0;					

           }  
        });  
        // A null listener makes Cancel just close the dialog.
        ab.setNegativeButton(R.string.cancel, null);  
        
        ab.show();  
	}
	
	/**
	 * Empties the shared row list in place, which the adapter also holds, then adds nQuickPicks
	 * rows, each with a copy of the current template.
	 */
	private void initQuickPickHelper() {
		quickPickHelper.clear();
		for (int i=0; i<nQuickPicks; i++ ) {
			quickPickHelper.add(new QuickPickHelper());
			initQuickPickHelper(i);
		}
		
	}
	
	
	// Copies the current results and mega results into the given quick pick row 
	private void initQuickPickHelper( int pickIndex) {
		// Each row gets new ResultHelper objects, so setting a chosen number in one row leaves the
		// template and the other rows unchanged.
		ArrayList<ResultHelper> rowResults = new ArrayList<ResultHelper>(); 
		for (int j=0; j<results.size(); j++) {
			rowResults.add(new ResultHelper(results.get(j).isReserved(), results.get(j).getReservedBallNumber(), results.get(j).getChosenBallNumber() ));
		}
		quickPickHelper.get(pickIndex).setResults(rowResults);
		
		rowResults = new ArrayList<ResultHelper>(); 
		for (int j=0; j<resultsMega.size(); j++) {
			rowResults.add(new ResultHelper(resultsMega.get(j).isReserved(), resultsMega.get(j).getReservedBallNumber(), resultsMega.get(j).getChosenBallNumber() ));
		}
		quickPickHelper.get(pickIndex).setResultsMega(rowResults);
		
	}
	
	// Creates the ball views of one quick pick row and starts the animation of every ball not yet chosen 
	private void setupDrawingGraphics(QuickPickHelper q) {
		
		// Replaces the row's graphics lists, so views from an earlier call on this row are
		// dropped.
		q.setResultsGraphics(new ArrayList<GraphicsHelper>());
		q.setResultsMegaGraphics(new ArrayList<GraphicsHelper>());
		
		BallColorHelper ballColor = UtilityBallColor.getBallColor(lottery.getBallColor());

		for (int i = 0; i<lottery.getNPicks(); i++) {
			q.getResultsGraphics().add(new GraphicsHelper()); 

			final ImageView iv = new ImageView(myContext);
			iv.setImageResource(ballColor.getBallDrawable());
			iv.setBackgroundColor(BALL_BACKGROUND_COLOR);
			// Each ball image gets a process-unique id that is stored with it, so a clicked view
			// can be matched to its row and position.
			int id = generateViewId();
			iv.setId(id);
			q.resultsGraphics.get(i).setIvId(id);
			// Image and label share the same size inside one RelativeLayout, so the centred number
			// sits over the ball drawable.
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ballSizePixels, ballSizePixels);
			iv.setLayoutParams(lp);
			
		    final TextView tView = new TextView(myContext);
		    tView.setGravity(Gravity.CENTER);
		    // Starting label before the first flip: firstBall plus nextInt(last - first). With
		    // first 1 and last 49 this shows a number from 1 to 48.
		    String s = Integer.toString(lottery.getFirstBallNumber()+random.nextInt(lottery.getLastBallNumber()-lottery.getFirstBallNumber()));	
		    tView.setText(s);
		    tView.setTextColor(ballColor.getTextColor());
		    tView.setTypeface(null, Utilities.getFontFace(lottery.getFontFace()));
		    tView.setTextSize(ballTextSize);
		    id = generateViewId();
			tView.setId(id);
			q.resultsGraphics.get(i).setTvId(id);
			lp = new RelativeLayout.LayoutParams(ballSizePixels, ballSizePixels);
			tView.setLayoutParams(lp);

			RelativeLayout rl = new RelativeLayout(myContext);
			rl.setLayoutParams(new ActionBar.LayoutParams(ballSizePixels, ballSizePixels));
			
			rl.addView(iv);
			rl.addView(tView);
			
			q.resultsGraphics.get(i).setIv(iv);
			q.resultsGraphics.get(i).setTv(tView);
			q.resultsGraphics.get(i).setRl(rl);
			
			// Only balls not yet chosen get a spinning animation. The reserved flag and number
			// come from the template this row was copied from.
			if (q.getResults().get(i).getChosenBallNumber() == -1) {
				applyRotation(q.getResultsGraphics().get(i), results.get(i).isReserved(), results.get(i).getReservedBallNumber(), lottery.getFirstBallNumber(), lottery.getLastBallNumber());
			}
			
			iv.setOnClickListener(new OnClickListener() {
		         public void onClick(View v) {
		        	 int id = v.getId();
		        	 int rowIndex;
		        	 int ballIndex;
		        	 
		        	 for (rowIndex=0; rowIndex<quickPickHelper.size(); rowIndex++) {
		        		 for (ballIndex=0; ballIndex<quickPickHelper.get(rowIndex).getResults().size(); ballIndex++) {
		        			 if (quickPickHelper.get(rowIndex).getResultsGraphics().get(ballIndex).getIvId() == id) {
		        				 break;
		        			 }
		        		 }
		        	 }
		         }
		       });

		}

		// The divider exists only when there are mega picks. It is 8 px wide, full height, with 10
		// px side margins, and getView places it between the regular and mega balls.
		if (lottery.getNMegaPicks() > 0) {
			final ImageView divider = new ImageView(myContext);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(8,ViewGroup.LayoutParams.MATCH_PARENT);
			lp.setMargins(10, 0, 10, 0);
			divider.setLayoutParams(lp);
			divider.setBackgroundColor(BALL_BACKGROUND_COLOR);
			
			q.setDivider(divider);
		}
		

		// Mega balls use their own colour set but the same font and size as the regular balls.
		ballColor = UtilityBallColor.getBallColor(lottery.getMegaBallColor());

		// Builds the mega balls the same way as the regular ones, using the mega range for labels
		// and the reserved data from resultsMega.
		for (int i = 0; i<lottery.getNMegaPicks(); i++) {
			q.getResultsMegaGraphics().add(new GraphicsHelper()); 

			final ImageView iv = new ImageView(myContext);
			iv.setImageResource(ballColor.getBallDrawable());
			iv.setBackgroundColor(BALL_BACKGROUND_COLOR);
			int id = generateViewId();
			iv.setId(id);
			q.resultsMegaGraphics.get(i).setIvId(id);
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ballSizePixels, ballSizePixels);
			iv.setLayoutParams(lp);
			
		    final TextView tView = new TextView(myContext);
		    tView.setGravity(Gravity.CENTER);
		    String s = Integer.toString(lottery.getMegaFirstBallNumber()+random.nextInt(lottery.getMegaLastBallNumber()-lottery.getMegaFirstBallNumber()));	
		    tView.setText(s);
		    tView.setTextColor(ballColor.getTextColor());
		    tView.setTypeface(null, Utilities.getFontFace(lottery.getFontFace()));
		    tView.setTextSize(ballTextSize);
		    id = generateViewId();
			tView.setId(id);
			q.resultsMegaGraphics.get(i).setTvId(id);
			lp = new RelativeLayout.LayoutParams(ballSizePixels, ballSizePixels);
			tView.setLayoutParams(lp);
			
		    RelativeLayout rl = new RelativeLayout(myContext);
			rl.setLayoutParams(new ActionBar.LayoutParams(ballSizePixels, ballSizePixels));
			
			rl.addView(iv);
			rl.addView(tView);
			
			q.resultsMegaGraphics.get(i).setIv(iv);
			q.resultsMegaGraphics.get(i).setTv(tView);
			q.resultsMegaGraphics.get(i).setRl(rl);
			
			if (q.getResultsMega().get(i).getChosenBallNumber() == -1) {
				applyRotation(q.getResultsMegaGraphics().get(i), resultsMega.get(i).isReserved(), resultsMega.get(i).getReservedBallNumber(), 
						lottery.getMegaFirstBallNumber(), lottery.getMegaLastBallNumber());
			}
			
			iv.setOnClickListener(new OnClickListener() {
		         public void onClick(View v) {
		        	 
		         }
		       });

		}
		
	}
	
	// Converts values from numbers of dips to pixels for use as View dimensions
		public static int convertDiptoPix(Context caller, float dipValue) {
			// Converts with the screen density and truncates toward zero. For example, 36 dip at
			// density 1.5 gives 54.0, which is 54 px.
			return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
					dipValue, caller.getResources().getDisplayMetrics());
		}

		/**
		 * Static counter, so ids stay unique across all instances in the process. It starts at 1
		 * because 0 is not used as an id.
		 */
		private static final AtomicInteger sNextGeneratedId = new AtomicInteger(1);
		/**
		 * Generate a value suitable for use as a view id.
		 *
		 * @return a generated ID value
		 */
		public static int generateViewId() {
			// Lock-free loop: reads the counter, computes the next value, and retries when another
			// thread changed it in between. The results run from 1 to 0x00FFFFFF and then wrap
			// back to 1.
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

	
	// Applies the current 3D animation
	private void applyRotation(GraphicsHelper resultLocation, boolean isReserved, int ballNumber, int firstBall, int lastBall) {
		// Create a new 3D rotation around the center of the ball
		// The animation listener changes the shown number on every repeat
		Flip3dAnimation flip3dAnimation = new Flip3dAnimation(ballCenterXPixels, ballCenterYPixels);

		// One animation object drives both the image and the label, so they flip together. Storing
		// it in the GraphicsHelper lets getView and clearCurrentDrawing restart the same spin
		// later.
		resultLocation.setFlip3dAnimation(flip3dAnimation);
		flip3dAnimation.setDuration(MS_BETWEEN_BALL_SELECTIONS);
		flip3dAnimation.setRepeatCount(Animation.INFINITE);
		// Keeps the last transform applied if the animation ends, rather than snapping back.
		flip3dAnimation.setFillAfter(true);
		flip3dAnimation.setInterpolator(new AccelerateInterpolator());
		
		flip3dAnimation.setAnimationListener(new MyAnimationListener(resultLocation.getTv(), isReserved, ballNumber, 
																	firstBall, lastBall));  
	
		resultLocation.getIv().startAnimation(flip3dAnimation);
		resultLocation.getTv().startAnimation(flip3dAnimation);

	} 
	   
	    @Override
	    public void onStop() {
	      super.onStop();
	    }


	    /**
	     * Stops the auto-pick posts so no balls are drawn while the screen is not in front.
	     * onResume restarts them when the mode is on.
	     */
	    @Override
	    public void onPause() {
	      super.onPause();
	      if (ads != null) {
	    	  ads.pause();
	      }
	      stopRepeatingTask();
	    }

	    /**
	     * Resumes the ads unless a purchase is confirmed and the user turned the ads off. A null
	     * purchase helper counts as not purchased.
	     */
	    @Override
	    public void onResume() {
	      super.onResume();
	      
	      if (iabPurchaseHelper == null || !iabPurchaseHelper.isPurchased() || userPreferences.getWizardShowAds()) {
	    	  if (ads != null) {
	    		  ads.resume();
	    	  }
	      }
	      if (isAutoPickMode) {
	    	  startRepeatingTask();
	      }
	    }
	    
	    /**
	     * Closes the database adapter opened in onCreate and releases the ads if they were
	     * created.
	     */
	    @Override 
	    protected void onDestroy(){
	      super.onDestroy();
	      mDBAdapter.close();
	      if (ads != null) {
	       	  ads.destroy();
	      }
	    }   
	    
	    /**
	     * Reapplies the background only when the background selector returns RESULT_OK.
	     */
	    @Override
	    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
	        if ((requestCode == BACKGROUNDSELECTOR_ACTIVITY) && (resultCode == RESULT_OK)) {
	        	backgroundImage.setDrawingDefaults(myContext, findViewById(R.id.ivBackground));
	        }
	    	
	    }
	    
	    
	    /**
	     * Draws every remaining ball first, so the shared rows are complete.
	     */
	    private void shareLottery() {
	    	drawAll();
	    	ShareDrawing shareDrawing = new ShareDrawing();
	    	shareDrawing.shareLottery(lottery, myContext, quickPickHelper);
	    }

	    /**
	     * Ends once the drawn count reaches the total for all rows, or when a draw finds no ball
	     * left to pick.
	     */
	    private void drawAll() {
	    	while (nBallsDrawn < nBallsToPick) {
	    		// Compares the count before and after each step. A step that places nothing, for
	    		// example when no chances are left, ends the loop instead of repeating forever.
	    		int drawn = nBallsDrawn;
	    		drawNameAndAnimate();
	    		if (nBallsDrawn == drawn)
	    			break;
	    	}
	    }

	    /**
	     * Runs the first step at once. The first run in the activity's life only schedules the
	     * next run 1000 ms later; any later start draws a ball right away.
	     */
	    private void startRepeatingTask() {
	    	if (!isAutoPickRunning) {
	    		isAutoPickRunning = true;
	    		autoPickRunnable.run();
	    	}
	    }

	    /**
	     * Removing the pending post ends the chain, because each run schedules only the next one.
	     */
	    private void stopRepeatingTask() {
	    	 if (isAutoPickRunning) {
	    		 autoPickHandler.removeCallbacks(autoPickRunnable);
	    	 }
	
	    	isAutoPickRunning = false;
	    }

	    /**
	     * True only until autoPickRunnable first runs, and it is never set back.
	     */
	    boolean first = true;
	    /**
	     * Each run draws at most one ball and then posts itself again, even after every row is
	     * done. The chain ends only through stopRepeatingTask.
	     */
	    Runnable autoPickRunnable = new Runnable() {
	    	@Override 
	    	public void run() {
	    		 if (resultIndex >= results.size() && resultMegaIndex >= resultsMega.size() && rowIndex >= nQuickPicks) {
	    			 // Nothing left to draw 
	    		 }
	    		 else if (!first) {
	    			 if (nBallsDrawn < nBallsToPick) {
	    				 drawNameAndAnimate();
	    			 }
	        	 }
	        	 if (first) {	
	        		 first = false;
	        		 autoPickHandler.postDelayed(autoPickRunnable, 1000);
	        	 }
	        	 else {
	        		 autoPickHandler.postDelayed(autoPickRunnable, MS_BETWEEN_BALL_SELECTIONS);
	        	 }
	    	}
	    };
	    

	/**
	 * Performs one drawing step. When the current row has no positions left, it moves to the next
	 * row, rebuilds that row and calls itself to draw the row's first ball. Otherwise it picks the
	 * next regular ball, or the next mega ball once the regular ones are done, skipping chosen
	 * positions by calling itself. After a pick, the previous ball stops spinning and shows its
	 * number.
	 */
	void drawNameAndAnimate() {

		if (nBallsDrawn >=  nBallsToPick) {
			Toast.makeText(getBaseContext(),getString(R.string.all_drawn), Toast.LENGTH_LONG).show();
		} else {
			if (resultIndex >= results.size() && resultMegaIndex >= resultsMega.size()) {
				// No more balls to choose, time to do the next row here. 
				rowIndex++;
				if (rowIndex < nQuickPicks) {
					// Rebuilding the pool makes balls drawn in the previous row usable again, so
					// rows are independent. It also rebuilds the template, re-placing
					// random-location balls for this row.
					setupDrawing(); // Resets the quick pick balls and results
					initQuickPickHelper(rowIndex);
					// The row's spinning balls show its own new reserved numbers
					setupDrawingGraphics(quickPickHelper.get(rowIndex));
					// Makes the list rebind, so the new row's views are attached to its container.
					myCustomBaseAdapter.notifyDataSetChanged();
					resultIndex = 0;
					resultMegaIndex = 0;

					// Call the same Draw Name and Animate method to run again 
					drawNameAndAnimate();
					return; // that call has already saved the row if its ball completed it
				}
			} else if (resultIndex >= results.size()) { // All done picking regular balls, pick mega balls 
				boolean isMegaBall = true;
				boolean picked = true;
	
				// A chosen number of -1 marks a position still to draw.
				if (quickPickHelper.get(rowIndex).getResultsMega().get(resultMegaIndex).getChosenBallNumber() == -1) {
					picked = pickSingleMegaBall(isMegaBall);
					if (picked == true) {
						// The pick has already moved resultMegaIndex on, so previousIndex is the
						// ball just picked: it stops and shows its number.
						if (resultMegaIndex > 0) {
							int previousIndex = resultMegaIndex-1;
							if (quickPickHelper.get(rowIndex).getResultsMegaGraphics() != null) {
								quickPickHelper.get(rowIndex).getResultsMegaGraphics().get(previousIndex).getIv().clearAnimation();  
								quickPickHelper.get(rowIndex).getResultsMegaGraphics().get(previousIndex).getTv().clearAnimation();
								quickPickHelper.get(rowIndex).getResultsMegaGraphics().get(previousIndex).getTv().setText(Integer.toString(quickPickHelper.get(rowIndex).getResultsMega().get(previousIndex).getChosenBallNumber()));
							}
						}
					}
				} else {
					// Mega balls have already been chosen, skip these and get to the next 
					resultMegaIndex++;
					drawNameAndAnimate();
				}
			} else {  // Pick the regular balls
				boolean isMegaBall = false;
				boolean picked = true;
	
				// Regular positions are handled like mega ones, using resultIndex and the regular
				// pool.
				if (quickPickHelper.get(rowIndex).getResults().get(resultIndex).getChosenBallNumber() == -1) {
					picked = pickSingleBall(isMegaBall);
					if (picked == true) {
						// The pick has already moved resultIndex on. For example, after picking
						// position 0, resultIndex is 1 and previousIndex 0 is the ball that stops.
						if (resultIndex > 0) {
							int previousIndex = resultIndex-1;
							if (quickPickHelper.get(rowIndex).getResultsGraphics() != null) {
								quickPickHelper.get(rowIndex).getResultsGraphics().get(previousIndex).getIv().clearAnimation();  
								quickPickHelper.get(rowIndex).getResultsGraphics().get(previousIndex).getTv().clearAnimation();
								quickPickHelper.get(rowIndex).getResultsGraphics().get(previousIndex).getTv().setText(Integer.toString(quickPickHelper.get(rowIndex).getResults().get(previousIndex).getChosenBallNumber()));
							}
						}
					}
	
				} else {
					// Regular balls have already been chosen, skip these and get to the next 
					resultIndex++;
					drawNameAndAnimate();
				}
			}
	
			// Keeps rowIndex within the row list before it is used to read the row's results.
			if (rowIndex < nQuickPicks) {
				// History is written each time the drawn count reaches a multiple of the balls per
				// row. Example: with 6 per row, it is written after draws 6, 12 and 18. A row is
				// therefore stored once it is complete, and never before a ball is drawn.
				if (nBallsDrawn > 0 && nBallsDrawn % nPicks == 0) { // set the history only AFTER nPick number of successful draws
					mDBAdapter.setHistory(quickPickHelper.get(rowIndex).getResults(), quickPickHelper.get(rowIndex).getResultsMega(), lottery);			
				}
			}
		}
	}
	    
	/**
	 * Weighted draw for the position at resultIndex. It sums the odds of usable balls, takes a
	 * random number below the total, and walks the pool adding odds until the number falls below
	 * the sum. For example, odds 1, 3, 1 give a total of 5, and a choice of 2 passes 1 and then
	 * stops at 4 on the second ball. A reserved position takes its fixed number. Returns true only
	 * when a number was placed.
	 */
	private boolean pickSingleBall(boolean isMegaBall) {
		boolean picked = false;
		ArrayList<ResultHelper> rowResults;
		rowResults = quickPickHelper.get(rowIndex).getResults();

		if (nBallsDrawn >=  nBallsToPick) {
			Toast.makeText(getBaseContext(),getString(R.string.all_drawn), Toast.LENGTH_LONG).show();
		}
		else {
			if (rowResults.get(resultIndex).isReserved() == false) {
			
			// Loop through available balls and total the total chances 
				totalChances = 0;
				for (int i=0; i<eligibleBalls.size(); i++) {
					if (eligibleBalls.get(i).isUseThisBall() == true) {
						totalChances += eligibleBalls.get(i).getOdds();
					}
				}
	
				totalMegaChances = 0;
				for (int i=0; i<eligibleMegaBalls.size(); i++) {
					if (eligibleMegaBalls.get(i).isUseThisBall() == true) {
						totalMegaChances += eligibleMegaBalls.get(i).getOdds();
					}
				}
	
				int nextChoice;
				int index;
				// Only regular balls are drawn here, so they must have chances left; nextInt
				// requires a positive bound.
				if (totalChances <= 0) {
					Toast.makeText(getBaseContext(),R.string.no_balls_to_draw, Toast.LENGTH_LONG).show();
				}
				else {
					nextChoice = random.nextInt(totalChances);
					index = 0;
					for (int i=0; i<eligibleBalls.size(); i++) {
						if (eligibleBalls.get(i).isUseThisBall() == true) {
							index += eligibleBalls.get(i).odds;
							if (nextChoice < index) {
								// The post-increment sets the current position and advances
								// resultIndex in one step.
								rowResults.get(resultIndex++).setChosenBallNumber(eligibleBalls.get(i).getBallNumber());
								nBallsDrawn++;
								picked = true;
								
								// Without repeats the drawn ball is disabled, so later positions
								// in this row cannot draw it. setupDrawing re-enables it for the
								// next row.
								if (lottery.isPicksRepeat() == false) {
									// This ball will no longer be available 
									totalChances -= eligibleBalls.get(i).odds;
									eligibleBalls.get(i).setUseThisBall(false);
								}
								break;
							}
						}
					}		
				}
			}
			else { // Reserved position: use its fixed ball number 
				if (lottery.isPicksRepeat() == false) {
					// The pool index is the reserved number minus the first number. For example,
					// first 1 and reserved 7 gives index 6.
					eligibleBalls.get(rowResults.get(resultIndex).getReservedBallNumber() - lottery.getFirstBallNumber()).setUseThisBall(false);
				}
				rowResults.get(resultIndex).setChosenBallNumber(rowResults.get(resultIndex).getReservedBallNumber());
				resultIndex++;
				nBallsDrawn++;
				picked = true;

			}
		}
		return picked;
	}	

	/**
	 * Same weighted draw as pickSingleBall, but on the mega pool, resultMegaIndex and the mega
	 * repeat setting.
	 */
	private boolean pickSingleMegaBall(boolean isMegaBall) {
		boolean picked = false;
		ArrayList<ResultHelper> rowResultsMega;
		rowResultsMega = quickPickHelper.get(rowIndex).getResultsMega();

		if (nBallsDrawn >=  nBallsToPick) {
			Toast.makeText(getBaseContext(),getString(R.string.all_drawn), Toast.LENGTH_LONG).show();
		}
		else {

			if (rowResultsMega.get(resultMegaIndex).isReserved() == false) {
		
			// Loop through available balls and total the total chances 
				totalMegaChances = 0;
				for (int i=0; i<eligibleMegaBalls.size(); i++) {
					if (eligibleMegaBalls.get(i).isUseThisBall() == true) {
						totalMegaChances += eligibleMegaBalls.get(i).getOdds();
					}
				}
	
				int nextChoice;
				int index;
				if (totalMegaChances <= 0) {
					Toast.makeText(getBaseContext(),R.string.no_balls_to_draw, Toast.LENGTH_LONG).show();
				}
				else {
					nextChoice = random.nextInt(totalMegaChances);
					index = 0;
					for (int i=0; i<eligibleMegaBalls.size(); i++) {
						if (eligibleMegaBalls.get(i).isUseThisBall() == true) {
							index += eligibleMegaBalls.get(i).odds;
							if (nextChoice < index) {
								rowResultsMega.get(resultMegaIndex++).setChosenBallNumber(eligibleMegaBalls.get(i).getBallNumber());
								picked = true;
								nBallsDrawn++;

								if (lottery.isMegaPicksRepeat() == false) {
									// This ball will no longer be available 
									totalMegaChances -= eligibleMegaBalls.get(i).odds;
									eligibleMegaBalls.get(i).setUseThisBall(false);
								}
								break;
							}
						}
					}		
				}
			}
			else { // Reserved position: use its fixed ball number 
				if (lottery.isMegaPicksRepeat() == false) {
					// Maps the reserved mega number to its pool index by subtracting the mega
					// first number.
					eligibleMegaBalls.get(rowResultsMega.get(resultMegaIndex).getReservedBallNumber() - lottery.getMegaFirstBallNumber()).setUseThisBall(false);
				}
				rowResultsMega.get(resultMegaIndex).setChosenBallNumber(rowResultsMega.get(resultMegaIndex).getReservedBallNumber());
				resultMegaIndex++;
				nBallsDrawn++;
				picked = true;

			}
		}
		return picked;
	}
	
	/**
	 * Pivot of the flip animation, half the ball size in pixels, set in onCreate.
	 */
	int ballCenterXPixels;
	int ballCenterYPixels;
	Button bDraw;
	/**
	 * Created in onCreate. It is used for draws, starting labels and the labels changed on each
	 * repeat.
	 */
	Random random;
	/**
	 * Rebuilds the drawing state in a fixed order. It makes a fresh pool with odds 1 for every
	 * ball, an unreserved template, then copies ball rules, disables unlucky balls, reserves
	 * "always" positions and places random-location balls. Always balls come first so the random
	 * ones see only the positions still open. Finally it resets both cursors.
	 */
	private void setupDrawing() {

		if (eligibleBalls != null) {
			eligibleBalls.clear();
		}
		else {
			eligibleBalls = new ArrayList<DrawingBallInfoHelper>();
		}
		
		for (int i=0; i<lottery.getNBalls(); i++) {
			// Each ball starts usable with odds 1, so draws are uniform unless a ball option
			// changes its odds.
			eligibleBalls.add(new DrawingBallInfoHelper(-1, lottery.getFirstBallNumber()+i, 1, BallType.None, -1, -1, -1, -1, -1, -1, -1, true));
		}
		
		if (eligibleMegaBalls != null) {
			eligibleMegaBalls.clear();
		}
		else {
			eligibleMegaBalls = new ArrayList<DrawingBallInfoHelper>();
		}
		for (int i=0; i<lottery.getNMegaBalls(); i++) {
			eligibleMegaBalls.add(new DrawingBallInfoHelper(-1, lottery.getMegaFirstBallNumber()+i, 1, BallType.None, -1, -1, -1, -1, -1, -1, -1, true));
		}
		
		
		
		if (results == null) {
			results = new ArrayList<ResultHelper>();
			resultIndex = 0;
		}
		else {
			results.clear();
		}
		// The template gets one slot per regular pick, unreserved and unchosen.
		for (int i=0; i<lottery.getNPicks(); i++) {
			results.add(new ResultHelper(false, -1, -1));
		}
		
		if (resultsMega == null) {
			resultsMega = new ArrayList<ResultHelper>();
			resultMegaIndex = 0;
		}
		else {
			resultsMega.clear();
		}
		for (int i=0; i<lottery.getNMegaPicks(); i++) {
			resultsMega.add(new ResultHelper(false, -1, -1));
		}

		
		// Copy the type, odds and positions of each ball option onto the matching eligible ball 
		if (ballOptions != null) {
			for (int i = 0; i<ballOptions.size(); i++) {
				// find this ball number in the balls and apply these rules 
				for (int j=0; j<eligibleBalls.size(); j++) {
					// Matches by ball number. A number inside both ranges updates its entry in
					// both pools.
					if (ballOptions.get(i).getBallNumber() == eligibleBalls.get(j).getBallNumber()) {
						eligibleBalls.get(j).setType(ballOptions.get(i).getType());
						eligibleBalls.get(j).setOdds(ballOptions.get(i).getOdds());
						eligibleBalls.get(j).setBallPositionAlways(ballOptions.get(i).getBallPositionAlways());
						eligibleBalls.get(j).setBallPositionRandom(ballOptions.get(i).getBallPositionRandom());
						break;
					}
				}
				for (int j=0; j<eligibleMegaBalls.size(); j++) {
					if (ballOptions.get(i).getBallNumber() == eligibleMegaBalls.get(j).getBallNumber()) {
						eligibleMegaBalls.get(j).setType(ballOptions.get(i).getType());
						eligibleMegaBalls.get(j).setOdds(ballOptions.get(i).getOdds());
						eligibleMegaBalls.get(j).setMegaBallPositionAlways(ballOptions.get(i).getMegaBallPositionAlways());
						eligibleMegaBalls.get(j).setMegaBallPositionRandom(ballOptions.get(i).getMegaBallPositionRandom());
						break;
					}
				}
			}

			// If the UNLUCKY here, then eliminate this as an option for anything but 
			//   the always, because it will keep popping up.
			for (int i = 0; i<ballOptions.size(); i++) {
				if (ballOptions.get(i).getType() == BallType.Unlucky) {
					for (int j=0; j<eligibleBalls.size(); j++) {
						if (eligibleBalls.get(j).getBallNumber() == ballOptions.get(i).getBallNumber()) {
							eligibleBalls.get(j).setUseThisBall(false);
						}
					}
					for (int j=0; j<eligibleMegaBalls.size(); j++) {
						if (eligibleMegaBalls.get(j).getBallNumber() == ballOptions.get(i).getBallNumber()) {
							eligibleMegaBalls.get(j).setUseThisBall(false);
						}
					}
				}
			}
		}

				
		// Do the 'always' ball here- NOT matter of the type
		// Mark them as reserved, set results (and graphics later on)
		//-~-~-~-~-~-~-~-~-~-~-~-~-~-~-~-~-~-~-~-~-~-~-~-~-~-~-~-~-~-~-~-~-~-~-~-~-~-~- 
		// Since the always balls can be for a large number of positions, I will place them here 
		// so I don't have to survey each ball in the balls drawn to see if it is an always or not 
		int i;
		// For example, with first number 1 and always ball 12 at position 2, results[2] is
		// reserved for 12 and, without repeats, eligibleBalls[11] is disabled.
		for (i = 0; i<lottery.getNPicks(); i++) {
			if (alwaysHelper.get(i).getBallNumber() != -1) {
				results.get(i).setReservedBallNumber(alwaysHelper.get(i).getBallNumber());
				results.get(i).setReserved(true);
				if (lottery.isPicksRepeat() == false) {
					eligibleBalls.get(alwaysHelper.get(i).getBallNumber() - lottery.getFirstBallNumber()).setUseThisBall(false);
				}
			}
		}

		for (i = 0; i<lottery.getNMegaPicks(); i++) {
			if (alwaysMegaHelper.get(i).getBallNumber() != -1) {
				resultsMega.get(i).setReservedBallNumber(alwaysMegaHelper.get(i).getBallNumber());
				resultsMega.get(i).setReserved(true);
				if (lottery.isMegaPicksRepeat() == false) {
					eligibleMegaBalls.get(alwaysMegaHelper.get(i).getBallNumber() - lottery.getMegaFirstBallNumber()).setUseThisBall(false);
				}
			}
		}

		
		////-~-~-~-~-~-~-~-~-~-~-~-~-o
		// Now, place the RandomLocationAlways balls; only place them on matching results (normal or mega)
		int totalOpenBallsForPlacement = 0;
		for (i = 0; i<results.size(); i++) {
			if (results.get(i).isReserved() == false) {
				totalOpenBallsForPlacement++;
			}
		}
		int totalOpenMegaBallsForPlacement = 0;
		for (i = 0; i<resultsMega.size(); i++) {
			if (resultsMega.get(i).isReserved() == false) {
				totalOpenMegaBallsForPlacement++;
			}
		}

		// This local generator is used instead of the field for placing random-location balls.
		Random random = new Random();
		if (ballOptions != null) {
			for (i = 0; i<ballOptions.size(); i++) {
				if (ballOptions.get(i).getType() == BallType.RandomLocationAlways) {
				
					boolean isRegularBall = false;
					boolean isMegaBall = false;
					int nOpenPositionsForPlacement = 0;
					// A number inside both ranges adds the open regular and open mega positions
					// together. rand indexes regular positions first, then the count goes on into
					// the mega positions. For example, 3 open regular and 1 open mega with rand 3
					// skips indexes 0 to 2 and takes the mega slot.
					if (ballOptions.get(i).ballNumber >= lottery.getFirstBallNumber() && ballOptions.get(i).ballNumber <= lottery.getLastBallNumber()) {
						isRegularBall = true;
						nOpenPositionsForPlacement += totalOpenBallsForPlacement;
					}
					if (ballOptions.get(i).ballNumber >= lottery.getMegaFirstBallNumber() && ballOptions.get(i).ballNumber <= lottery.getMegaLastBallNumber()) {
						isMegaBall = true;
						nOpenPositionsForPlacement += totalOpenMegaBallsForPlacement;
					}
				
					// With no open positions the ball is not placed and draws as an ordinary ball.
					if (nOpenPositionsForPlacement > 0) {
						int rand = random.nextInt(nOpenPositionsForPlacement);
						int index = 0;
						boolean found = false;
						if (isRegularBall == true) {
							for (int j=0; j<results.size(); j++) {
								if (results.get(j).isReserved() == false) {
									if (index++ == rand) {
										found = true;
										results.get(j).setReserved(true);
										results.get(j).setReservedBallNumber(ballOptions.get(i).getBallNumber());
										if (lottery.isPicksRepeat() == false) {
											eligibleBalls.get(ballOptions.get(i).getBallNumber() - lottery.getFirstBallNumber()).setUseThisBall(false);
										}
										totalOpenBallsForPlacement--;
										break;
									}
								}				
							}
						} 
						// The mega loop runs only when no regular slot was taken. index keeps
						// counting from where the regular loop stopped.
						if (!found && isMegaBall == true) {
							for (int j=0; j<resultsMega.size(); j++) {
								if (resultsMega.get(j).isReserved() == false) {
									if (index++ == rand) {
										resultsMega.get(j).setReserved(true);
										resultsMega.get(j).setReservedBallNumber(ballOptions.get(i).getBallNumber());
										if (lottery.isMegaPicksRepeat() == false) {
											eligibleMegaBalls.get(ballOptions.get(i).getBallNumber() - lottery.getMegaFirstBallNumber()).setUseThisBall(false);
										}
										totalOpenMegaBallsForPlacement--;
										break;
									}
								}				
							}
						} 						
					}
				}
			}
		}

		// The template is ready, so drawing resumes at the first position of the row.
		resultIndex = 0;
		resultMegaIndex = 0;

	}
	
	/**
	 * Updates a spinning ball's label once per flip cycle. A reserved ball shows its fixed number
	 * on every cycle, and any other ball shows a random number from the activity's shared
	 * generator.
	 */
	public final class MyAnimationListener implements AnimationListener {  
	  	TextView tv;
	  	boolean isReserved;
	  	int ballNumber;
	  	int firstBall;
	  	int lastBall;
		public MyAnimationListener(TextView tv, boolean isReserved, int ballNumber, int firstBall, int lastBall){
			this.tv = tv;
			this.isReserved = isReserved;
			this.ballNumber = ballNumber;
			this.firstBall = firstBall;
			this.lastBall = lastBall;
		}

	    public void onAnimationStart(Animation animation) {}  

	    public void onAnimationEnd(Animation animation) { }  

	    /**
	     * Called on each repeat of the endlessly repeating flip, about every 950 ms, until the
	     * animation is cleared.
	     */
	    public void onAnimationRepeat(Animation animation){
	    	String s;
			if (isReserved == true) {
				s = Integer.toString(ballNumber);
			}
			else {
				// Same formula as the starting label: firstBall plus nextInt(last - first).
				s = Integer.toString(firstBall+random.nextInt(lastBall-firstBall));						    
			}
			tv.setText(s);
	    }
	}
 
	  
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    MenuInflater inflater = getMenuInflater();
	    inflater.inflate(R.menu.optionmenuperformdrawing, menu);
	    return true;
	}

	
	/**
	 * Clear asks for confirmation first. Share completes every row before sharing.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    
		// Handle item selection
	    switch (item.getItemId()) {
	    case R.id.menu_cleardrawing:
	    	clearCurrentDrawing();        
	        return true;
	    case R.id.menu_sharedrawing:
	    	shareLottery();        
	        return true;
	    default:
	        return super.onOptionsItemSelected(item);
	    }
	}
	
	/*     ~~~~~~~~~~~~~~~~     IN APP PURCHASING     ~~~~~~~~~~~~~~~~~~*/
	
	private void iabCheckForPurchases() {

		// Check to see if there were any items purchased 
		iabHelper = new IabHelper(this, IabPurchaseHelper.getKey(myContext));	           
	    
		// Debug logging is on when the isProduction string resource equals "false", ignoring case.
		String isProduction = myContext.getString(R.string.isProduction);
		if (isProduction.equalsIgnoreCase("false")) {
	        iabHelper.enableDebugLogging(true);
		}
		
        // Setup finishes asynchronously. A failure shows an alert and starts the ads; a success
        // queries the purchased inventory.
        iabHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            public void onIabSetupFinished(IabResult result) {

           	   if (!result.isSuccess()) {
           	      complain(getString(R.string.problem_setting_up) );
                  initializeAds();
           	      return;
                  }

               // Stops here when the helper has been cleared, without querying.
               if (iabHelper == null) {
            	   return; 
               }
                 
               	iabHelper.queryInventoryAsync(iabPurchasedInventoryListener);
           }

        });                       
	}
	
	/**
	 * Decides whether ads are shown. Ads are hidden only after a successful query that finds a
	 * purchase while the user has turned the ads off; a null helper, a failed query or no purchase
	 * all start the ads.
	 */
	IabHelper.QueryInventoryFinishedListener iabPurchasedInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
       public void onQueryInventoryFinished(IabResult result, Inventory inventory) {

    	   // If iabHelper is null, the activity was already destroyed; just show the ads
    	   if (iabHelper == null)  {
    		   initializeAds();
	      }
    	   // Is it a failure? 
    	   else if (result.isFailure()) {
    		   complain(getString(R.string.failed_query_inventory) );
    		   initializeAds();
	      }
    	   // Update the UI when no errors with the results that came from the async listener call
    	   else {
    		   // Set the shared variable iabPurchaseHelper to initialize the in app purchasing feature
    		   iabPurchaseHelper = new IabPurchaseHelper(inventory);
        	   
    		   // Save the preference of purchase to the shared preferences 
    		   userPreferences.setWizardPurchased(iabPurchaseHelper.isPurchased());

    		   // Without a purchase the ads are always shown
    		   if (iabPurchaseHelper.isPurchased() == false) {
       		      	// Without a purchase the ads preference is forced on, so an earlier "off"
       		      	// cannot hide ads.
       		      	userPreferences.setWizardShowAds(true);
    		   }
 
    		   // Purchased and ads turned off: hide the ads
    		   if (userPreferences.getWizardShowAds() == false &&
  		    		   iabPurchaseHelper.isPurchased()) {

       		      	// Hides the ad view and pauses any ads that were already created.
       		      	AdView adView = (AdView) findViewById(R.id.adView);
       		      	adView.setVisibility(View.GONE);
  
       		      	if (ads != null) {
       		      		ads.pause();
       		      	}

    		   } 
       		   else {
       			   initializeAds();
       		   }
    	   }
       }
	};

	/**
	 * Forces the show-ads preference on and creates the ads and interstitial only once. Later
	 * calls leave the existing ads as they are.
	 */
	private void initializeAds() {
		userPreferences.setWizardShowAds(true);  // only show the ads in the case where this was NOT purchased 
		
		if (ads == null) {
      	   AdView adView = (AdView) findViewById(R.id.adView);
      	   adView.setVisibility(View.VISIBLE);
      	   
      	   ads = new Ads(myContext, adView, getPackageName());
      	   ads.displayInterstitialAd();
		}
	}
	
	// assistant functions
    void complain(String message) {
        // Logs the message and shows it in an alert with a network hint appended.
        Log.e(TAG, message);
        alert(message + getString(R.string.network_available) );
    }
    
    /**
     * Shows a simple dialog whose OK button only closes it.
     */
    void alert(String message) {
       AlertDialog.Builder bld = new AlertDialog.Builder(this);
       bld.setMessage(message);
       bld.setNeutralButton(R.string.ok, null);
       bld.create().show();
    }

	
	/**
	 * Changing the row count discards every drawn ball. It resets the cursors, rebuilds the pool,
	 * template, rows and graphics, recomputes the totals and attaches a new adapter.
	 */
	public class NQuickPicksListener implements OnItemSelectedListener {

	    public void onItemSelected(AdapterView<?> parent, View view, 
	            int pos, long id) {
			// Position 0 means one row.
			nQuickPicks = pos+1;
			userPreferences.setWizardNQuickPicks(nQuickPicks);
			rowIndex = resultIndex = resultMegaIndex = 0;
        	 
			setupDrawing();
			initQuickPickHelper();
			for (int i = 0; i<nQuickPicks; i++) {
				setupDrawingGraphics(quickPickHelper.get(i));
			}
			
			// Same formula as in onCreate. For example, 2 rows of 5 regular and 1 mega gives 12.
			nBallsToPick = nQuickPicks * (results.size() + resultsMega.size());
			nBallsDrawn = 0;
			
			lv = (ListView) findViewById(android.R.id.list);
			// The new adapter wraps the same row list that initQuickPickHelper has just refilled.
			myCustomBaseAdapter = new MyCustomBaseAdapter(myContext, quickPickHelper);
			lv.setAdapter(myCustomBaseAdapter);
			registerForContextMenu(lv);
			
			lv.setOnItemClickListener(new OnItemClickListener() {
				 
		          @Override
		          public void onItemClick(AdapterView<?> adapter, View v, 
		                            int position, long id) {
		 
		        	  openContextMenu(v);
		        	
		          }
		        });
		}

	    public void onNothingSelected(AdapterView<?> parent) {
	    }

	}
	
	/**
	 * Shows one list item per row. It holds the same list object as the activity, so rows the
	 * activity rebuilds appear after notifyDataSetChanged or a new adapter.
	 */
	public class MyCustomBaseAdapter extends BaseAdapter {
        ArrayList<QuickPickHelper> quickPickHelper;
		private LayoutInflater mInflater;
         
        public MyCustomBaseAdapter(Context context, ArrayList<QuickPickHelper> quickPickHelper) {
            this.quickPickHelper = quickPickHelper;
            mInflater = LayoutInflater.from(context);
        }
 
        @Override
        public int getCount() {
            return quickPickHelper.size();
        }
 
        @Override
        public Object getItem(int position) {
            return quickPickHelper.get(position);
        }
 
        /**
         * Removes from the shared list, which changes the activity's rows as well.
         */
        public void removeItem(final int position) {
            quickPickHelper.remove(position);
        }
 
        @Override
        public long getItemId(int position) {
            return position;
        }
 
        /**
         * Caches the ball container so recycled items skip a findViewById.
         */
        class ViewHolder {
        	ViewGroup vg;
        }
 
        /**
         * Reuses or inflates the item layout, empties its container and re-adds this row's
         * pre-built ball views. Unchosen balls restart their stored flip; chosen balls have the
         * animation cleared and show their number. Emptying the container first keeps a recycled
         * item from holding another row's balls.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.quick_pick_row, parent, false);
                holder = new ViewHolder();
                holder.vg = (ViewGroup) convertView.findViewById(R.id.flowBalls);
              
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.vg.removeAllViews();
            
            // Records where this row is shown, and the adds below go through that stored
            // container.
            quickPickHelper.get(position).setFlowContainerBalls(holder.vg);
            								
			for (int i = 0; i<quickPickHelper.get(position).getResultsGraphics().size(); i++) {
				quickPickHelper.get(position).getFlowContainerBalls().addView(quickPickHelper.get(position).getResultsGraphics().get(i).getRl(),  
						new ActionBar.LayoutParams(ballSizePixels, ballSizePixels));
				
				if (quickPickHelper.get(position).getResults().get(i).getChosenBallNumber() == -1) {
					quickPickHelper.get(position).getResultsGraphics().get(i).getIv().startAnimation(quickPickHelper.get(position).getResultsGraphics().get(i).getFlip3dAnimation());  
					quickPickHelper.get(position).getResultsGraphics().get(i).getTv().startAnimation(quickPickHelper.get(position).getResultsGraphics().get(i).getFlip3dAnimation());					
				}
				else {
					quickPickHelper.get(position).getResultsGraphics().get(i).getIv().clearAnimation();
					quickPickHelper.get(position).getResultsGraphics().get(i).getTv().clearAnimation();
					quickPickHelper.get(position).getResultsGraphics().get(i).getTv().setText(Integer.toString(quickPickHelper.get(position).getResults().get(i).getChosenBallNumber()));
				}
			}
			
			// The divider is added only when the row has mega balls, placing it between the two
			// groups.
			if (quickPickHelper.get(position).getResultsMegaGraphics().size() > 0) {
				quickPickHelper.get(position).getFlowContainerBalls().addView(quickPickHelper.get(position).getDivider());
			}
				
			for (int i = 0; i<quickPickHelper.get(position).getResultsMegaGraphics().size(); i++) {
				quickPickHelper.get(position).getFlowContainerBalls().addView(quickPickHelper.get(position).getResultsMegaGraphics().get(i).getRl(),  
						new ActionBar.LayoutParams(ballSizePixels, ballSizePixels));
				
				if (quickPickHelper.get(position).getResultsMega().get(i).getChosenBallNumber() == -1) {
					quickPickHelper.get(position).getResultsMegaGraphics().get(i).getIv().startAnimation(quickPickHelper.get(position).getResultsMegaGraphics().get(i).getFlip3dAnimation());  
					quickPickHelper.get(position).getResultsMegaGraphics().get(i).getTv().startAnimation(quickPickHelper.get(position).getResultsMegaGraphics().get(i).getFlip3dAnimation());					
				}
				else {
					quickPickHelper.get(position).getResultsMegaGraphics().get(i).getIv().clearAnimation();
					quickPickHelper.get(position).getResultsMegaGraphics().get(i).getTv().clearAnimation();
					quickPickHelper.get(position).getResultsMegaGraphics().get(i).getTv().setText(Integer.toString(quickPickHelper.get(position).getResultsMega().get(i).getChosenBallNumber()));
				}
			}
			
            return convertView;
        }
 
    }
	
	/**
	 * Per-row state. The results and graphics lists at the same index describe the same ball, and
	 * the mega lists follow the same rule. The container is set by getView each time the row is
	 * shown.
	 */
	class QuickPickHelper {
			// define what the row items need 
			ArrayList<ResultHelper> results;
			ArrayList<ResultHelper> resultsMega;
			ArrayList<GraphicsHelper> resultsGraphics;
			ArrayList<GraphicsHelper> resultsMegaGraphics;
			
			ImageView divider;	
			
			ViewGroup flowContainerBalls;
			
			public ImageView getDivider() {
				return divider;
			}
			public void setDivider(ImageView divider) {
				this.divider = divider;
			}
			public QuickPickHelper () {
			}
			public ArrayList<ResultHelper> getResults() {
				return results;
			}
			public void setResults(ArrayList<ResultHelper> results) {
				this.results = results;
			}
			public ArrayList<ResultHelper> getResultsMega() {
				return resultsMega;
			}
			public void setResultsMega(ArrayList<ResultHelper> resultsMega) {
				this.resultsMega = resultsMega;
			}

			public ArrayList<GraphicsHelper> getResultsGraphics() {
				return resultsGraphics;
			}
			public void setResultsGraphics(ArrayList<GraphicsHelper> resultsGraphics) {
				this.resultsGraphics = resultsGraphics;
			}
			public ArrayList<GraphicsHelper> getResultsMegaGraphics() {
				return resultsMegaGraphics;
			}
			public void setResultsMegaGraphics(ArrayList<GraphicsHelper> resultsMegaGraphics) {
				this.resultsMegaGraphics = resultsMegaGraphics;
			} 
			public ViewGroup getFlowContainerBalls() {
				return flowContainerBalls;
			}
			public void setFlowContainerBalls(ViewGroup flowContainerBalls) {
				this.flowContainerBalls = flowContainerBalls;
			}
	}

    /**
     * The views and animation of one ball. The ids stay -1 until setupDrawingGraphics assigns
     * generated ones, and the animation stays null for balls that were already chosen when the row
     * was built.
     */
    class GraphicsHelper {

    	ImageView iv = null;
    	TextView tv = null;
    	int ivId = -1;
    	int tvId = -1;
    	Flip3dAnimation flip3dAnimation = null;
    	RelativeLayout rl = null;

    	public GraphicsHelper() {
    		
    	}

		public RelativeLayout getRl() {
			return rl;
		}
		public void setRl(RelativeLayout rl) {
			this.rl = rl;
		}
		public ImageView getIv() {
			return iv;
		}
		public void setIv(ImageView iv) {
			this.iv = iv;
		}
		public TextView getTv() {
			return tv;
		}
		public void setTv(TextView tv) {
			this.tv = tv;
		}
		public Flip3dAnimation getFlip3dAnimation() {
			return flip3dAnimation;
		}
		public void setFlip3dAnimation(Flip3dAnimation flip3dAnimation) {
			this.flip3dAnimation = flip3dAnimation;
		}
		public int getIvId() {
			return ivId;
		}
		public void setIvId(int ivId) {
			this.ivId = ivId;
		}
		public int getTvId() {
			return tvId;
		}
		public void setTvId(int tvId) {
			this.tvId = tvId;
		}
  
    } 


}
