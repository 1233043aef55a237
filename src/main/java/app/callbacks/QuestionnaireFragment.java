package app.callbacks;

/**
 * Implemented by the fragment component. DialogContentFragment has nothing injected, so its base only checks
 * that its component is of this type.
 */
public interface QuestionnaireFragment {
}
