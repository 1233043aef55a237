package login;

/**
 * Implemented by the fragment component. SignUpOtpFragment has nothing injected, so its base only checks
 * that its component is of this type.
 */
public interface QuestionnaireFragment {
}
