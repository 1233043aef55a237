package app.marker3;

import di.provider.e_2;

/**
 * Has no body of its own; it only implements e_2 as a type.
 */
public final class EmptyMarkerB implements e_2 {
}
