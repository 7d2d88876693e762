// Stands in for Compose's LocaleList; its one value is the empty list.
package unnamed;

public final class zb1 {
    public static final zb1 c = new zb1();
}
