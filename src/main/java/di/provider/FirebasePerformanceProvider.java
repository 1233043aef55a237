/*
 * Adapts a FirebasePerformance_Factory to the Provider interface. Each get() returns whatever the
 * wrapped factory's get() yields, typed only as Object.
 */
package di.provider;

import com.google.firebase.perf.FirebasePerformance_Factory;

public final class FirebasePerformanceProvider implements Provider<Object> {
    public FirebasePerformanceProvider(FirebasePerformance_Factory firebasePerformance_Factory) {
        this.factory = firebasePerformance_Factory;
    }

    @Override
    public final Object get() {
        return this.factory.get();
    }


    public final FirebasePerformance_Factory factory;
}
