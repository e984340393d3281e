/*
 * Main screen of a sound-board app that plays one of 25 bundled raw sounds, chosen with a radio
 * group, when the horn image is tapped. onCreate starts the ad and analytics libraries, inflates
 * the layout, looks up every view and wires one click or change listener per control. The single
 * shared MediaPlayer field is the state all listeners coordinate on. Horn starts a player and
 * disables itself, while stop, a radio change or playback completion release the player and
 * re-enable the horn. Analytics sessions follow onStart and onStop, and back navigation closes the
 * screen from an interstitial callback.
 */
package com.jalsarex.soundb2015;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.ironsource.mobilcore.CallbackResponse;
import com.ironsource.mobilcore.MobileCore;
import com.ironsource.mobilcore.MobileCore.AD_UNITS;
import com.ironsource.mobilcore.MobileCore.LOG_TYPE;
import com.revmob.RevMob;
import com.revmob.ads.banner.RevMobBanner;

public class MainActivity extends Activity implements OnClickListener,
		OnCompletionListener, OnCheckedChangeListener {

	/**
	 * Holds the player for the sound now playing, or null when none is active; every path that
	 * releases it also sets it to null.
	 */
	MediaPlayer mpsound;
	/**
	 * soundRadioN is bound to the layout id radioN-1 (for example soundRadio1 to radio0) in
	 * onCreate.
	 */
	RadioButton soundRadio1, soundRadio2, soundRadio3, soundRadio4,
			soundRadio5, soundRadio6, soundRadio7, soundRadio8, soundRadio9,
			soundRadio10, soundRadio11, soundRadio12, soundRadio13,
			soundRadio14, soundRadio15, soundRadio16, soundRadio17,
			soundRadio18, soundRadio19, soundRadio20, soundRadio21,
			soundRadio22, soundRadio23, soundRadio24, soundRadio25;
	ImageView horn, share, rate;
	Button stop;
	RadioGroup radioOptions;

	private RevMob revmob;

	int index;
	/**
	 * Starts at 1 and is raised by one on every horn press, whichever branch of the modulo test
	 * runs.
	 */
	int count = 1;
	int interflag;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// MobileCore.init runs before MobileCore.showInterstitial further down, so the library is
		// set up before an interstitial is requested.
		super.onCreate(savedInstanceState);

		// Interstitial Ad

		MobileCore.init(this, "YOUR_MOBILECORE_DEV_HASH",
				LOG_TYPE.DEBUG, AD_UNITS.INTERSTITIAL);

		// Analytics
		FlurryAgent.init(this, "YOUR_FLURRY_API_KEY");

		// The layout must be inflated before any findViewById call, including the lookup of the
		// banner container below.
		setContentView(R.layout.activity_main);

		revmob = RevMob.start(this);
		RevMobBanner banner = revmob.createBanner(this);
		// The RevMob banner is added as a child of the layout's banner container, so that
		// container must be a ViewGroup.
		ViewGroup view = (ViewGroup) findViewById(R.id.banner);
		view.addView(banner);

		// The RevMob fullscreen ad is shown only from the MobileCore confirmation callback, so it
		// follows the interstitial rather than appearing alongside it.
		MobileCore.showInterstitial(this, new CallbackResponse() {
			@Override
			public void onConfirmation(TYPE type) {
				revmob.showFullscreen(MainActivity.this);
			}
		});

		horn = (ImageView) findViewById(R.id.horn);
		stop = (Button) findViewById(R.id.stopButton);
		rate = (ImageView) findViewById(R.id.rate);
		share = (ImageView) findViewById(R.id.share);

		radioOptions = (RadioGroup) findViewById(R.id.radioGroup1);
		soundRadio1 = (RadioButton) findViewById(R.id.radio0);
		soundRadio2 = (RadioButton) findViewById(R.id.radio1);
		soundRadio3 = (RadioButton) findViewById(R.id.radio2);
		soundRadio4 = (RadioButton) findViewById(R.id.radio3);
		soundRadio5 = (RadioButton) findViewById(R.id.radio4);
		soundRadio6 = (RadioButton) findViewById(R.id.radio5);
		soundRadio7 = (RadioButton) findViewById(R.id.radio6);
		soundRadio8 = (RadioButton) findViewById(R.id.radio7);
		soundRadio9 = (RadioButton) findViewById(R.id.radio8);
		soundRadio10 = (RadioButton) findViewById(R.id.radio9);
		soundRadio11 = (RadioButton) findViewById(R.id.radio10);
		soundRadio12 = (RadioButton) findViewById(R.id.radio11);
		soundRadio13 = (RadioButton) findViewById(R.id.radio12);
		soundRadio14 = (RadioButton) findViewById(R.id.radio13);
		soundRadio15 = (RadioButton) findViewById(R.id.radio14);
		soundRadio16 = (RadioButton) findViewById(R.id.radio15);
		soundRadio17 = (RadioButton) findViewById(R.id.radio16);
		soundRadio18 = (RadioButton) findViewById(R.id.radio17);
		soundRadio19 = (RadioButton) findViewById(R.id.radio18);
		soundRadio20 = (RadioButton) findViewById(R.id.radio19);
		soundRadio21 = (RadioButton) findViewById(R.id.radio20);
		soundRadio22 = (RadioButton) findViewById(R.id.radio21);
		soundRadio23 = (RadioButton) findViewById(R.id.radio22);
		soundRadio24 = (RadioButton) findViewById(R.id.radio23);
		soundRadio25 = (RadioButton) findViewById(R.id.radio24);

		// Switching to another sound stops and frees any player still running, so the horn becomes
		// usable again for the new choice.
		radioOptions
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						if (mpsound != null) {
							mpsound.stop();
							mpsound.setLooping(false);
							mpsound.release();
							mpsound = null;
							horn.setEnabled(true);
							horn.setClickable(true);
						}
					}
				});

		// play sound!
		horn.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				// Both branches raise count the same way, so it grows by one per tap. For example,
				// 5 becomes 6 and 6 becomes 7.
				if (count % 5 == 0) {
					count++;
				} else {
					count++;
				}

				// The first checked radio button decides the raw resource. The buttons are not
				// mapped in numeric order; for example, the first button plays s9 and the fourth
				// plays s1.
				if (soundRadio1.isChecked()) {
					mpsound = MediaPlayer.create(MainActivity.this, R.raw.s9);
				} else if (soundRadio2.isChecked()) {
					mpsound = MediaPlayer.create(MainActivity.this, R.raw.s10);
				} else if (soundRadio3.isChecked()) {
					mpsound = MediaPlayer.create(MainActivity.this, R.raw.s4);
				} else if (soundRadio4.isChecked()) {
					mpsound = MediaPlayer.create(MainActivity.this, R.raw.s1);
				} else if (soundRadio5.isChecked()) {
					mpsound = MediaPlayer.create(MainActivity.this, R.raw.s5);
				} else if (soundRadio6.isChecked()) {
					mpsound = MediaPlayer.create(MainActivity.this, R.raw.s6);
				} else if (soundRadio7.isChecked()) {
					mpsound = MediaPlayer.create(MainActivity.this, R.raw.s7);
				} else if (soundRadio8.isChecked()) {
					mpsound = MediaPlayer.create(MainActivity.this, R.raw.s8);
				} else if (soundRadio9.isChecked()) {
					mpsound = MediaPlayer.create(MainActivity.this, R.raw.s2);
				} else if (soundRadio10.isChecked()) {
					mpsound = MediaPlayer.create(MainActivity.this, R.raw.s3);
				} else if (soundRadio11.isChecked()) {
					mpsound = MediaPlayer.create(MainActivity.this, R.raw.s11);
				} else if (soundRadio12.isChecked()) {
					mpsound = MediaPlayer.create(MainActivity.this, R.raw.s12);
				} else if (soundRadio13.isChecked()) {
					mpsound = MediaPlayer.create(MainActivity.this, R.raw.s13);
				} else if (soundRadio14.isChecked()) {
					mpsound = MediaPlayer.create(MainActivity.this, R.raw.s14);
				} else if (soundRadio15.isChecked()) {
					mpsound = MediaPlayer.create(MainActivity.this, R.raw.s15);
				} else if (soundRadio16.isChecked()) {
					mpsound = MediaPlayer.create(MainActivity.this, R.raw.s16);
				} else if (soundRadio17.isChecked()) {
					mpsound = MediaPlayer.create(MainActivity.this, R.raw.s17);
				} else if (soundRadio18.isChecked()) {
					mpsound = MediaPlayer.create(MainActivity.this, R.raw.s18);
				} else if (soundRadio19.isChecked()) {
					mpsound = MediaPlayer.create(MainActivity.this, R.raw.s19);
				} else if (soundRadio20.isChecked()) {
					mpsound = MediaPlayer.create(MainActivity.this, R.raw.s20);
				} else if (soundRadio21.isChecked()) {
					mpsound = MediaPlayer.create(MainActivity.this, R.raw.s21);
				} else if (soundRadio22.isChecked()) {
					mpsound = MediaPlayer.create(MainActivity.this, R.raw.s22);
				} else if (soundRadio23.isChecked()) {
					mpsound = MediaPlayer.create(MainActivity.this, R.raw.s23);
				} else if (soundRadio24.isChecked()) {
					mpsound = MediaPlayer.create(MainActivity.this, R.raw.s24);
				} else if (soundRadio25.isChecked()) {
					mpsound = MediaPlayer.create(MainActivity.this, R.raw.s25);
				}

				// re-enable the horn once the sound has finished
				mpsound.setOnCompletionListener(new OnCompletionListener() {
					public void onCompletion(MediaPlayer mp) {
						mpsound.release();
						mpsound = null;
						horn.setEnabled(true);
						horn.setClickable(true);
					}
				});
				mpsound.start();
				// Disabling the horn while a sound plays stops a second tap from overwriting
				// mpsound while the current player is still held.
				horn.setEnabled(false);
				horn.setClickable(false);
			}

		});

		stop.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// The null check makes stop do nothing when no sound is playing. Otherwise it
				// repeats the same release and re-enable steps as a radio change.
				if (mpsound != null) {
					mpsound.stop();
					mpsound.setLooping(false);
					mpsound.release();
					mpsound = null;
					horn.setEnabled(true);
					horn.setClickable(true);
				}
			}
		});
		rate.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				// The market scheme asks the device's store app to open this package's details
				// page.
				intent.setData(Uri
						.parse("market://details?id=com.jalsarex.soundb2015"));
				startActivity(intent);
				// The toast appears as soon as the store intent is launched, whether or not the
				// user goes on to rate.
				Toast.makeText(MainActivity.this, "Thank you for your Rating",
						Toast.LENGTH_SHORT).show();

			}
		});

		share.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				// A plain-text send intent carries the store web link, and the chooser lets the
				// user pick the target app every time.
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				String shareBody = "https://play.google.com/store/apps/details?id=com.jalsarex.soundb2015";
				sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Best Scary App");
				sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
				startActivity(Intent.createChooser(sharingIntent, "Share via"));

			}
		});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
	}

	@Override
	public void onBackPressed() {
		// Back does not call super, so the activity finishes only when the interstitial callback's
		// onConfirmation runs.
		MobileCore.showInterstitial(this, new CallbackResponse() {
			@Override
			public void onConfirmation(TYPE type) {
				finish();
			}
		});
	}

	@Override
	public void onStart() {
		super.onStart();
		// A Flurry session opens when the screen becomes visible and is closed in onStop, so each
		// session covers one visible period.
		FlurryAgent.onStartSession(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);
	}
}
