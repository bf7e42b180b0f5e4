// Stand-in for the Netscape browser's netscape.security: thrown when the user
// refuses a privilege, which this stand-in never does.
package netscape.security;

public class ForbiddenTargetException extends RuntimeException {
}
