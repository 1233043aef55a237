/*
 * Marker interface with no members, so implementing it adds no behaviour.
 */
package elrerel;

public interface FeatureMarker {
}
