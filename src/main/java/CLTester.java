/**
 * Loads the named class from a root directory, then instantiates it.
 */
public class CLTester {

	public static void main(String args[]) throws Exception	{

		FileClassLoader fcc = new FileClassLoader(args[0]);
		Class c = fcc.loadClass(args[1]);
		Object o = c.newInstance();
	}

}
