package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

// Stand-in for Compose's Composer: keeps remembered slot values by position inside keyed groups,
// and the nodes that the groups emit. Groups are never skipped: every pass runs all the content.
public final class Composer {
    /** One group: its key, its slots, its child groups in order, and the node it emits, if any. */
    static final class Group {
        final int key;
        final List<Object> slots = new ArrayList<>();
        final List<Group> children = new ArrayList<>();
        TreeNode node;
        boolean inserting;
        int slot;
        int child;

        Group(int key) {
            this.key = key;
        }
    }

    public final Composition composition;
    private final Group rootGroup = new Group(0);
    private final ArrayList<Group> stack = new ArrayList<>();
    private final ArrayList<TreeNode> nodes = new ArrayList<>();
    private final List<RememberObserver> remembered = new ArrayList<>();
    private final List<RememberObserver> forgotten = new ArrayList<>();
    private final RestartScope restartScope = new RestartScope();

    public Composer(Composition composition) {
        this.composition = composition;
    }

    void composeRoot(Function2 content, TreeNode root) {
        stack.clear();
        nodes.clear();
        rootGroup.slot = 0;
        rootGroup.child = 0;
        stack.add(rootGroup);
        root.children.clear();
        nodes.add(root);
        content.invoke(this, 0);
        finish(rootGroup);
        stack.clear();
        nodes.clear();
    }

    private Group current() {
        return stack.get(stack.size() - 1);
    }

    /** Enters the child group with this key at the current position, reusing a matching one. */
    public void startGroup(int key) {
        Group parent = current();
        Group group = null;
        for (int i = parent.child; i < parent.children.size(); i++) {
            if (parent.children.get(i).key == key) {
                group = parent.children.remove(i);
                break;
            }
        }
        if (group == null) {
            group = new Group(key);
            group.inserting = true;
        } else {
            group.inserting = false;
        }
        parent.children.add(parent.child++, group);
        group.slot = 0;
        group.child = 0;
        stack.add(group);
    }

    public void endGroup() {
        finish(stack.remove(stack.size() - 1));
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

    public RestartScope endRestartGroup() {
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

    public boolean shouldExecute(boolean parametersChanged, int flags) {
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
        if (group.slot < group.slots.size()) {
            return group.slots.get(group.slot++);
        }
        group.slots.add(SlotMarkers.EMPTY);
        group.slot++;
        return SlotMarkers.EMPTY;
    }

    /** Stores a value in the slot that rememberedValue just read. */
    public void updateRememberedValue(Object value) {
        Group group = current();
        Object old = group.slots.set(group.slot - 1, value);
        if (old != value) {
            forgetValue(old);
            if (value instanceof RememberObserver) remembered.add((RememberObserver) value);
        }
    }

    /** Compares the value with the one kept in the next slot, and keeps the new one. */
    public boolean changed(Object value) {
        Object old = rememberedValue();
        if (old != SlotMarkers.EMPTY && Objects.equals(old, value)) return false;
        current().slots.set(current().slot - 1, value);
        return true;
    }

    public boolean changedInstance(Object value) {
        Object old = rememberedValue();
        if (old != SlotMarkers.EMPTY && old == value) return false;
        current().slots.set(current().slot - 1, value);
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

    void dispatchRemembered() {
        List<RememberObserver> gone = new ArrayList<>(forgotten);
        List<RememberObserver> added = new ArrayList<>(remembered);
        forgotten.clear();
        remembered.clear();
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
