// Stands in for Compose's AnimationVector: 1 to 4 floats (Vector1D..Vector3D name the first three sizes).
package unnamed;

import java.util.Arrays;

public class AnimationVector {
    public final float[] values;

    public AnimationVector(int size) {
        values = new float[size];
    }

    /** A vector of the size with every component set to value. */
    public static AnimationVector filled(int size, float value) {
        AnimationVector vector = size == 1 ? new Vector1D(0) : size == 2 ? new Vector2D() : size == 3 ? new Vector3D() : new AnimationVector(size);
        Arrays.fill(vector.values, value);
        return vector;
    }

    public int getSize() {
        return values.length;
    }

    public float get(int index) {
        return values[index];
    }

    public void set(int index, float value) {
        values[index] = value;
    }

    public void reset() {
        Arrays.fill(values, 0);
    }
}
