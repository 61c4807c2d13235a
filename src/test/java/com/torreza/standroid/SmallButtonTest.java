/*
 * Exercises the strobe screen, reached through the flashlight screen's link so it starts with the
 * same Intent that a user's tap gives. The tests read the activity's fields directly and feed
 * shakes through a registered accelerometer. The strobe runs on its own thread, so its state is
 * polled with short sleeps, while shakes are timed by the wall clock and need real pauses between
 * them. The police and white screens share helpers for background colors and the full-brightness
 * check.
 */
package com.torreza.standroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class SmallButtonTest {

	/** 19.62² / 96.17039 is just over the shake threshold of 4; 19.6² is just under. */
	private static final float STRONG = 19.62f;
	private SensorManager sensors;
	private Sensor accelerometer;
	private ActivityController<Small_button> controller;
	private Small_button activity;

	/** A camera that another app holds: opening it fails. */
	@Implements(Camera.class)
	public static class HeldCamera {
		@Implementation
		protected static Camera open() {
			// A throw from open stands for a camera held elsewhere; the screen must still open.
			throw new RuntimeException("Fail to connect to camera service");
		}
	}

	/** Reaches the strobe screen as a user does: through the flashlight screen's link. */
	@Before
	public void openStrobeScreen() {
		sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		// Registered before the screen starts, so the screen finds an accelerometer when it looks
		// for one.
		shadowOf(sensors).addSensor(accelerometer);
		MainActivity main = MainActivityTest.launch(true).get();
		main.findViewById(R.id.warning_shot).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		// setup runs create, start and resume, so the camera and listeners are in place for each
		// test.
		controller = Robolectric.buildActivity(Small_button.class, intent).setup();
		activity = controller.get();
	}

	private String flashMode() {
		return activity.mCamera.getParameters().getFlashMode();
	}

	private Intent clickAndGetStarted(int id) {
		activity.findViewById(id).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
		// Polls up to 200 × 10 ms, about two seconds, then asserts once more, so a timeout fails
		// with the condition still false.
		for (int tries = 0; tries < 200 && !condition.getAsBoolean(); tries++) {
			Thread.sleep(10);
		}
		assertTrue(condition.getAsBoolean());
	}

	private void shake(float x) {
		// Delivered straight to the registered listeners on the calling thread, so its effect is
		// visible right after the call.
		shadowOf(sensors).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder(accelerometer, new float[] {x, 0, 0}).build());
	}

	@Test
	public void strobeButtonTogglesTheTorchUntilTappedAgain() throws InterruptedException {
		View button = activity.findViewById(R.id.button);
		// Progress 100 gives the shortest delay, 50 ms (see speedBarSetsTheDelay), so the on and
		// off phases pass quickly.
		activity.mybar.setProgress(100);
		button.performClick();
		assertEquals(R.drawable.off_on, MainActivityTest.imageOf(button));
		// Waiting through on, off and on again proves a repeating cycle rather than a single
		// flash, and that the on phase uses torch mode.
		waitFor(() -> activity.on);
		waitFor(() -> !activity.on);
		waitFor(() -> activity.on && Camera.Parameters.FLASH_MODE_TORCH.equals(flashMode()));

		button.performClick();
		// A second tap must end the strobe thread within two seconds and leave the torch off.
		activity.strobeThread.join(2000);
		assertFalse(activity.strobeThread.isAlive());
		assertEquals(R.drawable.on_off, MainActivityTest.imageOf(button));
		assertFalse(activity.on);
		assertEquals(Camera.Parameters.FLASH_MODE_OFF, flashMode());
	}

	@Test
	@Config(shadows = HeldCamera.class)
	public void opensWithoutACameraThatAnotherAppHolds() {
		assertTrue(activity.findViewById(R.id.button).isShown());
		assertNull(activity.mCamera);
	}

	@Test
	public void speedBarSetsTheDelay() {
		// Pairs of progress and expected delay in ms; setProgress calls the bar's listener
		// synchronously when the value changes, so delay can be read right after each set.
		int[][] progressToDelay = {{0, 900}, {45, 500}, {85, 150}, {100, 50}};
		for (int[] pair : progressToDelay) {
			activity.mybar.setProgress(pair[0]);
			assertEquals(pair[1], activity.delay);
		}
	}

	@Test
	public void shakeSwitchTurnsDetectionOffAndOn() {
		View shake = activity.findViewById(R.id.shake_on);
		shake.performClick();
		assertEquals(R.drawable.shake_off, MainActivityTest.imageOf(shake));
		shake.performClick();
		assertEquals(R.drawable.shake_on, MainActivityTest.imageOf(shake));
	}

	@Test
	public void strongShakeTogglesTheTorchAtMostTwiceASecondAndNotWhileOff() throws InterruptedException {
		// The screen times shakes by the wall clock.
		Thread.sleep(500);
		shake(STRONG);
		assertTrue(activity.on);
		assertEquals(Camera.Parameters.FLASH_MODE_TORCH, flashMode());
		// A second strong shake at once falls within the half-second guard and changes nothing.
		shake(STRONG);
		assertTrue(activity.on);

		Thread.sleep(500);
		// After the wait, 19.6 stays under the threshold and changes nothing; the strong shake
		// that follows turns the torch off.
		shake(19.6f);
		assertTrue(activity.on);
		shake(STRONG);
		assertFalse(activity.on);

		// With detection switched off, even a strong shake after a full wait leaves the torch off.
		activity.findViewById(R.id.shake_on).performClick();
		Thread.sleep(500);
		shake(STRONG);
		assertFalse(activity.on);
	}

	@Test
	public void linksOpenPoliceAndWhiteScreen() {
		Intent police = clickAndGetStarted(R.id.police);
		assertEquals(Police.class.getName(), police.getComponent().getClassName());
		ActivityController<Police> policeController = Robolectric.buildActivity(Police.class, police).setup();
		Activity strobe = policeController.get();
		View view = strobe.findViewById(R.id.strobe);
		assertEquals(Color.RED, colorOf(view));
		// The police screen swaps red and blue every 300 ms on the main looper.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		assertEquals(Color.BLUE, colorOf(view));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		assertEquals(Color.RED, colorOf(view));
		assertBrightAndKeptOn(strobe);
		policeController.pause().stop().destroy();
		// Once destroyed it stops swapping: another 300 ms leaves it red.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		assertEquals(Color.RED, colorOf(view));

		Intent white = clickAndGetStarted(R.id.white_photo);
		assertEquals(White_screen.class.getName(), white.getComponent().getClassName());
		Activity screen = Robolectric.buildActivity(White_screen.class, white).setup().get();
		// The white layout's root is the first child of the content frame, and that root's
		// background is what gets checked.
		View content = ((android.view.ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(Color.WHITE, colorOf(content));
		assertBrightAndKeptOn(screen);
	}

	private static int colorOf(View view) {
		return ((ColorDrawable) view.getBackground()).getColor();
	}

	private static void assertBrightAndKeptOn(Activity activity) {
		WindowManager.LayoutParams window = activity.getWindow().getAttributes();
		// A delta of 0 demands exactly full brightness.
		assertEquals(1.0f, window.screenBrightness, 0);
		assertTrue((window.flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
	}

	@Test
	public void stopAndBackFreeTheCameraAndBackStopsTheStrobe() throws InterruptedException {
		Camera camera = activity.mCamera;
		controller.pause().stop();
		// Stop must release the camera, and the restart path must open a new, unreleased one.
		assertTrue(shadowOf(camera).isReleased());
		controller.restart().start().resume();
		camera = activity.mCamera;
		assertFalse(shadowOf(camera).isReleased());

		activity.findViewById(R.id.button).performClick();
		waitFor(() -> activity.on);
		// Back with the strobe running must release the camera, clear mCamera and works, end the
		// thread and switch shake detection off.
		activity.onBackPressed();
		assertTrue(shadowOf(camera).isReleased());
		assertNull(activity.mCamera);
		assertFalse(activity.works);
		activity.strobeThread.join(2000);
		assertFalse(activity.strobeThread.isAlive());
		assertEquals(R.drawable.shake_off, MainActivityTest.imageOf(activity.findViewById(R.id.shake_on)));
	}
}
