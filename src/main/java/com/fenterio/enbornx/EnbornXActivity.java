/*
 * Native-code activity that hands the engine its storage paths, device quirks and keyboard state
 * at creation. It also exposes static helpers for wake locks, music state, core count and glyph
 * bitmaps. The static state set in onCreate and onResume backs the static getters, so these return
 * defaults until the activity has been created or resumed. A license check starts on creation and
 * is torn down on destroy.
 */
package com.fenterio.enbornx;

import android.app.NativeActivity;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;

import java.io.File;

import tv.ouya.console.api.OuyaController;

public class EnbornXActivity extends NativeActivity
{
	/**
	 * Snapshot of whether other audio was playing, refreshed on each resume; false before the
	 * first resume.
	 */
	private static boolean musicActive = false;
	private static native void onZeemoteButtonPressed(int buttonCode);
	private static native void onZeemoteButtonReleased(int buttonCode);
	private static native void onZeemoteJoyStickMoved(int side, float x, float y);
	private static native void initNativeGlobal(String internalDataPath, String externalDataPath, boolean isXperiaPlay, boolean isXOkeysSwapped);
	private static native void setHardKeyboardHidden(boolean hidden);
	public static native void onResponsePurchase(int requestCode, int requestType);
	/**
	 * Created in onCreate; the null checks in acquireWakeLock and releaseWakeLock make calls
	 * before then do nothing.
	 */
	private static PowerManager.WakeLock wakeLock = null;
	private DthLicenseChecker licenseChecker = null;
	
	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate(savedInstanceState);
		Log.println(Log.VERBOSE, "DthError", "onCreate");
		PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
		wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "DthEngine");
		// An unavailable directory, such as external storage that is not mounted, reaches native
		// code as an empty string rather than null.
		String internalStorageDirectory = "";
		String externalStorageDirectory = "";
		File internalFile = getFilesDir();
		if (internalFile != null) internalStorageDirectory = internalFile.getAbsolutePath();
		File externalFile = getExternalFilesDir(null);
		if (externalFile != null) externalStorageDirectory = externalFile.getAbsolutePath();
		initNativeGlobal(internalStorageDirectory, externalStorageDirectory, DthDeviceOptimization.isXperiaPlay(), DthDeviceOptimization.isXOkeysSwapped());
		
		Configuration configuration = getResources().getConfiguration();
		// Hidden is true for both YES and UNDEFINED; only NO counts as a visible keyboard.
		setHardKeyboardHidden(configuration.hardKeyboardHidden != Configuration.HARDKEYBOARDHIDDEN_NO);
		OuyaController.init(this);
		licenseChecker = new DthLicenseChecker();
		licenseChecker.onCreate(this);
	}

	@Override
	protected void onPause()
	{
		Log.println(Log.VERBOSE, "DthError", "OnPause");
		super.onPause();	
	}
	
	@Override
	protected void onResume()
	{
		Log.println(Log.VERBOSE, "DthError", "OnResume");
		super.onResume();	
		musicActive = ((AudioManager) getSystemService(AUDIO_SERVICE)).isMusicActive();
	}
	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		setHardKeyboardHidden(newConfig.hardKeyboardHidden != Configuration.HARDKEYBOARDHIDDEN_NO);
	}
	
	protected void onDestroy()
	{
		Log.println(Log.VERBOSE, "DthError", "OnDestroy");
		licenseChecker.onDestroy();
		super.onDestroy();
	}
	
	public static void acquireWakeLock()
	{
		if (wakeLock != null) wakeLock.acquire();
	}

	/**
	 * WakeLock is reference counted by default, so each release must follow a matching acquire.
	 */
	public static void releaseWakeLock()
	{
		if (wakeLock != null) wakeLock.release();
	}

	public static boolean isMusicActive()
	{
		return musicActive;
	}
	
	public static int availableProcessors()
	{
		return Runtime.getRuntime().availableProcessors(); 
	}

	public static Bitmap createFontBitmap(String font, String text, int fontSize)
	{
		Paint textPaint = new Paint();
		textPaint.setTextSize(fontSize);
		textPaint.setAntiAlias(true);
		textPaint.setARGB(0xff, 0xff, 0xff, 0xff);
		Typeface type = Typeface.create(font, Typeface.NORMAL);
		textPaint.setTypeface(type); 
		float[] widths = new float[1];
		// widths holds one entry, so text must be a single character, and only that glyph's width
		// sizes the bitmap, truncated to whole pixels.
		textPaint.getTextWidths(text, widths);
		int w = (int)widths[0];
		// Height is one and a half times the font size, e.g. 32 gives 48, leaving room below the
		// baseline drawn at y = fontSize.
		int h = fontSize * 3 / 2;
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		bitmap.eraseColor(Color.TRANSPARENT);
		canvas.drawText(text, 0, fontSize, textPaint);
		return bitmap;		
	}
	
}
