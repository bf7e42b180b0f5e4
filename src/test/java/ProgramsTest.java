/*
 * Runs the command-line programs and checks what they print against values worked out separately
 * with the JDK's CRC32, MessageDigest and Base64, and against a local HttpServer. Programs that
 * end through System.exit, or that change JVM-wide state, run as separate java processes from
 * target/classes, so their exit status can be read. The others run in this JVM through output,
 * which captures their console text. Input files live in a TemporaryFolder that is recreated for
 * each test.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.zip.CRC32;
import javax.tools.ToolProvider;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ProgramsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Unlike Runnable, this lets a lambda throw checked exceptions.
     */
    interface Main {
        void run() throws Exception;
    }

    /** What main prints on standard output and error, run in this JVM. */
    static String output(Main main) throws Exception {
        PrintStream out = System.out, err = System.err;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        PrintStream capture = new PrintStream(buf, true);
        System.setOut(capture);
        System.setErr(capture);
        try {
            main.run();
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        return buf.toString();
    }

    /** Exit code and output of a program run as its own process in dir. */
    private String run(File dir, String... args) throws Exception {
        // The command is the running JDK's java, then -cp with an absolute classes path, since the
        // working directory becomes dir, then args. For example, (dir, "SignIt2", "doc.txt") gives
        // [java, -cp, /abs/target/classes, SignIt2, doc.txt].
        String[] command = new String[args.length + 3];
        command[0] = System.getProperty("java.home") + "/bin/java";
        command[1] = "-cp";
        command[2] = new File("target/classes").getAbsolutePath();
        System.arraycopy(args, 0, command, 3, args.length);
        // stderr is merged into stdout, and all of it is read before waitFor, so a full pipe
        // cannot stall the child.
        Process p = new ProcessBuilder(command).directory(dir).redirectErrorStream(true).start();
        String text = new String(p.getInputStream().readAllBytes());
        // The exit status comes first, so tests can check it with startsWith.
        return p.waitFor() + "\n" + text;
    }

    private File file(String name, String text) throws Exception {
        File f = tmp.newFile(name);
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return f;
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Two lowercase hex digits and a space per byte, using the byte's unsigned value:
            // {0x0a, (byte) 0xff} gives "0a ff ".
            sb.append(String.format("%02x ", b));
        }
        return sb.toString();
    }

    @Test
    public void classLoaderDefinesClassFromFolderOnly() throws Exception {
        // Hidden is compiled into a folder that is not on the classpath, so only CLTester's loader
        // can define it, and its static block shows when it loads.
        File dir = tmp.newFolder("classes");
        File source = new File(dir, "Hidden.java");
        Files.write(source.toPath(), ("public class Hidden { static { System.out.println(\"Hidden loaded\"); }"
                + " public Hidden() { System.out.println(\"Created by \""
                + " + getClass().getClassLoader().getClass().getName()); } }").getBytes());
        // The compiler returns 0 on success, and the null streams fall back to the console.
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, source.getPath()));

        String out = output(() -> CLTester.main(new String[] {dir.getPath(), "Hidden"}));
        // Removing \r lets the check pass where println writes CRLF.
        assertEquals("Hidden loaded\nCreated by FileClassLoader\n", out.replace("\r", ""));

        try {
            // A class absent from the folder must fail, with a message naming the .class file that
            // was looked for.
            CLTester.main(new String[] {dir.getPath(), "Nowhere"});
            fail("a class that is nowhere must not load");
        } catch (ClassNotFoundException e) {
            assertTrue(e.getMessage().contains("Nowhere.class"));
        }
    }

    @Test
    public void crcEncoderWritesCrc32LowByteFirst() throws Exception {
        File f = file("data.txt", "hello world\n");
        CRC32 crc = new CRC32();
        crc.update(Files.readAllBytes(f.toPath()));
        long v = crc.getValue();
        // Takes the low four bytes of getValue, lowest first: 0x11223344 gives "44 33 22 11 ".
        String expected = hex(new byte[] {(byte) v, (byte) (v >> 8), (byte) (v >> 16), (byte) (v >> 24)});

        String out = output(() -> CRCEncoder.main(new String[] {"CRC32", f.getPath()}));
        assertTrue(out, out.contains("filename: " + f.getPath()));
        assertTrue(out, out.contains(expected));
    }

    @Test
    public void crcEncoderRefusesUnknownAlgorithm() throws Exception {
        File f = file("data.txt", "x");
        // An unknown algorithm is expected to end the process with status 254 and print the usage
        // line.
        String out = run(tmp.getRoot(), "CRCEncoder", "NOPE", f.getPath());
        assertTrue(out, out.startsWith("254\n"));
        assertTrue(out, out.contains("Invalid algorithm"));
        assertTrue(out, out.contains("SHA-1|MD5|CRC32 filename(s)"));
    }

    @Test
    public void messageDigestEncoderPrintsSha1() throws Exception {
        File f = file("data.txt", "some text to digest\n");
        String expected = hex(MessageDigest.getInstance("SHA-1").digest(Files.readAllBytes(f.toPath())));

        String out = output(() -> MessageDigestEncoder.main(new String[] {"SHA-1", f.getPath()}));
        assertTrue(out, out.contains(expected));
    }

    @Test
    public void signItSignsAndVerifiesEachFile() throws Exception {
        File a = file("a.txt", "first file\n");
        File b = file("b.txt", "second file\n");
        String missing = new File(tmp.getRoot(), "missing.txt").getPath();
        // The missing file sits between two readable ones: an error is reported for it, the run
        // goes on, and exactly two lines read "true", one for each readable file.
        String out = output(() -> SignIt.main(new String[] {a.getPath(), missing, b.getPath()}));
        assertTrue(out, out.contains("Error reading file: " + missing));
        assertTrue(out, out.contains("filename: " + b.getPath()));
        assertEquals(out, 2, out.lines().filter("true"::equals).count());
    }

    @Test
    public void signIt2SavesSignatureThatSignIt2VChecks() throws Exception {
        File dir = tmp.getRoot();
        file("doc.txt", "the document\n");
        // Both programs use msg.dat in the working directory, so running them in dir links them. A
        // missing input gives status 252 and an error as the first output line.
        assertTrue(run(dir, "SignIt2", "doc.txt").startsWith("0\n"));
        File msg = new File(dir, "msg.dat");
        String failed = run(dir, "SignIt2", "missing.txt");
        assertTrue(failed, failed.startsWith("252\nError reading file: missing.txt"));
        assertTrue(run(dir, "SignIt2V").endsWith("\ntrue\n"));

        Object[] saved = new Object[3];
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(msg))) {
            for (int i = 0; i < 3; i++) {
                saved[i] = in.readObject();
            }
        }
        ((byte[]) saved[0])[0] ^= 1;
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(msg))) {
            for (Object o : saved) {
                out.writeObject(o);
            }
        }
        assertTrue(run(dir, "SignIt2V").endsWith("\nfalse\n"));
    }

    @Test
    public void listDirPrintsTempFolder() throws Exception {
        String out = output(() -> ListDir.main(new String[0]));
        assertEquals(System.getProperty("java.io.tmpdir"), out.trim());
    }

    @Test
    public void securityManagerAllowsOnlyTmpFiles() throws Exception {
        file("joe.tmp", "");
        // SMTester runs as its own process so that the security manager it installs does not stay
        // in this JVM. The .tmp file must pass both checks, and both refusals for joe.txt must be
        // printed after the installation message.
        String out = run(tmp.getRoot(), "SMTester");
        int installed = out.indexOf("After new SM Installed");
        assertTrue(out, installed > 0);
        assertTrue(out, out.contains("joe.tmp exists? true"));
        assertTrue(out, out.contains("joe.tmp writable? true"));
        assertTrue(out, out.indexOf("Cannot check if joe.txt exists") > installed);
        assertTrue(out, out.indexOf("Cannot check if joe.txt writable") > installed);
    }

    @Test
    public void urlConnSendsBasicAuthorization() throws Exception {
        // Port 0 takes any free port on loopback only.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String password = "a password longer than the 57 bytes of a MIME line";
        String expected = "Basic " + Base64.getEncoder().encodeToString(("joe:" + password).getBytes());
        server.createContext("/", exchange -> {
            byte[] page = "first line\nsecond line\n".getBytes();
            // Any Authorization header other than the exact Base64 of joe:password gets 401 with
            // no body.
            if (expected.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                exchange.sendResponseHeaders(200, page.length);
                exchange.getResponseBody().write(page);
            } else {
                exchange.sendResponseHeaders(401, -1);
            }
            exchange.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            String out = output(() -> URLConn.main(new String[] {"joe", password, url}));
            assertTrue(out, out.contains("first line\nsecond line\n"));
        } finally {
            // Stopping in finally frees the server even when the assertion fails.
            server.stop(0);
        }

        // An unparsable URL must print a message instead of throwing.
        String out = output(() -> URLConn.main(new String[] {"joe", "secret", "nothing"}));
        assertTrue(out, out.contains("Invalid URL"));
    }
}
