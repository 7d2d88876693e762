package unnamed;

/** Receives the payload of each data frame (type 4) an authenticated LAN peer sends. */
public interface di {
    void receive(byte[] payload);

    default void g(Object payload) {
        receive((byte[]) payload);
    }
}
