package elrerel;

/**
 * Implemented by the fragment component. ExtensionListFragment has nothing injected, so its base only checks
 * that its component is of this type.
 */
public interface ElreRelAdapter {
}
