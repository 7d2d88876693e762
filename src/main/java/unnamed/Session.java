/*
 * A new session starts paused; resume and pause only set the flag, without checking its current
 * value.
 */
package unnamed;

/** The active account's session: it runs while the app is in the foreground. */
public final class Session {
    public boolean paused = true;

    public void resume() {
        paused = false;
    }

    public void pause() {
        paused = true;
    }
}
