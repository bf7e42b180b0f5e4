/**
 * Prints the java.io.tmpdir system property, the default temporary directory path.
 */
public class ListDir {

	public static void main(String args[])	{
		String tmpDir = System.getProperty("java.io.tmpdir");
		System.out.println(tmpDir);
	}

}
