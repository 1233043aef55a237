package bounds;

/**
 * An axis-aligned box; the max edges are exclusive. Its position is its min corner, packed by
 * PositionCodec.
 */
public class BoundingBox {
    public int minX;
    public int minY;
    public int maxX;
    public int maxY;

    public long position() {
        return PositionCodec.encode(minX, minY);
    }

    public boolean intersects(BoundingBox other) {
        return minX < other.maxX && other.minX < maxX && minY < other.maxY && other.minY < maxY;
    }
}
