// Stands in for kotlinx.coroutines' DisposableHandle(block): dispose runs the block.
package unnamed;

public final class LambdaAwaitHandle implements AwaitHandle {
    public final kotlin.jvm.functions.Function0 block;

    public LambdaAwaitHandle(kotlin.jvm.functions.Function0 block) {
        this.block = block;
    }

    @Override
    public void dispose() {
        block.invoke();
    }
}
