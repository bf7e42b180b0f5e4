// Stand-in for the Netscape browser's netscape.security: a privilege target.
package netscape.security;

public class Target {

	public static Target findTarget(String name) {
		return new Target();
	}
}
