package unnamed;

// Stand-in for the state-backed property (a KProperty0 over a state's value) that the lazy list
// reads its items through.
public interface StateWrapper extends kotlin.jvm.functions.Function0<Object> {
}
