package tv.ouya.console.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the OUYA ODK's store. It answers unpaid: it holds no receipt unless a test adds one
 * to receipts. A request before init or after shutdown fails.
 */
public class OuyaFacade
{
	private static final OuyaFacade INSTANCE = new OuyaFacade();
	public final List<Receipt> receipts = new ArrayList<Receipt>();
	private boolean initialized = false;

	public static OuyaFacade getInstance()
	{
		return INSTANCE;
	}

	public void init(Context context, String developerId)
	{
		initialized = true;
	}

	public void shutdown()
	{
		initialized = false;
	}

	public void requestReceipts(OuyaResponseListener<List<Receipt>> listener)
	{
		if (initialized) listener.onSuccess(new ArrayList<Receipt>(receipts));
		else listener.onFailure(-1, "OuyaFacade is not initialised");
	}
}
