package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

// Stand-in for Compose's Composer: keeps remembered slot values by position inside keyed groups,
// and the nodes that the groups emit. Groups are never skipped: every pass runs all the content.
// Every composition makes a ComposerImpl (see Composition).
public class Composer {
    /** One group: its key, its slots, its child groups in order, and the node it emits, if any. */
    static final class Group {
        final int key;
        final Object objectKey;
        final List<Object> slots = new ArrayList<>();
        final List<Group> children = new ArrayList<>();
        TreeNode node;
        Object aux;
        boolean inserting;
        long hash;
        int slot;
        int child;

        Group(int key, Object objectKey) {
            this.key = key;
            this.objectKey = objectKey;
        }
    }

    /** The change list's writer, whose operations run once the pass is over (SideEffect). */
    public static final class ChangeWriter {
        public final ChangeList changeList = new ChangeList();
    }

    public static final class ChangeList {
        public final ValueStack operations = new ValueStack();
    }

    public final Composition composition;
    private final Group rootGroup = new Group(0, null);
    private final ArrayList<Group> stack = new ArrayList<>();
    private final ArrayList<TreeNode> nodes = new ArrayList<>();
    private final List<RememberObserver> remembered = new ArrayList<>();
    private final List<RememberObserver> forgotten = new ArrayList<>();
    private final ScopeRecorder restartScope = new ScopeRecorder();
    private boolean slotRead;

    /** Whether the current group is new in this pass. */
    public boolean inserting;
    /** The same flag, kept beside it. */
    public boolean S;
    /** A hash of the keys of the groups from the root to the current one. */
    public long compoundKeyHash;
    /** Kept for the provider code: the providers-invalid stack and flag, the provider cache. */
    public final IntStack providersInvalidStack = new IntStack();
    public boolean providersInvalid;
    public LocalMap providerCache;
    public boolean writerHasAProvider;
    /** Reusing is never on: groups are kept or made, not recycled. */
    public boolean y;
    public boolean reusing;
    public int reusingGroup = -1;
    public int l;
    public final GroupReader G = new GroupReader(this);
    public final GroupReader reader = G;
    public final ChangeWriter changeListWriter = new ChangeWriter();

    public Composer(Composition composition) {
        this.composition = composition;
    }

    void composeRoot(Function2 content, TreeNode root) {
        stack.clear();
        nodes.clear();
        rootGroup.slot = 0;
        rootGroup.child = 0;
        stack.add(rootGroup);
        syncFlags();
        root.children.clear();
        nodes.add(root);
        content.invoke(this, 0);
        finish(rootGroup);
        stack.clear();
        nodes.clear();
        providerCache = null;
    }

    /** Runs the side effects the pass recorded. */
    void runSideEffects() {
        changeListWriter.changeList.operations.run();
    }

    private Group current() {
        return stack.get(stack.size() - 1);
    }

    private void syncFlags() {
        Group group = current();
        inserting = group.inserting;
        S = group.inserting;
        compoundKeyHash = group.hash;
    }

    /** The child group after the current position, as the reader sees it; null when there is none. */
    Group nextChild() {
        Group group = current();
        return group.child < group.children.size() ? group.children.get(group.child) : null;
    }

    /** Enters the child group with this key at the current position, reusing a matching one. */
    public void startGroup(int key) {
        startGroup(key, null);
    }

    /** Enters a group found by its key and its object key. */
    public void startGroup(int key, Object objectKey) {
        Group parent = current();
        Group group = null;
        for (int i = parent.child; i < parent.children.size(); i++) {
            Group g = parent.children.get(i);
            if (g.key == key && Objects.equals(g.objectKey, objectKey)) {
                group = parent.children.remove(i);
                break;
            }
        }
        if (group == null) {
            group = new Group(key, objectKey);
            group.inserting = true;
        } else {
            group.inserting = parent.inserting;
        }
        int part = objectKey != null ? objectKey.hashCode() : key;
        group.hash = (Long.rotateLeft(parent.hash, 3) ^ part) & 0xffffffffL;
        parent.children.add(parent.child++, group);
        group.slot = 0;
        group.child = 0;
        stack.add(group);
        slotRead = false;
        syncFlags();
    }

    /** Enters a group keyed by an object (a movable group). */
    public void startKeyedGroup(Object key) {
        startGroup(206, key);
    }

    /** Enters a group and keeps the data with it. */
    public void start(int key, int objectKey, Object kind, Object data) {
        startGroup(key, objectKey == 0 ? null : objectKey);
        current().aux = data;
    }

    public void endGroup() {
        finish(stack.remove(stack.size() - 1));
        slotRead = false;
        syncFlags();
    }

    /** Ends a node group when isNode is set, otherwise a plain group. */
    public void end(boolean isNode) {
        if (isNode) {
            endNode();
        } else {
            endGroup();
        }
    }

    public void endGroup(boolean isNode) {
        end(isNode);
    }

    /** Drops what the group held past its positions in this pass. */
    private void finish(Group group) {
        while (group.children.size() > group.child) {
            forget(group.children.remove(group.children.size() - 1));
        }
        while (group.slots.size() > group.slot) {
            forgetValue(group.slots.remove(group.slots.size() - 1));
        }
    }

    private void forget(Group group) {
        for (Object value : group.slots) forgetValue(value);
        for (Group child : group.children) forget(child);
    }

    private void forgetValue(Object value) {
        if (value instanceof RememberObserver) forgotten.add((RememberObserver) value);
    }

    public void startReplaceGroup(int key) {
        startGroup(key);
    }

    public void endReplaceGroup() {
        endGroup();
    }

    public Composer startRestartGroup(int key) {
        startGroup(key);
        return this;
    }

    /** Ends a restartable group; its scope takes the block that would run it again. */
    public ScopeRecorder endRestartGroup() {
        endGroup();
        return restartScope;
    }

    /** Keeps the rest of the current group as it is, with the nodes it holds. */
    public void skipToGroupEnd() {
        Group group = current();
        for (int i = group.child; i < group.children.size(); i++) {
            collectNodes(group.children.get(i));
        }
        group.child = group.children.size();
        group.slot = group.slots.size();
    }

    /** Keeps the next child group as it is and returns how many nodes it holds. */
    public int skipGroup() {
        Group group = nextChild();
        if (group == null) return 0;
        collectNodes(group);
        current().child++;
        return countNodes(group);
    }

    private int countNodes(Group group) {
        if (group.node != null) return 1;
        int n = 0;
        for (Group child : group.children) n += countNodes(child);
        return n;
    }

    private void collectNodes(Group group) {
        if (group.node != null) {
            attach(group.node);
            return;
        }
        for (Group child : group.children) collectNodes(child);
    }

    /** Whether the current group is new in this pass. */
    public boolean getInserting() {
        return current().inserting;
    }

    /**
     * Always true. Compose's may return false when the parameters are unchanged, so the body is
     * skipped.
     */
    public boolean shouldExecute(boolean parametersChanged, int flags) {
        return true;
    }

    /** Whether the body of a restartable group runs: always, since nothing is skipped. */
    public boolean shouldExecute(int flags, boolean parametersChanged) {
        return true;
    }

    public boolean getSkipping() {
        return false;
    }

    public boolean getDefaultsInvalid() {
        return true;
    }

    public void startDefaults() {
        startGroup(-127);
    }

    public void endDefaults() {
        endGroup();
    }

    /** The next slot's value, or EMPTY when the slot is new. */
    public Object rememberedValue() {
        Group group = current();
        slotRead = true;
        if (group.slot < group.slots.size()) {
            return group.slots.get(group.slot++);
        }
        group.slots.add(SlotMarkers.EMPTY);
        group.slot++;
        return SlotMarkers.EMPTY;
    }

    /**
     * Stores a value in the slot that rememberedValue just read; without such a read, in the
     * next slot.
     */
    public void updateRememberedValue(Object value) {
        Group group = current();
        if (!slotRead) {
            if (group.slot >= group.slots.size()) group.slots.add(SlotMarkers.EMPTY);
            group.slot++;
        }
        slotRead = false;
        Object old = group.slots.set(group.slot - 1, value);
        if (old != value) {
            forgetValue(old);
            if (value instanceof RememberObserver) remembered.add((RememberObserver) value);
        }
    }

    /**
     * A value kept only to compare with the next pass: it is not remembered, so the composition
     * never tells it it was forgotten.
     */
    static final class Compared {
        final Object value;

        Compared(Object value) {
            this.value = value;
        }
    }

    /** Compares the value with the one kept in the next slot, and keeps the new one. */
    public boolean changed(Object value) {
        Object old = rememberedValue();
        slotRead = false;
        if (old instanceof Compared && Objects.equals(((Compared) old).value, value)) return false;
        current().slots.set(current().slot - 1, new Compared(value));
        return true;
    }

    public boolean changedInstance(Object value) {
        Object old = rememberedValue();
        slotRead = false;
        if (old instanceof Compared && ((Compared) old).value == value) return false;
        current().slots.set(current().slot - 1, new Compared(value));
        return true;
    }

    public boolean changedBoolean(boolean value) {
        return changed(value);
    }

    public boolean changedInt(int value) {
        return changed(value);
    }

    public boolean changedLong(long value) {
        return changed(value);
    }

    public boolean changedFloat(float value) {
        return changed(value);
    }

    /** Enters a node group; createNode or useNode follows. */
    public void startNode() {
        startGroup(125);
    }

    public void startReusableNode() {
        startNode();
    }

    public void createNode(kotlin.jvm.functions.Function0<?> factory) {
        Group group = current();
        group.node = (TreeNode) factory.invoke();
        enterNode(group.node);
    }

    public void useNode() {
        enterNode(current().node);
    }

    /** The node of the node group being composed. */
    public TreeNode getCurrentNode() {
        return nodes.get(nodes.size() - 1);
    }

    /** Applies block(node, value) to the current node, at once. */
    public void apply(kotlin.jvm.functions.Function2 block, Object value) {
        // Compose instead records the block in the change list and runs it when the changes are
        // applied.
        block.invoke(getCurrentNode(), value);
    }

    private void enterNode(TreeNode node) {
        node.children.clear();
        attach(node);
        nodes.add(node);
    }

    private void attach(TreeNode node) {
        TreeNode parent = nodes.get(nodes.size() - 1);
        node.parent = parent;
        parent.children.add(node);
    }

    public void endNode() {
        nodes.remove(nodes.size() - 1);
        endGroup();
    }

    /** The locals in force here: the provider being set up, else the nearest provided map. */
    public LocalMap currentLocalMap() {
        if (providerCache != null) return providerCache;
        for (int i = stack.size() - 1; i >= 0; i--) {
            Object aux = stack.get(i).aux;
            if (aux instanceof LocalMap) return (LocalMap) aux;
        }
        return composition.locals;
    }

    public LocalMap currentCompositionLocalMap() {
        return currentLocalMap();
    }

    /** The value of the local here: the provided one, else the local's default. */
    public Object consume(ProvidableLocal local) {
        return currentLocalMap().read(local);
    }

    public Object current(ProvidableLocal local) {
        return consume(local);
    }

    /** Keeps the parent scope joined with the new values in a group, and returns the join. */
    public LocalMap updateProviderMapGroup(LocalMap parentScope, LocalMap values) {
        LocalMap scope = parentScope.putAll(values);
        startGroup(204, GroupKeys.PROVIDER_MAPS);
        updateRememberedValue(scope);
        updateRememberedValue(values);
        endGroup();
        return scope;
    }

    /** Records that the providers changed; the map is kept by the group that follows. */
    public void recordProviderUpdate(LocalMap providers) {
    }

    /** The coroutine context that effects and remembered scopes run in: the main thread. */
    public CompositionParent applyContext() {
        return CoroutineHolder.MAIN;
    }

    void dispatchRemembered() {
        List<RememberObserver> gone = new ArrayList<>(forgotten);
        List<RememberObserver> added = new ArrayList<>(remembered);
        forgotten.clear();
        remembered.clear();
        // Forgets go out in the order they were recorded. Compose sends them last-recorded first,
        // then sends the remembers in order.
        for (RememberObserver o : gone) o.onForgotten();
        for (RememberObserver o : added) o.onRemembered();
    }

    void disposeAll() {
        forget(rootGroup);
        rootGroup.children.clear();
        rootGroup.slots.clear();
        dispatchRemembered();
    }
}
