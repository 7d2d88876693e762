// Stands in for foundation's PlatformMagnifierFactory choices (API 28 and later).
package unnamed;

public final class MagnifierStyle {
    public static final MagnifierStyle PLATFORM_28 = new MagnifierStyle();
    public static final MagnifierStyle PLATFORM_DEFAULT = new MagnifierStyle();
}
