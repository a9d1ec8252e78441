package com.ElteTec;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ElteTec.carwash.GameActivityY;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;

/**
 * Starts the game in its host: GameActivityY on a 1280x720 landscape screen, the game's own loop
 * running for a few seconds, then a screenshot of the window in target/start.png. Not one of the
 * tests (its name keeps it out of the default run); the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartGame
{
	@Test
	public void start() throws Exception
	{
		GameActivityY activity = GameHost.build().get();
		// The game's loop measures real time; each turn the main looper runs what it posted, with the
		// host's clock a frame on.
		for (int frame = 0; frame < 180; frame++)
		{
			Thread.sleep(16);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
		}
		GameHost.settle();
		File file = GameHost.saveScreenshot(activity, "start.png");
		System.out.println("Scene: " + GameHost.scenes().fGetCurrentScene() + ", screenshot: " + file.getAbsolutePath());
		assertTrue(file.length() > 0);
	}
}
