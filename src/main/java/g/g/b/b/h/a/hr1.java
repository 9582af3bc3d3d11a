/*
 * Both equals and hashCode throw NoSuchMethodError whenever they are called.
 */
package g.g.b.b.h.a;

public final class hr1 {
    @Override
    public final boolean equals(Object obj) {
        throw new NoSuchMethodError();
    }

    @Override
    public final int hashCode() {
        throw new NoSuchMethodError();
    }
}
