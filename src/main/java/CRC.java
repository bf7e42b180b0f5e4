import java.security.MessageDigest;
import java.util.zip.CRC32;

// Create the class as a subclass of java.security.MessageDigest
public class CRC extends MessageDigest {
	public CRC() {
		// In the constructor, some identifier for the protocol being
		// implemented is passed
		super("CRC");
	}

	CRC32 crc = new CRC32();

	// All of the following methods need to be overridden to allow the class
	// to work with a generic MessageDigest class. Notice that these methods
	// begin with engine.
	protected void engineReset() {
		crc.reset();
	}

	protected void engineUpdate(byte b) {
		crc.update(b);
	}

	protected void engineUpdate(byte[] buf, int offset, int len) {
		crc.update(buf, offset, len);
	}

	protected byte[] engineDigest() {
		// Since the CRC32 class returns a long, this method needs to
		// convert the long into an array of bytes.
		long value = crc.getValue();
		byte result[] = new byte[4];
		result[3] = (byte) ((value & (long) 0xFF000000) >> 24);
		result[2] = (byte) ((value & (long) 0x00FF0000) >> 16);
		result[1] = (byte) ((value & (long) 0x0000FF00) >> 8);
		result[0] = (byte) (value & (long) 0x000000FF);
		return result;
	}
}
