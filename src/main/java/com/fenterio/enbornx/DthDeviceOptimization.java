package com.fenterio.enbornx;

import android.os.Build;
import android.view.InputDevice;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;

public class DthDeviceOptimization
{
	private static final char DEFAULT_O_BUTTON_LABEL = 0x25CB;
	
	/**
	 * True only when Build.MODEL exactly matches one of the listed IDs. The match is
	 * case-sensitive.
	 */
	public static boolean isXperiaPlay()
	{
		String[] MODEL_IDS = new String[] {
				"R800i",
				"R800at",
				"R800a",
				"R800x",
				"SO-01D"
		};
		boolean result = false;
		for (int i = 0; i < MODEL_IDS.length; ++i)
		{
			String modelID = MODEL_IDS[i];
			if (Build.MODEL.equals(modelID))
			{
				result = true;
				break;
			}
		}
		return result;
	}

	/**
	 * True if any input device's key map shows the O label on DPAD_CENTER. A null id array or null
	 * maps give false.
	 */
	public static boolean isXOkeysSwapped()
	{
		boolean result = false;

		int[] ids = InputDevice.getDeviceIds();
		for (int index = 0; (ids != null) && (index < ids.length); ++index)
		{
			KeyCharacterMap map = KeyCharacterMap.load(ids[index]);
			if ((map != null) && (DEFAULT_O_BUTTON_LABEL == map.getDisplayLabel(KeyEvent.KEYCODE_DPAD_CENTER)))
			{
				result = true;
				break;
			}
		}
		
		return result;
	}

}
