/*
 * Applet that asserts the FILEIO permission through PolicyEngine, then reads the file named by its
 * filename parameter and shows its text in a TextArea filling the applet.
 */
import com.ms.security.PermissionID;
import com.ms.security.PolicyEngine;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.TextArea;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.StringWriter;

public class ReadFileIE extends Applet	{

	public void init()	{

		try	{
			String filename = getParameter("filename");
			PolicyEngine.assertPermission(PermissionID.FILEIO);
			FileReader fr = new FileReader(filename);
			BufferedReader br = new BufferedReader(fr);
			StringWriter sw = new StringWriter();
			String s = null;
			while ((s = br.readLine()) != null)	{
				sw.write(s);
				sw.write('\n');
			}
			// Closing the BufferedReader also closes the underlying FileReader.
			br.close();
			this.setLayout(new BorderLayout());
			TextArea ta = new TextArea(sw.toString());
			this.add(ta, BorderLayout.CENTER);
		} catch (IOException ioe)	{
			// A read failure only prints a message and leaves the applet empty.
			System.err.println("Error reading file");
		}

	}

}
