/*
 * Copies the share message to the clipboard and opens the Facebook SDK share dialog with a link
 * post built from the intent extras. When the dialog returns a result, the result is passed to the
 * SDK and the screen closes. The picture extra is only checked for presence to show a notice; it
 * is not put into the post.
 */
package com.RalriNor.Share;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import com.RalriNor.LottoTastic.R;
import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

public class ShareOnFacebook extends Activity{
    ShareDialog shareDialog;
    CallbackManager callbackManager;

    ImageView facebook;
    String facebookURL = "";
    String facebookName = "";
    String facebookMessage = "";
    String facebookDescription = "";
    String facebookAppName = "";

    Context myContext;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.shareonfacebook);
        
        myContext = this;

        // The SDK is initialized before the callback manager and dialog below are created.
        FacebookSdk.sdkInitialize(getApplicationContext());

        String picture = "";
        if(getIntent() != null)
        {
            facebookURL = getIntent().getStringExtra("facebookURL");
            facebookName = getIntent().getStringExtra("facebookName");
            facebookMessage = getIntent().getStringExtra("facebookMessage");
            facebookDescription = getIntent().getStringExtra("facebookDescription");
            facebookAppName = getIntent().getStringExtra("appName");

            picture = getIntent().getStringExtra("facebookPicture");
            if(picture != null)
            {
                Toast.makeText(ShareOnFacebook.this, R.string.share_picture, Toast.LENGTH_LONG).show();
            }
        }

        ClipboardManager clipboard =   (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        clipboard.setText(facebookMessage);
        // The user is told the message was copied because the link post built below carries no
        // message text.
        Toast.makeText(ShareOnFacebook.this, R.string.facebook_copy, Toast.LENGTH_LONG).show();

        callbackManager = CallbackManager.Factory.create();

        shareDialog = new ShareDialog(this);

        // When link content cannot be shown, no dialog opens and this screen stays open with its
        // layout.
        if (ShareDialog.canShow(ShareLinkContent.class))
        {
            ShareLinkContent linkContent;

            // A description that is null or exactly one space leaves the description out, so only
            // the title and URL are set.
            if(facebookDescription != null && !facebookDescription.equals(" "))
            {
                linkContent = new ShareLinkContent.Builder()
                        .setContentTitle(facebookAppName)
                        .setContentUrl(Uri.parse(facebookURL))
                        .setContentDescription(facebookDescription)
                        .build();
            }
            else
            {
                linkContent = new ShareLinkContent.Builder()
                        .setContentTitle(facebookAppName)
                        .setContentUrl(Uri.parse(facebookURL))
                        .build();
            }

            shareDialog.show(linkContent);
        }
	}

    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);

        // The screen closes after any result, whether the post was shared or cancelled.
        finish();
    }
}
