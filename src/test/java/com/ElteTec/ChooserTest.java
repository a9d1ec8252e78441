/*
 * Drives the whole game under Robolectric on a 1280x720 landscape screen through GameHost's static
 * helpers. Each test launches with the loop thread stopped and moves game time only by stepping
 * whole frames. It touches the screen through the activity, then checks the current scene, static
 * state, view visibility, screen pixels, started intents and media players. The colour read at
 * screen point 640,300 tells which vehicle the chooser shows. The loop is joined after each test
 * so that it cannot run on into the next test's statics.
 */
package com.ElteTec;

import static com.ElteTec.GameHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.ElteTec.SceneChooseVehicle.SceneChooseVehicleY;
import com.ElteTec.SceneChooseVehicle.VehiclesBoardY;
import com.ElteTec.Scenes.SceneManagerY.Scenes;
import com.ElteTec.VehicleWashing.VehicleWashingY;
import com.ElteTec.carwash.AudioY;
import com.ElteTec.carwash.GameActivityY;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Launch, the vehicle chooser, its store and site links, the menu, pause and resume. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChooserTest
{
	/**
	 * The rate button's first intent; when no activity resolves it, rate falls back to STORE_PAGE
	 * for the same package id.
	 */
	static final String STORE = "market://details?id=com.ElteTec.carwash2";
	static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.ElteTec.carwash2";

	@After
	public void stopLoop()
	{
		scenes().fJoin();
	}

	/**
	 * The cast holds only while the chooser is the current scene; in any other scene it throws
	 * ClassCastException.
	 */
	static SceneChooseVehicleY chooser()
	{
		return (SceneChooseVehicleY) scene();
	}

	@Test
	public void launchShowsTheLogoThenTheChooserWithMusic()
	{
		GameActivityY activity = launch();
		assertEquals(Scenes.PRELOAD, scenes().fGetCurrentScene());
		ImageView logo = viewShowing("preload_logo.png");
		// The logo's middle lies within one pixel of the middle of the 1280x720 screen.
		assertEquals(640, logo.getX() + logo.getWidth() / 2f, 1);
		assertEquals(360, logo.getY() + logo.getHeight() / 2f, 1);
		assertEquals(0x1e5aa8, pixel(activity, 640, 300));
		// Music already plays at launch, before any frame is stepped.
		assertTrue(AudioY.mMediaPlayer.isPlaying());

		// The preload scene still shows after 0.9 s of stepped frames and has given way to the
		// chooser by about 1.1 s, so the switch falls between the two.
		step(0.9f);
		assertEquals(Scenes.PRELOAD, scenes().fGetCurrentScene());
		step(0.2f);
		assertEquals(Scenes.CHOOSE_VEHICLE, scenes().fGetCurrentScene());
	}

	@Test
	public void arrowsSlideTheBoardOneVehicleAndHideAtTheEnds()
	{
		GameActivityY activity = launchChooser();
		// At the first vehicle only the right arrow shows.
		assertFalse(shows(chooser().mLeftButtonY));
		assertTrue(shows(chooser().mRightButtonY));
		assertEquals(0xf8d29d, pixel(activity, 640, 300));

		// The item changes at the tap, before the board has moved. The two seconds of frames let
		// the slide finish, so the pixel then shows the second vehicle.
		tap(activity, chooser().mRightButtonY);
		assertEquals(1, SceneChooseVehicleY.mCurrentItem);
		assertTrue(shows(chooser().mLeftButtonY));
		step(2);
		assertEquals(0x047700, pixel(activity, 640, 300));

		tap(activity, chooser().mLeftButtonY);
		assertEquals(0, SceneChooseVehicleY.mCurrentItem);
		step(2);
		// Back at item 0, the left arrow hides again once the slide back has run.
		assertFalse(shows(chooser().mLeftButtonY));
		assertEquals(0xf8d29d, pixel(activity, 640, 300));
	}

	@Test
	public void aPressPastEitherEndChangesNothing()
	{
		GameActivityY activity = launchChooser();
		// Item 0 has no left neighbour, so this press leaves mCurrentItem as it was.
		press(chooser().mLeftButtonY);
		assertEquals(0, SceneChooseVehicleY.mCurrentItem);
		// The board did not start to slide: the car still takes a tap.
		tap(activity, 640, 300);
		assertEquals(0, VehicleWashingY.NUM_CAR);

		int last = VehiclesBoardY.VEHICLES_COUNT - 1;
		// Setting the static and reopening the scene builds the chooser straight at the last
		// vehicle, without stepping through the board.
		SceneChooseVehicleY.mCurrentItem = last;
		scenes().fSetScreen(Scenes.CHOOSE_VEHICLE, null);
		settle();
		assertFalse(shows(chooser().mRightButtonY));
		assertTrue(shows(chooser().mLeftButtonY));
		// Past the last vehicle the right press is ignored, just as the left one was. A tap on the
		// resting car then opens washing with that vehicle's number.
		press(chooser().mRightButtonY);
		assertEquals(last, SceneChooseVehicleY.mCurrentItem);
		tap(activity, 640, 300);
		assertEquals(Scenes.WASHING, scenes().fGetCurrentScene());
		assertEquals(last, VehicleWashingY.NUM_CAR);
	}

	/** A press on the button itself, where no touch from the screen reaches a hidden one. */
	static void press(View button)
	{
		long now = SystemClock.uptimeMillis();
		button.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
		button.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
		settle();
	}

	@Test
	public void aTapWhileTheBoardSlidesIsIgnoredAndOnTheRestingCarOpensWashing()
	{
		GameActivityY activity = launchChooser();
		tap(activity, chooser().mRightButtonY);
		// At 0.3 s into the slide the board is still moving, so a tap at its middle leaves the
		// scene in the chooser.
		step(0.3f);
		tap(activity, 640, 300);
		assertEquals(Scenes.CHOOSE_VEHICLE, scenes().fGetCurrentScene());

		step(2);
		tap(activity, 640, 300);
		assertEquals(Scenes.WASHING, scenes().fGetCurrentScene());
		assertEquals(1, VehicleWashingY.NUM_CAR);
	}

	@Test
	public void rateOpensTheStoreOrTheWebPageAndSiteTheSite()
	{
		GameActivityY activity = launchChooser();
		tap(activity, viewShowing("menu_but_rate.png"));
		// By default Robolectric records a started intent without checking whether any activity
		// handles it.
		assertEquals(STORE, shadowOf(activity).getNextStartedActivity().getDataString());
		tap(activity, viewShowing("menu_but_site.png"));
		// The chooser's site link; the menu's site button opens a different page.
		assertEquals("http://www.games.example/game/com.ElteTec.carwash2", shadowOf(activity).getNextStartedActivity().getDataString());

		// No store app: only a browser takes the intent.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		// With activity checks on, starting an intent that nothing resolves fails. Only this web
		// intent, given a browser entry, can start, so rate must take its fallback.
		Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE));
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
		tap(activity, viewShowing("menu_but_rate.png"));
		assertEquals(STORE_PAGE, shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void theMenuPlaysFromTheFirstVehicleAndLinksToTheStoreAndSite()
	{
		GameActivityY activity = launchChooser();
		// Leaving the chooser at the second vehicle lets the test show that play resets it to the
		// first.
		tap(activity, chooser().mRightButtonY);
		step(2);
		scenes().fSetScreen(Scenes.MENU, null);
		settle();

		tap(activity, viewShowing("menu_but_rate.png"));
		assertEquals(STORE, shadowOf(activity).getNextStartedActivity().getDataString());
		tap(activity, viewShowing("menu_but_site.png"));
		assertEquals("http://www.game-studio.example/game/carwash2", shadowOf(activity).getNextStartedActivity().getDataString());

		// Interstitial requests are counted from the ad plugin's log lines, so the difference is
		// what play asked for.
		int asked = interstitials();
		tap(activity, viewShowing("menu_but_play.png"));
		assertEquals(Scenes.CHOOSE_VEHICLE, scenes().fGetCurrentScene());
		assertEquals(0, SceneChooseVehicleY.mCurrentItem);
		assertEquals(asked + 1, interstitials());
		// The first vehicle's colour again, as in the arrow test.
		assertEquals(0xf8d29d, pixel(activity, 640, 300));
	}

	@Test
	public void pausePausesEveryLoopAndResumeRestartsOnlyTheMusicWhenSoundIsOn()
	{
		// start returns the controller itself, which pause and resume need.
		ActivityController<GameActivityY> game = start();
		// The three effect loops are started by hand so that pause has something to stop.
		AudioY.mMediaAutowashing.start();
		AudioY.mMediaWashingBrush.start();
		AudioY.mMediaPaintingSticker.start();
		game.pause();
		assertFalse(AudioY.mMediaPlayer.isPlaying());
		assertFalse(AudioY.mMediaAutowashing.isPlaying());
		assertFalse(AudioY.mMediaWashingBrush.isPlaying());
		assertFalse(AudioY.mMediaPaintingSticker.isPlaying());

		// With sound off, resume leaves the music stopped.
		AudioY.mSoundIsTurnedOn = false;
		game.resume();
		assertFalse(AudioY.mMediaPlayer.isPlaying());
		game.pause();
		AudioY.mSoundIsTurnedOn = true;
		// With sound on, resume restarts only the music; the effect loops stay stopped.
		game.resume();
		assertTrue(AudioY.mMediaPlayer.isPlaying());
		assertFalse(AudioY.mMediaWashingBrush.isPlaying());

		GameActivityY activity = game.get();
		// A back press, down then up, does not finish the activity.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(activity.isFinishing());
	}
}
