/*
 * Routes mailbox publishes through a single static sender function that the transport installs.
 */
package unnamed;

/**
 * Publishes bytes to a mailbox address over the transport that carries mailbox events. The
 * transport sets sender when it starts; with none set, publish returns false.
 */
public final class EventPublisher {
    public static volatile kotlin.jvm.functions.Function2<String, byte[], Boolean> sender;

    private EventPublisher() {
    }

    /** True when the transport took the bytes for the address. */
    public static Boolean publish(String address, byte[] bytes) {
        // Reads the volatile field once, so a concurrent clear cannot cause a null call after the
        // check.
        kotlin.jvm.functions.Function2<String, byte[], Boolean> current = sender;
        // A null or false result from the sender counts as not taken.
        return current != null && Boolean.TRUE.equals(current.invoke(address, bytes));
    }
}
