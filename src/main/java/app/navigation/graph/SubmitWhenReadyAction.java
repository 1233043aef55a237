/*
 * Opens the submit confirmation route, but only when the shared response state holds a
 * questionnaire response at the moment of invoking.
 */
package app.navigation.graph;

import androidx.compose.runtime.MutableState;

import com.jalletia.one.polling.model.QuestionnaireResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.navigation.NavHostController;
import surveys.ConfirmRoute;

/**
 * Navigates to the submit confirmation dialog once a questionnaire response is present.
 */
public final class SubmitWhenReadyAction implements Function0 {
    public final NavHostController navController;
    public final MutableState response;

    public SubmitWhenReadyAction(NavHostController navController, MutableState response) {
        this.navController = navController;
        this.response = response;
    }

    @Override
    public final Object invoke() {
        // The state is read on each invoke, not at construction; a null value makes the action a
        // no-op, so no navigation happens.
        if ((QuestionnaireResponse) response.getValue() != null) {
            navController.navigate(ConfirmRoute.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
