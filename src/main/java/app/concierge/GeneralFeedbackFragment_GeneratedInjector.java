package app.concierge;

/**
 * Implemented by the fragment component. GeneralFeedbackFragment has nothing injected, so its base only checks
 * that its component is of this type.
 */
public interface GeneralFeedbackFragment_GeneratedInjector {
}
