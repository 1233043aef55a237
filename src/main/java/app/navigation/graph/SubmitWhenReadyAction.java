package app.navigation.graph;

import androidx.compose.runtime.m1_2;

import com.jalletia.one.polling.model.QuestionnaireResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Navigates to the submit confirmation dialog once a questionnaire response is present.
 */
public final class SubmitWhenReadyAction implements Function0 {
    public final x6.n0_2 navController;
    public final m1_2 response;

    public SubmitWhenReadyAction(x6.n0_2 navController, m1_2 response) {
        this.navController = navController;
        this.response = response;
    }

    @Override
    public final Object invoke() {
        // Without a response this does nothing. The dialog opens only on a later call made after
        // the response is set.
        if ((QuestionnaireResponse) response.getValue() != null) {
            androidx.navigation.e_2.n(navController, SubmitConfirmationDialogRoute.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
