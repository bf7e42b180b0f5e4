/*
 * Applet that reads the text file named by its filename parameter line by line and shows it in a
 * TextArea filling the applet.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.TextArea;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringWriter;

public class ReadFile extends Applet	{

	public void init()	{

		try	{
			String filename = getParameter("filename");
			FileInputStream fis = new FileInputStream(filename);
			InputStreamReader isr = new InputStreamReader(fis);
			BufferedReader br = new BufferedReader(isr);
			StringWriter sw = new StringWriter();
			String s = null;
			while ((s = br.readLine()) != null)	{
				sw.write(s);
				// readLine strips line terminators, so a newline is written back after each line;
				// a final line without one still gains one.
				sw.write('\n');
			}
			br.close();
			this.setLayout(new BorderLayout());
			TextArea ta = new TextArea(sw.toString());
			this.add(ta, BorderLayout.CENTER);
		} catch (IOException ioe)	{
			System.err.println("Error reading file");
		}

	}

}
