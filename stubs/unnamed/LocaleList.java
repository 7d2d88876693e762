// Stands in for Compose's LocaleList; its one value is the empty list.
package unnamed;

public final class LocaleList {
    public static final LocaleList EMPTY = new LocaleList();
}
