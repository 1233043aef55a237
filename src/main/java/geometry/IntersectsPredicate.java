/*
 * Matches when the first box's intersects check accepts the second; a static helper also returns
 * prefix, number and suffix in an open StringBuilder.
 */
package geometry;

import bounds.BoundingBox;

public final class IntersectsPredicate implements RegionPredicate {

    public IntersectsPredicate() {
    }

    public static StringBuilder concat(long value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    @Override
    public boolean matches(final BoundingBox outer, final BoundingBox inner) {
        return outer.intersects(inner);
    }
}
