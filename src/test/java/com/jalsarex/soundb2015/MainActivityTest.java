/*
 * Runs MainActivity under Robolectric and drives its buttons, sound radio buttons and back key,
 * checking the sound player, horn button, toasts and started intents. A fresh activity is built
 * before each test and held in a field the helpers share. play() picks a sound and presses the
 * horn, and assertReleased() checks that the player was torn down, so most tests pair the two
 * around the action that should end a clip.
 */
package com.jalsarex.soundb2015;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.revmob.ads.banner.RevMobBanner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	MainActivity activity;

	@Before
	public void setUp() {
		// Every clip is reported as 1000 ms long with no preparation delay, so a started clip
		// completes after one second of looper time. This must be set before the activity is
		// built.
		ShadowMediaPlayer.setMediaInfoProvider(
				(DataSource source) -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/**
	 * Returns the player for the chosen clip after checking that it is playing and that the horn
	 * stays disabled while it plays.
	 */
	MediaPlayer play(int radio, int clip) {
		((RadioButton) activity.findViewById(radio)).setChecked(true);
		activity.horn.performClick();
		MediaPlayer player = activity.mpsound;
		assertEquals(clip, shadowOf(player).getSourceResId());
		assertTrue(player.isPlaying());
		assertFalse(activity.horn.isEnabled());
		return player;
	}

	/**
	 * A released player is left in the END state, and mpsound is cleared so that the horn can be
	 * used again.
	 */
	void assertReleased(MediaPlayer player) {
		assertNull(activity.mpsound);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
		assertTrue(activity.horn.isEnabled());
	}

	@Test
	public void opensWithBannerAndASoundChosen() {
		ViewGroup banner = activity.findViewById(R.id.banner);
		assertTrue(banner.getChildAt(0) instanceof RevMobBanner);
		assertTrue(activity.soundRadio1.isChecked());
	}

	@Test
	public void hornPlaysTheChosenClipUntilItEnds() {
		MediaPlayer player = play(R.id.radio0, R.raw.s9);
		// Idling 1500 ms passes the 1000 ms duration, so the completion runs. The second play()
		// then shows that a new clip can start afterwards.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
		assertReleased(player);
		play(R.id.radio3, R.raw.s1);
	}

	@Test
	public void stopEndsTheClipAndDoesNothingWhenSilent() {
		// Pressing stop with nothing playing must leave mpsound null and the horn enabled.
		activity.stop.performClick();
		assertNull(activity.mpsound);
		assertTrue(activity.horn.isEnabled());
		MediaPlayer player = play(R.id.radio24, R.raw.s25);
		activity.stop.performClick();
		assertReleased(player);
	}

	@Test
	public void changingTheSoundEndsTheClip() {
		MediaPlayer player = play(R.id.radio8, R.raw.s2);
		((RadioButton) activity.findViewById(R.id.radio9)).setChecked(true);
		assertReleased(player);
	}

	@Test
	public void rateOpensTheStoreAndThanks() {
		activity.rate.performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=com.jalsarex.soundb2015", intent.getDataString());
		assertEquals("Thank you for your Rating", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareOffersTheStoreLink() {
		activity.share.performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share via", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("Best Scary App", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("https://play.google.com/store/apps/details?id=com.jalsarex.soundb2015",
				send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void optionsMenuInflates() {
		assertTrue(activity.onCreateOptionsMenu(new RoboMenu(activity)));
	}

	@Test
	public void backClosesOnceTheInterstitialConfirms() {
		// MobileCore.showInterstitial confirms at once, so finishing is expected without idling
		// the looper.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
	}
}
