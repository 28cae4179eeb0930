package com.google.android.vending.licensing;

/** Stand-in for the Play licensing library's obfuscator: the stand-in policy stores nothing. */
public class AESObfuscator
{
	public AESObfuscator(byte[] salt, String applicationId, String deviceId)
	{
	}
}
