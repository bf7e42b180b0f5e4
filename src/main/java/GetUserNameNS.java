/*
 * Applet that draws the user.name property, reading it inside a UniversalPropertyRead privilege
 * that is reverted right after.
 */
import java.applet.Applet;
import java.awt.Graphics;

import netscape.security.ForbiddenTargetException;
import netscape.security.PrivilegeManager;

public class GetUserNameNS extends Applet {

	String user = "";
	public void init()	{
		try {
			PrivilegeManager.enablePrivilege("UniversalPropertyRead");
			user = System.getProperty("user.name");
			PrivilegeManager.revertPrivilege("UniversalPropertyRead");
			System.out.println("user.name: " + user);
		} catch (ForbiddenTargetException fte ) {
			// If the privilege is refused, user stays empty and paint draws an empty string.
			System.err.println("User denied access to read properties");
		}
	}

	public void paint(Graphics g)	{
		g.drawString(user, 20 ,20);
	}

}
