package unnamed;

// Stand-in for foundation's TextContextMenuBuilderScope: the collected menu components and the filters they must pass.
public final class MenuBuilder {
    public final ObjectArrayList components = new ObjectArrayList();
    public final ObjectArrayList filters = new ObjectArrayList();

    public void addComponent(MenuComponent component) {
        components.add(component);
    }

    public void addFilter$foundation(kotlin.jvm.functions.Function1<?, ?> filter) {
        filters.add(filter);
    }

    public void addFilter(kotlin.jvm.functions.Function1<?, ?> filter) {
        addFilter$foundation(filter);
    }
}
