// Stand-in for a web browser's applet host, which no registry serves for this
// JDK: it creates the applet named on the command line, answers its parameters
// from name=value arguments, shows it in a Frame and runs init() and start();
// closing the Frame stops and destroys the applet and ends the program.
// It has no applet context, document base or code base.
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class AppletViewer implements AppletStub {

	private Map<String, String> params = new HashMap<String, String>();

	public static void main(String[] args) throws Exception {
		if (args.length < 1) {
			System.err.println("java AppletViewer CLASS [name=value ...]");
			System.exit(-1);
		}
		final Applet applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
		AppletViewer viewer = new AppletViewer();
		for (int i = 1; i < args.length; i++) {
			int eq = args[i].indexOf('=');
			viewer.params.put(args[i].substring(0, eq), args[i].substring(eq + 1));
		}
		applet.setStub(viewer);

		Frame frame = new Frame(args[0]);
		frame.add(applet);
		frame.setSize(400, 300);
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent event) {
				applet.stop();
				applet.destroy();
				System.exit(0);
			}
		});
		frame.setVisible(true);
		applet.init();
		applet.start();
		frame.validate();
	}

	public String getParameter(String name) {
		return params.get(name);
	}

	public boolean isActive() {
		return true;
	}

	public URL getDocumentBase() {
		return null;
	}

	public URL getCodeBase() {
		return null;
	}

	public AppletContext getAppletContext() {
		return null;
	}

	public void appletResize(int width, int height) {
	}
}
