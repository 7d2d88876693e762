package unnamed;

public final class VelocityTracker {
    public final Axis xAxis;
    public final Axis yAxis;
    public long timestamp;

    /**
     * l is the sample time, and l2 packs the x float bits in its high 32 bits and y in its low 32.
     */
    public final void addSample(long l, long l2) {
        float f = Float.intBitsToFloat((int)((long)(l2 >> 32)));
        this.xAxis.addPoint(f, l);
        f = Float.intBitsToFloat((int)(l2 & 0xFFFFFFFFL));
        this.yAxis.addPoint(f, l);
    }

    public VelocityTracker() {
        Axis axis;
        Axis axis2;
        this.xAxis = axis2 = new Axis();
        this.yAxis = axis = new Axis();
    }
}
