// Stands in for something that can be closed, as ChannelHolder is.
package unnamed;

public interface Closer {
    void close();
}
