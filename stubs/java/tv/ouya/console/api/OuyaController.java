package tv.ouya.console.api;

import android.content.Context;

/** Stand-in for the OUYA ODK's controller input: there is no console here to set up. */
public class OuyaController
{
	public static void init(Context context)
	{
	}
}
