/*
 * Applet whose init opens a Frame1 window and shows it.
 */
import java.applet.Applet;

public class MyApplet extends Applet {

	public void init()	{

		Frame1 frame1 = new Frame1();
		frame1.show();
	}
}
