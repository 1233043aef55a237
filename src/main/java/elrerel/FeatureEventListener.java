/*
 * Single-method callback whose onEvent receives an AhuSelectionFragment.
 */
package elrerel;

public interface FeatureEventListener {

    void onEvent(AhuSelectionFragment fragment);
}
