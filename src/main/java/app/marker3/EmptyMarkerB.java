package app.marker3;

import di.provider.EmptyMarker;

/**
 * Has no body of its own; it only implements EmptyMarker as a type.
 */
public final class EmptyMarkerB implements EmptyMarker {
}
