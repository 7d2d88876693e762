// Stands in for kotlin's Function3 (see ContentLambda).
package unnamed;

public interface ComposeLambda extends ContentLambda {
}
