/*
 * Checks existence and writability of joe.txt and joe.tmp before and after installing
 * MySecurityManager, printing the result or a message when a SecurityException is thrown.
 */
import java.io.File;

public class SMTester {

	public static void main(String[] args)	{

		try	{
			File f1 = new File("joe.txt");
			System.out.println("joe.txt exists? " + f1.exists());
		}	catch (SecurityException e)	{
			System.err.println("Cannot check if joe.txt exists");
		}

		// Now install the new Security Manager
		System.setSecurityManager(new MySecurityManager());

		System.out.println("\nAfter new SM Installed\n");

		try	{
			File f1 = new File("joe.txt");
			// With the new manager, exists runs checkRead, so joe.txt is refused while joe.tmp
			// passes.
			System.out.println("joe.txt exists? " + f1.exists());
		}	catch (SecurityException e)	{
			System.err.println("Cannot check if joe.txt exists");
		}

		try	{
			File f2 = new File("joe.tmp");
			System.out.println("joe.tmp exists? " + f2.exists());
		}	catch (SecurityException e)	{
			System.err.println("Cannot check if joe.tmp exists");
		}

		try	{
			File f1 = new File("joe.txt");
			// canWrite goes through checkWrite, which applies the same .tmp rule.
			System.out.println("joe.txt writable? " + f1.canWrite());
		}	catch (SecurityException e)	{
			System.err.println("Cannot check if joe.txt writable");
		}

		try	{
			File f2 = new File("joe.tmp");
			System.out.println("joe.tmp writable? " + f2.canWrite());
		}	catch (SecurityException e)	{
			System.err.println("Cannot check if joe.tmp writable");
		}

	}

}
