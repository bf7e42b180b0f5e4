// Stand-in for the Microsoft browser VM's permission API (com.ms.security),
// which no registry serves: every permission asserted is granted.
package com.ms.security;

public class PolicyEngine {

	public static void assertPermission(PermissionID id) {
	}
}
