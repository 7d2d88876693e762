/*
 * Immutable holder of three strings, each set once in the constructor; none of them is checked for
 * null.
 */
package unnamed;

/** An app listed under "More apps": its name, a one-line description and its web address. */
public class MoreAppEntry {
    public final String name;
    public final String description;
    public final String url;

    public MoreAppEntry(String name, String description, String url) {
        this.name = name;
        this.description = description;
        this.url = url;
    }
}
