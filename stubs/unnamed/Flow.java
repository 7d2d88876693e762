// Stands in for kotlinx.coroutines.flow.Flow; hands on to the real interface.
package unnamed;

public interface Flow extends kotlinx.coroutines.flow.Flow<Object> {
}
