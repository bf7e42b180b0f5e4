/*
 * Prints a hex digest of each file named after the algorithm argument, using whichever
 * MessageDigest the installed providers supply for that name. Each file is read whole into memory
 * by loadByteData, hashed by computeDigest with the one shared MessageDigest, and printed as
 * space-separated two-character hex bytes from hexDigit.
 */
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MessageDigestEncoder	{

private static byte[] loadByteData(String filename) {

	FileInputStream fis = null;

	try {
		fis = new FileInputStream(filename);
		BufferedInputStream bis = new BufferedInputStream(fis);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		int i = 0;
		while ((i = bis.read())!= -1) {
			baos.write(i);
		}
		fis.close();
		byte[] result = baos.toByteArray();
		return result;
		}
	catch (IOException e) {
		System.err.println("Error reading file: " + filename);
		if (fis != null) {
			try	{
				fis.close();
			} catch (IOException e2) {
				// Gulp.
			}
		}
		return null;
	}
}

	private static String hexDigit(byte v) {

		StringBuffer result = new StringBuffer();
		// Masking with 0x0F removes the sign extension of negative bytes: (byte)0xF0 shifts to -1,
		// masks to 15, and prints as 'f'.
		char c = (char)((v >> 4) & 0x0F);
		if (c > 9)	{
			c = (char)((c-10) + 'a');
		}	else	{
			c = (char)(c + '0');
		}
		result.append(c);
		c = (char)(v & 0x0F);
		if (c > 9)	{
			c = (char)((c-10) + 'a');
		}	else	{
			c = (char)(c + '0');
		}
		result.append(c);
		return result.toString();

	}


	private static String computeDigest(MessageDigest md,
								 					String filename) {

		byte[] data = loadByteData(filename);
		if (data != null) {
			// Resetting first keeps one file's bytes out of the next file's digest when main
			// reuses md.
			md.reset();
			md.update(data);
			byte[] digest = md.digest();
			StringBuffer result = new StringBuffer();
			for (byte b : digest) {
				result.append(hexDigit(b));
				result.append(" ");
			}
			return result.toString();
		}	else	{
			// A file that cannot be read prints an empty digest line.
			return "";
		}
	}

public static void main(String[] args)	{

	MessageDigest md = null;

	if (args.length < 2) {
		System.err.println("java MessageDigestEncoder "
						   + "SHA-1|MD5 filename(s)");
		System.exit(-1);
	}

	try	{
		md = MessageDigest.getInstance(args[0]);
	} catch (NoSuchAlgorithmException e)	{
		System.err.println("Invalid algorithm");
		System.err.println("java MessageDigestEncoder "
						   + "SHA-1|MD5 filename(s)");
		System.exit(-2);
	}

	int numFiles = args.length;
	// Index 0 is the algorithm name, so files start at 1.
	for (int i = 1; i<numFiles ; i++)	{
		String digest = computeDigest(md, args[i]);
		System.out.println("filename: " + args[i]);
		System.out.println(digest);
		System.out.println();
	}
}

}
