/*
 * Declares the single call that injects a given CommunityFragment.
 */
package app.ui;

public interface CommunityFragment_GeneratedInjector {
    void injectCommunityFragment(CommunityFragment fragment);
}
