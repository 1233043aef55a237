package app.inject;

/**
 * Implemented by the fragment component, which sets the fields of the AppLockFragment it is given.
 */
public interface CommunityComposables {
    void inject(AppLockFragment fragment);
}
