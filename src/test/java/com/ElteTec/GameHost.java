package com.ElteTec;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ElteTec.SceneChooseVehicle.SceneChooseVehicleY;
import com.ElteTec.Scenes.SceneManagerY;
import com.ElteTec.VehicleWashing.CaseWashingY;
import com.ElteTec.carwash.AudioY;
import com.ElteTec.carwash.GameActivityY;
import com.ElteTec.carwash.SceneY;
import com.ElteTec.carwash.ToolItemY;
import com.yovostudio.plugin.YovoSDK;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's part of a run under Robolectric: media info for MediaPlayer, idling the main looper,
 * touches through the activity, game time stepped through the scene loop, and screenshots. After
 * launch and each touch the loop thread is joined, so that game time moves only through step.
 */
public final class GameHost
{
	public static final float FRAME = 1f / 60f;

	private GameHost()
	{
	}

	/** Creates, starts and resumes GameActivityY, whose scene loop then runs on its own. */
	public static ActivityController<GameActivityY> build()
	{
		return show(create());
	}

	/** The rest of what Robolectric's setup runs after create. */
	private static ActivityController<GameActivityY> show(ActivityController<GameActivityY> controller)
	{
		return controller.start().postCreate(null).resume().visible().topActivityResumed(true);
	}

	private static ActivityController<GameActivityY> create()
	{
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		return Robolectric.buildActivity(GameActivityY.class).create();
	}

	/**
	 * As build, for a test: a new game's statics, and the loop stopped as soon as onCreate has
	 * started it, so that no real time passes in game time before step.
	 */
	public static ActivityController<GameActivityY> start()
	{
		// Statics outlive a test in Robolectric's sandbox.
		SceneChooseVehicleY.mCurrentItem = 0;
		AudioY.mSoundIsTurnedOn = true;
		ActivityController<GameActivityY> controller = create();
		settle();
		show(controller);
		settle();
		return controller;
	}

	public static GameActivityY launch()
	{
		return start().get();
	}

	public static GameActivityY launchChooser()
	{
		GameActivityY activity = launch();
		stepUntil(SceneManagerY.Scenes.CHOOSE_VEHICLE, 2);
		return activity;
	}

	/** Washing for the first vehicle, as a tap on it in the chooser opens it. */
	public static GameActivityY openWashing()
	{
		GameActivityY activity = launchChooser();
		tap(activity, 640, 300);
		return activity;
	}

	public static void idle()
	{
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Stops the game's loop thread and runs what the main looper holds (layout among it). */
	public static void settle()
	{
		scenes().fJoin();
		idle();
	}

	public static SceneManagerY scenes()
	{
		return GameActivityY.fGetSceneManagerY();
	}

	public static SceneY scene()
	{
		return scenes().mCurrentScene;
	}

	/** Steps the current scene by whole frames for about that long, as the scene loop does. */
	public static void step(float seconds)
	{
		for (float time = 0; time < seconds; time += FRAME)
		{
			scenes().fJoin();
			scene().fOnUpdate(FRAME);
		}
		settle();
	}

	/** Steps frames until the scene manager shows that scene, for at most the given time. */
	public static void stepUntil(SceneManagerY.Scenes wanted, float maxSeconds)
	{
		for (float time = 0; time < maxSeconds && scenes().fGetCurrentScene() != wanted; time += FRAME)
			step(FRAME);
	}

	public static void touch(GameActivityY activity, int action, float x, float y)
	{
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		activity.dispatchTouchEvent(event);
		event.recycle();
		settle();
	}

	public static void tap(GameActivityY activity, float x, float y)
	{
		touch(activity, MotionEvent.ACTION_DOWN, x, y);
		touch(activity, MotionEvent.ACTION_UP, x, y);
	}

	/** Taps the middle of a view where it shows on screen. */
	public static void tap(GameActivityY activity, View view)
	{
		tap(activity, view.getX() + view.getWidth() / 2f, view.getY() + view.getHeight() / 2f);
	}

	/** A finger stroke through the points, in screen coordinates: down, moves, up. */
	public static void stroke(GameActivityY activity, float... xy)
	{
		touch(activity, MotionEvent.ACTION_DOWN, xy[0], xy[1]);
		for (int i = 2; i < xy.length; i += 2)
			touch(activity, MotionEvent.ACTION_MOVE, xy[i], xy[i + 1]);
		touch(activity, MotionEvent.ACTION_UP, xy[xy.length - 2], xy[xy.length - 1]);
	}

	/** A horizontal stroke of the tool with that picture, whose working end (the finger plus the
	 * tool's delta) runs from x0 to x1 along y; then the tool slides back to its rest. */
	public static void strokeWith(GameActivityY activity, String picture, float x0, float x1, float y)
	{
		View back = viewShowing(picture);
		for (ToolItemY item : views(ToolItemY.class))
			if (item.fGetBackView() == back)
			{
				float dx = item.fGetDelta().fGetX(), dy = item.fGetDelta().fGetY();
				stroke(activity, x0 - dx, y - dy, (x0 + x1) / 2 - dx, y - dy, x1 - dx, y - dy);
				step(0.6f);
				return;
			}
		throw new AssertionError("no tool shows " + picture);
	}

	/** A point of the car's body on screen, from the top left of its 802x383 picture. */
	public static float[] onBody(float x, float y)
	{
		CaseWashingY body = views(CaseWashingY.class).get(0);
		return new float[] {body.getX() + x, body.getY() + y};
	}

	/** The views on the main frame of a class, in the frame's order. */
	public static <T extends View> List<T> views(Class<T> type)
	{
		List<T> result = new ArrayList<T>();
		FrameLayout frame = GameActivityY.fGetFrameLayout();
		for (int i = 0; i < frame.getChildCount(); i++)
			if (type.isInstance(frame.getChildAt(i)))
				result.add(type.cast(frame.getChildAt(i)));
		return result;
	}

	/** The views on the main frame that show the named picture, in the frame's order. */
	public static List<ImageView> viewsShowing(String picture)
	{
		Bitmap bitmap = GameActivityY.fGetAssetManager().fGetBitmap(picture, false);
		List<ImageView> result = new ArrayList<ImageView>();
		for (ImageView view : views(ImageView.class))
			if (bitmapOf(view) == bitmap)
				result.add(view);
		return result;
	}

	public static ImageView viewShowing(String picture)
	{
		List<ImageView> found = viewsShowing(picture);
		if (found.isEmpty())
			throw new AssertionError("no view shows " + picture);
		return found.get(0);
	}

	public static Bitmap bitmapOf(ImageView view)
	{
		Drawable drawable = view.getDrawable();
		return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
	}

	/** How many interstitials the ad stand-in was asked for: its log lines. */
	public static int interstitials()
	{
		return ShadowLog.getLogsForTag(YovoSDK.TAG).size();
	}

	public static boolean shows(View view)
	{
		return view.getVisibility() == View.VISIBLE;
	}

	public static Bitmap screenshot(GameActivityY activity)
	{
		View decor = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		return bitmap;
	}

	/** The colour the player sees at a point of the screen, without alpha. */
	public static int pixel(GameActivityY activity, float x, float y)
	{
		return screenshot(activity).getPixel((int) x, (int) y) & 0xFFFFFF;
	}

	public static File saveScreenshot(GameActivityY activity, String name) throws IOException
	{
		File file = new File("target", name);
		try (FileOutputStream out = new FileOutputStream(file))
		{
			screenshot(activity).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}
}
