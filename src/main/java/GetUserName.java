/*
 * Applet that reads the user.name property in init and draws it at (20, 20).
 */
import java.applet.Applet;
import java.awt.Graphics;

public class GetUserName extends Applet {

	String user = "";
	public void init()	{
		user = System.getProperty("user.name");
	}

	public void paint(Graphics g)	{
		g.drawString(user, 20 ,20);
	}

}
