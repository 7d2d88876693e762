/*
 * Single-method callback that turns a long size and a Density into a float.
 */
package unnamed;

public interface MeasureFunction {

    float measure(long size, Density density);
}
