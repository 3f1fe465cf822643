/*
 * Serves as the app's main screen: it draws the chosen background, opens the lottery database, and
 * wires three buttons to the picker, the history and the create wizard. At the same time it checks
 * in-app purchases in the background: iabCheckForPurchases sets up IabHelper, then queries the
 * inventory, and iabPurchasedInventoryListener turns the result into an IabPurchaseHelper. That
 * result is saved as purchased and show-ads preferences, and it decides whether the ad view is
 * hidden or initializeAds runs. A failure at either step shows an alert and falls back to showing
 * ads. iabPurchaseHelper stays null until the query succeeds, and onDestroy nulls iabHelper so
 * that late callbacks can tell the activity is gone.
 */
package com.RalriNor.LottoTastic;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.RalriNor.Feedback.FeedbackActivity;
import com.RalriNor.MoreAppsByDeveloper.MoreAppsByDeveloperActivity;
import com.RalriNor.Purchase.IabHelper;
import com.RalriNor.Purchase.IabResult;
import com.RalriNor.Purchase.Inventory;
import com.google.android.gms.ads.AdView;

public class Lottery extends Activity {

	private static final String TAG = 
			Lottery.class.getSimpleName();

	/**
	 * Request code used for both the background selector and the purchase screen; onActivityResult
	 * redraws the background whenever either returns with RESULT_OK.
	 */
	private static final int BACKGROUNDSELECTOR_ACTIVITY = 1;
	
	private DBAdapter mDBAdapter=null;

	Context myContext;
	
	Ads ads;
	
	BackgroundImageSingleton backgroundImage;
	
	private IabPurchaseHelper iabPurchaseHelper;
	
	// The helper object
	IabHelper iabHelper;
	
	UserPreferences userPreferences;
	
	/**
	 * Checked before opening the create wizard: with 2 user lotteries already stored, 2 + 1 > 2,
	 * so a third one needs the purchase.
	 */
	private final int MAX_USER_DEFINED_LOTTERIES_IN_FREE_VERSION = 2;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

		myContext=this;
		
		backgroundImage = BackgroundImageSingleton.getBackgroundImageSingleton();
		
		// Set the background image of this activity
		backgroundImage.setDrawingDefaults(myContext, findViewById(R.id.ivBackground));

		// Set up the User Preferences
		userPreferences = new UserPreferences(Lottery.this);
		
		// Starts an asynchronous check, so ads and iabPurchaseHelper are normally still null when
		// onCreate returns.
		iabCheckForPurchases();
		
		if (mDBAdapter!=null)
			mDBAdapter.close();
		
		mDBAdapter= new DBAdapter(this);
		
		// Open (or create if doesn't exist) the database
		mDBAdapter.open();
		
        Button bStart = (Button) findViewById(R.id.bStartLottery);
        bStart.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
        		Intent myIntent = new Intent(view.getContext(), LotteryPicker.class);
        		startActivity(myIntent);
        	}
        });

        Button bHistory = (Button) findViewById(R.id.bHistory);
        bHistory.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
        		Intent myIntent = new Intent(view.getContext(), History.class);
        		startActivity(myIntent);
        	}
        });

        ImageButton bCreate = (ImageButton) findViewById(R.id.buttonCreate);
        bCreate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
				// Below the limit this block is skipped and the wizard opens with no purchase
				// check.
				if (mDBAdapter.getTotalUserCreatedLotteries() + 1 > MAX_USER_DEFINED_LOTTERIES_IN_FREE_VERSION) {
					// The inventory query has not finished or has failed, so purchase state is
					// unknown and the handler returns without opening the wizard.
					if (iabPurchaseHelper==null) {
						AlertDialog.Builder builder = new AlertDialog.Builder(myContext);
						builder.setTitle(getString(R.string.alert_info))
							.setMessage(getString(R.string.alert_not_ready))
							.setIcon(android.R.drawable.ic_dialog_alert);
						return;
					}
					
					// Not purchased: offers the purchase screen, and its result comes back through
					// onActivityResult.
					if (!iabPurchaseHelper.isPurchased()) {
						AlertDialog.Builder builder = new AlertDialog.Builder(myContext);
						builder.setTitle(getString(R.string.alert_info))
							.setMessage(getString(R.string.create_limit))
							.setIcon(android.R.drawable.ic_dialog_alert)
							.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
							    public void onClick(DialogInterface dialog, int which) {
							    	Intent myIntent = new Intent(myContext, PurchaseActivity.class);
							    	
							    	// execute .onActivityResult once the purchase page is closed
							        startActivityForResult(myIntent, BACKGROUNDSELECTOR_ACTIVITY);
							    }
							})
							.setNegativeButton(getString(R.string.no), null)
							.show();
						return;
					}
				}		
            	
            	// Clears leftover wizard state and sets the lottery id to -1 with the create flag
            	// on before CreateWizardStep1 starts.
            	UserPreferencesCreate userPreferencesCreate = new UserPreferencesCreate(myContext);
            	userPreferencesCreate.clearAll();
            	userPreferencesCreate.setWizardLotteryId(-1L);
            	userPreferencesCreate.setWizardIsCreate(true);
        		Intent myIntent = new Intent(view.getContext(), CreateWizardStep1.class);
        		startActivity(myIntent);
        	}
        });
    }
    
    @Override
    public void onPause(){
    	super.onPause();
    	// ads is created only by initializeAds, so every lifecycle call on it needs a null check.
    	if (ads!=null)
    		ads.pause();
    }
    
    @Override
    public void onResume(){
    	super.onResume();
		// Resumes ads unless a purchase was confirmed and the show-ads preference is off; for
		// example, purchased with showAds still true still resumes them.
		if ((iabPurchaseHelper==null || !iabPurchaseHelper.isPurchased() || userPreferences.getWizardShowAds()) &&
				ads!=null) {
    		ads.resume();
		}
    }
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	// Closes the database opened in onCreate.
    	mDBAdapter.close();
		if (ads!=null)
			ads.destroy();
		
		// Nulling the field is what the setup and inventory callbacks test to detect that the
		// activity was destroyed.
		if (iabHelper != null) {
			iabHelper.dispose();
			iabHelper = null;
		}
    }
    
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Called when BackgroundSelector or PurchaseActivity is closed
		if (requestCode==BACKGROUNDSELECTOR_ACTIVITY && resultCode==RESULT_OK) {
			// Set the background image of this activity
			backgroundImage.setDrawingDefaults(myContext, findViewById(R.id.ivBackground));
		}
		else if (requestCode == BACKGROUNDSELECTOR_ACTIVITY && resultCode==RESULT_OK) {
			iabCheckForPurchases();  // Establish in-app purchase
		}
	}
	
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
       MenuInflater inflater = getMenuInflater();
       inflater.inflate(R.menu.optionmenumain, menu);
       return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
       boolean result=true;
       switch (item.getItemId()) {
          case R.id.menu_changebackground: {
				Intent myIntent = new Intent(this, BackgroundSelector.class);
				startActivityForResult(myIntent, BACKGROUNDSELECTOR_ACTIVITY);
				break;
          }
          case R.id.menu_rateme: {
        	    Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        	    
        	    if (getString(R.string.app_store).equalsIgnoreCase("Amazon")) {
        	    	browserIntent.setData(Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=" +
        	    		getPackageName()));
        	    }
        	    else { // Google Play
            	    browserIntent.setData(Uri.parse("market://details?id=" + 
            	    		getPackageName()));
        	    }
        	    
				startActivity(browserIntent);
		        break;
          }
          case R.id.menu_upgrade_pro: {
        	  // Uses the same request code as the background selector, so onActivityResult treats
        	  // both results alike.
        	  Intent myIntent = new Intent(myContext, PurchaseActivity.class);
        	  
        	  // execute .onActivityResult once the purchase page is closed
              startActivityForResult(myIntent, BACKGROUNDSELECTOR_ACTIVITY);
				
              break;
          }
          case R.id.menu_moreappsbydeveloper: {
        	    Intent myIntent = new Intent(this, MoreAppsByDeveloperActivity.class);
        	    myIntent.putExtra("Application Store", getString(R.string.app_store));
				startActivity(myIntent);
		        break;
          }
          case R.id.menu_feedback: {
        	    Intent myIntent = new Intent(this, FeedbackActivity.class);
				startActivity(myIntent);
		        break;
          }
          case R.id.menu_exit:
        	  // End application
        	  finish();
          default:
        	  	result = super.onOptionsItemSelected(item);
       }
       return result;
    }
    
    private void iabCheckForPurchases() {
        // The key comes from IabPurchaseHelper.getKey, and a new helper is assigned on every call.
        iabHelper = new IabHelper(Lottery.this,
            IabPurchaseHelper.getKey(myContext));

        // Debug logging is turned on only when the isProduction resource equals "false", ignoring
        // case.
        if (myContext.getString(R.string.isProduction).equalsIgnoreCase("false"))
        	iabHelper.enableDebugLogging(true);
        
        iabHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
           public void onIabSetupFinished(IabResult result) {
              // If setup fails, the user gets an alert and ads are shown.
              if (!result.isSuccess()) {
		         // Oh noes, there was a problem.
		         complain(getString(R.string.problem_setting_up));
		         initializeAds();
              }
              else {
            	  // Have we been disposed of in the meantime? If so, quit.
            	  if (iabHelper == null) return;

            	  // It is OK to query for in-app purchases at this point.
            	  iabHelper.queryInventoryAsync(iabPurchasedInventoryListener);
              }
           }
		});
	}
    
    /**
     * Receives the inventory query result; every path except a confirmed purchase ends in
     * initializeAds.
     */
    IabHelper.QueryInventoryFinishedListener iabPurchasedInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
		@Override
		public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            // Have we been disposed of in the meantime? If so, quit.
            if (iabHelper == null) {
                // The activity was destroyed during the query, and ads are still initialized
                // before returning.
                initializeAds();
                
            	// Nothing more to do.
            	return;
            }

            if (result.isFailure()) {
            	complain(getString(R.string.failed_query_inventory));
                initializeAds();
            }
            else {
            	// Purchase state is known only from here on; before this the Create gate and
            	// onResume treat iabPurchaseHelper as null.
            	iabPurchaseHelper = new IabPurchaseHelper(inventory);
            	
            	// Save the results in the preferences
            	userPreferences.setWizardPurchased(iabPurchaseHelper.isPurchased());
            	// showAds is stored as the inverse of purchased, so the check below is true
            	// exactly when the item is purchased.
            	userPreferences.setWizardShowAds(!iabPurchaseHelper.isPurchased());
            	
            	// Don't initialize ads if user has purchased (early exit)
            	if (!userPreferences.getWizardShowAds() && iabPurchaseHelper.isPurchased()) {
            		// Hides the ad slot and pauses any Ads object created earlier, for example by
            		// a failed earlier check.
            		AdView adView = (AdView) findViewById(R.id.adView);
    				adView.setVisibility(View.GONE);
    				if (ads!=null) ads.pause();
            		return;
            	}
                initializeAds();
                
            	return;
            }
		}
	};	
		
	private void initializeAds() {
		// Also set on the failure paths, so onResume keeps resuming ads whenever purchase state
		// could not be confirmed.
		userPreferences.setWizardShowAds(true);
		// The null check means the Ads object, and its interstitial, is created at most once per
		// activity instance.
		if (ads==null) {
			AdView adView = (AdView) findViewById(R.id.adView);
			adView.setVisibility(View.VISIBLE);
			ads = new Ads(myContext,adView,getPackageName());
			ads.displayInterstitialAd();
		}
	}
	
    /**
     * Logs the error and shows it with the network_available text added.
     */
    void complain(String message) {
        Log.e(TAG, message);
        alert(message + getString(R.string.network_available));
    }
	
    void alert(String message) {
        AlertDialog.Builder bld = new AlertDialog.Builder(this);
        bld.setMessage(message);
        bld.setNeutralButton(R.string.ok, null);
        bld.create().show();
    } 
	
} // Lottery class
