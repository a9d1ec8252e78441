/*
 * Drives the car-wash game's washing scene the way a player would, on a 1280x720 screen. Before
 * each test the host opens the washing scene, and after each test the scenes' loop is joined. Each
 * test taps buttons or drags tools, which it finds by the image they show, and then steps game
 * time forward. It then checks pixel colours, view positions, sounds, the current scene or the
 * count of interstitial requests. Every test except the first waits 2.5 seconds first, so that the
 * car has driven in and stopped at the centre.
 */
package com.ElteTec;

import static com.ElteTec.GameHost.*;
import static org.junit.Assert.*;

import android.widget.ImageView;

import com.ElteTec.ScenePainting.ScenePaintingY;
import com.ElteTec.SceneWashing.SceneWashingY;
import com.ElteTec.Scenes.SceneManagerY.Scenes;
import com.ElteTec.VehicleWashing.VehicleWashingY;
import com.ElteTec.VehicleWashing.WheelDirtWashingY;
import com.ElteTec.carwash.AudioY;
import com.ElteTec.carwash.GameActivityY;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** Washing by hand, the automatic washer and the garage button of the washing scene. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WashingTest
{
	/**
	 * These are the RGB colours, with no alpha, that pixel() is expected to read from each part of
	 * the rendered car.
	 */
	static final int BODY = 0xf8d29d;
	static final int LOWER_DIRT = 0x5a3c1e;
	static final int UPPER_MUD = 0xaa8250;
	static final int FOAM = 0xfafafa;
	static final int WHEEL_DIRT = 0x6e4a28;
	static final int DISK = 0x9e9e9e;

	GameActivityY activity;

	@Before
	public void enterWashing()
	{
		activity = GameHost.openWashing();
		assertEquals(Scenes.WASHING, scenes().fGetCurrentScene());
	}

	@After
	public void stopLoop()
	{
		scenes().fJoin();
	}

	/**
	 * Reads the vehicle straight from the current scene, so it only works while the washing scene
	 * is current.
	 */
	static VehicleWashingY vehicle()
	{
		return ((SceneWashingY) scene()).mVehicleY;
	}

	/**
	 * Picks a tool by tapping the button that shows it, then gives its animation 0.6 seconds of
	 * game time.
	 */
	void choose(String button)
	{
		tap(activity, viewShowing(button));
		step(0.6f);
	}

	@Test
	public void theCarDrivesInAndNothingWorksBeforeItStopsAtTheCentre()
	{
		// A negative centre means the car starts off the left edge of the screen.
		assertTrue(vehicle().fGetCenterX() < 0);
		tap(activity, viewShowing("washing_but_brush_down.png"));
		step(0.6f);
		ImageView brush = viewShowing("washing_brush.png");
		// While the car is still moving, the brush stays wholly above the top edge even after its
		// button is tapped.
		assertTrue(brush.getY() + brush.getHeight() <= 0);

		step(2.5f);
		// 640 is half the 1280-wide screen, which is where the car stops.
		assertEquals(640, vehicle().fGetCenterX(), 0);
		float[] point = onBody(400, 150);
		assertEquals(UPPER_MUD, pixel(activity, point[0], point[1]));
		tap(activity, viewShowing("washing_but_brush_down.png"));
		step(0.6f);
		assertTrue(brush.getY() + brush.getHeight() > 100);
		assertTrue(shows(brush));
		assertFalse(shows(viewShowing("washing_wisp.png")));
		assertFalse(shows(viewShowing("washing_sprayer.png")));
	}

	@Test
	public void theBrushClearsAWheelsDirt()
	{
		step(2.5f);
		choose("washing_but_brush_down.png");
		// Uses the fourth wheel-dirt view in the order views() returns them.
		WheelDirtWashingY dirt = views(WheelDirtWashingY.class).get(3);
		float x = dirt.getX() + dirt.getWidth() / 2f, y = dirt.getY() + dirt.getHeight() / 2f;
		assertEquals(WHEEL_DIRT, pixel(activity, x, y));
		strokeWith(activity, "washing_brush.png", x - 20, x + 20, y);
		assertEquals(DISK, pixel(activity, x, y));
	}

	@Test
	public void foamClearsTheDirtUnderItAndTheSprayerTheUpperMud()
	{
		step(2.5f);
		float[] foamed = onBody(300, 150), sprayed = onBody(650, 150);
		choose("washing_but_wisp_down.png");
		strokeWith(activity, "washing_wisp.png", foamed[0] - 60, foamed[0] + 60, foamed[1]);
		assertEquals(FOAM, pixel(activity, foamed[0], foamed[1]));
		assertEquals(UPPER_MUD, pixel(activity, sprayed[0], sprayed[1]));

		choose("washing_but_sprayer_down.png");
		strokeWith(activity, "washing_sprayer.png", foamed[0] - 60, sprayed[0], foamed[1]);
		assertEquals(BODY, pixel(activity, foamed[0], foamed[1]));
		assertEquals(LOWER_DIRT, pixel(activity, sprayed[0], sprayed[1]));
	}

	@Test
	public void theWasherRinsesAlongTheWaterLineAndTheCarDrivesOnToPainting()
	{
		step(2.5f);
		// Both washer images start 420 pixels above the top; in this scene the back button lowers
		// them.
		List<ImageView> washers = viewsShowing("autowashing.png");
		assertEquals(-420, washers.get(0).getY(), 0);
		tap(activity, viewShowing("but_back.png"));
		step(2);
		assertEquals(-42, washers.get(0).getY(), 1);
		assertEquals(-42, washers.get(1).getY(), 1);
		assertTrue(AudioY.mMediaAutowashing.isPlaying());

		step(2.5f);
		float[] rinsed = onBody(400, 60), dirty = onBody(400, 250);
		int water = pixel(activity, rinsed[0], rinsed[1]);
		// The rinsed pixel must be bluer than it is red: for example 0x4080ff has blue 255 against
		// red 64.
		assertTrue(Integer.toHexString(water), (water & 0xFF) > (water >> 16));
		assertEquals(UPPER_MUD, pixel(activity, dirty[0], dirty[1]));

		VehicleWashingY washed = vehicle();
		stepUntil(Scenes.PAINTING, 8);
		assertEquals(Scenes.PAINTING, scenes().fGetCurrentScene());
		// The painting scene takes over the same vehicle object rather than a new one.
		assertSame(washed, ((ScenePaintingY) scene()).mVehicleY);
		assertFalse(AudioY.mMediaAutowashing.isPlaying());
	}

	@Test
	public void garageGoesBackToTheChooserPausesTheLoopsAndAsksForAnInterstitial()
	{
		step(2.5f);
		tap(activity, viewShowing("but_back.png"));
		step(2);
		assertTrue(AudioY.mMediaAutowashing.isPlaying());
		// Counts the interstitial requests first, so that exactly one more is expected after the
		// garage tap.
		int asked = interstitials();
		tap(activity, viewShowing("but_garage.png"));
		assertEquals(Scenes.CHOOSE_VEHICLE, scenes().fGetCurrentScene());
		assertFalse(AudioY.mMediaAutowashing.isPlaying());
		assertEquals(asked + 1, interstitials());
	}
}
