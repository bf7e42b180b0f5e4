/*
 * Fetches a URL's content with an HTTP Basic Authorization header built from a username and
 * password, and prints it. main passes its three arguments in order as username, password and
 * address; getContents copies the response line by line into a string writer and returns that
 * text.
 */
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Base64;

public class URLConn {

	public static void main(String[] args) {
		String contents = getContents(args[0], args[1], args[2]);
		System.out.println(contents);
	}

	private static String getContents(String username, String pw, String address) {
		// Set up the text output writers
		StringWriter sw = new StringWriter();
		PrintWriter out = new PrintWriter(sw);

		try {
			URL u = new URL(address);
			// BASE 64 encode the string "username:password"
			StringBuffer sb = new StringBuffer();
			sb.append(username);
			sb.append(":");
			sb.append(pw);
			// getBytes uses the platform default charset, so non-ASCII credentials are encoded by
			// that charset before Base64.
			byte[] buffer = sb.toString().getBytes();
			Base64.Encoder encoder = Base64.getEncoder();
			String encodedUserPassword = encoder.encodeToString(buffer);

			URLConnection conn = u.openConnection();

			sb = new StringBuffer();
			sb.append("Basic ");
			sb.append(encodedUserPassword);
			conn.setRequestProperty("Authorization", sb.toString());

			InputStream in = conn.getInputStream();
			BufferedReader r = new BufferedReader(new InputStreamReader(in));
			String line;
			while ((line = r.readLine()) != null) {
				// Copy each line to the output
				out.println(line);
			}
			r.close();
		}
		catch (MalformedURLException e)
		{
			System.err.println("Invalid URL");
		}
		catch (IOException e) 
		{
			System.err.println("Error reading URL");
		}

		// On a malformed URL or read failure this returns only the lines copied before the error,
		// possibly an empty string.
		return sw.toString();
	}
}
