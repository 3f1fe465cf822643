/*
 * Wraps the app's default SharedPreferences with typed getters and setters for wizard settings.
 * Each getter supplies its own default when the key is absent. Each setter writes one key and
 * commits at once through a single editor created in the constructor.
 */
package com.RalriNor.LottoTastic;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class UserPreferences
{
   public static final int SHOW_PREFERENCES_DATA = 3;
   
   //user preferences
   public static final String PREFERENCE_FILENAME           = "Preferences";
   
   //saved wizard preferences
   public static final String PREFERENCE_WIZARD_DRAWING_TITLE        = "PreferenceWizardDrawingTitle";
   /**
    * Saved values are found by these key strings, not by the constant names. Changing a string
    * leaves existing data under the old key, and the matching getter falls back to its default.
    */
   public static final String PREFERENCE_WIZARD_AUTO_MODE            = "PreferenceWizardAutoMode";
   public static final String PREFERENCE_WIZARD_SHOW_LOTTERY         = "PreferenceWizardShowLottery";
   public static final String PREFERENCE_WIZARD_N_QUICK_PICKS        = "PreferenceWizardNQuickPicks";
   public static final String PREFERENCE_WIZARD_COUNTRY_CODE         = "PreferenceWizardCountryCode";
   public static final String PREFERENCE_WIZARD_STATE_CODE           = "PreferenceWizardStateCode";  
   public static final String PREFERENCE_P                           = "PreferenceWizardShowAll";  
   public static final String PREFERENCE_WIZARD_S                    = "PreferenceWizardShowNone";      
   
   //user preferences
   SharedPreferences       sharedPreferences;
   /**
    * One editor is reused by every setter, so each commit also writes any change still pending on
    * it.
    */
   SharedPreferences.Editor sharedPreferencesEditor;   
   
   public UserPreferences(Context context)
   {
      // Uses the package's default preferences file, so every instance built from any Context of
      // this app reads and writes the same values.
      sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
      sharedPreferencesEditor = sharedPreferences.edit();
   }

   public String getWizardDrawingTitle()
   {
      return sharedPreferences.getString(PREFERENCE_WIZARD_DRAWING_TITLE, "");
   }
      
   public void setWizardDrawingTitle(String drawingTitle)
   {
      sharedPreferencesEditor.putString(PREFERENCE_WIZARD_DRAWING_TITLE,drawingTitle);
      // commit() writes synchronously before returning, so a getter called right afterwards sees
      // the new value.
      sharedPreferencesEditor.commit();
   }      
   
   public boolean isWizardAutoMode()
   {
      return sharedPreferences.getBoolean(PREFERENCE_WIZARD_AUTO_MODE,false);
   }

   public void setWizardAutoMode(boolean autoMode)
   {
      sharedPreferencesEditor.putBoolean(PREFERENCE_WIZARD_AUTO_MODE,autoMode);
      sharedPreferencesEditor.commit();
   }
   
   public boolean isWizardShowLottery()
   {
      // Defaults to true, so the lottery is shown until the user turns it off.
      return sharedPreferences.getBoolean(PREFERENCE_WIZARD_SHOW_LOTTERY,true);
   }
   
   public void setWizardShowLottery(boolean showLottery)
   {
      sharedPreferencesEditor.putBoolean(PREFERENCE_WIZARD_SHOW_LOTTERY,showLottery);
      sharedPreferencesEditor.commit();
   }      
   
   public int getWizardNQuickPicks()
   {
      // With nothing saved, the wizard starts at 5 quick picks.
      return sharedPreferences.getInt(PREFERENCE_WIZARD_N_QUICK_PICKS,5);
   }
   
   public void setWizardNQuickPicks(int nQuickPicks)
   {
      sharedPreferencesEditor.putInt(PREFERENCE_WIZARD_N_QUICK_PICKS,nQuickPicks);
      sharedPreferencesEditor.commit();
   }         
   
   public int getWizardCountryCode()
   {
      // 0 is returned when no country code has been stored.
      return sharedPreferences.getInt(PREFERENCE_WIZARD_COUNTRY_CODE,0);
   }
   
   public void setWizardCountryCode(int countryCode)
   {
      sharedPreferencesEditor.putInt(PREFERENCE_WIZARD_COUNTRY_CODE,countryCode);
      sharedPreferencesEditor.commit();
   }         
   
   public int getWizardStateCode()
   {
      return sharedPreferences.getInt(PREFERENCE_WIZARD_STATE_CODE,0);
   }
   
   public void setWizardStateCode(int stateCode)
   {
      sharedPreferencesEditor.putInt(PREFERENCE_WIZARD_STATE_CODE,stateCode);
      sharedPreferencesEditor.commit();
   }             
   
   public boolean getWizardPurchased()
   {
      // Defaults to false, so nothing counts as purchased until setWizardPurchased(true) runs.
      return sharedPreferences.getBoolean(PREFERENCE_P,false);
   }
   
   public void setWizardPurchased(boolean isPurchased)
   {
      sharedPreferencesEditor.putBoolean(PREFERENCE_P,isPurchased);
      sharedPreferencesEditor.commit();
   }             
   
   public boolean getWizardShowAds()
   {
      // Defaults to true, so ads show until something turns them off. PurchaseActivity stores
      // false after a purchase passes its payload check.
      return sharedPreferences.getBoolean(PREFERENCE_WIZARD_S, true);
   }
   
   public void setWizardShowAds(boolean showAds)
   {
      sharedPreferencesEditor.putBoolean(PREFERENCE_WIZARD_S,showAds);
      sharedPreferencesEditor.commit();
   }            
}
