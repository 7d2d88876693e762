/*
 * Two distinct RelayClient instances, built with identical arguments, shared process-wide.
 */
package unnamed;

public abstract class SharedStates {
    public static final RelayClient primaryState = new RelayClient(23, (byte) 0);
    public static final RelayClient secondaryState = new RelayClient(23, (byte) 0);
}
