/*
 * Snapshot record behind a derived value, holding the computed value, a table of the state objects
 * read to produce it with their read levels, and a hash over those dependencies' records. isValid
 * decides whether the value can be reused in a snapshot and calls computeHash only when the
 * snapshot id or write count differs from the last confirmed pair. The validity markers and the
 * table reference are read and written under SnapshotGlobals.lock.
 */
package unnamed;

public final class CacheEntry extends SnapshotRecord {
    /**
     * Sentinel for "no computed value"; while value is UNSET, isValid always returns false.
     */
    public static final Object UNSET = new Object();
    /**
     * Snapshot id and write count at which this entry was last confirmed valid; a matching pair
     * lets isValid skip the dependency hash.
     */
    public long validSnapshotId;
    public int validSnapshotWriteCount;
    public int hash;
    public ObjectIntTable cache;
    public Object value;

    public CacheEntry(long id) {
        super(id);
        this.cache = EmptyTables.objectInt;
        this.value = UNSET;
    }

    @Override
    public final void copyFrom(SnapshotRecord value) {
        // Copies the value, the dependency table and the hash from the other record, and leaves
        // this record's validity markers as they were.
        CacheEntry other = (CacheEntry) value;
        cache = other.cache;
        this.value = other.value;
        hash = other.hash;
    }

    @Override
    public final SnapshotRecord withKey(long id) {
        return new CacheEntry(id);
    }

    /**
     * Example: with the same snapshot and an unchanged write count, a second call only checks for
     * UNSET; after a write the count differs, so the hash is recomputed and, if it still matches,
     * the new pair is stored.
     */
    public final boolean isValid(DerivedValue state, SnapshotView snapshot) {
        Object lock = SnapshotGlobals.lock;
        boolean valid;
        int changed;
        synchronized (lock) {
            long snapshotId = snapshot.id();
            valid = true;
            if (validSnapshotId == snapshotId && validSnapshotWriteCount == snapshot.writeCount()) {
                changed = 0;
            } else {
                changed = 1;
            }
        }
        if (value == UNSET || changed != 0 && hash != computeHash(state, snapshot)) {
            valid = false;
        }
        if (valid && changed != 0) {
            synchronized (lock) {
                validSnapshotId = snapshot.id();
                validSnapshotWriteCount = snapshot.writeCount();
            }
            return valid;
        }
        return valid;
    }

    public final int computeHash(DerivedValue state, SnapshotView snapshot) {
        ObjectIntTable dependencies;
        synchronized (SnapshotGlobals.lock) {
            dependencies = this.cache;
        }
        int size = dependencies.size;
        int result = 7;
        if (size != 0) {
            ObserverVector observers = SnapshotObservers.derivedStateObservers();
            Object[] observerContent = observers.content;
            int observerCount = observers.size;
            for (int k = 0; k < observerCount; k++) {
                ((DerivedStateObserver) observerContent[k]).start();
            }
            try {
                Object[] keys = dependencies.keys;
                int[] values = dependencies.values;
                long[] metadata = dependencies.metadata;
                int lastGroup = metadata.length - 2;
                if (lastGroup >= 0) {
                    result = 7;
                    int group = 0;
                    while (true) {
                        long word = metadata[group];
                        // a group of eight slots is skipped when none of them is full
                        if ((~word << 7 & word & 0x8080808080808080L) != 0x8080808080808080L) {
                            // Groups before the last scan eight slots and the last group scans
                            // seven, because ~(group - lastGroup) >>> 31 is 1 only when group
                            // equals lastGroup and 0 while group is smaller.
                            int slots = 8 - (~(group - lastGroup) >>> 31);
                            for (int slot = 0; slot < slots; slot++) {
                                // a full slot has its high bit clear
                                if ((0xffL & word) < 128L) {
                                    int index = (group << 3) + slot;
                                    Object key = keys[index];
                                    int readLevel = values[index];
                                    StateObject dependency = (StateObject) key;
                                    if (readLevel == 1) {
                                        SnapshotRecord record;
                                        if (dependency instanceof DerivedValue) {
                                            DerivedValue derived = (DerivedValue) dependency;
                                            // Derived dependencies are first brought to their
                                            // current record, so one that recomputed contributes
                                            // its new record.
                                            record = derived.currentRecord((CacheEntry) SnapshotGlobals.readable(derived.firstRecord, snapshot), snapshot, false, derived.calculation);
                                        } else {
                                            record = SnapshotGlobals.readable(dependency.firstStateRecord(), snapshot);
                                        }
                                        // The hash depends on each record's identity and snapshot
                                        // id, so a dependency that got a new record changes the
                                        // result.
                                        result = (result * 31 + System.identityHashCode(record)) * 31 + Long.hashCode(record.snapshotId);
                                    }
                                }
                                word >>= 8;
                            }
                            if (slots != 8) {
                                return result;
                            }
                        }
                        if (group == lastGroup) {
                            break;
                        }
                        group++;
                    }
                }
            } finally {
                // Observers are told done in a finally block, so every start is matched even when
                // reading a record throws.
                Object[] doneContent = observers.content;
                int doneCount = observers.size;
                for (int k = 0; k < doneCount; k++) {
                    ((DerivedStateObserver) doneContent[k]).done();
                }
            }
            return result;
        }
        return 7;
    }
}
