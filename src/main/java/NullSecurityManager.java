import java.security.Permission;

// A security manager that permits everything; subclasses refuse
// only what their own overrides check.
public class NullSecurityManager extends SecurityManager	{

	public void checkPermission(Permission perm)	{
	}

	public void checkPermission(Permission perm, Object context)	{
	}
}
