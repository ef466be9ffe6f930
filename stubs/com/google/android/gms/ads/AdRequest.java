/* Stand-in for the ads SDK's AdRequest (no ad service here): an empty request from its Builder. */
package com.google.android.gms.ads;

public final class AdRequest {
	private AdRequest() {
	}

	public static final class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
