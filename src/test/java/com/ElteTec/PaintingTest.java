/*
 * Follows one car from washing through the painting scene to the finish. The setup drives the car
 * into painting. The tests then step through the drying time, open the brush, sticker and disk
 * boards with their buttons, and stroke tools across the car's body. They check screen pixels,
 * view pictures, sounds and scene changes. A board's state is read from its item's visibility and
 * scale, and all times below are game seconds from stepped frames.
 */
package com.ElteTec;

import static com.ElteTec.GameHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import com.ElteTec.ScenePainting.ScenePaintingY;
import com.ElteTec.Scenes.SceneManagerY.Scenes;
import com.ElteTec.VehicleWashing.VehicleWashingY;
import com.ElteTec.VehicleWashing.WheelDiskWashingY;
import com.ElteTec.carwash.AudioY;
import com.ElteTec.carwash.GameActivityY;
import com.ElteTec.carwash2.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** Drying, the colour, sticker and disk boards, the finish scene and the painting's garage. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaintingTest
{
	/**
	 * The screen colour that a brush stroke leaves after colour 2 is chosen, and the colour that
	 * sticker board 0 stamps; both are compared without alpha.
	 */
	static final int PAINT_COLOR = 0x2edb00;
	static final int STICKER = 0xffd400;

	GameActivityY activity;

	/** Washing, the washer's pass, and the drive on into painting. */
	@Before
	public void openPainting()
	{
		// openWashing starts at the first vehicle. After 2.5 s of frames, back sends the car on,
		// and up to 12 s of frames cover its drive into painting.
		activity = openWashing();
		step(2.5f);
		tap(activity, viewShowing("but_back.png"));
		stepUntil(Scenes.PAINTING, 12);
		assertEquals(Scenes.PAINTING, scenes().fGetCurrentScene());
	}

	@After
	public void stopLoop()
	{
		scenes().fJoin();
	}

	static VehicleWashingY vehicle()
	{
		return ((ScenePaintingY) scene()).mVehicleY;
	}

	/**
	 * An item counts as open only when it shows at full horizontal scale, so a board that is
	 * visible but still scaling in or out reads as closed.
	 */
	static boolean boardOpen(String item)
	{
		ImageView view = viewShowing(item);
		return shows(view) && view.getScaleX() == 1;
	}

	/** Drives the car in under the dryer and lets the drying run out. */
	void dry()
	{
		// The 10.5 s cover the 2.5 s drive-in plus the drying traced in the first test, after
		// which the scene lets the boards open.
		step(10.5f);
		assertTrue(ScenePaintingY.IS_CAN_WORK);
	}

	void open(String button)
	{
		tap(activity, viewShowing(button));
		step(0.5f);
	}

	@Test
	public void theCarDriesUnderTheDryerAndOnlyThenDoTheBoardsOpen()
	{
		ImageView dryer = viewShowing("autodrying.png");
		// The car starts off the left edge; after 2.5 s it stands centred at 640, with the dryer
		// lowered to -42.
		assertTrue(vehicle().fGetCenterX() < 0);
		step(2.5f);
		assertEquals(640, vehicle().fGetCenterX(), 0);
		assertEquals(-42, dryer.getY(), 1);
		assertTrue(AudioY.mMediaAutodrying.isPlaying());
		open("painting_but_brush.png");
		assertFalse(boardOpen("painting_color_0.png"));

		// Six seconds later the drying sound has stopped and the dryer is rising, yet the board
		// stays shut until the dryer is fully up at -420 two seconds after that.
		step(6);
		assertFalse(AudioY.mMediaAutodrying.isPlaying());
		assertTrue(dryer.getY() < -42);
		open("painting_but_brush.png");
		assertFalse(boardOpen("painting_color_0.png"));

		step(2);
		assertEquals(-420, dryer.getY(), 0);
		open("painting_but_brush.png");
		assertTrue(boardOpen("painting_color_0.png"));
	}

	@Test
	public void aColourBringsTheBrushThatPaintsTheCarAndCloseChoosesNothing()
	{
		dry();
		float[] point = onBody(400, 150);
		// The pixel is read before any stroke, so an unchanged colour afterwards shows that the
		// stroke painted nothing.
		int before = pixel(activity, point[0], point[1]);
		open("painting_but_brush.png");
		// Closing the board without picking a colour leaves the brush with nothing to paint.
		tap(activity, viewShowing("painting_close_board.png"));
		assertFalse(boardOpen("painting_color_2.png"));
		strokeWith(activity, "painting_brush.png", point[0] - 50, point[0] + 50, point[1]);
		assertEquals(before, pixel(activity, point[0], point[1]));

		open("painting_but_brush.png");
		tap(activity, viewShowing("painting_color_2.png"));
		assertFalse(boardOpen("painting_color_2.png"));
		// The 0.6 s let the brush slide in before the stroke.
		step(0.6f);
		strokeWith(activity, "painting_brush.png", point[0] - 50, point[0] + 50, point[1]);
		assertEquals(PAINT_COLOR, pixel(activity, point[0], point[1]));
	}

	@Test
	public void aStickerStampsItsShapeOnTheCar()
	{
		dry();
		// The stroke starts on a body point outside the sticker's shape and runs past the inside
		// point. The sticker colour inside and the unchanged body colour outside show that only
		// the shape is stamped, not the whole path.
		float[] inside = onBody(401, 150), outside = onBody(270, 150);
		int body = pixel(activity, outside[0], outside[1]);
		open("painting_but_sticker.png");
		tap(activity, viewShowing("painting_stick_board_0.png"));
		assertFalse(boardOpen("painting_stick_board_0.png"));
		step(0.6f);
		strokeWith(activity, "painting_sticker.png", outside[0], inside[0] + 60, inside[1]);
		assertEquals(STICKER, pixel(activity, inside[0], inside[1]));
		assertEquals(body, pixel(activity, outside[0], outside[1]));
	}

	@Test
	public void aDiskChangesTheNearWheelsAndPlaysItsSound()
	{
		dry();
		open("painting_but_disk.png");
		tap(activity, viewShowing("vehicle_disk_4.png"));
		assertFalse(boardOpen("vehicle_disk_0.png"));
		// Choosing a disk closes the board and plays its sound.
		assertTrue(shadowOf(AudioY.mSoundPool).wasResourcePlayed(R.raw.painting_disk));
		// The frame holds the far wheels first, then the near ones.
		List<WheelDiskWashingY> disks = views(WheelDiskWashingY.class);
		assertEquals(6, disks.size());
		// Only the last three disk views take the chosen picture; the first three keep the default
		// one, compared pixel by pixel with sameAs.
		for (int i = 0; i < 6; i++)
			assertTrue(GameActivityY.fGetAssetManager().fGetBitmap(i < 3 ? "vehicle_disk_default.png" : "vehicle_disk_4.png", false).sameAs(bitmapOf(disks.get(i))));
	}

	@Test
	public void theCarDrivesToTheFinishWhoseGarageGoesBackToTheChooser()
	{
		dry();
		VehicleWashingY car = vehicle();
		tap(activity, viewShowing("but_back.png"));
		stepUntil(Scenes.FINISH, 5);
		assertEquals(Scenes.FINISH, scenes().fGetCurrentScene());
		ImageView sky = viewShowing("finish_sky.png");
		WheelDiskWashingY disk = views(WheelDiskWashingY.class).get(0);
		// Half a second later the sky has scrolled left, the car has moved right and the wheel has
		// turned, so the finish scene animates all three.
		float skyX = sky.getX(), carX = car.fGetCenterX(), turn = disk.getRotation();
		step(0.5f);
		assertTrue(sky.getX() < skyX);
		assertTrue(car.fGetCenterX() > carX);
		assertNotEquals(turn, disk.getRotation(), 0);

		// Clearing the played list lets the check see only the beep from this tap.
		shadowOf(AudioY.mSoundPool).clearPlayed();
		tap(activity, 900, 100);
		assertTrue(shadowOf(AudioY.mSoundPool).wasResourcePlayed(R.raw.beep));

		int asked = interstitials();
		// The garage returns to the chooser and adds one interstitial request.
		tap(activity, viewShowing("but_garage.png"));
		assertEquals(Scenes.CHOOSE_VEHICLE, scenes().fGetCurrentScene());
		assertEquals(asked + 1, interstitials());
	}

	@Test
	public void garageGoesBackToTheChooserPausesTheDryerAndAsksForAnInterstitial()
	{
		// This test skips drying. After 2.5 s the dryer is already sounding, and leaving through
		// the garage pauses it.
		step(2.5f);
		assertTrue(AudioY.mMediaAutodrying.isPlaying());
		int asked = interstitials();
		tap(activity, viewShowing("but_garage.png"));
		assertEquals(Scenes.CHOOSE_VEHICLE, scenes().fGetCurrentScene());
		assertFalse(AudioY.mMediaAutodrying.isPlaying());
		assertEquals(asked + 1, interstitials());
	}
}
