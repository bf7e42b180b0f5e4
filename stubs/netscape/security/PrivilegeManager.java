// Stand-in for the Netscape browser's privilege manager (netscape.security),
// which no registry serves: it grants every privilege asked for, as a user
// who accepts the browser's prompt does.
package netscape.security;

public class PrivilegeManager {

	private static final PrivilegeManager manager = new PrivilegeManager();
	private static final Principal[] principals = { new Principal() };

	public static void enablePrivilege(String target) {
	}

	public static void revertPrivilege(String target) {
	}

	public static Principal[] getMyPrincipals() {
		return principals;
	}

	public static PrivilegeManager getPrivilegeManager() {
		return manager;
	}

	public void enablePrivilege(Target target, Principal principal, Object data) {
	}
}
