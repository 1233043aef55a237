package app.attendance.search;

/**
 * Injection entry point that HiltScreenFragmentBase calls once to supply an
 * EmergencyAttendanceFragment's dependencies.
 */
public interface ScreenInjector {
    void inject(EmergencyAttendanceFragment emergencyAttendanceFragment);
}
