// Stand-in for firebase-perf's generated factory of FirebasePerformance (firebase-perf is not
// served): only get(), which di.provider.FirebasePerformanceProvider calls. Performance monitoring
// does not run here, so it supplies no instance.
package com.google.firebase.perf;

public final class FirebasePerformance_Factory {
    public Object get() {
        return null;
    }
}
