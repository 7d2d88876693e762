// Stands in for a Compose function from layout coordinates to a packed Offset.
package unnamed;

public interface OffsetMapper {
    long map(TickEvent coordinates);
}
