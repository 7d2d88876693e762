// Stands in for kotlin's Function3 under another name (see ContentLambda).
package unnamed;

public interface ComposeLambda extends ContentLambda {
}
