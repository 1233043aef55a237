package app.navigation.graph;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ObjectSerializer;

import surveys.SurveysRoute;

/**
 * Kind 0 wraps {@link SurveysRoute} (the survey list) under its serial name; any other kind returns Unit.
 */
public final class SurveysListRouteSupplier implements Function0 {
    public final int k;

    public SurveysListRouteSupplier(int k) {
        this.k = k;
    }

    @Override
    public final Object invoke() {
        switch (k) {
            case 0:
                // The name is fixed text; renaming the route class does not change it.
                return new ObjectSerializer<>("com.jalletia.one.view.fragment.fm.surveys.SurveysFragment.Routes.ListScreenRoute",
                        SurveysRoute.INSTANCE, new Annotation[0]);
            default:
                // Other kinds return Unit, not a route.
                return Unit.INSTANCE;
        }
    }
}
