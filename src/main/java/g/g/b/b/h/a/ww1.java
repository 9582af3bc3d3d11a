/*
 * Runnable that gets a value from owner c through xw1.a and calls b on it with the stored task.
 */
package g.g.b.b.h.a;

public final class ww1 implements Runnable {
    public final xw1 c;
    public final ay1 b;

    public ww1(xw1 owner, ay1 task) {
        this.c = owner;
        this.b = task;
    }

    @Override
    public final void run() {
        xw1.a(this.c).b(this.b);
    }
}
