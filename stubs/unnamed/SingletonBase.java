// Stands in for the base of DefaultSingleton.
package unnamed;

public abstract class SingletonBase {
}
