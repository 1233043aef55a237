package app.navigation.graph;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ObjectSerializer;

import surveys.ConfirmRoute;

/**
 * Kind 0 wraps {@link ConfirmRoute} under its serial name; any other kind
 * returns the tenant verification error log line.
 */
public final class SubmitRouteSupplier implements Function0 {
    public final int k;

    public SubmitRouteSupplier(int k) {
        this.k = k;
    }

    @Override
    public final Object invoke() {
        switch (k) {
            case 0:
                // The name is fixed text and does not follow a rename of the route class.
                return new ObjectSerializer<>("com.jalletia.one.view.fragment.fm.surveys.SurveysFragment.Routes.SubmitConfirmationDialogRoute",
                        ConfirmRoute.INSTANCE, new Annotation[0]);
            default:
                // Other kinds return a plain String, not a route, so callers must know which kind
                // they built.
                return "verifyTenant: Connection error!";
        }
    }
}
