package tv.ouya.console.api;

/** Stand-in for the OUYA ODK's answer to a store request. */
public interface OuyaResponseListener<T>
{
	void onSuccess(T result);

	void onFailure(int errorCode, String errorMessage);
}
