/*
 * Loads classes from .class files under a root directory given at construction. A class already
 * loaded by this loader is returned first, then the system loader is tried, and only then is the
 * file read and defined.
 */
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class FileClassLoader extends ClassLoader	{

	private String root;

	public FileClassLoader(String rootDir) {
		if (rootDir == null) {
			throw new IllegalArgumentException("Null root directory");
		}
		root = rootDir;
	}

	protected Class loadClass(String className, boolean resolve) throws ClassNotFoundException {
		Class result = this.findLoadedClass(className);
		if (result == null) {
			try {
				// Any failure from the system loader is swallowed so the file lookup below runs.
				result = this.findSystemClass(className);
			} catch (Exception e) {}
		}
		if (result == null) {
			// For example a.b.C becomes a/b/C.class where the separator is a slash, resolved under
			// root.
			String filename = className.replace('.', File.separatorChar)
							  + ".class";
			try {
				byte[] data = loadClassData(filename);
				result = defineClass(className, data, 0, data.length);
				if (result == null) {
					throw new ClassNotFoundException(className);
				}
			}
			catch (IOException e) {
				throw new ClassNotFoundException("Error reading file: " 
											     + filename);
			}
		}
		if (resolve) {
			resolveClass(result);
		}
		return result;
	}

	private byte[] loadClassData(String filename) throws IOException {
		File f = new File(root, filename);
		byte[] data = new byte[(int) f.length()];
		FileInputStream fis = new FileInputStream(f);
		DataInputStream dis = new DataInputStream(fis);
		dis.readFully(data);
		dis.close();
		return data;
	}

}
