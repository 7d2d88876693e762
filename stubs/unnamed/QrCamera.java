// Stands in for the device camera's QR scan: returns the text a test or run gives it.
package unnamed;

public final class QrCamera {
    /** The code in front of the camera, or null when there is none. */
    private static String inView;

    /** Puts a code in front of the camera (a test or run calls this). */
    public static synchronized void show(String text) {
        inView = text;
    }

    /** Scans once: the code in front of the camera, then nothing until the next one is shown. */
    public static synchronized String scan() {
        String text = inView;
        inView = null;
        return text;
    }
}
