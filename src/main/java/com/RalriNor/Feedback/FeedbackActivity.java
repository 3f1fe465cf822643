package com.RalriNor.Feedback;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

/**
 * Feedback activity to allow a user to send feedback and enhancement
 * requests to the developer.
 * 
 * Provides a UI to the feedback page that the user is expected to fill out.
 */
@SuppressWarnings({ "boxing", "nls", "static-method", "unused" })
public class FeedbackActivity extends Activity
{
	@Override
	public void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feedback);
		setTitle(R.string.feedback_header);
	}

	/**
	 * Send e-mail feedback to the application developer
	 * 
	 * Enough information is included so that a defect report clearly indicates
	 * the application and must importantly shows the "context" of the user
	 * building the report.
	 * 
	 * @param view
	 *            The view object for the callback
	 */
	public void sendFeedback(final View view)
	{
		final EditText feedbackUserName = (EditText) findViewById(R.id.FeedbackUserName);
		final String userName = feedbackUserName.getText().toString();
		final EditText feedbackBody = (EditText) findViewById(R.id.FeedbackBody);
		final String bodyMessage = feedbackBody.getText().toString();
		final Spinner feedbackType = (Spinner) findViewById(R.id.FeedbackType);
		final String typeMessage = feedbackType.getSelectedItem().toString();
		final CheckBox feedbackResponse = (CheckBox) findViewById(R.id.FeedbackResponse);
		final boolean responseRequested = feedbackResponse.isChecked();

		final Intent emailIntent = new Intent(Intent.ACTION_SEND);
		emailIntent.setType("text/plain");
		emailIntent.putExtra(Intent.EXTRA_EMAIL,
				new String[]
				{ "developer@mail.example" });
		String subject = getString(R.string.android_app_feedback);
		// The subject is the feedback string, then the chosen type, then a closing parenthesis.
		subject += typeMessage + ")";
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
		String body = getString(R.string.developer);
		body += bodyMessage + "\n\n";
		body += getString(R.string.application) + getString(R.string.app_name)
				+ "\n";
		// If the package lookup fails, the version lines are left out and the message is still
		// built and sent with the device details.
		try
		{
			// Add the application's version code and name to the body
			final PackageManager manager = getPackageManager();
			// Flags of 0 are enough because only versionCode and versionName are read.
			final PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
			body += getString(R.string.versioncode) + info.versionCode + "\n";
			body += getString(R.string.versionname) + info.versionName + "\n\n";
		}
		catch (final PackageManager.NameNotFoundException e)
		{ // Should just be able to ignore this one (unlikely) exception
			Log.e(FeedbackActivity.class.getSimpleName(),
					"Cannot read package information");
		}
		// Add the device information to the body of the message
		body += getString(R.string.manufacturer) + android.os.Build.MANUFACTURER
				+ "\n";
		body += getString(R.string.model) + android.os.Build.MODEL + "\n";
		body += getString(R.string.product) + android.os.Build.PRODUCT + "\n";
		body += getString(R.string.release) + android.os.Build.VERSION.RELEASE
				+ "\n";
		body += getString(R.string.sdk) + android.os.Build.VERSION.SDK_INT
				+ "\n\n";
		// The name goes after the device details and only when something was typed, so an empty
		// field adds nothing.
		if (userName != null && !TextUtils.isEmpty(userName))
		{
			body += userName;
		}
		if (responseRequested)
		{
			// The response note is added last, and only when the checkbox is ticked.
			body += "\n\n" + getString(R.string.response_requested);
		}
		// Add the message
		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, body);
		// The chooser lets the user pick which app sends the message; finish() then closes this
		// form, so returning does not show the filled-in fields again.
		startActivity(Intent.createChooser(emailIntent, getString(R.string.send_developer_mail)));
		finish();
	}
}
