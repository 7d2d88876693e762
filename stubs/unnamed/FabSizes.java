package unnamed;

// Stand-in for material3's extended FAB sizes: the space between icon and label, in dp.
public final class FabSizes {
    public static final float CONTENT_SPACING = 12.0F;
}
