/*
 * Maps a value, either together with a continuation or directly through transform.
 */
package unnamed;

public interface Mapper {

    Object apply(Continuation continuation, Object value);

    Object transform(Object value);

}
