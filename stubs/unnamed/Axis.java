// Stands in for Compose's one-axis velocity tracker: it keeps the last sample.
package unnamed;

public final class Axis {
    public float lastValue;
    public long lastTime;

    /**
     * Keeps one sample, while Compose's tracker keeps several to fit a velocity.
     */
    public void addPoint(float value, long time) {
        lastValue = value;
        lastTime = time;
    }
}
