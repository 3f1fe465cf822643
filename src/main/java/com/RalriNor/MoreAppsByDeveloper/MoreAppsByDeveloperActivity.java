/*
 * Shows a list of other apps, each row with a name, description, icon and free/pro buttons that
 * open a store page for that app. onCreate reads an optional "Application Store" extra to choose
 * the store URL prefix, then initMyApplicationList fills five parallel lists, and only then is the
 * adapter built over the name list. Rows, buttons and list clicks all look up data by the same
 * position index into those lists. Tapping a row opens the free page and closes the activity,
 * while the buttons open a page and leave the activity open.
 */
package com.RalriNor.MoreAppsByDeveloper;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

/** More apps by me activity. */
public class MoreAppsByDeveloperActivity extends ListActivity {
    
	ArrayList<HashMap<String, String>> myApplicationList;
    /**
     * These five lists run in parallel: index i in each one describes the same app. The adapter's
     * row count comes from the name list, so each other list needs at least as many entries, or
     * getView throws IndexOutOfBoundsException.
     */
    ArrayList<String> myApplicationName;
    ArrayList<String> myApplicationDescription;
    ArrayList<Integer> myApplicationImageID;
    ArrayList<String> myApplicationFreeURL;
    /**
     * An empty string marks an app with no pro version; getView and the pro click handler both
     * test for it with equals, so an entry must never be null.
     */
    ArrayList<String> myApplicationProURL;
    /**
     * Shared across rows: getView reassigns it on every call before using it, so between calls it
     * just holds the holder of the row bound last.
     */
    ViewHolder viewHolder;
    /**
     * False means the Android market prefix; it has to be settled before initMyApplicationList
     * runs, because every URL is built once with the prefix chosen then.
     */
    boolean isAmazon = false;

    /** Called when the activity is first created.
     * @param savedInstanceState The activity's previous state, if available. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // As a ListActivity, the inflated layout has to contain a ListView with the id
        // android.R.id.list, or setListAdapter and click handling have no list to work on.
        setContentView(R.layout.developerlist);
        
        // Determine application store to market activity to.
        Bundle extras = getIntent().getExtras();
        // getExtras returns null when the launching intent carries no extras; in that case the
        // flag stays false and the market prefix is used.
        if (extras != null) {
        	// Calling equalsIgnoreCase on the literal means a missing key, where getString returns
        	// null, simply fails the test instead of throwing; "amazon" or "AMAZON" also set the
        	// flag.
        	if ("Amazon".equalsIgnoreCase(extras.getString("Application Store"))) {
        		isAmazon = true;
        	}
        }
    	
        // Get my application list.
        setTitle(R.string.title_text);
        // Must run before the adapter is created, since the adapter is handed the name list that
        // this call creates and fills.
        initMyApplicationList();
        MySimpleArrayAdapter adapter = new MySimpleArrayAdapter(this, myApplicationName);
        setListAdapter(adapter); 
    }
    
    /** Unique override event to handle clicks on the listview. */
    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
      // The row position indexes straight into the parallel lists because the adapter shows the
      // name list in the same order.
      super.onListItemClick(l, v, position, id);
      
      // Launch marketplace for application.
      sendURLToBrowser(myApplicationFreeURL.get(position));
      // Closes this list once the store or browser activity has been started.
      finish();
    }
    
    /** Set application list content. */
    private void initMyApplicationList() {
    	String url;
        // The package name is later appended to the chosen prefix, so the Amazon choice produces a
        // web address with p= set to the package, and the other produces a market scheme URI with
        // id= set to it.
        if (isAmazon == true) {
        	url = "http://www.amazon.com/gp/mas/dl/android?p=";  // Amazon
        } else {
        	url = "market://details?id=";  // Android
        }

    	// Application data.
        myApplicationList = new ArrayList<HashMap<String, String>>();
        // Each call creates fresh lists, so the entries below replace any earlier content rather
        // than adding to it.
        myApplicationName = new ArrayList<String>();
        myApplicationDescription = new ArrayList<String>();
        myApplicationImageID = new ArrayList<Integer>();
        myApplicationFreeURL = new ArrayList<String>();
        myApplicationProURL = new ArrayList<String>();

        // Add applications to be listed below.
        myApplicationName.add(getString(R.string.title_bizviz_auto));
        myApplicationDescription.add(getString(R.string.desc_bizvizauto));
        myApplicationImageID.add(R.drawable.bizvizauto72);
        // Free URL is the store prefix plus the app's package name, e.g. the market prefix
        // followed by com.SampleAppMaker.BizVizAuto.
        myApplicationFreeURL.add(url + "com.SampleAppMaker.BizVizAuto");	// Free
        // Empty string: this row's Pro button is hidden in getView.
        myApplicationProURL.add("");  // Pro

        // Every block adds exactly one entry to each of the five lists in the same order; adding
        // or removing an app means touching all five, or later rows would show another app's text,
        // icon or URLs.
        myApplicationName.add(getString(R.string.title_draw_names));
        myApplicationDescription.add(getString(R.string.desc_draw_names));
        myApplicationImageID.add(R.drawable.drawnamesfromahat72);
        myApplicationFreeURL.add(url + "com.MAF_DrawNamesFromHat.DrawNames");         // Free
        // Pro URL uses the same prefix, and in this case the package name is the free one with a
        // .Pro suffix.
        myApplicationProURL.add(url + "com.MAF_DrawNamesFromHat.DrawNames.Pro");      // Pro
        
        myApplicationName.add(getString(R.string.title_go_there));
        myApplicationDescription.add(getString(R.string.desc_go_there));
        myApplicationImageID.add(R.drawable.gothere72);
        myApplicationFreeURL.add(url + "com.SampleAppMaker.GoThere");		// Free
        myApplicationProURL.add("");  // Pro

        myApplicationName.add(getString(R.string.title_lotto_tastic));
        myApplicationDescription.add(getString(R.string.desc_lotto_tastic));
        myApplicationImageID.add(R.drawable.lottotastic72);
        myApplicationFreeURL.add(url + "com.SampleAppMaker.LottoTastic");	// Free
        myApplicationProURL.add("");  // Pro

        myApplicationName.add(getString(R.string.title_mythoughts));
        myApplicationDescription.add(getString(R.string.desc_mythoughts));
        myApplicationImageID.add(R.drawable.mythoughts72);
        myApplicationFreeURL.add(url + "com.SampleAppMaker.myThoughts");	// Free
        myApplicationProURL.add("");  // Pro
        
        myApplicationName.add(getString(R.string.title_stoplight));
        myApplicationDescription.add(getString(R.string.desc_stoplight));
        myApplicationImageID.add(R.drawable.stoplight72);
        myApplicationFreeURL.add(url + "com.SampleAppMaker.StopLight");   // Free
        myApplicationProURL.add("");                                            // Pro
        
        myApplicationName.add(getString(R.string.title_red_card));
        myApplicationDescription.add(getString(R.string.desc_red_card));
        myApplicationImageID.add(R.drawable.redcard72);
        myApplicationFreeURL.add(url + "com.SampleAppMaker.redcard");     // Free
        myApplicationProURL.add("");                                            // Pro

        myApplicationName.add(getString(R.string.title_wheel_decision));
        myApplicationDescription.add(getString(R.string.desc_wheel_decision));
        myApplicationImageID.add(R.drawable.wheel72);
        myApplicationFreeURL.add(url + "com.SampleAppMaker.WheelOfDecision");      // Free
        myApplicationProURL.add(url + "com.SampleAppMaker.WheelOfDecision.Pro");   // Pro
        
        myApplicationName.add(getString(R.string.title_athletes_quotes));
        myApplicationDescription.add(getString(R.string.desc_quotes_athletes));
        myApplicationImageID.add(R.drawable.athletes72);
        myApplicationFreeURL.add(url + "com.SampleAppMaker.QuotesAthletes");     // Free
        myApplicationProURL.add(url + "com.SampleAppMaker.QuotesAthletes.Pro");  // Pro
        
        myApplicationName.add(getString(R.string.title_buddha_quotes));
        myApplicationDescription.add(getString(R.string.desc_quotes_buddha));
        myApplicationImageID.add(R.drawable.buddha72);
        myApplicationFreeURL.add(url + "com.SampleAppMaker.QuotesBuddha");     // Free
        myApplicationProURL.add(url + "com.SampleAppMaker.QuotesBuddha.Pro");  // Pro
    
        myApplicationName.add(getString(R.string.title_chinese_sayings));
        myApplicationDescription.add(getString(R.string.desc_quotes_chinese));
        myApplicationImageID.add(R.drawable.chinese72);
        myApplicationFreeURL.add(url + "com.Quotes.ChineseSayings");     // Free
        myApplicationProURL.add(url + "com.Quotes.ChineseSayings.Pro");  // Pro
    
        myApplicationName.add(getString(R.string.title_confucius_quotes));
        myApplicationDescription.add(getString(R.string.desc_quotes_confucius));
        myApplicationImageID.add(R.drawable.confucius72);
        myApplicationFreeURL.add(url + "com.Quotes.ConfuciusQuotes");     // Free
        myApplicationProURL.add(url + "com.Quotes.ConfuciusQuotes.Pro");  // Pro
       
        myApplicationName.add(getString(R.string.title_fitness_quotes));
        myApplicationDescription.add(getString(R.string.desc_fitness_quotes));
        myApplicationImageID.add(R.drawable.fitness72);
        myApplicationFreeURL.add(url + "com.SampleAppMaker.QuotesFitness");     // Free
        myApplicationProURL.add(url + "com.SampleAppMaker.QuotesFitness.Pro");  // Pro
        
        myApplicationName.add(getString(R.string.title_funny_sexy_quotes));
        myApplicationDescription.add(getString(R.string.desc_quotes_sexy));
        myApplicationImageID.add(R.drawable.funnysexy72);
        myApplicationFreeURL.add(url + "com.Quotes.FunnySexy");     // Free
        myApplicationProURL.add(url + "com.Quotes.FunnySexy.Pro");  // Pro
    
        myApplicationName.add(getString(R.string.title_gandhi));
        myApplicationDescription.add(getString(R.string.desc_quotes_gandhi));
        myApplicationImageID.add(R.drawable.gandhi72);
        myApplicationFreeURL.add(url + "com.SampleAppMaker.QuotesGandhi");     // Free
        myApplicationProURL.add(url + "com.SampleAppMaker.QuotesGandhi.Pro");  // Pro
        
        myApplicationName.add(getString(R.string.title_happiness_quotes));
        myApplicationDescription.add(getString(R.string.desc_quotes_happiness));
        myApplicationImageID.add(R.drawable.happiness72);
        myApplicationFreeURL.add(url + "com.Quotes.Happiness");     // Free
        myApplicationProURL.add(url + "com.Quotes.Happiness.Pro");  // Pro

        myApplicationName.add(getString(R.string.title_india_quotes));
        myApplicationDescription.add(getString(R.string.desc_quotes_india));
        myApplicationImageID.add(R.drawable.india72);
        myApplicationFreeURL.add(url + "com.SampleAppMaker.QuotesIndia");      // Free
        myApplicationProURL.add(url + "com.SampleAppMaker.QuotesIndia.Pro");   // Pro

       myApplicationName.add(getString(R.string.title_inspirational_quotes));
       myApplicationDescription.add(getString(R.string.desc_quotes_inspirational));
       myApplicationImageID.add(R.drawable.inspirational72);
       myApplicationFreeURL.add(url + "com.Quotes.Inspirational");		// Free
       myApplicationProURL.add(url + "com.Quotes.Inspirational.Pro");  	// Pro

       myApplicationName.add(getString(R.string.title_leadership_quotes));
       myApplicationDescription.add(getString(R.string.desc_quotes_leadership));
       myApplicationImageID.add(R.drawable.leadership72);
       myApplicationFreeURL.add(url + "com.Quotes.Leadership");     // Free
       myApplicationProURL.add(url + "com.Quotes.Leadership.Pro");  // Pro

       myApplicationName.add(getString(R.string.title_life_quotes));
       myApplicationDescription.add(getString(R.string.desc_quotes_life));
       myApplicationImageID.add(R.drawable.life72);
       myApplicationFreeURL.add(url + "com.SampleAppMaker.QuotesLife");     // Free
       myApplicationProURL.add(url + "com.SampleAppMaker.QuotesLife.Pro");  // Pro
       
        myApplicationName.add(getString(R.string.title_military_quotes));
        myApplicationDescription.add(getString(R.string.desc_quotes_military));
        myApplicationImageID.add(R.drawable.military72);
        myApplicationFreeURL.add(url + "com.Quotes.MilitaryQuotes");     // Free
        myApplicationProURL.add(url + "com.Quotes.MilitaryQuotes.Pro");  // Pro

        myApplicationName.add(getString(R.string.title_motivational_quotes));
        myApplicationDescription.add(getString(R.string.desc_quotes_motivational));
        myApplicationImageID.add(R.drawable.motivational72);
        myApplicationFreeURL.add(url + "com.Quotes.Motivational");     // Free
        myApplicationProURL.add(url + "com.Quotes.Motivational.Pro");  // Pro

       myApplicationName.add(getString(R.string.title_parenting_quotes));
       myApplicationDescription.add(getString(R.string.desc_quotes_parenting));
       myApplicationImageID.add(R.drawable.parenting72);
       myApplicationFreeURL.add(url + "com.Quotes.ParentingQuotes");     // Free
       myApplicationProURL.add(url + "com.Quotes.Parenting.Pro");  		// Pro
        
        myApplicationName.add(getString(R.string.title_positive));
        myApplicationDescription.add(getString(R.string.desc_quotes_positive));
        myApplicationImageID.add(R.drawable.positive72);
        myApplicationFreeURL.add(url + "com.SampleAppMaker.QuotesPositiveThinking");     // Free
        myApplicationProURL.add(url + "com.SampleAppMaker.QuotesPositiveThinking.Pro");  // Pro
        
        myApplicationName.add(getString(R.string.title_self_improvement_quotes));
        myApplicationDescription.add(getString(R.string.desc_quotes_improvement));
        myApplicationImageID.add(R.drawable.selfimprovement72);
        myApplicationFreeURL.add(url + "com.SampleAppMaker.QuotesSelfImprovement");     // Free
        myApplicationProURL.add(url + "com.Quotes.SelfImprovement.Pro");  					  // Pro

        myApplicationName.add(getString(R.string.title_sports_quotes));
        myApplicationDescription.add(getString(R.string.desc_quotes_sports));
        myApplicationImageID.add(R.drawable.sports72);
        myApplicationFreeURL.add(url + "com.Quotes.Sports");     // Free
        myApplicationProURL.add(url + "com.Quotes.Sports.Pro");  // Pro

        myApplicationName.add(getString(R.string.title_weight_loss_quotes));
        myApplicationDescription.add(getString(R.string.desc_weight_loss_quotes));
        myApplicationImageID.add(R.drawable.weightloss72);
        myApplicationFreeURL.add(url + "com.SampleAppMaker.QuotesWeightLoss");     // Free
        myApplicationProURL.add(url + "com.SampleAppMaker.QuotesWeightLoss.Pro");  // Pro
    }
    
    /** Start a browser application with the specified URL.
     * @param loadURL The URL to be viewed in the default browser. */
    private void sendURLToBrowser(String loadURL) {
    	// ACTION_VIEW lets the system choose the handler for the URI: a market scheme goes to an
    	// installed store app, an http address to a browser. startActivity throws
    	// ActivityNotFoundException when no installed app can handle it.
    	Intent browserIntent = new Intent(Intent.ACTION_VIEW);		
        browserIntent.setData(Uri.parse(loadURL));
        startActivity(browserIntent);
    }
    
    /** ArrayAdapter helper class. */
    public class MySimpleArrayAdapter extends ArrayAdapter<String> {
        private final Context mContext;
        private final LayoutInflater mLayoutInflater;
        
        /** Constructor. */
        public MySimpleArrayAdapter(Context context, ArrayList<String> myApplicationName) {
            // Because getView is overridden and inflates the row layout itself, the base class's
            // default single-TextView binding is never used.
            super(context, R.layout.developerlist_row, myApplicationName);
            mContext = context;
            // Created once per adapter so each new row can be inflated without a fresh inflater
            // lookup.
            mLayoutInflater = LayoutInflater.from(mContext);
        }

        /** Update content. */
        @Override
        public View getView (final int position, View convertView, ViewGroup parent) {
        	// convertView is null when the ListView has no recycled row to give back; the new
        	// row's child views are found once and cached in a holder kept as its tag, so recycled
        	// rows skip findViewById.
        	if (convertView == null) {
                convertView = mLayoutInflater.inflate(R.layout.developerlist_row, null);
                // The convertView tag will store the holder views.
                viewHolder = new ViewHolder();
                
                viewHolder.name = (TextView) convertView.findViewById(R.id.applicationName);
                viewHolder.description = (TextView) convertView.findViewById(R.id.applicationDescription);
                viewHolder.image = (ImageView) convertView.findViewById(R.id.applicationImage);
                viewHolder.free = (Button) convertView.findViewById(R.id.buttonFree);
                viewHolder.pro = (Button) convertView.findViewById(R.id.buttonPro);
                convertView.setTag(viewHolder);
        	} else {
        		// A recycled row already carries its holder from the branch above, so the tag cast
        		// is always a ViewHolder.
        		viewHolder = (ViewHolder) convertView.getTag();
        	}

        	// Update views.
        	viewHolder.name.setText(myApplicationName.get(position));
        	viewHolder.description.setText(myApplicationDescription.get(position));
        	viewHolder.image.setImageResource(myApplicationImageID.get(position));
        	// The row position is stored on both buttons and read back at click time; rebinding a
        	// recycled row overwrites it, so a click always refers to the row now shown.
        	viewHolder.free.setTag(position);
        	viewHolder.pro.setTag(position);
        	
        	// Hide "pro" version button if none exists.
        	if (myApplicationProURL.get(position).equals("")) {
            	viewHolder.pro.setVisibility(View.GONE);
        	} else {
            	viewHolder.pro.setVisibility(View.VISIBLE);
        	}
        	
        	// Process "Free" button click.
        	viewHolder.free.setOnClickListener(new View.OnClickListener() {
        		@Override
        		public void onClick(View v) {
        			// Launch marketplace for the "free" application.
        			int pos = (Integer) v.getTag();
        			// Unlike a row click, this leaves the activity open, so the user can come back
        			// to the list.
        			sendURLToBrowser(myApplicationFreeURL.get(pos));
        		}
        	});
        	
        	// Process "Pro" button click.
        	viewHolder.pro.setOnClickListener(new View.OnClickListener() {
        		@Override
        		public void onClick(View v) {
        			// Launch marketplace for the "pro" application.
        			int pos = (Integer) v.getTag();
        			// Checked again at click time, so an empty entry never reaches Uri.parse even
        			// if the button were shown.
        			if (!myApplicationProURL.get(pos).equals("")) {
        				sendURLToBrowser(myApplicationProURL.get(pos));
        			}
        		}
        	});

        	// The filled row is returned for the ListView to display, and it may be handed back
        	// later as convertView.
        	return convertView;
        }
    }
    
    /** ViewHolder helper class. */
    private final class ViewHolder {
    	public TextView name;
    	public TextView description;
    	public ImageView image;
    	public Button free;
    	public Button pro;
    }
}
