/*
 * Declares an empty interface with no methods, serving only as a type.
 */
package app.cyneza.ui2;

public interface Marker {
}
