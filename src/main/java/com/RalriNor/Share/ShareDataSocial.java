/*
 * Lists every installed activity that accepts plain-text sends, sorted by label, and forwards the
 * share data received in the launching intent's extras to the one the user taps. Facebook entries
 * go to ShareOnFacebook with the extras renamed to its keys, while every other entry gets a direct
 * ACTION_SEND aimed at that exact component. The fields filled in onCreate are the shared state
 * that onListItemClick and the copy button later read. A button also copies the share text to the
 * clipboard.
 */
package com.RalriNor.Share;

import android.app.ListActivity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.RalriNor.LottoTastic.R;

import java.util.Collections;
import java.util.List;

public class ShareDataSocial extends ListActivity {
	AppAdapter adapter = null;
	String shareSubject = "";
	String shareText = "";
	String shareFacebookAppId = "";
	String shareURL;
	String sharePicture;
	String shareDescription;
	String shareAppName;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.sharedatasocial);
		
	    Bundle extras = getIntent().getExtras();
	    // Without extras all fields keep their defaults: the first three stay empty strings and
	    // the rest stay null.
	    if(extras !=null)
	    {
	    	shareFacebookAppId = extras.getString("facebookAppId");
	    	shareSubject = extras.getString(Intent.EXTRA_SUBJECT);
	    	shareText = extras.getString(Intent.EXTRA_TEXT);
	    	shareURL = extras.getString("facebookURL");
	    	sharePicture = extras.getString("facebookPicture");
	    	shareDescription = extras.getString("facebookDescription");
	    	shareAppName = extras.getString("appName");
	    }
	    
		PackageManager pm = getPackageManager();
		// This intent is only a query template for finding matching activities and is never
		// started.
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		
		List<ResolveInfo> availableActivities = pm.queryIntentActivities(shareIntent, 0);
		// Sorting by display label gives the list an alphabetical order, so positions in the
		// adapter match what the user sees.
		Collections.sort(availableActivities,new ResolveInfo.DisplayNameComparator(pm));
	    adapter = new AppAdapter(pm,availableActivities);
	    setListAdapter(adapter);
		
		Button bCopy = (Button) findViewById(R.id.buttonCopyClipboard);
		  bCopy.setOnClickListener(new View.OnClickListener() {
			   public void onClick(View v) 
			   {
				   ClipboardManager clipboard =   (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
				   clipboard.setText(shareText);
			   }
		  });
	}
	
	protected void onListItemClick(ListView l, View v, int position, long id) {
	    ResolveInfo launchable = adapter.getItem(position);
	    ActivityInfo activity = launchable.activityInfo;
	    ComponentName name=new ComponentName(activity.applicationInfo.packageName, activity.name);
	    
	    // The match is on the lowercased activity class name, so any activity whose name contains
	    // one of these substrings takes the Facebook path.
	    if(activity.name.toLowerCase().contains("facebook.katana") || activity.name.toLowerCase().contains("kindle.facebook") || activity.name.toLowerCase().contains("com.facebook"))
	    {
	    	Intent intent = new Intent(v.getContext(), ShareOnFacebook.class);
	    	intent.putExtra("facebookAppId", shareFacebookAppId);
	    	// The subject and text are passed under the Facebook screen's own key names.
	    	intent.putExtra("facebookName", shareSubject);
	    	intent.putExtra("facebookMessage", shareText);
	    	intent.putExtra("facebookURL", shareURL);
	    	intent.putExtra("facebookPicture", sharePicture);
	    	intent.putExtra("facebookDescription", shareDescription);
	    	intent.putExtra("appName", shareAppName);
	    	startActivity(intent);
	    	// Closing here means Back from the next screen does not return to the picker.
	    	finish();
	    }
	    else
	    {
	    	Intent i=new Intent(Intent.ACTION_SEND);
			i.setType("text/plain");
	    	i.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
	    	i.putExtra(Intent.EXTRA_TEXT, shareText);
			i.addCategory(Intent.CATEGORY_LAUNCHER);
			// The chosen app starts in its own task rather than on top of this one.
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED|Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// Setting the component sends the intent straight to the tapped activity, so the
			// system shows no chooser.
			i.setComponent(name);
			startActivity(i);
	    	finish();
	    }
	}

	  /**
	   * Renders each ResolveInfo as one row showing its label and icon, both loaded through the
	   * stored PackageManager.
	   */
	  class AppAdapter extends ArrayAdapter<ResolveInfo> {
			private PackageManager pm = null;

			AppAdapter(PackageManager pm, List<ResolveInfo> apps) {
				super(ShareDataSocial.this, R.layout.sharedatasocial_row, apps);
				this.pm = pm;
			}

			public View getView(int position, View convertView, ViewGroup parent) {
				// Rows are recycled: a new row is inflated only when there is no old view to
				// reuse.
				if (convertView == null) {
					convertView = newView(parent);
				}
				// Binding always overwrites the label and icon, so a recycled row never keeps the
				// previous app's data.
				bindView(position, convertView);
		
				return (convertView);
			}

			private View newView(ViewGroup parent) {
				return (getLayoutInflater().inflate(R.layout.sharedatasocial_row,
						parent, false));
			}

			private void bindView(int position, View row) {
				TextView label = (TextView) row.findViewById(R.id.label);
				label.setText(getItem(position).loadLabel(pm));

				ImageView icon = (ImageView) row.findViewById(R.id.icon_image);
				icon.setImageDrawable(getItem(position).loadIcon(pm));
			}

		}
}
