package di.provider;

/**
 * A marker type with no members; app/marker3/EmptyMarkerA and
 * EmptyMarkerB implement it.
 */
public interface EmptyMarker {
}
