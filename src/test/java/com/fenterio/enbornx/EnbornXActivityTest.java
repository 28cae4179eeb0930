/*
 * Robolectric tests that start EnbornXActivity and its helpers and read what reaches the native
 * engine through ShadowEnbornXActivity's static fields. Each test builds its own activity or store
 * state, and resetEngine clears the shadow after each one so no record carries over.
 */
package com.fenterio.enbornx;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.AudioManager;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPowerManager;

import stubs.ShadowEnbornXActivity;
import tv.ouya.console.api.OuyaFacade;
import tv.ouya.console.api.Receipt;

@RunWith(RobolectricTestRunner.class)
public class EnbornXActivityTest
{
	/**
	 * The shadow's fields are static and outlive a test, so without this reset a purchase recorded
	 * here would break the empty-list check at the start of the store test.
	 */
	@After
	public void resetEngine()
	{
		ShadowEnbornXActivity.reset();
	}

	@Test
	public void startHandsTheEngineItsPathsFlagsAndKeyboard()
	{
		assertTrue(RuntimeEnvironment.getApplication() instanceof DthApplication);
		EnbornXActivity activity = Robolectric.setupActivity(EnbornXActivity.class);
		// Order matters: internal path, external path, Xperia Play flag, swapped-keys flag. Both
		// flags are false because Robolectric's default model is not R800i.
		assertEquals(List.of(activity.getFilesDir().getAbsolutePath(), activity.getExternalFilesDir(null).getAbsolutePath(), false, false), ShadowEnbornXActivity.global);
		assertTrue(ShadowEnbornXActivity.hardKeyboardHidden);
	}

	@Test
	public void keyboardChangeReachesTheEngineWithoutRecreating()
	{
		ActivityController<EnbornXActivity> controller = Robolectric.buildActivity(EnbornXActivity.class).setup();
		EnbornXActivity activity = controller.get();
		Configuration config = new Configuration(activity.getResources().getConfiguration());
		config.hardKeyboardHidden = Configuration.HARDKEYBOARDHIDDEN_NO;
		controller.configurationChange(config);
		// Robolectric only keeps the same instance when the activity declares it handles this
		// change; otherwise it recreates the activity.
		assertSame(activity, controller.get());
		assertFalse(ShadowEnbornXActivity.hardKeyboardHidden);
	}

	@Test
	public void licenceCheckRunsWithTheActivityAndIsRefused()
	{
		Robolectric.buildActivity(EnbornXActivity.class).setup().destroy();
		// The licensing stub refuses at once inside checkAccess, so the first LVL log line is
		// already there when setup returns.
		assertEquals("dont allow!", ShadowLog.getLogsForTag("LVL").get(0).msg);
	}

	@Test
	public void resumeTellsTheEngineWhetherMusicPlays()
	{
		ActivityController<EnbornXActivity> controller = Robolectric.buildActivity(EnbornXActivity.class).setup();
		// ShadowAudioManager starts with no music playing, so the engine is first told false.
		assertFalse(EnbornXActivity.isMusicActive());
		shadowOf(controller.get().getSystemService(AudioManager.class)).setIsMusicActive(true);
		// The pause and resume make the activity read the audio state again after the shadow
		// changed it.
		controller.pause().resume();
		assertTrue(EnbornXActivity.isMusicActive());
	}

	@Test
	public void storeReportsOnlyListedBoughtProductsWhileOpen()
	{
		DthApplication application = (DthApplication) RuntimeEnvironment.getApplication();
		assertTrue(ShadowEnbornXActivity.purchases.isEmpty());
		// This list belongs to the store singleton and is shared by every test, so it is cleared
		// before the assertions, which keeps it clean even when one fails.
		List<Receipt> receipts = OuyaFacade.getInstance().receipts;
		receipts.add(new Receipt("another.product"));
		receipts.add(new Receipt(DthOuyaIapHelper.PRODUCT_IDS[0]));
		// The stub store only answers once the application has initialised it. "another.product"
		// is not in PRODUCT_IDS (indexOf gives -1) and is skipped; PRODUCT_IDS[0] gives request
		// code 0.
		DthOuyaIapHelper.onCreate(application);
		application.onTerminate();
		// After onTerminate the stub store fails the request, so this call adds nothing and the
		// count stays 1.
		DthOuyaIapHelper.onCreate(application);
		receipts.clear();
		assertEquals(1, ShadowEnbornXActivity.purchases.size());
		assertArrayEquals(new int[] { 0, DthOuyaIapHelper.REQUEST_TYPE_PURCHASED }, ShadowEnbornXActivity.purchases.get(0));
	}

	@Test
	public void wakeLockIsHeldFromAcquireToRelease()
	{
		Robolectric.setupActivity(EnbornXActivity.class);
		EnbornXActivity.acquireWakeLock();
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		EnbornXActivity.releaseWakeLock();
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
	}

	@Test
	public void fontBitmapHoldsOneWhiteGlyphOnTransparency()
	{
		Bitmap bitmap = EnbornXActivity.createFontBitmap("sans-serif", "W", 32);
		Paint paint = new Paint();
		paint.setTextSize(32);
		// A text size of 32 gives a 48-pixel-high bitmap, and the width is the measured advance of
		// "W" cut to an int.
		assertEquals(48, bitmap.getHeight());
		assertEquals((int) paint.measureText("W"), bitmap.getWidth());
		assertEquals(Color.TRANSPARENT, bitmap.getPixel(0, 0));
		boolean white = false;
		for (int x = 0; x < bitmap.getWidth(); ++x) white |= bitmap.getPixel(x, 20) == Color.WHITE;
		assertTrue(white);
	}

	@Test
	public void xperiaPlayIsAnExactModelMatch()
	{
		ShadowBuild.setModel("R800i");
		assertTrue(DthDeviceOptimization.isXperiaPlay());
		// The match is case-sensitive, so lower-case "r800i" is not taken as the device.
		ShadowBuild.setModel("r800i");
		assertFalse(DthDeviceOptimization.isXperiaPlay());
		ShadowBuild.setModel("OUYA Console");
		assertFalse(DthDeviceOptimization.isXperiaPlay());
		assertFalse(DthDeviceOptimization.isXOkeysSwapped());
	}
}
