// Stands in for the type of the UnifiedPush connector's UnifiedPush object (hv2.a).
package unnamed;

public final class e22 {
}
