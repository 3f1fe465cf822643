/*
 * Shows saved lottery draw history from the local database as a list. Tapping or long-pressing a
 * row opens a context menu to share the history or to delete one or all entries. onCreate loads
 * the list through DBAdapter and starts the asynchronous billing check. onResume wraps that same
 * list in MyCustomBaseAdapter, so a delete removes the row from the database, then from the list,
 * then notifies the adapter. The billing callbacks decide whether the banner view is hidden or ads
 * are created through initializeAds, and the shared Ads instance is paused, resumed and destroyed
 * with the activity lifecycle.
 */
package com.RalriNor.LottoTastic;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.AdapterContextMenuInfo;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.RalriNor.Feedback.FeedbackActivity;
import com.RalriNor.MoreAppsByDeveloper.MoreAppsByDeveloperActivity;
import com.RalriNor.Purchase.IabHelper;
import com.RalriNor.Purchase.IabResult;
import com.RalriNor.Purchase.Inventory;
import com.google.android.gms.ads.AdView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class History extends ListActivity {
	/**
	 * Request code used both for the background picker and for the purchase screen, so an OK
	 * result from either one reapplies the background in onActivityResult.
	 */
	private static final int BACKGROUNDSELECTOR_ACTIVITY = 1;

	BackgroundImageSingleton backgroundImage;
	MyCustomBaseAdapter myCustomBaseAdapter;
	Ads ads;
	Context myContext;
	IabHelper iabHelper;
	/**
	 * Stays null until the inventory query succeeds; onResume treats null as not purchased.
	 */
	private IabPurchaseHelper iabPurchaseHelper;
	// Database
	private DBAdapter mDBAdapter = null;

	ArrayList<HistoryHelper> history;

	ListView lv;
	/**
	 * Position of the row the context menu acted on. It is set before the delete dialog opens and
	 * read later by the dialog's OK handler, so it must still match the list when OK is tapped.
	 */
	int historyIndex = -1;
	UserPreferences userPreferences;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.history);

		myContext = this;
		this.backgroundImage = BackgroundImageSingleton
				.getBackgroundImageSingleton();
		this.backgroundImage.setDrawingDefaults(myContext,
				findViewById(R.id.ivBackground));

		userPreferences = new UserPreferences(this);

		// Check if purchases were purchased, get update from Google Play
		iabCheckForPurchases();

		// Get the history from the database
		if (mDBAdapter != null) {
			mDBAdapter.close();
		}
		// Any earlier adapter is closed first, so the activity keeps only one open connection.
		mDBAdapter = new DBAdapter(this);
		mDBAdapter.open();
		history = mDBAdapter.getHistory();
		// A null result only triggers a warning here; onResume replaces it with an empty list, so
		// the adapter never receives null.
		if (history == null) {
			Toast.makeText(myContext, R.string.warning_history,
					Toast.LENGTH_LONG).show();
		}

		lv = getListView();
		// Matching the cache color hint to the background keeps scrolled rows from flashing a
		// default color.
		lv.setCacheColorHint(backgroundImage.getBackgroundColor(this));

		registerForContextMenu(lv);

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapter, View v, int pos,
					long id) {
				// A plain tap opens the same context menu as a long press, because the list was
				// registered for it above.
				openContextMenu(v);
			}
		});
	}

	@Override
	public void onPause() {
		super.onPause();

		if (ads != null) {
			ads.pause();
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// The adapter is rebuilt on every resume around the same list object, so the in-place
		// removals made by the delete handlers show up through it.
		if (history == null)
			history = new ArrayList<HistoryHelper>();
		lv.setAdapter(myCustomBaseAdapter = new MyCustomBaseAdapter(this,
				history));

		// If user hasn't purchased, resume ads
		if (iabPurchaseHelper == null || !this.iabPurchaseHelper.isPurchased()
				|| userPreferences.getWizardShowAds()) {
			// Ads resume unless a successful inventory query found the purchase and the show-ads
			// preference is off; with no purchase helper yet, resume is attempted anyway.
			if (ads != null)
				ads.resume();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes the database connection opened in onCreate.
		mDBAdapter.close();

		if (ads != null)
			ads.destroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if ((requestCode == BACKGROUNDSELECTOR_ACTIVITY)
				&& (resultCode == Activity.RESULT_OK)) {
			backgroundImage.setDrawingDefaults(myContext,
					findViewById(R.id.ivBackground));
		}
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu_history, menu);
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// Get the info on which item was selected
		AdapterContextMenuInfo info;
		try {
			// For list rows the menu info is an AdapterContextMenuInfo; any other type is logged
			// and the selection is declined by returning false.
			info = (AdapterContextMenuInfo) item.getMenuInfo();
		} catch (ClassCastException e) {
			Log.e("", "Error - Bad menuInfo", e);
			return false;
		}

		// Perform the menu action
		performOptionContextMenuSelection(item.getItemId(), info.id);
		return true;
	}

	public void performOptionContextMenuSelection(int optionContextId,
			long id) {
		// info.id comes from MyCustomBaseAdapter.getItemId, which returns the row position, so the
		// cast value indexes history directly; for example, the third row gives 2.
		historyIndex = (int) id;
		switch (optionContextId) {

		case R.id.menu_history_share:
			ShareDrawing shareDrawing = new ShareDrawing();
			// Shares the whole history list, not only the selected row.
			shareDrawing.shareHistory(myContext, history);
			break;

		case R.id.menu_history_delete:
			AlertDialog.Builder ab = new AlertDialog.Builder(this);
			ab.setMessage(getString(R.string.warning_delete_history_item));
			ab.setPositiveButton(R.string.ok,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int id) {
							// Deletes by the row's database id first, then removes the same
							// position from the shared list and refreshes the adapter, so list
							// positions stay aligned with the rows.
							mDBAdapter.deleteHistory(history.get(historyIndex)
									.getHistoryId());
							history.remove(historyIndex);
							myCustomBaseAdapter.notifyDataSetChanged();
						}

					});
			ab.setNegativeButton(R.string.cancel, null);
			ab.show();
			break;

		case R.id.menu_history_delete_all:
			ab = new AlertDialog.Builder(this);
			ab.setMessage(getString(R.string.warning_delete_history_all));
			ab.setPositiveButton(R.string.ok,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int id) {
							// Passes -1 instead of a row id for the delete-all choice, then
							// empties the in-memory list.
							mDBAdapter.deleteHistory(-1L);
							history.clear();
							myCustomBaseAdapter.notifyDataSetChanged();
						}

					});
			ab.setNegativeButton(R.string.cancel, null);
			ab.show();
			break;

		default:
			break;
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
		// Handle item selection
		switch (item.getItemId()) {
		case R.id.menu_changebackground:
			Intent myIntent = new Intent(this, BackgroundSelector.class);
			startActivityForResult(myIntent, BACKGROUNDSELECTOR_ACTIVITY);
			return true;

		case R.id.menu_rateme:
			Intent browserIntent = new Intent(Intent.ACTION_VIEW);
			// The app_store resource, compared ignoring case, picks either the Amazon store page
			// or the Google Play market link for this package.
			if (getString(R.string.app_store).equalsIgnoreCase("Amazon")) {
				// Amazon
				browserIntent.setData(Uri
						.parse("http://www.amazon.com/gp/mas/dl/android?p="
								+ getPackageName()));
			} else {
				// Google Play
				browserIntent.setData(Uri.parse("market://details?id="
						+ getPackageName()));
			}
			startActivity(browserIntent);
			return true;

		case R.id.menu_upgrade_pro:
			myIntent = new Intent(myContext, PurchaseActivity.class);
			startActivityForResult(myIntent, BACKGROUNDSELECTOR_ACTIVITY);
			return true;

		case R.id.menu_moreappsbydeveloper:
			myIntent = new Intent(this, MoreAppsByDeveloperActivity.class);
			myIntent.putExtra("Application Store", getString(R.string.app_store));
			startActivity(myIntent);
			return true;

		case R.id.menu_feedback:
			myIntent = new Intent(this, FeedbackActivity.class);
			startActivity(myIntent);
			return true;

		case R.id.menu_exit:
			// After finishing, control continues into default, so the superclass handler supplies
			// the return value.
			this.finish();

		default:
			return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Starts billing setup and, on success, queries the inventory. Each failure path (setup
	 * failure, missing helper, failed query) ends in initializeAds, so ads still appear when
	 * billing is unavailable.
	 */
	private void iabCheckForPurchases() {
		// Create the helper, passing it our context and the public key to
		// verify signatures with
		iabHelper = new IabHelper(this, IabPurchaseHelper.getKey(myContext));

		// Debug logging is turned on only when the isProduction resource reads "false", ignoring
		// case.
		if (myContext.getString(R.string.isProduction).equalsIgnoreCase("false"))
			iabHelper.enableDebugLogging(true);

		// Start setup. This is asynchronous and the specified listener will be
		// called once setup completes.
		iabHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			@Override
			public void onIabSetupFinished(IabResult result) {
				if (!result.isSuccess()) {
					// Oh noes, there was a problem.
					complain(getString(R.string.problem_setting_up));
					// Falls back to ads without any purchase check.
					initializeAds();
					return;
				}

				// Hooray, IAB is fully set up.
				if (iabHelper != null)
					iabHelper.queryInventoryAsync(iabPurchasedInventoryListener);
			}
		});
	}

	/**
	 * Turns the inventory into an IabPurchaseHelper, stores the purchased flag in preferences, and
	 * forces the show-ads preference on when nothing was bought.
	 */
	IabHelper.QueryInventoryFinishedListener iabPurchasedInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
		@Override
		public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
			// Something bad happened to the UX
			if (iabHelper == null) {
				initializeAds();
				return;
			} else if (result.isFailure()) {
				complain(getString(R.string.failed_query_inventory));
				initializeAds();
				return;
			} else {
				// IAB was a success
				iabPurchaseHelper = new IabPurchaseHelper(inventory);
				// See if they upgraded the paid version and set flag
				userPreferences.setWizardPurchased(iabPurchaseHelper
						.isPurchased());
				if (!iabPurchaseHelper.isPurchased())
					userPreferences.setWizardShowAds(true);
			}

			// If user upgraded, don't show ad view
			if (!userPreferences.getWizardShowAds()
					&& iabPurchaseHelper.isPurchased()) {
				// The banner is hidden only when the user has purchased and the show-ads
				// preference is off. A successful non-purchase sets that preference on just above,
				// so that case always reaches initializeAds.
				final AdView adView = (AdView) findViewById(R.id.adView);
				adView.setVisibility(View.GONE);
				// Pause any running ads
				if (ads != null)
					ads.pause();
			} else
				initializeAds();
		}
	};

	/**
	 * Sets the show-ads preference on every call, but the null check on ads means the banner and
	 * an interstitial are created and shown only the first time.
	 */
	private void initializeAds() {
		userPreferences.setWizardShowAds(true);

		// Start ads
		if (ads == null) {
			final AdView adView = (AdView) findViewById(R.id.adView);
			adView.setVisibility(View.VISIBLE);

			ads = new Ads(myContext, adView, getPackageName());
			ads.displayInterstitialAd();
		}
	}

	/**
	 * Logs the message and shows it in a dialog with the network-available text appended.
	 */
	void complain(String message) {
		Log.e("", message);
		alert(message + getString(R.string.network_available));
	}

	/**
	 * The neutral button has no handler, so tapping it only dismisses the dialog.
	 */
	void alert(String message) {
		AlertDialog.Builder bld = new AlertDialog.Builder(this);
		bld.setMessage(message);
		bld.setNeutralButton(R.string.ok, null);
		bld.create().show();
	}

	/**
	 * Adapter over the activity's history list. It keeps the same list reference, so changes made
	 * through either side show up in both.
	 */
	public class MyCustomBaseAdapter extends BaseAdapter {
		ArrayList<HistoryHelper> historyData = new ArrayList<HistoryHelper>();
		private LayoutInflater mInflater;

		public MyCustomBaseAdapter(Context context,
				ArrayList<HistoryHelper> history) {
			super();
			this.historyData = history;
			mInflater = LayoutInflater.from(context);
		}

		public int getCount() {
			return historyData.size();
		}

		public Object getItem(int position) {
			return historyData.get(position);
		}

		/**
		 * Removes from the shared list without notifying; callers must call notifyDataSetChanged
		 * themselves.
		 */
		public void removeItem(int index) {
			historyData.remove(index);
		}

		/**
		 * Positions double as ids, and the context menu hands them back as info.id.
		 */
		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// A ViewHolder keeps references to children views to avoid
			// unnecessary calls
			// to findViewById() on each row.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.history_row, parent,
						false);

				holder = new ViewHolder();
				holder.lotteryName = (TextView) convertView
						.findViewById(R.id.lotteryHistoryName);
				holder.lotteryDateTime = (TextView) convertView
						.findViewById(R.id.lotteryDateTime);
				holder.lotteryResults = (TextView) convertView
						.findViewById(R.id.lotteryResults);
				convertView.setTag(holder);
			} else {
				// Get the ViewHolder back to get fast access to the TextView.
				holder = (ViewHolder) convertView.getTag();
			}

			// Bind the data efficiently with the holder.
			holder.lotteryName.setText(historyData.get(position)
					.getLotteryName());

			// The hh pattern gives a 12-hour clock and a adds the AM/PM marker, so 13:05 shows as
			// 01:05 PM in an English locale.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm a");
			Calendar cal = Calendar.getInstance();
			// dateTime is read as epoch milliseconds.
			cal.setTimeInMillis(historyData.get(position).getDateTime());
			holder.lotteryDateTime.setText(sdf.format(cal.getTime()));

			// Joins the three fields with spaces; for example, balls "3 12 27", text "MB" and mega
			// balls "7" give "3 12 27 MB 7".
			String results = historyData.get(position).getBalls() + " "
					+ historyData.get(position).getMegaBallText() + " "
					+ historyData.get(position).getMegaBalls();
			holder.lotteryResults.setText(results);

			return convertView;
		}

		/**
		 * Caches the row's three TextViews on the row view's tag.
		 */
		class ViewHolder {
			TextView lotteryName;
			TextView lotteryDateTime;
			TextView lotteryResults;
		}
	}
}
