/*
 * Collects ChangeObserver instances for one observed source in insertion order, with duplicates
 * allowed. createRenderer uses none of the registry's state and always passes 10 along with the
 * target.
 */
package unnamed;

import java.util.ArrayList;

public class ObserverRegistry implements ObserverSink{
    public final ObservedSource source;
    public final ArrayList observers;
    public ObserverRegistry(ObservedSource toObserve){
        this.observers = new ArrayList();
        this.source = toObserve;
    }
    @Override
    public final void addObserver(ChangeObserver observer){
        this.observers.add(observer);
    }

    public Renderer createRenderer(RenderTarget target){
        return new Renderer(10, target);
    }
}
