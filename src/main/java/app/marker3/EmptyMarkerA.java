package app.marker3;

import di.provider.e_2;

/**
 * Declares no fields or methods; it only implements e_2 as a type.
 */
public final class EmptyMarkerA implements e_2 {
}
