package com.RalriNor.LottoTastic;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Ads   
{
	private AdView adView;
	private InterstitialAd interstitialAd = null;
	private AdRequest adRequest;
	private Context myContext;
	private int interstitialCount = 0;
	
	// Preference keys
	public final String PREFERENCE_NEXT_PAIDAPP_REMINDER_TIME = "NextPaidAppReminderTime"; 
	public final String PREFERENCE_INTERSTITIAL_COUNT = "interStitialCount"; 
	public final String PREFERENCE_FIRST_TIME_APP_RUN = "firstTimeAppRun"; 
	boolean firstTimeAppRun = true;
	
	public Ads(Context context, AdView adView, String packageName)
	{
		this.myContext = context;
		this.adView = adView;
		
		// Set up Ad for Banner
		if (context.getString(R.string.show_ads).equals("true") == true )
		{
			//Create an ad request. Check logcat output for the hashed device ID to
			//Get test ads on a physical device. e.g.
			//"Use AdRequest.Builder.addTestDevice("ABCDEF012345") to get test ads on this device."
			if (adRequest == null )
			{
				// Non-production builds add the emulator and a test device to the request.
				if (context.getString(R.string.isProduction).equalsIgnoreCase("true"))
					adRequest = new AdRequest.Builder().build();
				else 
					adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
													   .addTestDevice("YOUR_TEST_DEVICE_ID")
													   .build();				
			}
			//Start loading an ad in the adView
			adView.loadAd(adRequest);
			adView.setVisibility(AdView.VISIBLE);
		}
		else 
		{
			adView.setVisibility(AdView.GONE);
			adRequest = null;
			adView.destroy();	
		}
	}
	
	public void pause()
	{
		// This is used on pause from Activity to pause adView
		if( adView != null )
		{
			adView.pause();
		}
	}
	
	public void resume()
	{
		// This is used on resume from Activity to resume adView
		if( adView != null )
		{
			adView.resume();
		}
	}
	
	public void destroy()
	{
		// This is used on destroy from Activity to destroy adView
		if( adView != null )
		{
			adView.destroy();
		}
	}
	
	public void displayInterstitialAd()
	{
		// Intersitial Ad handles display of full screen pop up ad
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(myContext);
		long currentTime = System.currentTimeMillis();
		
		// The count defaults to 3 and is checked before it is advanced, so the first interstitial
		// comes on the third call and then every fifth call.
		interstitialCount = preferences.getInt(PREFERENCE_INTERSTITIAL_COUNT, 3);
		firstTimeAppRun = preferences.getBoolean(PREFERENCE_FIRST_TIME_APP_RUN, true);
		
		long nextPaidAppReminderTime = preferences.getLong(PREFERENCE_NEXT_PAIDAPP_REMINDER_TIME, 0);
		if ((nextPaidAppReminderTime == 0) || (currentTime >= nextPaidAppReminderTime)) 
		{
			SharedPreferences.Editor prefEditor1 = preferences.edit();
			// The next reminder is 10 days ahead: 864,000,000 ms, still within int range before
			// being added to the long.
			prefEditor1.putLong(PREFERENCE_NEXT_PAIDAPP_REMINDER_TIME, (currentTime + (60 * 60 * 24 * 1000 * 10)));
			prefEditor1.commit();
			AlertDialog.Builder builder = new AlertDialog.Builder(myContext);
			builder.setTitle(myContext.getString(R.string.reminder))
			       .setMessage(myContext.getString(R.string.reminder_pro))
			       .setIcon(android.R.drawable.ic_dialog_alert)
			       .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() 
			       {
			    	   public void onClick(DialogInterface dialog, int whichButton) 
			    	   {
			    		   // The first-run flag comes from the value read at the start of this
			    		   // call.
			    		   if(firstTimeAppRun)
			    		   {
			    			   SharedPreferences sP = PreferenceManager.getDefaultSharedPreferences(myContext);
			    			   SharedPreferences.Editor pE = sP.edit();
			    			   pE.putBoolean(PREFERENCE_FIRST_TIME_APP_RUN, false);
			    			   pE.commit();
			    		   }
			    		   Intent myIntent = new Intent(myContext, PurchaseActivity.class) ; 
			    		   myContext.startActivity(myIntent);
			    	   }
			       })
			       .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener()  
			       {
			    	   public void onClick(DialogInterface dialog, int whichButton) 
			    	   {
			    		   // On the first run, Cancel only clears the flag; on later runs it loads
			    		   // an interstitial.
			    		   if(firstTimeAppRun)
			    		   {
			    			   SharedPreferences sP = PreferenceManager.getDefaultSharedPreferences(myContext);
			    			   SharedPreferences.Editor pE = sP.edit();
			    			   pE.putBoolean(PREFERENCE_FIRST_TIME_APP_RUN, false);
			    			   pE.commit();
			    		   }
			    		   else
			    		   {
			    			   startInterstitialAd();
			    		   }
			    	   }
			       }).show();
		} 
		else
		{
			if(interstitialCount == 0)
			{
				// Only show interstitial every 5 calls
				startInterstitialAd();
			}
		}
		// The counter advances and the first-run flag clears on every call, whether or not the
		// reminder was shown.
		interstitialCount = (interstitialCount + 1) % 5;
		SharedPreferences.Editor prefEditor = preferences.edit();
		prefEditor.putInt(PREFERENCE_INTERSTITIAL_COUNT, interstitialCount);
		prefEditor.putBoolean(PREFERENCE_FIRST_TIME_APP_RUN, false);
		prefEditor.commit();
	}
	
	private void startInterstitialAd()
	{
		// Interstitials need both resources set to "true"; loading is asynchronous and onAdLoaded
		// shows the ad.
		if (myContext.getString(R.string.show_ads).equals("true") == true 
				&& myContext.getString(R.string.show_interstitial).equals("true") == true)
		{
			// Create the interstitial.
			interstitialAd = new InterstitialAd(myContext);
			interstitialAd.setAdUnitId(myContext.getString(R.string.interstitial_ad_unit_id));
			
			//Create an ad request. Check logcat output for the hashed device ID to
			//Get test ads on a physical device. e.g.
			//"Use AdRequest.Builder.addTestDevice("ABCDEF012345") to get test ads on this device."
			AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
													     .addTestDevice("YOUR_TEST_DEVICE_ID")
													     .build();
			
			// Begin loading your interstitial.
			interstitialAd.loadAd(adRequest);
			
			// Set Ad Listener to use the callbacks below.
			interstitialAd.setAdListener(new AdListener() 
			{
				@Override
				public void onAdLoaded() 
				{
					showInterstitial();
				}
				@Override
				public void onAdFailedToLoad(int errorCode) 
				{
					Log.d("", "onAdFailedToLoad ");
				}
			});
		}
	}

	public void showInterstitial() 
	{
		// Shows nothing until the ad has finished loading.
		if (interstitialAd.isLoaded()) 
		{
			interstitialAd.show();
		}
	}
}
