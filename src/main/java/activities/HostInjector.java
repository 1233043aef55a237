/*
 * Declares a single injection call that receives an ActivitiesEventsFragment.
 */
package activities;

public interface HostInjector {
    void injectHost(ActivitiesEventsFragment activitiesEventsFragment);
}
