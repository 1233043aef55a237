/*
 * Injection entry point that the Hilt base fragment casts its generated component to on first
 * attach.
 */
package com.jalletia.one.view.fragment.community.events;

public interface EventDetailsFragmentInjector {
    void injectFragment(CommunityEventDetailsFragment fragment);
}
