/*
 * Injection entry point that HiltListFragmentBase calls once to supply an
 * EmergencyBroadcastFragment's dependencies.
 */
package app.attendance.search;

public interface ComponentInjector {
    void inject(EmergencyBroadcastFragment emergencyBroadcastFragment);
}
