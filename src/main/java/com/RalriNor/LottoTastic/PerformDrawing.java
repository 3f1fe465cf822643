package com.RalriNor.LottoTastic;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.RalriNor.Graphics.GraphicsController;
import com.RalriNor.Purchase.IabHelper;
import com.RalriNor.Purchase.IabResult;
import com.RalriNor.Purchase.Inventory;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Random;

/**
 * Runs one lottery drawing. Main and mega balls are picked one at a time by tap, button, shake or
 * auto-pick, weighted by per-ball odds. Unlucky numbers are excluded, and always-drawn numbers are
 * placed in fixed or random positions.
 */
public class PerformDrawing extends Activity implements AccelerationListener {

	private static final String TAG = PerformDrawing.class.getSimpleName();

	// Variables
	LotteryHelper lottery;
	ArrayList<DrawingBallInfoHelper> ballOptions;
	ArrayList<ResultHelper> results, resultsMega;
	ArrayList<DrawingBallInfoHelper> eligibleBalls, eligibleMegaBalls;
	private DBAdapter mDBAdapter = null;
	int title_id = 0;
	int currentDrawingIndex = 0;
	BackgroundImageSingleton backgroundImage;

	// Widgets
	TextView tvNBallsDrawn, tvTotalBalls;
	TextView tvOfTextDisplay;
	ListView lv;
	Button bDraw;
	ArrayList<WinnerHelper> lWinner;
	int nBallsDrawn;
	private static Context myContext;
	int place = 1;
	boolean isContainerInitialized = false;
	int totalBalls;
	private boolean isAutoPickRunning = false;
	private boolean isAutoPickMode = false;
	private Handler autoPickHandler;
	ImageView ivAutoPick;
	UserPreferences userPreferences;
	// drawing
	GraphicsController graphicsController;
	// Random
	Random random;
	int totalChances, totalMegaChances, resultIndex, resultMegaIndex;
	// History
	ArrayList<AlwaysHelper> alwaysHelper = new ArrayList<AlwaysHelper>();
	ArrayList<AlwaysHelper> alwaysMegaHelper = new ArrayList<AlwaysHelper>();
	// Runnables
	Runnable autoPickRunnable = new Runnable() {
		public void run() {
			// The runnable reschedules itself every 100 ms even when nothing is left to draw. It
			// only draws while the graphics are not mid-selection, so picks never overlap an
			// animation. removeCallbacks in stopRepeatingTask ends the chain.
			if (resultIndex < results.size() || resultMegaIndex < resultsMega.size()) {
				if (graphicsController.isBallSelectionInProgress() == false) {
					drawNameAndAnimate(findViewById(R.layout.performdrawing));
				}
			}
			autoPickHandler.postDelayed(autoPickRunnable, 100);
		}
	};
	Ads ads;
	// In app purchase helper class initialization
	private IabPurchaseHelper iabPurchaseHelper;
	IabHelper iabHelper;

	// Functions
	IabHelper.QueryInventoryFinishedListener iabPurchasedInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
		// Any path where the purchase state cannot be read falls back to showing ads.
		public void onQueryInventoryFinished(IabResult result, Inventory inventory) {

			if (iabHelper == null)
				initializeAds();
			else {
				if (result.isFailure()) {
					complain(getString(R.string.failed_query_inventory));
					initializeAds();
				} else {
					iabPurchaseHelper = new IabPurchaseHelper(inventory);
					// Purchase state is stored in preferences, and not purchased forces show-ads
					// on.
					userPreferences.setWizardPurchased(iabPurchaseHelper.isPurchased());
					// if not purchased then show ads
					if (!iabPurchaseHelper.isPurchased())
						userPreferences.setWizardShowAds(true);

					// Ad logic is based on if the user purchased the ad-free
					// or not
					if (userPreferences.getWizardShowAds() || !iabPurchaseHelper.isPurchased()) {
						initializeAds();
					} else {
						((AdView) findViewById(R.id.adView)).setVisibility(View.GONE);
						if (ads != null)
							ads.pause();
					}
				}

			}
		}
	};

	/**
	 * Called once when the screen is first initialized
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.performdrawing);

		ToastSingleton.init(this);

		// set background
		backgroundImage = BackgroundImageSingleton.getBackgroundImageSingleton();
		backgroundImage.setDrawingDefaults(this, (View) findViewById(R.id.ivBackground));

		// Static, so getContext returns the most recently created instance until onDestroy lets
		// it go.
		myContext = this;

		userPreferences = new UserPreferences(myContext);

		// Check for In-App purchases
		iabCheckForPurchases();

		isAutoPickMode = userPreferences.isWizardAutoMode();
		autoPickHandler = new Handler();
		// make a new random - it is based on the system clock
		random = new Random();

		if (mDBAdapter != null) {
			mDBAdapter.close();
		}
		mDBAdapter = new DBAdapter(this);

		mDBAdapter.open();
		Bundle extras = getIntent().getExtras();
		if (extras == null) {
			// this shouldn't be possible so capture it if it ever happens
			ToastSingleton.toast(R.string.warning_pass_title);
			finish();
		} else {
			// -1 is the value returned when the extra is absent.
			long lid = extras.getLong("LotteryId", -1);

			// get lottery helper from DB
			lottery = mDBAdapter.getLottery(lid);
			if (lottery == null) {
				// error - no lottery found cannot continue
				Log.e(TAG, getString(R.string.error_lottery_id));
				ToastSingleton.toast(getString(R.string.error_lottery_id));
				finish();
			} else {
				int count = mDBAdapter.getTotalDrawingBalls(lottery.getLotteryId());

				if (count == -1) {
					// error - ball count could not be read, cannot continue
					Log.e(TAG, getString(R.string.error_number_modified) + lottery.getName());
					ToastSingleton.toast(getString(R.string.error_number_modified) + lottery.getName());
					finish();
				} else if (count == 0 || (ballOptions = mDBAdapter.getDrawingBallInfo(lottery.getLotteryId())) != null) {
					// ok data is good - initialize the views
					// Load the always-drawn ball settings
					initAlways();

					// setup focus
					((Button) findViewById(R.id.button_pd_DrawAll)).setFocusable(true);

					// Set the Activity Title then start drawing
					setTitle(lottery.getName() + getString(R.string.shake_to_pick));
					setupDrawing();

					if (!areEnoughBallsAvailable()) {
						finish();
					}

					// initialize variables
					totalBalls = results.size() + resultsMega.size();
					nBallsDrawn = 0;
					tvNBallsDrawn = (TextView) findViewById(R.id.current_drawing_count);
					tvTotalBalls = (TextView) findViewById(R.id.current_drawing_max);
					displayXOfY();
					isContainerInitialized = false; // used by the global layout
													// listener so the graphics
													// are only initialized once

					graphicsController = (GraphicsController) findViewById(R.id.lottery_drawing_area);
					graphicsController.initContainerCircle();
					// initialize the graphics once the view is fully laid out
					graphicsController.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
						public void onGlobalLayout() {
							// The layout listener fires on every layout pass and is never removed.
							// The flag makes the graphics set up once, after the view has its real
							// width and height.
							if (isContainerInitialized == false) {
								isContainerInitialized = true;
								graphicsController.setContainerCircleDimensions(graphicsController.getWidth(), graphicsController.getHeight());
								graphicsController.initGraphics(myContext, eligibleBalls, eligibleMegaBalls, results, resultsMega,
										lottery.getFirstBallNumber(), lottery.getNBalls(), lottery.getMegaFirstBallNumber(),
										lottery.getNMegaBalls(), lottery.getBallColor(), lottery.getMegaBallColor(), graphicsController.getWidth(),
										graphicsController.getHeight(), lottery.getFontFace());
								ivAutoPick = (ImageView) findViewById(R.id.ivAutoPickCheckMark);
								// Auto-pick starts only here, so it never draws before the
								// graphics exist.
								if (isAutoPickMode) {
									startRepeatingTask();
									ivAutoPick.setVisibility(View.VISIBLE);
								} else
									ivAutoPick.setVisibility(View.INVISIBLE);
							}
						}
					});

					graphicsController.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							drawNameAndAnimate(v);
						}
					});

					// configure the clear button
					Button bClear = (Button) findViewById(R.id.bClear);
					bClear.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							clearCurrentDrawing();
						}
					});

					Button bAuto = (Button) findViewById(R.id.button_pd_draw_auto_pick);
					bAuto.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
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

					// Configure Button to draw
					bDraw = (Button) findViewById(R.id.button_pd_Draw);
					bDraw.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {

							drawNameAndAnimate(v);

						}
					});

					Button bDrawAll = (Button) findViewById(R.id.button_pd_DrawAll);
					bDrawAll.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {

							if (resultIndex >= results.size() && resultMegaIndex >= resultsMega.size())
								ToastSingleton.toast(getString(R.string.all_drawn));
							else
								drawAll();
						}
					});
				} else {
					// error - cannot find ball info
					Log.e(TAG, getString(R.string.error_ball_info) + lottery.getName());
					ToastSingleton.toast(getString(R.string.error_ball_info) + lottery.getName());
					finish();
				}
			}
		}
	}

	private void initAlways() {

		int i;
		// initialize
		for (i = 0; i < lottery.getNPicks(); i++)
			alwaysHelper.add(new AlwaysHelper(lottery.getLotteryId(), i, -1, false));

		for (i = 0; i < lottery.getNMegaPicks(); i++)
			alwaysMegaHelper.add(new AlwaysHelper(lottery.getLotteryId(), i, -1, true));

		ArrayList<AlwaysHelper> alwaysDB = mDBAdapter.getAlwaysInfo(lottery.getLotteryId());

		if (alwaysDB != null) {
			// update
			for (i = 0; i < alwaysDB.size(); i++) {
				// Stored positions at or beyond the current pick count are skipped, so stale
				// entries cannot index past the list.
				if (alwaysDB.get(i).isMega() == false) {
					if (alwaysDB.get(i).getPosition() < lottery.getNPicks())
						alwaysHelper.get(alwaysDB.get(i).getPosition()).setBallNumber(alwaysDB.get(i).getBallNumber());
				} else {
					if (alwaysDB.get(i).getPosition() < lottery.getNMegaPicks())
						alwaysMegaHelper.get(alwaysDB.get(i).getPosition()).setBallNumber(alwaysDB.get(i).getBallNumber());
				}
			}
		}
	}

	private void shareLottery() {

		drawAll();

		ShareDrawing shareDrawing = new ShareDrawing();
		shareDrawing.shareLottery(lottery, myContext, results, resultsMega);
	}

	private void drawAll() {

		View v = findViewById(R.layout.performdrawing);

		for (int i = 0; i < results.size(); i++) {
			if (results.get(i).getChosenBallNumber() == -1)
				drawNameAndAnimate(v);
		}

		for (int i = 0; i < resultsMega.size(); i++) {
			if (resultsMega.get(i).getChosenBallNumber() == -1)
				drawNameAndAnimate(v);
		}

	}

	private void startRepeatingTask() {
		// The flag keeps a second call from starting a second self-posting chain. The first run
		// happens at once, not after a delay.
		if (!isAutoPickRunning) {
			isAutoPickRunning = true;
			autoPickRunnable.run();
		}
	}

	private void stopRepeatingTask() {
		if (isAutoPickRunning)
			autoPickHandler.removeCallbacks(autoPickRunnable);
		isAutoPickRunning = false;
	}

	private boolean areEnoughBallsAvailable() {

		// An Unlucky number inside both the main and mega ranges lowers both counts. With 49
		// balls, 3 Unlucky numbers in range and 6 picks, 46 remain, which is enough.
		int availableBalls = lottery.getNBalls();
		int availableMegaBalls = lottery.getNMegaBalls();
		if (ballOptions != null) {
			for (int i = 0; i < ballOptions.size(); i++) {
				if (ballOptions.get(i).getType() == BallType.Unlucky) {
					if (ballOptions.get(i).getBallNumber() >= lottery.getFirstBallNumber()
							&& ballOptions.get(i).getBallNumber() <= lottery.getLastBallNumber())
						availableBalls--;
					if (ballOptions.get(i).getBallNumber() >= lottery.getMegaFirstBallNumber()
							&& ballOptions.get(i).getBallNumber() <= lottery.getMegaLastBallNumber())
						availableMegaBalls--;
				}
			}
		}

		if (availableBalls < results.size()) {
			ToastSingleton.toast(getString(R.string.not_enough_balls));
			return false;
		} else if (availableMegaBalls < resultsMega.size()) {
			Log.e(TAG,
					"Error - Not enough mega balls for the number of results, you may have set too many balls to unlucky. Must edit and fix this lottery before the dawing can be shown");
			ToastSingleton.toast(R.string.not_enough_mega_balls);
			return false;
		}
		return true;
	}

	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
	}

	/**
	 * Display the drawings current position relative to the max that can be
	 * drawn These are labeled nBallsDrawn and totalBalls
	 */
	void displayXOfY() {
		tvNBallsDrawn.setText(Integer.toString(nBallsDrawn));
		tvTotalBalls.setText(Integer.toString(totalBalls));

	}

	/**
	 * Draw the next ball(name) and animate the color change by then calling
	 * animateDrawing
	 * 
	 * @param v
	 *            The view that was selected
	 */

	void drawNameAndAnimate(View v) {

		// no more balls to pick
		if (resultIndex >= results.size() && resultMegaIndex >= resultsMega.size())
			ToastSingleton.toast(getString(R.string.all_drawn));
		else {
			// if no more of one pick type (main or mega - then only picking the
			// other exists)
			if (resultIndex >= results.size()) {
				// Pick mega ball only
				// tell the Graphics Controller to use Mega Ball info and animate
				if (pickSingleMegaBall(true)) {
					if (resultMegaIndex > 0) {
						nBallsDrawn++;
						displayXOfY();
						// format positions and set ball color and animate
						graphicsController.startChuteDisplay(true, lottery.isMegaPicksRepeat(), eligibleBalls, eligibleMegaBalls, results,
								resultsMega);
					}
				}
			} else {
				// still a main ball to pick (and potentially a mega ball)
				// tell the Graphics Controller to use Regular Ball info and
				// animate
				if (pickSingleBall(false)) {
					if (resultIndex > 0) {
						nBallsDrawn++;
						displayXOfY();
						// format positions and set ball color and animate
						graphicsController.startChuteDisplay(false, lottery.isPicksRepeat(), eligibleBalls, eligibleMegaBalls, results,
								resultsMega);
					}
				}
			}

			// The summary highlight runs on every call that reaches here, whether or not a ball
			// was picked.
			animateDrawing(v);
			// The history is written on the call that draws the last ball. Once everything is
			// drawn, further calls only toast.
			if (nBallsDrawn >= totalBalls) {
				mDBAdapter.setHistory(results, resultsMega, lottery);
			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.optionmenuperformdrawing, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case R.id.menu_sharedrawing:
			shareLottery();
			break;
		case R.id.menu_cleardrawing:
			clearCurrentDrawing();
			break;
		default:
			return super.onOptionsItemSelected(item);
		}
		return true;
	}

	/**
	 * Clear the current drawing and prompt the user if they are sure they want
	 * to erase the current drawing.
	 */
	private void clearCurrentDrawing() {

		AlertDialog.Builder ab = new AlertDialog.Builder(this);
		ab.setMessage(R.string.warning_clear_drawing);
		ab.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				// clear the current drawing reset counts to reloading the
				// display
				setupDrawing();
				nBallsDrawn = 0;
				displayXOfY();

				// Reuses the current width and height, since layout has already happened by the
				// time the dialog can be answered.
				graphicsController.initGraphics(myContext, eligibleBalls, eligibleMegaBalls, results, resultsMega,
						lottery.getFirstBallNumber(), lottery.getNBalls(), lottery.getMegaFirstBallNumber(), lottery.getNMegaBalls(),
						lottery.getBallColor(), lottery.getMegaBallColor(), graphicsController.getWidth(), graphicsController.getHeight(),
						lottery.getFontFace());
			}
		});
		ab.setNegativeButton(R.string.cancel, null);
		ab.show();

	}

	// set the background to yellow when a value is selected --
	// animate a smooth fade back to transparent
	void animateDrawing(View v) {
		final View summaryView = findViewById(R.id.ll_summary);
		// Fades the summary from opaque yellow to fully transparent over two seconds.
		final ObjectAnimator anim = ObjectAnimator.ofObject(summaryView, "backgroundColor", new ArgbEvaluator(), 0xffffff00, 0x00000000);
		anim.setDuration(2000);
		anim.start();

		View counterView = findViewById(R.id.current_drawing_count);
		ObjectAnimator anim2 = ObjectAnimator.ofObject(counterView, "textColor", new ArgbEvaluator(), 0xff000000, 0xffffffff);
		anim2.setDuration(2000);
		anim2.start();

		// The staggered durations (2, 2.5 and 3 s) make the three counter labels fade one after
		// another.
		counterView = findViewById(R.id.current_drawing_of);
		anim2 = ObjectAnimator.ofObject(counterView, "textColor", new ArgbEvaluator(), 0xff000000, 0xffffffff);
		anim2.setDuration(2500);
		anim2.start();

		counterView = findViewById(R.id.current_drawing_max);
		anim2 = ObjectAnimator.ofObject(counterView, "textColor", new ArgbEvaluator(), 0xff000000, 0xffffffff);
		anim2.setDuration(3000);
		anim2.start();
	}

	@Override
	protected void onStop() {
		super.onStop();
		AccelerationManager.stopAccelerometerListener();
	}

	/**
	 * On Shake - draw next ball and animate the drawing summary
	 */
	public void onShake(float force) {
		drawNameAndAnimate(findViewById(R.layout.performdrawing));
	}

	/**
	 * @return myContext
	 */
	public static Context getContext() {
		return myContext;
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Shake listening runs only from onResume until onPause or onStop.
		AccelerationManager.startAccelerometerListener(this);
		// Auto-pick stopped by onPause goes on once the graphics exist.
		if (isAutoPickMode && isContainerInitialized)
			startRepeatingTask();

		// re-evaluate whether to show ads or not
		// if purchased then ads are disabled
		if (iabPurchaseHelper == null || !iabPurchaseHelper.isPurchased() || userPreferences.getWizardShowAds()) {
			if (ads != null)
				ads.resume();
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AccelerationManager.stopAccelerometerListener();
		// clean up ads
		if (ads != null)
			ads.destroy();
		mDBAdapter.close();
		myContext = null;
	}

	@Override
	/**
	 * Control Accelerometer listener that registers shakes to draw balls.
	 */
	protected void onPause() {
		super.onPause();
		AccelerationManager.stopAccelerometerListener();
		// Stops auto-pick so the handler does not keep drawing while the screen is hidden.
		stopRepeatingTask();
		if (ads != null)
			ads.pause();
	}

	/**
	 * Draw the next ball(name) and animate the color change by then calling
	 * animateDrawing
	 */

	public void performAcceleration() {
		drawNameAndAnimate(findViewById(R.layout.performdrawing));
	}

	private boolean pickSingleBall(boolean bPickMegaBall) {

		if (resultIndex >= results.size() && resultMegaIndex >= resultsMega.size()) {
			Toast.makeText(this.getBaseContext(), getString(R.string.all_drawn), Toast.LENGTH_LONG).show();
			ToastSingleton.toast(getString(R.string.all_drawn));
			return false;
		}

		// A reserved position takes its stored ball without using random or odds.
		if (results.get(resultIndex).isReserved() == false) {

			totalChances = 0;
			for (int i = 0; i < eligibleBalls.size(); i++) {
				if (eligibleBalls.get(i).isUseThisBall() == true) {
					totalChances += eligibleBalls.get(i).getOdds();
				}
			}
			totalMegaChances = 0;
			for (int i = 0; i < eligibleMegaBalls.size(); i++) {
				if (eligibleMegaBalls.get(i).isUseThisBall() == true) {
					totalMegaChances += eligibleMegaBalls.get(i).getOdds();
				}
			}
			// only regular balls are drawn here, so they must have chances left
			if (totalChances <= 0) {
				Toast.makeText(this.getBaseContext(), R.string.error_no_balls_to_draw, Toast.LENGTH_LONG).show();
				ToastSingleton.toast(getString(R.string.all_drawn));
				return false;
			}

			// Weighted pick: each usable ball owns a run of values as wide as its odds, taken in
			// list order. With usable odds 1, 3 and 2, totalChances is 6 and nextChoice is 0 to 5.
			// A 0 picks the first ball, 1 to 3 the second, and 4 or 5 the third.
			int nextChoice = random.nextInt(totalChances);
			int index = 0;
			for (int i = 0; i < eligibleBalls.size(); i++) {
				if (eligibleBalls.get(i).isUseThisBall() == true) {

					index += eligibleBalls.get(i).getOdds();
					if (nextChoice < index) {

						results.get(resultIndex++).setChosenBallNumber(eligibleBalls.get(i).getBallNumber());

						// If Repeat is false, then the number must be removed
						// from total count
						// drawing is done for this number, so deactivate it so
						// it cannot be selected again
						if (lottery.isPicksRepeat() == false) {
							// Keeps totalChances matching the balls still usable once this one is
							// disabled.
							totalChances -= eligibleBalls.get(i).getOdds();
							eligibleBalls.get(i).setUseThisBall(false);
						}
						return true;
					}
				}
			}
			// fall through - did not pick a name and did not update result
			// index - no names available. return false
			return false;
		} else {
			if (lottery.isPicksRepeat() == false) {
				// eligibleBalls holds one entry per number, starting at getFirstBallNumber, so a
				// ball number minus the first number is its index. With a first number of 1, ball
				// 7 sits at index 6.
				eligibleBalls.get(results.get(resultIndex).getReservedBallNumber() - lottery.getFirstBallNumber()).setUseThisBall(false);
			}
			results.get(resultIndex).setChosenBallNumber(results.get(resultIndex).getReservedBallNumber());
			resultIndex++;
			return true;
		}
	}

	private boolean pickSingleMegaBall(boolean bPickMegaBall) {

		if (resultIndex >= results.size() && resultMegaIndex >= resultsMega.size()) {
			ToastSingleton.toast(getString(R.string.all_drawn));
			return false;
		}
		if (resultsMega.get(resultMegaIndex).isReserved() == false) {
			totalMegaChances = 0;
			for (int i = 0; i < eligibleMegaBalls.size(); i++) {
				if (eligibleMegaBalls.get(i).isUseThisBall() == true) {
					totalMegaChances += eligibleMegaBalls.get(i).getOdds();
				}
			}

			if (totalMegaChances <= 0) {
				ToastSingleton.toast(R.string.error_no_balls_to_draw);
				return false;
			}

			// Same weighted pick as for main balls, over the mega list and mega odds.
			int nextChoice = random.nextInt(totalMegaChances);
			int index = 0;
			for (int i = 0; i < eligibleMegaBalls.size(); i++) {
				if (eligibleMegaBalls.get(i).isUseThisBall() == true) {

					index += eligibleMegaBalls.get(i).getOdds();
					if (nextChoice < index) {

						resultsMega.get(resultMegaIndex++).setChosenBallNumber(eligibleMegaBalls.get(i).getBallNumber());

						// If Repeat is false, then the number must be removed
						// from total count
						// drawing is done for this number, so deactivate it so
						// it cannot be selected again
						if (lottery.isMegaPicksRepeat() == false) {
							totalMegaChances -= eligibleMegaBalls.get(i).getOdds();
							eligibleMegaBalls.get(i).setUseThisBall(false);
						}
						return true;
					}
				}
			}
			// fall through - did not pick a name and did not update result
			// index - no names available. return false
			return false;
		} else {
			if (lottery.isMegaPicksRepeat() == false) {
				eligibleMegaBalls.get(resultsMega.get(resultMegaIndex).getReservedBallNumber() - lottery.getMegaFirstBallNumber())
						.setUseThisBall(false);
			}
			resultsMega.get(resultMegaIndex).setChosenBallNumber(resultsMega.get(resultMegaIndex).getReservedBallNumber());
			resultMegaIndex++;
			return true;
		}
	}

	/**
	 * Rebuilds the draw state in this order: one eligible entry per number with odds 1, per-ball
	 * options applied, Unlucky numbers disabled, fixed always-balls reserved by position, then
	 * random-location balls placed in the remaining open positions. Both result indices end at 0,
	 * so this also restarts a drawing.
	 */
	private void setupDrawing() {

		if (eligibleBalls != null)
			eligibleBalls.clear();
		else
			eligibleBalls = new ArrayList<DrawingBallInfoHelper>();

		for (int i = 0; i < lottery.getNBalls(); i++) {
			eligibleBalls.add(new DrawingBallInfoHelper(-1, lottery.getFirstBallNumber() + i, 1, BallType.None, -1, -1, -1, -1, -1, -1, -1,
					true));
		}

		if (eligibleMegaBalls != null)
			eligibleMegaBalls.clear();
		else
			eligibleMegaBalls = new ArrayList<DrawingBallInfoHelper>();

		for (int i = 0; i < lottery.getNMegaBalls(); i++) {
			eligibleMegaBalls.add(new DrawingBallInfoHelper(-1, lottery.getMegaFirstBallNumber() + i, 1, BallType.None, -1, -1, -1, -1, -1,
					-1, -1, true));
		}

		// The first call creates the lists and zeroes the indices; later calls reuse the lists and
		// clear them.
		if (results == null) {
			results = new ArrayList<ResultHelper>();
			resultIndex = 0;
		} else
			results.clear();

		for (int i = 0; i < lottery.getNPicks(); i++) {
			results.add(new ResultHelper(false, -1, -1));
		}
		if (resultsMega == null) {
			resultsMega = new ArrayList<ResultHelper>();
			resultMegaIndex = 0;
		} else
			resultsMega.clear();

		for (int i = 0; i < lottery.getNMegaPicks(); i++) {
			resultsMega.add(new ResultHelper(false, -1, -1));
		}

		// A ball number inside both the main and mega ranges gets its options copied into both
		// lists.
		if (ballOptions != null) {
			for (int i = 0; i < ballOptions.size(); i++) {
				for (int j = 0; j < eligibleBalls.size(); j++) {

					if (ballOptions.get(i).getBallNumber() == eligibleBalls.get(j).getBallNumber()) {
						eligibleBalls.get(j).setType(ballOptions.get(i).getType());
						eligibleBalls.get(j).setOdds(ballOptions.get(i).getOdds());
						eligibleBalls.get(j).setBallPositionAlways(ballOptions.get(i).getBallPositionAlways());
						eligibleBalls.get(j).setBallPositionRandom(ballOptions.get(i).getBallPositionRandom());
						break;
					}
				}
				for (int j = 0; j < eligibleMegaBalls.size(); j++) {
					if (ballOptions.get(i).getBallNumber() == eligibleMegaBalls.get(j).getBallNumber()) {
						eligibleMegaBalls.get(j).setType(ballOptions.get(i).getType());
						eligibleMegaBalls.get(j).setOdds(ballOptions.get(i).getOdds());
						eligibleMegaBalls.get(j).setMegaBallPositionAlways(ballOptions.get(i).getMegaBallPositionAlways());
						eligibleMegaBalls.get(j).setMegaBallPositionRandom(ballOptions.get(i).getMegaBallPositionRandom());
						break;
					}
				}
			}
		}
		// set all the extra balls
		if (ballOptions != null) {
			for (int i = 0; i < ballOptions.size(); i++) {
				if (ballOptions.get(i).getType() == BallType.Unlucky) {
					for (int j = 0; j < eligibleBalls.size(); j++) {
						if (eligibleBalls.get(j).getBallNumber() == ballOptions.get(i).getBallNumber())
							eligibleBalls.get(j).setUseThisBall(false);
					}
					for (int j = 0; j < eligibleMegaBalls.size(); j++) {
						if (eligibleMegaBalls.get(j).getBallNumber() == ballOptions.get(i).getBallNumber())
							eligibleMegaBalls.get(j).setUseThisBall(false);
					}
				} else if (ballOptions.get(i).getType() == BallType.FixedLocationAlways) {
				} else if (ballOptions.get(i).getType() == BallType.RandomLocationAlways) {
				}
			}
		}

		// alwaysHelper has one entry per main pick, so its positions line up with results; -1
		// means the position has no always-ball.
		for (int i = 0; i < lottery.getNPicks(); i++) {
			if (alwaysHelper.get(i).getBallNumber() != -1) {
				results.get(i).setReservedBallNumber(alwaysHelper.get(i).getBallNumber());
				results.get(i).setReserved(true);
				if (lottery.isPicksRepeat() == false) {
					eligibleBalls.get(alwaysHelper.get(i).getBallNumber() - lottery.getFirstBallNumber()).setUseThisBall(false);
				}
			}
		}
		for (int i = 0; i < lottery.getNMegaPicks(); i++) {
			if (alwaysMegaHelper.get(i).getBallNumber() != -1) {
				resultsMega.get(i).setReservedBallNumber(alwaysMegaHelper.get(i).getBallNumber());
				resultsMega.get(i).setReserved(true);
				if (lottery.isMegaPicksRepeat() == false) {
					eligibleMegaBalls.get(alwaysMegaHelper.get(i).getBallNumber() - lottery.getMegaFirstBallNumber()).setUseThisBall(false);
				}
			}
		}

		// Counted only after the fixed always-balls are reserved, so random-location balls can
		// only take positions that are still open.
		int totalOpenPositions = 0;
		int totalOpenMegaPositions = 0;
		// get the number of open positions
		for (int i = 0; i < results.size(); i++) {
			if (results.get(i).isReserved() == false)
				totalOpenPositions++;
		}
		for (int i = 0; i < resultsMega.size(); i++) {
			if (resultsMega.get(i).isReserved() == false)
				totalOpenMegaPositions++;
		}

		int rand = 0;
		int value = 0;
		boolean found;
		boolean isRegular = false;
		boolean isMega = false;

		// initialize the random function
		Random random = new Random();
		// Loop through the ballOptions (each Ball info)
		if (ballOptions != null) {
			for (int i = 0; i < ballOptions.size(); i++) {

				if (ballOptions.get(i).getType() == BallType.RandomLocationAlways) {
					found = false;
					isRegular = false;
					isMega = false;
					int totalPositions = 0;

					// initialize the total positions based on if the ball
					// number
					// is a regular ball and/or a mega ball
					// the total positions are the total possible positions for
					// insertion
					// of that reserved ball number (regular or mega or both)
					if (ballOptions.get(i).ballNumber >= lottery.getFirstBallNumber()
							&& ballOptions.get(i).ballNumber <= lottery.getLastBallNumber()) {
						isRegular = true;
						totalPositions += totalOpenPositions;
					}
					if (ballOptions.get(i).ballNumber >= lottery.getMegaFirstBallNumber()
							&& ballOptions.get(i).ballNumber <= lottery.getMegaLastBallNumber()) {
						isMega = true;
						totalPositions += totalOpenMegaPositions;
					}
					// if no positions are available then skip this ball -
					// cannot be used
					if (totalPositions > 0) {
						// get the pseudorandom index - this will be the nth
						// position that can be used
						rand = random.nextInt(totalPositions);
						value = 0;
						if (isRegular) {
							// use regular balls (not mega balls) - loop through
							// result and check to see if a result is reserved
							// if it is then skip. Otherwise check value if it
							// is equal to rand
							// then set the reservation
							for (int j = 0; j < results.size(); j++) {
								if (results.get(j).isReserved() == false) {
									if (value++ == rand) {
										found = true;
										results.get(j).setReserved(true);
										results.get(j).setReservedBallNumber(ballOptions.get(i).getBallNumber());
										if (lottery.isPicksRepeat() == false)
											eligibleBalls.get(ballOptions.get(i).getBallNumber() - lottery.getFirstBallNumber())
													.setUseThisBall(false);
										// Keeps the open counts in step for later random-location
										// balls, so their totalPositions excludes slots just
										// taken.
										totalOpenPositions--;
										break;
									}
								}
							}
						}
						if (found == false && isMega) {
							for (int j = 0; j < resultsMega.size(); j++) {
								if (resultsMega.get(j).isReserved() == false) {
									if (value++ == rand) {
										found = true;
										resultsMega.get(j).setReserved(true);
										resultsMega.get(j).setReservedBallNumber(ballOptions.get(i).getBallNumber());
										if (lottery.isMegaPicksRepeat() == false)
											eligibleMegaBalls.get(ballOptions.get(i).getBallNumber() - lottery.getMegaFirstBallNumber())
													.setUseThisBall(false);
										totalOpenMegaPositions--;
										break;
									}
								}
							}
						}
					}
				}
			}
		}
		// reset index
		resultIndex = 0;
		resultMegaIndex = 0;
	}

	private void iabCheckForPurchases() {

		// Setup the iabHelper using the app's license key
		iabHelper = new IabHelper(this, IabPurchaseHelper.getKey(myContext));

		// Debug logging is on only when the isProduction resource reads "false", with case
		// ignored.
		if (myContext.getString(R.string.isProduction).equalsIgnoreCase("false"))
			iabHelper.enableDebugLogging(true);

		iabHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			public void onIabSetupFinished(IabResult result) {
				if (!result.isSuccess()) {
					// Oh noes, there was a problem.
					complain(getString(R.string.problem_setting_up));
					initializeAds();
				} else {
					// Have we been disposed of in the meantime? If so, quit.
					if (iabHelper == null)
						return;

					// Query all owned inventory from the iabHelper
					// async
					// here the iabHelper tells the listener its result
					iabHelper.queryInventoryAsync(iabPurchasedInventoryListener);
				}
			}
		});

	}

	private void initializeAds() {
		// if not purchased then show ads
		userPreferences.setWizardShowAds(true);

		// Ads are created and the interstitial shown only once per activity; later calls only set
		// the preference.
		if (ads == null) {
			AdView adView = (AdView) findViewById(R.id.adView);
			adView.setVisibility(View.VISIBLE);

			ads = new Ads(myContext, adView, getPackageName());
			ads.displayInterstitialAd();
		}
	}

	/**
	 * Log complaints and messages to Alert window
	 */
	void complain(String message) {
		Log.e(TAG, message);
		alert(message + getString(R.string.network_available));
	}

	/**
	 * Display alert windows with a neutral button
	 */
	void alert(String message) {
		AlertDialog.Builder bld = new AlertDialog.Builder(this);
		bld.setMessage(message);
		bld.setNeutralButton(R.string.ok, null);
		bld.create().show();
	}

}
