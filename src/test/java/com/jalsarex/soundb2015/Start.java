package com.jalsarex.soundb2015;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * The host's part: starts MainActivity as a phone would and writes what its window shows to
 * target/screen.png. Run with mvn test -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		View window = Robolectric.buildActivity(MainActivity.class).setup().get()
				.getWindow().getDecorView();
		// createBitmap throws on a zero width or height, so this needs the window laid out by
		// setup().
		Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(),
				Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(bitmap));
		File png = new File("target/screen.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			// PNG is lossless, so the quality argument of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen: " + png.getAbsolutePath());
	}
}
