/*
 * Starts the flashlight screen the way the launcher does and checks its visible state, torch
 * switching, battery display, camera lifetime and its link to the strobe screen. launch and
 * imageOf are helpers that the other test classes call too, so changing them affects those tests
 * as well.
 */
package com.torreza.standroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.BatteryManager;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/** Starts the activity that the launcher starts. */
	static ActivityController<MainActivity> launch(boolean hasFlash) {
		Application app = RuntimeEnvironment.getApplication();
		// Must be set before the activity is built, because the screen reads the feature at start;
		// the no-flash test sees its toast right after launch.
		shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, hasFlash);
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// Fails if the manifest stops naming MainActivity as the launch activity, so these tests
		// keep starting what a user starts.
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		return Robolectric.buildActivity(MainActivity.class, launch).setup();
	}

	static int imageOf(View view) {
		// Drawables are compared by the resource id Robolectric recorded when inflating them, not
		// by their pixels.
		return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void startShowsTheFlashlightScreen() {
		MainActivity activity = launch(true).get();
		for (int id : new int[] {R.id.Switch_off, R.id.shit, R.id.textViewBatteryInfo, R.id.warning_shot, R.id.adView}) {
			// isShown needs the view and all its ancestors to be visible and attached to a window.
			assertTrue(activity.findViewById(id).isShown());
		}
		assertEquals(R.drawable.switch_off, imageOf(activity.Switch));
		assertTrue(activity.Switch.isEnabled());
	}

	@Test
	public void switchLightsTheFlashInTorchModeAndTurnsItOff() {
		// Flash modes are set on a camera opened and released before launch; the test relies on
		// them carrying over to the camera the activity opens.
		Camera camera = Camera.open();
		Camera.Parameters params = camera.getParameters();
		shadowOf(params).setSupportedFlashModes(Camera.Parameters.FLASH_MODE_ON,
				Camera.Parameters.FLASH_MODE_TORCH, Camera.Parameters.FLASH_MODE_RED_EYE);
		camera.setParameters(params);
		camera.release();
		MainActivity activity = launch(true).get();

		activity.Switch.performClick();
		assertTrue(activity.isFlashOn);
		// Torch mode, not FLASH_MODE_ON, is expected: ON only fires with a picture, while torch
		// keeps the light on.
		assertEquals(Camera.Parameters.FLASH_MODE_TORCH, activity.camera.getParameters().getFlashMode());
		assertTrue(shadowOf(activity.camera).isPreviewing());
		assertEquals(R.drawable.switch_on, imageOf(activity.Switch));

		activity.Switch.performClick();
		assertFalse(activity.isFlashOn);
		assertEquals(Camera.Parameters.FLASH_MODE_OFF, activity.camera.getParameters().getFlashMode());
		assertEquals(R.drawable.switch_off, imageOf(activity.Switch));
	}

	@Test
	public void withoutFlashItToastsAndDisablesTheSwitch() {
		MainActivity activity = launch(false).get();
		assertEquals("Sorry, your device doesn't support flashlight", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.Switch.isEnabled());
	}

	@Test
	public void batteryBroadcastSetsKnobAndText() {
		MainActivity activity = launch(true).get();
		Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
		activity.sendBroadcast(battery.putExtra(BatteryManager.EXTRA_LEVEL, 47));
		// sendBroadcast delivers through the main looper, so the receiver has only run once the
		// looper is idled.
		shadowOf(activity.getMainLooper()).idle();
		// A level of 47 selects the 50 knob image, and the text is the level, a percent sign and a
		// newline.
		assertEquals(R.drawable.button_50, imageOf(activity.batteryImage));
		assertEquals("47%\n", activity.batteryInfo.getText().toString());

		// The same Intent is reused with its level overwritten; a level of 0 must leave both the
		// image and the text as they were.
		activity.sendBroadcast(battery.putExtra(BatteryManager.EXTRA_LEVEL, 0));
		shadowOf(activity.getMainLooper()).idle();
		assertEquals(R.drawable.button_50, imageOf(activity.batteryImage));
		assertEquals("47%\n", activity.batteryInfo.getText().toString());
	}

	@Test
	public void pauseFreesAnUnlitCameraAndKeepsALitOneUntilDestroy() {
		ActivityController<MainActivity> controller = launch(true);
		MainActivity activity = controller.get();
		// An unlit camera is released on pause and opened again on resume.
		controller.pause();
		assertNull(activity.camera);
		controller.resume();
		assertNotNull(activity.camera);

		activity.Switch.performClick();
		Camera lit = activity.camera;
		// A lit camera survives pause and stop, so the light stays on while the screen is away,
		// and the same object is still held after coming back.
		controller.pause().stop();
		assertSame(lit, activity.camera);
		assertFalse(shadowOf(lit).isReleased());
		controller.restart().start().resume();
		assertSame(lit, activity.camera);
		// It is released only at destroy.
		controller.pause().stop().destroy();
		assertTrue(shadowOf(lit).isReleased());
	}

	@Test
	public void strobeLinkOpensSmallButtonAndFreesALitCamera() {
		ActivityController<MainActivity> controller = launch(true);
		MainActivity activity = controller.get();
		activity.Switch.performClick();
		Camera lit = activity.camera;

		// Opening the strobe screen must hand the camera over: the lit one is released, the field
		// cleared and the switch reset to off.
		activity.findViewById(R.id.warning_shot).performClick();
		assertEquals(Small_button.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(shadowOf(lit).isReleased());
		assertNull(activity.camera);
		assertEquals(R.drawable.switch_off, imageOf(activity.Switch));

		// After coming back, the switch must be able to light again, which needs a camera opened
		// anew.
		controller.pause().stop().restart().start().resume();
		activity.Switch.performClick();
		assertTrue(activity.isFlashOn);
		assertEquals(R.drawable.switch_on, imageOf(activity.Switch));
	}
}
