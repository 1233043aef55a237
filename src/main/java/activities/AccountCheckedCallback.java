/*
 * Single-method callback that is handed an AttendanceRemarksFragment; the implementer decides what
 * to do with it.
 */
package activities;

public interface AccountCheckedCallback {
    void onAccountChecked(AttendanceRemarksFragment attendanceRemarksFragment);
}
