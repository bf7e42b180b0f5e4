/*
 * Tests each applet by starting it through AppletViewer.main in this JVM, then finding its Frame
 * by title and taking the applet from that Frame. Buttons are pressed by dispatching ActionEvents
 * on the event thread, and results are read back from the applet's text components, its fields, or
 * the output captured by ProgramsTest.output. Every window is disposed after each test, so a frame
 * left over from one test cannot match a later lookup by title.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.applet.Applet;
import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Label;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Starts each applet through AppletViewer as a user does; needs a display (xvfb-run). */
public class AppletsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static final String TEXT = "first line\nsecond line\n";

    /**
     * Disposed frames stop showing, so frame() cannot return a window left over from an earlier
     * test.
     */
    @After
    public void closeWindows() {
        for (Window w : Window.getWindows()) {
            w.dispose();
        }
    }

    /** The frame of that title that is on screen. */
    private static Frame frame(String title) {
        // Frame.getFrames also returns frames that are hidden or disposed, so only a showing frame
        // with the exact title is accepted.
        for (Frame f : Frame.getFrames()) {
            if (f.isShowing() && f.getTitle().equals(title)) {
                return f;
            }
        }
        throw new AssertionError("no frame " + title);
    }

    private static Applet start(String... args) throws Exception {
        // AppletViewer.main titles its Frame with the class name and adds the applet as the
        // Frame's first component, and init and start have already run when main returns.
        AppletViewer.main(args);
        return (Applet) frame(args[0]).getComponent(0);
    }

    private static void press(Button button) throws Exception {
        // invokeAndWait returns only after the listeners have run on the event thread, so the
        // caller can read the results straight away; the action command is the button's label.
        EventQueue.invokeAndWait(() -> button.dispatchEvent(
                new ActionEvent(button, ActionEvent.ACTION_PERFORMED, button.getLabel())));
    }

    /**
     * Counts only direct children of the given type, in container order; because of the
     * short-circuit, n grows only on matches. For the children TextField, Button, TextField, index
     * 1 of TextField is the third child.
     */
    private static Component find(Container c, Class<?> type, int index) {
        int n = 0;
        for (Component child : c.getComponents()) {
            if (type.isInstance(child) && n++ == index) {
                return child;
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " " + index);
    }

    private String readFile(String applet) throws Exception {
        File f = tmp.newFile();
        Files.write(f.toPath(), TEXT.getBytes());
        // Starts the applet with a filename parameter naming a fresh file that holds TEXT, and
        // returns the text of its first TextArea.
        return ((TextArea) find(start(applet, "filename=" + f.getPath()), TextArea.class, 0)).getText();
    }

    @Test
    public void getUserNameHoldsUserName() throws Exception {
        GetUserName applet = (GetUserName) start("GetUserName");
        assertEquals(System.getProperty("user.name"), applet.user);
    }

    @Test
    public void getUserNameNSPrintsUserName() throws Exception {
        String out = ProgramsTest.output(() -> start("GetUserNameNS"));
        assertEquals("user.name: " + System.getProperty("user.name"), out.trim());
    }

    @Test
    public void getVersionPrintsJavaVersion() throws Exception {
        String out = ProgramsTest.output(() -> start("GetVersion"));
        assertEquals(System.getProperty("java.version"), out.trim());
    }

    @Test
    public void readFileShowsFileOrError() throws Exception {
        assertEquals(TEXT, readFile("ReadFile"));

        // A missing file must produce a printed error message rather than an exception out of
        // start.
        String out = ProgramsTest.output(() -> start("ReadFile", "filename=" + new File(tmp.getRoot(), "missing")));
        assertTrue(out, out.contains("Error reading file"));
    }

    @Test
    public void readFileIEShowsFile() throws Exception {
        assertEquals(TEXT, readFile("ReadFileIE"));
    }

    @Test
    public void readFileNSShowsFile() throws Exception {
        assertEquals(TEXT, readFile("ReadFileNS"));
    }

    @Test
    public void wordCountCountsWordsOfPage() throws Exception {
        File page = tmp.newFile("page.txt");
        Files.write(page.toPath(), "one two three\nfour five\n".getBytes());
        Applet applet = start("WordCount");
        // The first TextField takes the URL, the second shows the count, and the first Button
        // starts the fetch.
        TextField url = (TextField) find(applet, TextField.class, 0);
        TextField count = (TextField) find(applet, TextField.class, 1);
        Button fetch = (Button) find(applet, Button.class, 0);

        // A file: URI lets the fetch run without a network.
        url.setText(page.toURI().toString());
        press(fetch);
        // "one two three" and "four five" give 3 plus 2 words.
        assertEquals("5", count.getText());

        url.setText("");
        press(fetch);
        assertEquals("0", count.getText());

        // A string with no scheme is expected to open a Dialog whose first Label names it.
        url.setText("nothing");
        press(fetch);
        boolean shown = false;
        for (Window w : Window.getWindows()) {
            // The && guards keep find, which throws when nothing matches, away from windows that
            // are not showing dialogs, and |= keeps a match once it is found.
            shown |= w instanceof Dialog && w.isShowing()
                    && ((Label) find((Dialog) w, Label.class, 0)).getText().equals("Bad URL string: nothing");
        }
        assertTrue("no dialog for the bad URL", shown);
    }

    @Test
    public void myAppletOkTakesNameAndPassword() throws Exception {
        start("MyApplet");
        // MyApplet is expected to open a Frame1 with this title, so the lookup can be cast.
        Frame1 frame = (Frame1) frame("Username and Password Required");
        frame.textField1.setText("joe");
        frame.textField2.setText("secret");

        // Pressing button2 must print both fields and hide the frame.
        String out = ProgramsTest.output(() -> press(frame.button2));
        assertEquals("User Name: joe\nPassword: secret\n", out);
        assertFalse(frame.isShowing());
    }
}
