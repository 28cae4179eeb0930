package com.fenterio.enbornx;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;
import java.util.List;

import tv.ouya.console.api.OuyaFacade;
import tv.ouya.console.api.OuyaResponseListener;
import tv.ouya.console.api.Receipt;

/**
 * Asks the OUYA store for this game's receipts and tells the engine of each bought product. The
 * request code is the product's index in PRODUCT_IDS.
 */
public class DthOuyaIapHelper
{
	public static final String[] PRODUCT_IDS = new String[] { "YOUR_OUYA_PRODUCT_ID" };
	public static final int REQUEST_TYPE_PURCHASED = 0;

	public static void onCreate( Context ctx )
	{
		OuyaFacade.getInstance().requestReceipts( new OuyaResponseListener<List<Receipt>>()
		{
			public void onSuccess( List<Receipt> receipts )
			{
				for( Receipt receipt : receipts )
				{
					int requestCode = Arrays.asList( PRODUCT_IDS ).indexOf( receipt.getIdentifier() );
					if( requestCode >= 0 ) EnbornXActivity.onResponsePurchase( requestCode, REQUEST_TYPE_PURCHASED );
				}
			}

			public void onFailure( int errorCode, String errorMessage )
			{
				Log.v( "IAP", "error: " + errorCode + " " + errorMessage );
			}
		} );
	}
}
