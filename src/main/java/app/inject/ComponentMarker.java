package app.inject;

/**
 * Marks the module classes of the component graph; it has no members.
 */
public interface ComponentMarker {
}
