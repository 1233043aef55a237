package app.inject;

/**
 * Implemented by the fragment component. PlainFragment has nothing injected, so its base only checks
 * that its component is of this type.
 */
public interface EntryPointComponent {
}
