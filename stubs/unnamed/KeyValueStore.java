// Stands in for a Compose object that counts its pending work in a Counter (field pending).
package unnamed;

public final class KeyValueStore {
    public final Object pending = new Counter();
}
