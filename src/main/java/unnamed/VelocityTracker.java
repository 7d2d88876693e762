package unnamed;

public final class VelocityTracker {
    public final Axis xAxis;
    public final Axis yAxis;
    public long timestamp;

    /**
     * time is the sample time, and position packs the x float bits in its high 32 bits and y in its low 32.
     */
    public final void addSample(long time, long position) {
        float x = Float.intBitsToFloat((int) (position >> 32));
        this.xAxis.addPoint(x, time);
        float y = Float.intBitsToFloat((int) (position & 0xFFFFFFFFL));
        this.yAxis.addPoint(y, time);
    }

    public VelocityTracker() {
        this.xAxis = new Axis();
        this.yAxis = new Axis();
    }
}
