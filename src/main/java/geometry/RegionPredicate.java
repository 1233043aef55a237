package geometry;

import bounds.BoundingBox;

/**
 * A test on two boxes.
 */
public interface RegionPredicate {
    boolean matches(BoundingBox first, BoundingBox second);
}
