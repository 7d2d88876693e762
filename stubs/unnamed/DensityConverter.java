// Stands in for Compose's Density interface: the density, the font scale, and conversions between dp, sp and pixels.
package unnamed;

public interface DensityConverter {
    float b();

    float d0(long value);

    float s0(int value);

    float v0(float value);

    float x(float value);

    float k();

    long Y(long value);

    long u(float value);

    long o0(float value);

    float I(long value);

    int O(float value);

    long v(long value);
}
