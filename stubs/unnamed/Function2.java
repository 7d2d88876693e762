package unnamed;

// Stand-in for kotlin's Function2, handed on to the real interface.
public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
