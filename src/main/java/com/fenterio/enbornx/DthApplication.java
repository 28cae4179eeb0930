/*
 * Application subclass that loads the native OpenAL and EnbornX libraries, and brings up the OUYA
 * facade and purchase helper for the whole process lifetime.
 */
package com.fenterio.enbornx;

import android.app.Application;
import android.util.Log;

import tv.ouya.console.api.OuyaFacade;

public class DthApplication extends Application {
		
	/**
	 * Runs at class initialization, so both libraries are loaded before onCreate.
	 */
	static 
	{
		System.loadLibrary("openal");
		System.loadLibrary("EnbornX");
	}		
	public static final String DEVELOPER_ID = "YOUR_OUYA_DEVELOPER_ID";
	
    @Override
    public void onCreate() {
		Log.println( Log.VERBOSE, "DthError", "Application create." );
		OuyaFacade.getInstance().init( this, DEVELOPER_ID );
		DthOuyaIapHelper.onCreate( this );
		super.onCreate();
    }
    
    @Override
    public void onTerminate() {
		OuyaFacade.getInstance().shutdown();
		super.onTerminate();
    }
}
