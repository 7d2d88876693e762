package unnamed;

/** Receives the payload of each data frame (type 4) an authenticated LAN peer sends. */
public interface LanSession extends di {
    void receive(byte[] payload);

    @Override
    default void g(Object payload) {
        receive((byte[]) payload);
    }
}
