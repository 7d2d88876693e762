package unnamed;

// Stand-in for a vector group: its child entries in order.
import java.util.ArrayList;

public final class LayerGroup {
    public final ArrayList<LayerEntry> children = new ArrayList<>();
}
