/*
 * Records each engine call's arguments in static fields for the tests, where the real natives
 * would pass them to the engine.
 */
package stubs;

import com.fenterio.enbornx.EnbornXActivity;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native EnbornX engine: its natives keep what they are given, for tests to read
 * until reset.
 */
@Implements(EnbornXActivity.class)
public class ShadowEnbornXActivity extends ShadowNativeActivity
{
	public static List<Object> global;
	public static Boolean hardKeyboardHidden;
	public static List<int[]> purchases = new ArrayList<>();

	@Implementation
	protected static void initNativeGlobal(String internalDataPath, String externalDataPath, boolean isXperiaPlay, boolean isXOkeysSwapped)
	{
		global = List.of(internalDataPath, externalDataPath, isXperiaPlay, isXOkeysSwapped);
	}

	@Implementation
	protected static void setHardKeyboardHidden(boolean hidden)
	{
		hardKeyboardHidden = hidden;
	}

	@Implementation
	public static void onResponsePurchase(int requestCode, int requestType)
	{
		purchases.add(new int[] { requestCode, requestType });
	}

	public static void reset()
	{
		global = null;
		hardKeyboardHidden = null;
		purchases.clear();
	}
}
