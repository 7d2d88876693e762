// Stands in for Compose's TextDecoration (a bit mask) as SpanStyle.locale holds it.
package unnamed;

public final class LocaleHolder {
    public final int value;

    public LocaleHolder(int value) {
        this.value = value;
    }
}
