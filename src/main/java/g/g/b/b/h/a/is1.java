package g.g.b.b.h.a;

public abstract class is1 {
    /**
     * Each call returns a new instance named by the class's simple name.
     */
    public static is1 b(Class<?> clazz) {
        // Sceglie l'implementazione del logger in base alla VM in esecuzione.
        if (System.getProperty("java.vm.name").equalsIgnoreCase("Dalvik")) {
            return new bs1(clazz.getSimpleName());
        } else {
            return new ds1(clazz.getSimpleName());
        }
    }

    public abstract void a(String message);
}
