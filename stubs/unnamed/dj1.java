// Stands in for Compose's IntMap of provider updates under its shortened name.
package unnamed;

public final class dj1 {
}
