// Stands in for the type of the UnifiedPush connector's UnifiedPush object under its shortened name (hv2.a).
package unnamed;

public final class e22 {
}
