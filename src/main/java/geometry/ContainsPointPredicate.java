package geometry;

import bounds.BoundingBox;
import bounds.PositionCodec;

public final class ContainsPointPredicate implements RegionPredicate {

    public ContainsPointPredicate() {
    }

    // True when the position of the first box lies inside the second box (max edges exclusive).
    @Override
    public boolean matches(final BoundingBox inner, final BoundingBox outer) {
        final long point = inner.position();

        // Minimum edges are inclusive: with minX 0 and maxX 10, x 0 matches and x 10 does not.
        return PositionCodec.decodeX(point) >= outer.minX
                && PositionCodec.decodeX(point) < outer.maxX
                && PositionCodec.decodeY(point) >= outer.minY
                && PositionCodec.decodeY(point) < outer.maxY;
    }
}
