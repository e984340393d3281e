// Stand-in for the RevMob ad SDK, which no build here can have: it shows no fullscreen ad and
// reaches no network; its banner is a plain labelled strip.
package com.revmob;

import android.app.Activity;

import com.revmob.ads.banner.RevMobBanner;

public class RevMob {

	public static RevMob start(Activity activity) {
		return new RevMob();
	}

	public RevMobBanner createBanner(Activity activity) {
		return new RevMobBanner(activity);
	}

	public void showFullscreen(Activity activity) {
	}
}
