package com.RalriNor.LottoTastic;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.RalriNor.Purchase.IabHelper;
import com.RalriNor.Purchase.IabResult;
import com.RalriNor.Purchase.Inventory;
import com.RalriNor.Purchase.Purchase;

import java.util.ArrayList;

public class PurchaseActivity extends FragmentActivity
{
   private static final String TAG = PurchaseActivity.class.getSimpleName();

   // The helper object
   IabHelper iabHelper = null;
   IabPurchaseHelper iabPurchaseHelper = null;
   
   static final int IAB_REQUEST_CODE = 543628;

   Context myContext;
   Activity myActivity;
   
   BackgroundImageSingleton backgroundImage;
   
   //user preferences
   UserPreferences userPreferences;   
   
   //wait dialog
   private ProgressDialog pleaseWaitDialog;
   
   IabHelper.QueryInventoryFinishedListener iabPurchasedInventoryListener = new IabHelper.QueryInventoryFinishedListener()
   {
      @Override
      public void onQueryInventoryFinished(IabResult result, Inventory inv)
      {         
         // Have we been disposed of in the meantime? If so, quit.
         if (iabHelper == null) 
            return;
         
         // Is it a failure?
         if (result.isFailure())
         {
            //failed
            complain(getString(R.string.failed_query_inventory));
            return;
         }

         // This is the next step, update the UI.
         iabPurchaseHelper = new IabPurchaseHelper(inv);
         updateUi();

      }
  };   
   
   
   // Callback for when a purchase is finished
   IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener()
   {
      public void onIabPurchaseFinished(IabResult result, Purchase purchase)
      {
         //dismiss waiting for purchase to finish dialog
         if (pleaseWaitDialog != null)
            pleaseWaitDialog.dismiss();
         
         if (iabHelper == null)
            return;

         if (result.isFailure())
         {
            complain(getString(R.string.error_purchasing));
            return;
         }

         if (!IabPurchaseHelper.verifyDeveloperPayload(purchase))
         {
            complain(getString(R.string.error_purchasing_authenticity));
            return;
         }
         
         Log.d(TAG, "Purchase successful.");
         
         userPreferences = new UserPreferences(myContext);
         userPreferences.setWizardShowAds(false);
         
         setResult(Activity.RESULT_OK);
         finish();     
      }
   };

   /** Called when the activity is first created. */
   @Override
   public void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.purchase);
      myContext = this;
      myActivity = this;
      
      //get background image
      backgroundImage = BackgroundImageSingleton.getBackgroundImageSingleton();
      backgroundImage.setDrawingDefaults(myContext, findViewById(R.id.ivBackground));
      
      setWaitScreen();

      //get an instance of the iabHelper
      iabHelper = new IabHelper(this, IabPurchaseHelper.getKey(myContext));
      
      //in production we do not want to have debugging
      if (myContext.getString(R.string.isProduction).equalsIgnoreCase("false"))
      {
         // enable debug logging (for a production application, you should set this to false).
         iabHelper.enableDebugLogging(true);
      }

      // Start setup. This is asynchronous and the specified listener
      // will be called once setup completes.
      iabHelper.startSetup(new IabHelper.OnIabSetupFinishedListener()
      {
         public void onIabSetupFinished(IabResult result)
         {
            Log.d(TAG, "Setup finished");
            
            if (!result.isSuccess())
            {
               // Oh noes, there was a problem.
               complain(getString(R.string.problem_setting_up));
               return;
            }

            // Have we been disposed of in the meantime? If so, quit.
            if (iabHelper == null)
               return;

            // IAB is fully set up. Now, let's get an inventory of stuff we own.                                
            ArrayList<String> purchaseList = new ArrayList<String>();
            purchaseList.add("sku_lotto_tastic_purchase_full");
                       
            // Get all of the purchases we own.  Then update the UI when the query completes.
            iabHelper.queryInventoryAsync(true, purchaseList, iabPurchasedInventoryListener);            
         }
      });

      // Initialize the toast singleton
      ToastSingleton.init(myContext);      

      Button bpurchaseFullVersion = (Button) findViewById(R.id.purchaseFullVersion);
      bpurchaseFullVersion.setOnClickListener(new View.OnClickListener()
      {
         @Override
         public void onClick(View v)
         {
            //has it been purchased?
            if (iabPurchaseHelper.isPurchased() == false && iabPurchaseHelper.getSkuPurchase() != null)
            {
               //show the please wait image
               pleaseWaitDialog = ProgressDialog.show(myContext, getString(R.string.purchase_in_progress), getString(R.string.please_wait), true);
              
               //purchase
               String payload = "";               
               iabHelper.launchPurchaseFlow(myActivity, iabPurchaseHelper.getSkuPurchase(), IAB_REQUEST_CODE, mPurchaseFinishedListener, payload);
            }
         }
      });
   }
   
   
   void setWaitScreen()
   {
      pleaseWaitDialog = ProgressDialog.show(this, getString(R.string.purchase_options), getString(R.string.please_wait), true);        
      findViewById(R.id.llPurchase).setVisibility(View.GONE);
   }

   
   private void updateUi()
   {
      //hide the please wait dialog
      pleaseWaitDialog.dismiss();            
      
      //if already purchased there is nothing left to buy
      if (iabPurchaseHelper.isPurchased())
      {
         findViewById(R.id.tvNoPurchaseAvailable).setVisibility(View.VISIBLE);
         findViewById(R.id.llPurchase).setVisibility(View.GONE);
      }
      else
      {
         //hide the no purchase available
         findViewById(R.id.tvNoPurchaseAvailable).setVisibility(View.GONE); 
         findViewById(R.id.llPurchase).setVisibility(View.VISIBLE);

         // Update purchase button description
         TextView tv = (TextView) findViewById(R.id.tvPurchaseDescription);
         tv.setText(myContext.getString(R.string.purchase_description));
         
         //update purchase button price
         tv = (TextView) findViewById(R.id.tvPurchasePrice);            
         tv.setText(iabPurchaseHelper.getPricePurchase());
      }         
   }
   
   @Override
   protected void onResume()
   {         
      super.onResume();
   }

   
   @Override
   protected void onPause()
   {
      super.onPause(); 
   }

   
   @Override
   public void onDestroy()
   {
      super.onDestroy();
      
      //cancel the wait dialog
      if (pleaseWaitDialog != null)
         pleaseWaitDialog.dismiss();
       
      if (iabHelper != null) 
      {
         iabHelper.dispose();
         iabHelper = null;
      }
      
      //cancel the wait dialog
      if (pleaseWaitDialog != null)
         pleaseWaitDialog.dismiss();
   }


   /** Passes activity results to the billing helper; results it does not
    *  handle go to the superclass. */
   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data)
   {
      Log.d(TAG, "onActivityResult(" + requestCode + "," + resultCode + "," + data);
      
      if (iabHelper == null)
         return;
      
      if (!iabHelper.handleActivityResult(requestCode, resultCode, data))
      {
         super.onActivityResult(requestCode, resultCode, data);
      } 
      else
      {
         Log.d(TAG, "onActivityResult handled by IABUtil.");
      }
   }
   

   // Shows a message to the user
   void complain(String message)
   {
      Log.e(TAG, message);
      alert(message + getString(R.string.network_available));
   }

   
   // Shows an alert to the user
   void alert(String message)
   {
      AlertDialog.Builder bld = new AlertDialog.Builder(this);
      bld.setMessage(message);
      // Set neutral button, no action
      bld.setNeutralButton(R.string.ok, null);
      bld.create().show();
   }
}
