/*
 * Measures the measurable with the packed constraints, then lays out at the measured width and
 * height with an empty map and a PlaceAction that places the measured result for owner.
 */
package unnamed;

public final class MeasureLambda extends ArityLambda implements ContentLambda {
    public final OwnerNode owner;

    public MeasureLambda(OwnerNode owner) {
        super(3);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        ViewContext scope = (ViewContext) p1;
        LazyItemInfo place = ((DensityScope) p2).measure(((PackedConstraints) p3).value);
        return scope.layout(place.width, place.height, EmptyMapHolder.instance, new PlaceAction(7, place, this.owner));
    }
}
