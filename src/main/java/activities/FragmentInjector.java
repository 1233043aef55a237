/*
 * Injection entry point that HiltFragmentBaseWithInjector calls once to supply an
 * ActivitiesFragment's dependencies.
 */
package activities;

public interface FragmentInjector {
    void inject(ActivitiesFragment activitiesFragment);
}
