package app.marker3;

import di.provider.EmptyMarker;

/**
 * Declares no fields or methods; it only implements EmptyMarker as a type.
 */
public final class EmptyMarkerA implements EmptyMarker {
}
