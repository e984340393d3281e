// Stand-in for the RevMob ad SDK's banner: a plain labelled strip where the banner goes.
package com.revmob.ads.banner;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class RevMobBanner extends TextView {

	public RevMobBanner(Context context) {
		super(context);
		setText("Ad banner");
		setGravity(Gravity.CENTER);
		setPadding(0, 16, 0, 16);
		setTextColor(Color.BLACK);
		setBackgroundColor(Color.rgb(255, 224, 130));
	}
}
