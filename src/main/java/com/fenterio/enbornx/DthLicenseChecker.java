/*
 * Starts a Google Play license check whose callback only logs the verdict. Callers build a
 * checker, call onCreate to create and run the LicenseChecker, and call onDestroy last to release
 * it.
 */
package com.fenterio.enbornx;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import com.google.android.vending.licensing.AESObfuscator;
import com.google.android.vending.licensing.LicenseChecker;
import com.google.android.vending.licensing.LicenseCheckerCallback;
import com.google.android.vending.licensing.ServerManagedPolicy;

public class DthLicenseChecker
{
    public static final String BASE64_PUBLIC_KEY = "YOUR_BASE64_PUBLIC_KEY";
    private LicenseChecker checker = null;
	private static byte[] SALT = null;

	public DthLicenseChecker()
	{
		// SALT is static, so every construction overwrites it with new random bytes that all
		// instances then share.
		SALT = new byte[50];
		for( int i = 0; i < SALT.length; i++ )
		{
			SALT[i] = (byte)( ( Math.random() - 0.5 ) * 2.0 * 256.0 );
		}
	}
	

	private class MyLicenseCheckerCallback implements LicenseCheckerCallback
	{ 
		public void allow( int reason )
		{
			Log.v("LVL", "allow!" );
		}
		
		public void dontAllow( int reason )
		{
			Log.v("LVL", "dont allow!" );
		}
		
		public void applicationError( int errorCode )
		{
			Log.v("LVL", "error: " + errorCode );
		}
	}
	
	public void onCreate( Context ctx )
	{
		String deviceId = Settings.Secure.getString( ctx.getContentResolver(), Settings.Secure.ANDROID_ID );
		checker = new LicenseChecker( ctx, new ServerManagedPolicy( ctx, new AESObfuscator( SALT, ctx.getPackageName(), deviceId ) ), BASE64_PUBLIC_KEY );
		
		checker.checkAccess( new MyLicenseCheckerCallback() );
	}

	
	public void onDestroy()
	{
		// Throws if onCreate never ran, since checker stays null until then.
		checker.onDestroy();
	}
};
