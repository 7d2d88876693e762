package unnamed;

/**
 * ChatUtils under the name other files call its static helpers by.
 */
public abstract class Coroutines extends ChatUtils {
}
