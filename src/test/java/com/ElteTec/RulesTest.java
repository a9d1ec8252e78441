/*
 * Checks the rules that the scenes rely on, each on a small case with worked numbers. These are
 * ViewY moves that snap onto their target, groups that pass their offset and visibility down to
 * children, and a tool's slide and drag. Also covered are the soft-reference bitmap cache, screen
 * scaling, random ranges, which vehicles the chooser board keeps on the frame, and the two-image
 * button. Most tests launch the game through GameHost and read positions as they show on screen;
 * the random-number test needs no activity.
 */
package com.ElteTec;

import static com.ElteTec.GameHost.*;
import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.ElteTec.SceneChooseVehicle.CaseChooseY;
import com.ElteTec.SceneChooseVehicle.SceneChooseVehicleY;
import com.ElteTec.SceneWashing.SceneWashingY;
import com.ElteTec.VehicleWashing.CaseWashingY;
import com.ElteTec.VehicleWashing.VehicleWashingY;
import com.ElteTec.VehicleWashing.WheelDiskWashingY;
import com.ElteTec.VehicleWashing.WheelGroupWashingY;
import com.ElteTec.carwash.AssetManagerY;
import com.ElteTec.carwash.GameActivityY;
import com.ElteTec.carwash.SizeY;
import com.ElteTec.carwash.ViewButtonTwoImagesY;
import com.ElteTec.carwash.ViewSingleY;
import com.ElteTec.carwash.ViewY;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.lang.ref.SoftReference;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** The rules the jobs rest on: moves, groups, the tool's slide, the bitmap cache, sizes, the board. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RulesTest
{
	@After
	public void stopLoop()
	{
		// Not every test here starts the game.
		if (GameActivityY.SELF != null)
			scenes().fJoin();
	}

	@Test
	public void movesStopOnTheTargetNeverPastItWhicheverTheSign()
	{
		launch();
		ViewY logo = (ViewY) viewShowing("preload_logo.png");
		// From 0 with a step of 30, the moves reach 30, 60 and 90 and return false. The fourth
		// would reach 120, so it stops on 100 and returns true.
		logo.fSetXY(0, 0);
		assertFalse(logo.fMoveXTo(100, 30));
		assertFalse(logo.fMoveXTo(100, 30));
		assertFalse(logo.fMoveXTo(100, 30));
		assertTrue(logo.fMoveXTo(100, 30));
		assertEquals(100, logo.fGetX(), 0);
		// At the target a further step snaps back onto it and reports arrival. The on-screen x
		// equals the local one, since the logo has no parent offset.
		assertTrue(logo.fMoveXTo(100, 30));
		assertEquals(100, logo.getX(), 0);

		// A negative step counts down: -40 is short of -50, then -80 passes it and stops on -50.
		assertFalse(logo.fMoveYTo(-50, -40));
		assertTrue(logo.fMoveYTo(-50, -40));
		assertEquals(-50, logo.getY(), 0);
		// With a positive step the test is next >= target, so -50 + 40 = -10 counts as past -50;
		// the move snaps to -50 and returns true.
		assertTrue(logo.fMoveYTo(-50, 40));

		// The centre moves here: a step of -1000 passes 400 at once. The left edge lands at 400
		// minus half the width, in int division.
		assertTrue(logo.fMoveCenterXTo(400, -1000));
		assertEquals(400, logo.fGetCenterX(), 0);
		assertEquals(400 - logo.fGetWidth() / 2, logo.getX(), 0);
	}

	@Test
	public void groupsCarryTheirChildrensPositionsAndVisibility()
	{
		openWashing();
		VehicleWashingY car = ((SceneWashingY) scene()).mVehicleY;
		CaseWashingY body = views(CaseWashingY.class).get(0);
		WheelDiskWashingY disk = views(WheelDiskWashingY.class).get(0);
		float bodyX = body.getX(), diskX = disk.getX(), diskY = disk.getY();
		// Moving the car group shifts every child's on-screen position by the same 50 and -20,
		// down through the wheel group to its disk, while the children's own positions stay.
		car.fSetXY(car.fGetX() + 50, car.fGetY() - 20);
		assertEquals(car.fGetX() + body.fGetX(), body.getX(), 0);
		assertEquals(bodyX + 50, body.getX(), 0);
		assertEquals(diskX + 50, disk.getX(), 0);
		assertEquals(diskY - 20, disk.getY(), 0);
		assertEquals(disk.getX(), disk.fGetGlobalX(), 0);
		assertEquals(disk.getY(), disk.fGetGlobalY(), 0);

		// A view shows only when both its own flag and its parent's flag are on. Hiding the car
		// hides all; showing it again shows the disk but not the body, which was hidden by its own
		// flag.
		car.fSetVisible(false);
		assertFalse(shows(body));
		assertFalse(shows(disk));
		body.fSetVisible(false);
		car.fSetVisible(true);
		assertFalse(shows(body));
		assertTrue(shows(disk));

		ViewSingleY spot = new ViewSingleY(GameActivityY.fGetAssetManager().fGetBitmap("preload_logo.png", false));
		// A newly added child shows at the car's on-screen corner.
		car.fAddView(spot, 0);
		assertEquals(car.fGetGlobalX(), spot.getX(), 0);
		assertEquals(car.fGetGlobalY(), spot.getY(), 0);
		int disks = views(WheelDiskWashingY.class).size();
		// Removing a wheel group takes its disk off the frame as well.
		car.fRemoveView(views(WheelGroupWashingY.class).get(0));
		assertEquals(disks - 1, views(WheelDiskWashingY.class).size());
	}

	@Test
	public void aToolLeavesWithItsPictureTheNextComesInAndItReturnsToRestAfterAStroke()
	{
		GameActivityY activity = openWashing();
		step(2.5f);
		float[] point = onBody(400, 150);
		float x = point[0], y = point[1];
		tap(activity, viewShowing("washing_but_sprayer_down.png"));
		step(0.6f);
		ImageView sprayer = viewShowing("washing_sprayer.png"), brush = viewShowing("washing_brush.png");
		float sprayerRest = sprayer.getY();

		tap(activity, viewShowing("washing_but_brush_down.png"));
		// Three frames after the brush button, the sprayer is still showing and rising away while
		// the brush is hidden, so the tools slide one after the other.
		step(3 * FRAME);
		assertTrue(shows(sprayer));
		assertFalse(shows(brush));
		assertTrue(sprayer.getY() < sprayerRest);
		// While the tool slides a stroke does nothing: the sprayer would clear this mud.
		int mud = pixel(activity, x, y);
		stroke(activity, x - 50, y, x + 50, y);
		assertEquals(mud, pixel(activity, x, y));

		step(0.6f);
		assertFalse(shows(sprayer));
		assertTrue(shows(brush));
		float brushRestX = brush.getX(), brushRestY = brush.getY();
		// Holding the brush puts it under the finger, left of its rest, and a 50-pixel move
		// carries it exactly 50 pixels.
		touch(activity, MotionEvent.ACTION_DOWN, 300, 650);
		float heldX = brush.getX();
		assertTrue(heldX < brushRestX);
		touch(activity, MotionEvent.ACTION_MOVE, 350, 650);
		assertEquals(heldX + 50, brush.getX(), 0);
		touch(activity, MotionEvent.ACTION_UP, 350, 650);
		// A touch while it slides back to rest is ignored.
		step(FRAME);
		float slidingX = brush.getX();
		touch(activity, MotionEvent.ACTION_DOWN, 300, 650);
		assertEquals(slidingX, brush.getX(), 0);
		touch(activity, MotionEvent.ACTION_UP, 300, 650);
		step(0.6f);
		assertEquals(brushRestX, brush.getX(), 0);
		assertEquals(brushRestY, brush.getY(), 0);
	}

	@SuppressWarnings("unchecked")
	@Test
	public void theCacheKeepsABitmapUntilItIsDroppedOrCleaned() throws Exception
	{
		launch();
		AssetManagerY assets = GameActivityY.fGetAssetManager();
		// A second request returns the same instance from the cache.
		Bitmap first = assets.fGetBitmap("shadow.png", false);
		assertSame(first, assets.fGetBitmap("shadow.png", false));

		// As the garbage collector would drop it under memory pressure.
		Field cache = AssetManagerY.class.getDeclaredField("mHashMapSoftRef");
		cache.setAccessible(true);
		((Map<String, SoftReference<Bitmap>>) cache.get(assets)).get("shadow.png").clear();
		// With the soft reference cleared, the next request reloads the picture as a new instance
		// with the same pixels, which is then cached for the following call.
		Bitmap again = assets.fGetBitmap("shadow.png", false);
		assertNotSame(first, again);
		assertTrue(first.sameAs(again));
		assertSame(again, assets.fGetBitmap("shadow.png", false));

		// After fClean the next request gives a new instance again.
		assets.fClean();
		assertNotSame(again, assets.fGetBitmap("shadow.png", false));
	}

	@Test
	@Config(qualifiers = "w1920dp-h1080dp-land-mdpi")
	public void sizesScaleWithTheScreensHeight()
	{
		launch();
		// On a 1920x1080 screen the scale is 1.5, which is 1080 over the 720-pixel height of the
		// other tests' screen. So 120 scales to 180, and a relative x of 0.5 is 960.
		assertEquals(1.5f, SizeY.indexScale, 0);
		assertEquals(180, SizeY.fGetCurrentSize(120));
		assertEquals(960, SizeY.fGetCurrentPositionX(0.5f));
		ImageView logo = viewShowing("preload_logo.png");
		// The logo drawn at 720x360 comes from a 480-wide original (480 times 1.5) and is centred
		// at 960.
		assertEquals(720, logo.getWidth());
		assertEquals(360, logo.getHeight());
		assertEquals(960, logo.getX() + 360, 0);
		assertEquals(480, GameActivityY.fGetAssetManager().fGetBitmapOriginal("preload_logo.png", false).getWidth());
	}

	@Test
	public void randomNumbersStayInTheirRanges()
	{
		Set<Integer> ints = new HashSet<Integer>();
		// Over 200 draws, fNextInt(3, 5) gives only 3 and 4, so the upper bound is excluded.
		for (int i = 0; i < 200; i++)
			ints.add(SizeY.fNextInt(3, 5));
		assertEquals(new HashSet<Integer>(Arrays.asList(3, 4)), ints);
		for (int i = 0; i < 200; i++)
		{
			// The floats stay in [0.5, 1.5) and carry at most two decimals, checked by value times
			// 100 being whole within 1e-3.
			float value = SizeY.fNextFloat(0.5f, 1.5f);
			assertTrue(value >= 0.5f && value < 1.5f);
			assertEquals(Math.round(value * 100), value * 100, 1e-3);
		}
		try
		{
			// An empty range, with low equal to high, must throw IllegalArgumentException.
			SizeY.fNextInt(4, 4);
			fail();
		}
		catch (IllegalArgumentException expected)
		{
		}
	}

	/** The vehicles on the board, by number, from where their bodies stand on screen. */
	static Set<Integer> vehiclesOnTheBoard()
	{
		// Each body's offset from the screen's middle, counted in steps of 1152, is subtracted
		// from the current item. For example, at item 1 a body centred at 1792 counts as vehicle
		// 0.
		Set<Integer> result = new HashSet<Integer>();
		for (CaseChooseY body : views(CaseChooseY.class))
			result.add(SceneChooseVehicleY.mCurrentItem - Math.round((body.getX() + body.getWidth() / 2f - 640) / 1152));
		return result;
	}

	@Test
	public void theBoardHoldsTheCurrentVehicleAndItsNeighbours()
	{
		GameActivityY activity = launchChooser();
		SceneChooseVehicleY chooser = (SceneChooseVehicleY) scene();
		// At item 0 the board holds that vehicle and its neighbour. After one move it holds 0 to
		// 2; after two it has dropped 0 and holds 1 to 3.
		assertEquals(new HashSet<Integer>(Arrays.asList(0, 1)), vehiclesOnTheBoard());
		tap(activity, chooser.mRightButtonY);
		step(2);
		assertEquals(new HashSet<Integer>(Arrays.asList(0, 1, 2)), vehiclesOnTheBoard());
		tap(activity, chooser.mRightButtonY);
		step(2);
		assertEquals(new HashSet<Integer>(Arrays.asList(1, 2, 3)), vehiclesOnTheBoard());
	}

	@Test
	public void aTwoImageButtonSwapsOnATapAndCancelsWhenDraggedOut()
	{
		GameActivityY activity = launch();
		AssetManagerY assets = GameActivityY.fGetAssetManager();
		ViewSingleY down = new ViewSingleY(assets.fGetBitmap("menu_but_rate.png", false));
		ViewSingleY up = new ViewSingleY(assets.fGetBitmap("menu_but_site.png", false));
		int[] actions = {0};
		// The anonymous subclass sizes the button to 150 by 150 through ViewY's protected fields,
		// in an instance initializer that runs before the button joins the scene.
		ViewButtonTwoImagesY button = new ViewButtonTwoImagesY(down, up)
		{
			{
				mWidth = 150;
				mHeight = 150;
			}

			@Override
			public void fAction()
			{
				actions[0]++;
			}
		};
		scene().fAddView(button);
		// Placed at 100,100, the button has its middle at 175,175.
		button.fSetXY(100, 100);
		settle();
		assertTrue(shows(up));
		assertFalse(shows(down));

		// A tap runs fAction once and leaves the down picture showing.
		tap(activity, 175, 175);
		assertEquals(1, actions[0]);
		assertTrue(shows(down));
		assertFalse(shows(up));

		// A press dragged out to 400,400 before release runs no action and brings the up picture
		// back.
		touch(activity, MotionEvent.ACTION_DOWN, 175, 175);
		touch(activity, MotionEvent.ACTION_MOVE, 400, 400);
		touch(activity, MotionEvent.ACTION_UP, 400, 400);
		assertEquals(1, actions[0]);
		assertTrue(shows(up));
		assertFalse(shows(down));
	}
}
