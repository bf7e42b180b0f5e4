// Stand-in for the Netscape browser's netscape.security: the applet's principal.
package netscape.security;

public class Principal {
}
