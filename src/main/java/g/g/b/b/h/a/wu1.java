/*
 * Keeps a parent invoker h and, when it is non-null, copies h.d() into i at construction. a() then
 * invokes the reflected method e statically with i and hands the Long result to d.u0.
 */
package g.g.b.b.h.a;

import java.lang.reflect.InvocationTargetException;

public final class wu1 extends cv1 {
    public final wt1 h;
    public long i;

    public wu1(nt1 handle, String categoryDescriptor, String className, z50.b_2 reflectedMethod, int index, int extra, wt1 parentInvoker) {
        super(handle, categoryDescriptor, className, reflectedMethod, index, 53);
        this.h = parentInvoker;
        if (this.h != null) {
            this.i = this.h.d();
        }
    }

    @Override
    public final void a() throws IllegalAccessException, InvocationTargetException {
        // Without a parent invoker nothing is invoked, and i keeps its default of 0.
        if (this.h != null) {
            d.u0((Long)this.e.invoke(null, this.i));
        }
    }
}
