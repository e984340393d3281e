// Stand-in for the Flurry analytics SDK, which no build here can have: only the calls that
// MainActivity makes, recording nothing and sending nothing.
package com.flurry.android;

import android.content.Context;

public final class FlurryAgent {

	public static void init(Context context, String apiKey) {
	}

	public static void onStartSession(Context context) {
	}

	public static void onEndSession(Context context) {
	}
}
