package activities;

import android.net.Uri;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Receives a picked Uri and logs it; when the Uri is non-null, it launches the crop step with that
 * Uri paired with null.
 */
public final class UriResultHandler implements Function1 {
    public final AttendanceRemarksFragment fragment;

    public UriResultHandler(AttendanceRemarksFragment attendanceRemarksFragment) {
        this.fragment = attendanceRemarksFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Uri uri = (Uri) obj;
        AttendanceRemarksFragment fragment = this.fragment;
        // Logging comes before the null check, so a null Uri is still logged.
        fragment.lazyState.b(new UriLogLambda(uri, 0));
        if (uri != null) {
            fragment.cropLauncher.b(new Pair<>(uri, null));
        }
        return Unit.INSTANCE;
    }
}
