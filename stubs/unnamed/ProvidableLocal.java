package unnamed;

// Stand-in for Compose's ProvidableCompositionLocal: a key whose value a provider sets for the
// content below it; elsewhere the default made by the factory is read. CompositionLocalKey,
// LocalKey and EasingSpec extend it; locals are made as EasingSpec, so they pass as any of them.
public class ProvidableLocal {
    public final kotlin.jvm.functions.Function0<?> defaultFactory;

    public ProvidableLocal(kotlin.jvm.functions.Function0<?> defaultFactory) {
        this.defaultFactory = defaultFactory;
    }

    /** This local bound to the value; the binding replaces a value provided further up. */
    public ProvidedEntry provides(Object value) {
        return new ProvidedEntry(this, value, true);
    }

    /** This local bound to the value, kept only where no value is provided further up. */
    public LocalBinding providesDefault(Object value) {
        return new LocalBinding(this, value, false);
    }

    /** The holder of the binding's value: the previous one when it holds the same value. */
    public ValueHolder updatedStateOf(LocalBinding binding, ValueHolder previous) {
        if (previous != null && java.util.Objects.equals(previous.value, binding.value)) return previous;
        ValueHolder holder = new ValueHolder();
        holder.value = binding.value;
        return holder;
    }

    public Object defaultValue() {
        // Calls the factory on each read, while Compose computes the default lazily once and keeps
        // it.
        return defaultFactory == null ? null : defaultFactory.invoke();
    }
}
