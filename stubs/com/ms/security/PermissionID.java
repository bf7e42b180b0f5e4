// Stand-in for the Microsoft browser VM's com.ms.security: a permission's name.
package com.ms.security;

public class PermissionID {

	public static final PermissionID FILEIO = new PermissionID();
}
