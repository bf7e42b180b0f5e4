/*
 * Applet whose init prints the running java.version property to standard output.
 */
import java.applet.Applet;

public class GetVersion extends Applet	{

	public void init()	{
		System.out.println(System.getProperty("java.version"));
	}

}
