package tv.ouya.console.api;

/** Stand-in for the OUYA ODK's receipt of a bought product. */
public class Receipt
{
	private final String identifier;

	public Receipt(String identifier)
	{
		this.identifier = identifier;
	}

	public String getIdentifier()
	{
		return identifier;
	}
}
