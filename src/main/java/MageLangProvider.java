import java.security.Provider;

// Create a Provider as a subclass of java.security.Provider
public class MageLangProvider extends Provider {
	public MageLangProvider() {
		// Use the constructor of Provider to assign a name, version,
		// and description for this Provider.

		super("MageLang", 1.0, "MageLang Provider Example");
	// Add the CRC class to the list of MessageDigest classes
		put("MessageDigest.CRC32", "CRC");
	}
}
