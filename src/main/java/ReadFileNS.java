/*
 * Applet that asks PrivilegeManager for a FileRead privilege on the file named by the filename
 * parameter, then reads that file and shows its text in a TextArea. The request is made with the
 * first principal returned for this code, and a refusal and a read failure are reported
 * separately.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.TextArea;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringWriter;

import netscape.security.ForbiddenTargetException;
import netscape.security.Principal;
import netscape.security.PrivilegeManager;
import netscape.security.Target;

public class ReadFileNS extends Applet	{

	public void init()	{

		try	{
			Principal[] allPrincipals = PrivilegeManager.getMyPrincipals();
			Principal thisPrincipal = allPrincipals[0];
			PrivilegeManager pm = PrivilegeManager.getPrivilegeManager();
			String filename = getParameter("filename");
			Target target = Target.findTarget("FileRead");
			pm.enablePrivilege(target, thisPrincipal, filename);
			FileInputStream fis = new FileInputStream(filename);
			InputStreamReader isr = new InputStreamReader(fis);
			BufferedReader br = new BufferedReader(isr);
			StringWriter sw = new StringWriter();
			String s = null;
			while ((s = br.readLine()) != null)	{
				sw.write(s);
				sw.write('\n');
			}
			br.close();
			this.setLayout(new BorderLayout());
			TextArea ta = new TextArea(sw.toString());
			this.add(ta, BorderLayout.CENTER);
		} catch (ForbiddenTargetException fte)	{
			// On refusal nothing is added, so the applet shows no text area.
			System.err.println("User denied access to read file");
		} catch (IOException ioe)	{
			System.err.println("Error reading file");
		}

	}

}
