// Stand-in for Facebook link content: the title, link and description to share.
package com.facebook.share.model;

import android.net.Uri;

public class ShareLinkContent {
	private final String contentTitle;
	private final Uri contentUrl;
	private final String contentDescription;

	private ShareLinkContent(Builder builder) {
		contentTitle = builder.contentTitle;
		contentUrl = builder.contentUrl;
		contentDescription = builder.contentDescription;
	}

	@Override
	public String toString() {
		// ShareTest matches this layout word for word in the ShareDialog log line, so changing it
		// breaks that test.
		return "url=" + contentUrl + " title=" + contentTitle + " description=" + contentDescription;
	}

	public static class Builder {
		private String contentTitle;
		private Uri contentUrl;
		private String contentDescription;

		public Builder setContentTitle(String contentTitle) {
			this.contentTitle = contentTitle;
			return this;
		}

		public Builder setContentUrl(Uri contentUrl) {
			this.contentUrl = contentUrl;
			return this;
		}

		public Builder setContentDescription(String contentDescription) {
			this.contentDescription = contentDescription;
			return this;
		}

		public ShareLinkContent build() {
			return new ShareLinkContent(this);
		}
	}
}
