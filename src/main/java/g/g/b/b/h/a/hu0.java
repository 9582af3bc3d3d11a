/*
 * Final class with no declared members, so only the implicit constructor exists.
 */
package g.g.b.b.h.a;

public final class hu0 {}
