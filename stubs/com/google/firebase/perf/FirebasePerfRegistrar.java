// Stand-in for firebase-perf's component registrar (firebase-perf is not served): only a(), which
// perf.PerfComponentFactory calls. Performance monitoring does not run here, so, like
// FirebasePerformance_Factory, it supplies no instance.
package com.google.firebase.perf;

import com.google.firebase.components.ComponentContainer;

public final class FirebasePerfRegistrar {

    public static Object a(ComponentContainer container) {
        return null;
    }
}
