package com.google.android.vending.licensing;

import android.content.Context;

/** Stand-in for the Play licensing library and its server, which always refuses. */
public class LicenseChecker
{
	public LicenseChecker(Context context, ServerManagedPolicy policy, String encodedPublicKey)
	{
	}

	public void checkAccess(LicenseCheckerCallback callback)
	{
		callback.dontAllow(0);
	}

	public void onDestroy()
	{
	}
}
