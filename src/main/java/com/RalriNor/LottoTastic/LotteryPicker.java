/*
 * Lists the lottery drawings stored in the local database, filtered by a country chosen through
 * action-bar tabs and, for the US only, a state chosen from a spinner. Both choices are saved in
 * user preferences, and each change reloads the list through fillData. Tapping a row opens a
 * context menu of actions (customize, perform drawing, quick pick, modify through the wizard, open
 * the results URL, delete), but a row that is not free needs a confirmed purchase first. When
 * started with the create_existing_lotteries extra, the context menu instead hands the chosen
 * lottery id to the creation wizard and finishes with RESULT_OK. An asynchronous in-app-purchase
 * check started in onCreate sets iabPurchaseHelper, which stays null until the inventory query
 * succeeds, and decides whether ads are shown.
 */
package com.RalriNor.LottoTastic;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.FragmentTransaction;
import android.app.ListActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.RalriNor.Feedback.FeedbackActivity;
import com.RalriNor.MoreAppsByDeveloper.MoreAppsByDeveloperActivity;
import com.RalriNor.Purchase.IabHelper;
import com.RalriNor.Purchase.IabResult;
import com.RalriNor.Purchase.Inventory;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class LotteryPicker extends ListActivity implements ActionBar.TabListener
{
	/**
	 * Request code shared by the background selector and the purchase screen, so any RESULT_OK
	 * from either one makes onActivityResult reapply the background.
	 */
	private static final int BACKGROUNDSELECTOR_ACTIVITY = 1;
	private DBAdapter mDBAdapter = null;
	TextView tvCountry;
	ArrayList <CountryHelper> countries;
	ArrayList <StateHelper> states;
	int countryCode;
	int stateCode;
	long lotteryId;
	int lotteryIndex = -1;
	UserPreferences userPreferences;
	/**
	 * True until the spinner's first item-selected callback, which restores the saved state rather
	 * than storing whatever position the spinner starts on.
	 */
	boolean firstStateSpinner = true;
	BackgroundImageSingleton backgroundImage;
	Context myContext;
	Spinner spDrawingType, spStates;
	boolean isCreateExistingLotteries;
	LinearLayout llStates;
	ArrayList <LotteryHelper> lottery;
	Ads ads;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.lottery_picker);
		myContext = this;
		
		tvCountry = (TextView)findViewById(R.id.tvCountry);
		spStates = (Spinner)findViewById(R.id.spStates);
		llStates= (LinearLayout)findViewById(R.id.llStates);
		
		backgroundImage = BackgroundImageSingleton.getBackgroundImageSingleton();
		backgroundImage.setDrawingDefaults (myContext, findViewById(R.id.ivBackground));
		userPreferences = new UserPreferences(this);
		// Starts the purchase check without waiting for it; ads are set up later from its
		// callbacks, not here.
		iabCheckForPurchases();

		isCreateExistingLotteries = false;
		Bundle bundle = getIntent().getExtras();
		if (bundle != null)
		{
			isCreateExistingLotteries = bundle.getBoolean("create_existing_lotteries", false);
		}
		
		if (mDBAdapter != null)
		{
			mDBAdapter.close();
		}
		
		mDBAdapter = new DBAdapter(this);
		mDBAdapter.open();
		// Order matters: the tabs set countryCode and the countries list before the spinner uses
		// countryCode to show or hide the state row, and both codes must be set before fillData
		// queries with them. Adding the saved tab as selected may already call onTabSelected,
		// which is why countries is assigned before the tabs are added.
		initCountriesActionBar();
		initStatesSpinner();
		fillData();

		// Matches the list's scroll cache colour to the current background so scrolling does not
		// flash a different colour behind the rows.
		getListView().setCacheColorHint(backgroundImage.getBackgroundColor(this));
		// Registering the list lets onListItemClick open the row's menu with openContextMenu; a
		// long press on a row opens the same menu directly.
		registerForContextMenu(getListView());

    }
	
	@Override public void onPause()
	{
		super.onPause();		
		if(ads!=null)
		{
			ads.pause();
		}
	}

	@Override public void onResume()
	{
		super.onResume();
		// Ads resume only while the purchase state is still unknown, not purchased, or the user
		// has chosen to keep ads.
		if ((iabPurchaseHelper == null) || (iabPurchaseHelper.isPurchased() == false) || (userPreferences.getWizardShowAds()))
		{
			if(ads!=null)
			{
				ads.resume();
			}
		}
	}
	
	@Override protected void onDestroy()
	{
		super.onDestroy();		
		mDBAdapter.close();
		
		if(ads!=null)
		{
			ads.destroy();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Both the background selector and the purchase screen return here; either one refreshes
		// the background image when it returns RESULT_OK.
		if (requestCode == BACKGROUNDSELECTOR_ACTIVITY)
		{
			if (resultCode == RESULT_OK)
			{
				backgroundImage.setDrawingDefaults(myContext, findViewById(R.id.ivBackground));
			}
		}
	}
	
	@Override protected void onListItemClick(ListView l, View v, int position, long lotteryId)
	{
		super.onListItemClick(l, v, position, lotteryId);
		LotteryHelper lotteryHelper = mDBAdapter.getLottery(lotteryId); 

		// A non-free lottery needs a known purchase: a null helper means the inventory query has
		// not succeeded, so a not-ready alert is shown; not purchased offers the purchase screen;
		// purchased opens the menu as for free rows.
		if ((lotteryHelper.isFree()) == false)
		{
			if (iabPurchaseHelper == null)
			{
				AlertDialog.Builder builder = new AlertDialog.Builder(myContext);
				builder
					.setTitle(getString(R.string.alert_info))
					.setMessage(getString(R.string.alert_not_ready))
					.setIcon(android.R.drawable.ic_dialog_alert)
					.show();
			}
			else if (iabPurchaseHelper.isPurchased() == false)
			{
				AlertDialog.Builder builder = new AlertDialog.Builder(myContext);
				builder
					.setTitle(getString(R.string.alert_info))
					.setMessage(getString(R.string.create_limit))
					.setIcon(android.R.drawable.ic_dialog_alert)
					.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener()
					{
						public void onClick(DialogInterface dialog, int which)
						{					
							Intent myIntent = new Intent(myContext, PurchaseActivity.class);
							startActivityForResult(myIntent, BACKGROUNDSELECTOR_ACTIVITY);
						}
					})
					.setNegativeButton(getString(R.string.no), null)
					.show();
			}
			else
			{
				openContextMenu(v);
			}
		}
		else
		{
			openContextMenu(v);
		}
	}

	@Override public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo)
	{
		super.onCreateContextMenu(menu, v, menuInfo);
		// In pick-existing mode, building the menu is used as the selection step: info.id is the
		// row id that the cursor adapter supplies, it is stored for the wizard, and the activity
		// finishes without inflating any items.
		if (isCreateExistingLotteries)
		{
			AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
			UserPreferencesCreate userPreferencesCreate = new UserPreferencesCreate(this);
			userPreferencesCreate.setWizardLotteryId(info.id);
			Intent returnIntent = new Intent();
			setResult(RESULT_OK, returnIntent);        
			finish();			
		}
		else
		{
			MenuInflater inflater = getMenuInflater();
			inflater.inflate(R.menu.menumodifydraw, menu);
		}
	}
	
	@Override public boolean onContextItemSelected(MenuItem item)
	{
		AdapterView.AdapterContextMenuInfo info;
		try
		{
			// The menu info is cast to the adapter-view type to read the row id; any other type is
			// logged and the selection is reported as not handled.
			info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
		}
		catch (ClassCastException e)
		{
			Log.e("", "Error - Bad menuInfo", e);
			return false;
		}
		
		// info.id is the database id of the clicked row, taken from the cursor that fillData
		// bound.
		performOptionContextMenuSelection (item.getItemId(), info.id);
		return true;
	}

	public void performOptionContextMenuSelection (int optionContextId, long infoId)
	{
		Intent showDrawIntent;
		// Kept in the field because the delete dialog's listener runs later and reads lotteryId at
		// that point.
		lotteryId = infoId;
		switch (optionContextId)
		{
			case R.id.menu_customize:
				showDrawIntent = new Intent(this, Customize.class);
				showDrawIntent.putExtra("LotteryId", lotteryId);
				LotteryHelper lotteryHelper = mDBAdapter.getLottery(lotteryId);
				startActivity(showDrawIntent);			
			break;
			
			case R.id.menu_show_lottery:
				lotteryHelper = mDBAdapter.getLottery(lotteryId);  
				showDrawIntent = new Intent(this, PerformDrawing.class);
				showDrawIntent.putExtra("LotteryId", lotteryId);
				startActivity(showDrawIntent);
			break;

			case R.id.menu_show_quick_pick:
				showDrawIntent = new Intent(this, QuickPick.class);
				showDrawIntent.putExtra("LotteryId", lotteryId);
				startActivity(showDrawIntent);
			break;

			case R.id.menu_modify:
				// Loads the stored lottery into the wizard preferences, marked as a modify rather
				// than a create, before step 1 of the wizard reads them.
				initUserPrefs(lotteryId);
				Intent createDrawIntent = new Intent(this, CreateWizardStep1.class);
				startActivity(createDrawIntent);
			break;
			
			case R.id.menu_show_results:			
				lotteryHelper = mDBAdapter.getLottery(lotteryId);
				if (lotteryHelper == null)
				{
					Toast.makeText(myContext, R.string.warning_lottery_issue, Toast.LENGTH_LONG).show();				
				}
				else
				{
					String url = lotteryHelper.getUrl();
					// A lottery with no results URL gets the same warning as a lottery that could
					// not be loaded.
					if ((url == null) || (url.length() <= 0))
					{
						Toast.makeText(myContext, R.string.warning_lottery_issue, Toast.LENGTH_LONG).show();
					}
					else
					{
						// Opens the results page with a VIEW intent, handled by whatever app takes
						// that URI.
						startActivity(new Intent("android.intent.action.VIEW",  Uri.parse(url)));
					}
				}
			break;
			
			case R.id.menu_delete:
				AlertDialog.Builder ab = new AlertDialog.Builder(this);
				ab.setMessage(getString(R.string.are_you_sure));
				ab.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int id)
					{
						// Deletes the row and then re-queries, so the list drops it right away.
						mDBAdapter.deleteLottery(lotteryId);
						fillData();
					}
				});
				ab.setNegativeButton(R.string.cancel, null);
				ab.show();		
			break;
			
		}
	}

	/**
	 * Copies one stored lottery into UserPreferencesCreate so the wizard opens pre-filled; if the
	 * lottery cannot be loaded, only a toast is shown and the preferences are left unchanged.
	 */
	private void initUserPrefs(long lotteryId)
	{
		LotteryHelper lotteryHelper = mDBAdapter.getLottery(lotteryId);  
		if (lotteryHelper != null)
		{
			UserPreferencesCreate userPreferencesCreate = new UserPreferencesCreate(myContext);
			// Clears everything first so values left over from an earlier wizard run cannot mix
			// with this lottery's values.
			userPreferencesCreate.clearAll();
			userPreferencesCreate.setWizardDrawingTitle(lotteryHelper.getName());
			userPreferencesCreate.setWizardLotteryId(lotteryId);
			userPreferencesCreate.setWizardIsCreate(false);
			userPreferencesCreate.setWizardNPicks(lotteryHelper.getNPicks());
			userPreferencesCreate.setWizardStartBall(lotteryHelper.getFirstBallNumber());
			userPreferencesCreate.setWizardEndBall(lotteryHelper.getLastBallNumber());
			userPreferencesCreate.setWizardPicksRepeat(lotteryHelper.isPicksRepeat());
			
			userPreferencesCreate.setWizardMegaNPicks(lotteryHelper.getNMegaPicks());
			userPreferencesCreate.setWizardMegaStartBall(lotteryHelper.getMegaFirstBallNumber());
			userPreferencesCreate.setWizardMegaEndBall(lotteryHelper.getMegaLastBallNumber());
			userPreferencesCreate.setWizardMegaPicksRepeat(lotteryHelper.isMegaPicksRepeat());
			
			// One slot per pick position, with ball -1 meaning no fixed ball; main and mega picks
			// are kept in separate lists.
			ArrayList <AlwaysHelper> alwaysHelper = new ArrayList<AlwaysHelper>();
			ArrayList <AlwaysHelper> alwaysMegaHelper = new ArrayList<AlwaysHelper>();

			int i;
			for (i = 0; i < lotteryHelper.getNPicks(); i++)
			{
				alwaysHelper.add(new AlwaysHelper(lotteryHelper.getLotteryId(), i, -1, false));
			}

			for (i = 0; i < lotteryHelper.getNMegaPicks(); i++)
			{
				alwaysMegaHelper.add(new AlwaysHelper(lotteryHelper.getLotteryId(), i, -1, true));
			}

			ArrayList<AlwaysHelper> alwaysDB = mDBAdapter.getAlwaysInfo(lotteryId);

			if (alwaysDB != null)
			{
				for (i = 0; i < alwaysDB.size(); i++)
				{
					if (alwaysDB.get(i).isMega() == false)
					{
						// Stored entries at a position beyond the current pick count are dropped:
						// with 5 picks, an entry at position 2 fills slot 2, and one at position 6
						// is ignored.
						if (alwaysDB.get(i).getPosition() < lotteryHelper.getNPicks())
						{
							alwaysHelper.get(alwaysDB.get(i).getPosition()).setBallNumber(alwaysDB.get(i).getBallNumber());
						}
					}
					else
					{
						if (alwaysDB.get(i).getPosition() < lotteryHelper.getNMegaPicks())
						{
							alwaysMegaHelper.get(alwaysDB.get(i).getPosition()).setBallNumber(alwaysDB.get(i).getBallNumber());
						}
					}
				}
			}

			// Every position is written, including -1 for positions that have no stored ball, so
			// the wizard sees exactly NPicks values.
			for (i = 0; i < lotteryHelper.getNPicks(); i++)
			{
				userPreferencesCreate.setWizardBallAlways(alwaysHelper.get(i).getBallNumber(), i);
			}

			for (i = 0; i < lotteryHelper.getNMegaPicks(); i++)
			{
				userPreferencesCreate.setWizardBallMegaAlways(alwaysMegaHelper.get(i).getBallNumber(), i);
			}

			userPreferencesCreate.setWizardNPosAlways(lotteryHelper.getNPicks());
			userPreferencesCreate.setWizardNPosMegaAlways(lotteryHelper.getNMegaPicks());
			
			ArrayList <DrawingBallInfoHelper> ballOptions = mDBAdapter.getDrawingBallInfo(lotteryId);
			int ballNumber;
			if (ballOptions != null)
			{
				// Ball numbers are stored by list index, but type and odds are keyed by the ball
				// number itself: a first entry for ball 7 gives ball number 7 at index 0, with its
				// type and odds stored under 7.
				userPreferencesCreate.setWizardNBallsModified(ballOptions.size());
				for (i = 0; i < ballOptions.size(); i++)
				{
					ballNumber = ballOptions.get(i).getBallNumber();
					userPreferencesCreate.setWizardBallNumber(ballNumber, i);
					userPreferencesCreate.setWizardBallType(BallType.getIntFromEnum(ballOptions.get(i).getType()), ballNumber);
					userPreferencesCreate.setWizardOdds(ballOptions.get(i).getOdds(), ballNumber);
				} 
			} 
		}
		else
		{
			Toast.makeText(myContext, R.string.warning_cant_get_info, Toast.LENGTH_LONG).show();
		}
	}

	private void fillData()
	{
		// Queries the lotteries for the current country and state; stateCode is read from
		// preferences by initStatesSpinner, or is 0 if the query runs before that.
		Cursor c = mDBAdapter.fetchLotteries(countryCode, stateCode);
        String[] from = new String[]{ "name" };
        int[] to = new int[]{ R.id.text1 };
        // Now populate the ListView
        SimpleCursorAdapter titles =new SimpleCursorAdapter(this, R.layout.lottery_picker_row, c, from, to, 0); 
        // Set the adapter for the list view, then close the cursor of the one it replaces
        ListAdapter oldTitles = getListAdapter();
        setListAdapter(titles);		
        // Within the shown code, fillData is the only place that sets the list adapter, so any
        // previous adapter is a SimpleCursorAdapter. Its cursor is closed only after the new
        // adapter is attached, so the list never reads a closed cursor.
        if (oldTitles != null)
        	((SimpleCursorAdapter) oldTitles).getCursor().close();
	}
	
	void initStatesSpinner()
	{
		final ArrayList<String> statesStrings = new ArrayList<String>();
		stateCode = userPreferences.getWizardStateCode();

		states = mDBAdapter.getStateInfo();
		if (states != null)
		{
			for (int i = 0; i < states.size(); i++)
			{
				statesStrings.add(states.get(i).getTitle());
				// The matching state is selected again by the listener's first callback, because
				// the adapter is only attached after this loop.
				if (stateCode == states.get(i).getStateCode())
				{
					spStates.setSelection(i);
				}
			}			

			ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, statesStrings);
			adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spStates.setAdapter(adapter1);
	
			spStates.setOnItemSelectedListener(new StatesSpinnerListener());

			// The state row is shown only for the US; onTabSelected applies the same rule when the
			// country changes.
			if  (countryCode == CountryHelper.getCountryCodeUS())
			{
				llStates.setVisibility(View.VISIBLE);
			}
			else
			{
				llStates.setVisibility(View.GONE);
			}
		}
	}
	
	void initCountriesActionBar()
	{
        // The home button of the action bar can only be enabled on API level 14 and later.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        {
        	getActionBar().setHomeButtonEnabled(true);
        }

		final ActionBar actionBar = getActionBar();
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);

		countryCode = userPreferences.getWizardCountryCode();

		countries = mDBAdapter.getCountryInfo();
		if (countries != null)
		{
			for (int i = 0; i < countries.size(); i++)
			{
				ActionBar.Tab tab = actionBar.newTab();
				tab.setTabListener(this);
				
				int drawable = UtilityCountryDrawable.getCountryDrawable(countries.get(i).getCountryCode());
				
				// -1 means there is no flag image for this country, so the tab shows the country's
				// title as text instead.
				if (drawable != -1) 
				{
					tab.setIcon(drawable);
				}
				else
				{
					tab.setText(countries.get(i).getTitle());
				}
				
				// Only the tab matching the saved country code is added as selected, and its title
				// is copied to tvCountry.
				if (countries.get(i).getCountryCode() == countryCode)
				{
					actionBar.addTab(tab, i, true);
					tvCountry.setText(countries.get(i).getTitle());
				}
				else
				{
					actionBar.addTab(tab, i, false);
				}
			}
		}
	}

	@Override protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		// Saves the selected tab's index; on restore, selecting it again runs onTabSelected, which
		// reloads the list for that country.
		outState.putInt("MY_SAVED_INDEX", getActionBar().getSelectedNavigationIndex());
	}

	 @Override public void onRestoreInstanceState(Bundle savedInstanceState)
	 {
	  super.onRestoreInstanceState(savedInstanceState);
	  if (savedInstanceState.containsKey("MY_SAVED_INDEX"))
	  {
		  getActionBar().setSelectedNavigationItem(savedInstanceState.getInt("MY_SAVED_INDEX"));
	  }
	 }
	 
	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {}

	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) 
	{
		// A tab's position is the index into countries, because the tabs were added in list order
		// at index i.
		countryCode = countries.get(tab.getPosition()).getCountryCode();
		tvCountry.setText(countries.get(tab.getPosition()).getTitle());
		// Saved so that the next onCreate selects this country's tab.
		userPreferences.setWizardCountryCode(countryCode);
		
		if  (countryCode == CountryHelper.getCountryCodeUS())
		{
			llStates.setVisibility(View.VISIBLE);
		}
		else
		{
			llStates.setVisibility(View.GONE);
		}
		
	    fillData();
	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
	    MenuInflater inflater = getMenuInflater();
	    inflater.inflate(R.menu.optionmenumain, menu);
	    return true;
	}

	@Override public boolean onOptionsItemSelected(MenuItem item)
	{
		boolean handled = true;
		Intent myIntent;
	    switch (item.getItemId())
	    {
			case R.id.menu_changebackground:
				myIntent = new Intent(this, BackgroundSelector.class);
				startActivityForResult(myIntent, BACKGROUNDSELECTOR_ACTIVITY);
			break;
			
			case R.id.menu_rateme:
				Intent browserIntent = new Intent(Intent.ACTION_VIEW);
				// The app_store string resource picks between the Amazon store link and the market
				// link, both built from the package name.
				if (getString (R.string.app_store).equalsIgnoreCase("Amazon"))
				{
					browserIntent.setData(Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=" + getPackageName()));
				}
				else
				{
					browserIntent.setData( Uri.parse("market://details?id=" + getPackageName()));
				}
				startActivity(browserIntent);
			break;
			
			case R.id.menu_upgrade_pro:
				myIntent = new Intent(myContext, PurchaseActivity.class);
				startActivityForResult(myIntent, BACKGROUNDSELECTOR_ACTIVITY);
			break;
			
			case R.id.menu_moreappsbydeveloper:
				myIntent = new Intent(this, MoreAppsByDeveloperActivity.class);
				myIntent.putExtra("Application Store", getString(R.string.app_store));
				startActivity(myIntent);
			break;
			
			case R.id.menu_feedback:
				myIntent = new Intent(this, FeedbackActivity.class);
				startActivity(myIntent);
			break;
			
			// There is no break, so after finish() control falls into default and the return value
			// comes from the superclass.
			case R.id.menu_exit:
				finish();
			
			default:
				handled = super.onOptionsItemSelected(item);
			break;
		}
		return handled;
	}
	
    // In-App Purchase
    IabHelper iabHelper;
    private IabPurchaseHelper iabPurchaseHelper;
    
    private void iabCheckForPurchases()
    {
    	// The helper is built with the key from IabPurchaseHelper; the setup result arrives later
    	// through the listener below.
    	iabHelper = new IabHelper(this, IabPurchaseHelper.getKey(myContext));
    	// Debug logging is turned on only when the isProduction resource reads "false", compared
    	// without regard to case.
    	if (myContext.getString(R.string.isProduction).equalsIgnoreCase("false") == true)
        {
    		iabHelper.enableDebugLogging(true);
        }
    	
    	iabHelper.startSetup(new IabHelper.OnIabSetupFinishedListener()
    	{
    		public void onIabSetupFinished(IabResult result)
    		{
    			// If setup fails, the purchase state stays unknown and ads are shown.
    			if (!result.isSuccess())
    			{
    				complain(getString(R.string.problem_setting_up));
    				initializeAds();
    			}
    			else
    			{
					// Have we been disposed of in the meantime?  If so, quit.
    				if (iabHelper != null) 
    				{
    					iabHelper.queryInventoryAsync(iabPurchasedInventoryListener);
    				}
    			}
    		}
    	});
    }

    IabHelper.QueryInventoryFinishedListener iabPurchasedInventoryListener = new IabHelper.QueryInventoryFinishedListener()
    {
    	// Creates iabPurchaseHelper only on a successful query, so every failure path leaves it
    	// null and falls back to showing ads.
    	public void onQueryInventoryFinished(IabResult result, Inventory inventory)
    	{
    		// Have we been disposed of in the meantime?  If so, just show ads.
    		if (iabHelper == null) 
    		{
    			initializeAds();
    			return; 
    		}
    		
    		if (result.isFailure())
    		{
    			complain(getString(R.string.failed_query_inventory));
    			initializeAds();
    		}
    		else
    		{
    			iabPurchaseHelper = new IabPurchaseHelper(inventory);
    			// Stores the purchase result; an unpurchased app always has show-ads forced on.
    			userPreferences.setWizardPurchased(iabPurchaseHelper.isPurchased());
    			
    			if (iabPurchaseHelper.isPurchased() == false)
    			{
    				userPreferences.setWizardShowAds(true);
    			}

    			// Ads are hidden only when the app is purchased and the user has turned ads off;
    			// every other case shows them.
    			if ((userPreferences.getWizardShowAds() == false) && (iabPurchaseHelper.isPurchased()))
    			{
    				AdView adView = (AdView)findViewById(R.id.adView);
    				adView.setVisibility(View.GONE);
    				if(ads!=null)
    				{
    					ads.pause();
    				}
    			}
    			else
    			{
    				initializeAds();
    			}
    		} 
    	}
    };

    private void initializeAds()
    {
		// Forces the show-ads preference on at each call, but the Ads object and its interstitial
		// are created only on the first call.
		userPreferences.setWizardShowAds(true);

		if(ads==null)
		{
			AdView adView = (AdView)findViewById(R.id.adView);
			adView.setVisibility(View.VISIBLE);
			ads = new Ads(myContext, adView, getPackageName());
			ads.displayInterstitialAd();
		}
    }
    
	/**
	 * Logs the message, then shows it in a dialog with the network_available text appended.
	 */
	void complain(String message)
	{
		Log.e("", message);
		alert (message + getString(R.string.network_available));
	}

	void alert(String message)
	{
		AlertDialog.Builder bld = new AlertDialog.Builder(this);
		bld.setMessage(message);
		bld.setNeutralButton(R.string.ok, null);
		bld.create().show();
	}
		
	public class StatesSpinnerListener implements AdapterView.OnItemSelectedListener 
	{
		@Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) 
		{
			// On later callbacks the chosen state is saved and the list reloads. The first
			// callback, fired once the adapter is attached, selects the saved state again instead,
			// so position 0 does not overwrite the preference. If that state is not at position 0,
			// the selection causes another callback, which takes this branch and reloads the list
			// for the saved state.
			if (firstStateSpinner == false)
			{
				stateCode = states.get(position).getStateCode();
				userPreferences.setWizardStateCode(stateCode);
				fillData();
			}
			else
			{
				firstStateSpinner = false;
				for (int i = 0; i < states.size(); i++)
				{
					if (stateCode == states.get(i).getStateCode())
					{
						spStates.setSelection(i);
					}
				}
			}
		}

		@Override public void onNothingSelected(AdapterView<?> arg0) {}
	}
}
