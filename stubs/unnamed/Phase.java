package unnamed;

// Stand-in for Compose's change-list operations as pushRootValue uses them: SideEffect,
// which runs the one object it holds (a kotlin Function0) once the pass is over.
public final class Phase {
    /** How many objects the operation takes. */
    public final int objects;

    private Phase(int objects) {
        this.objects = objects;
    }

    public static final Phase SIDE_EFFECT = new Phase(1);

    void run(Object[] objects, int start) {
        ((kotlin.jvm.functions.Function0<?>) objects[start]).invoke();
    }
}
