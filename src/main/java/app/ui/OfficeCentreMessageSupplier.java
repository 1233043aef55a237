/*
 * Depending on the selector, either builds a log string about an office centre or a questionnaire
 * template entity, or moves navigation to NoDetailsRoute. The navigation case returns Unit, and
 * the other two return strings.
 */
package app.ui;

import com.jalletia.one.common.model.OfficeCentreInfo;
import com.jalletia.one.polling.db.QuestionnaireTemplateDbEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.navigation.NavController;

import app.navigation.graph.NoDetailsRoute;

public final /* synthetic */ class OfficeCentreMessageSupplier implements Function0 {
    public final /* synthetic */ Object arg;
    public final /* synthetic */ int selector;

    public /* synthetic */ OfficeCentreMessageSupplier(Object arg, int selector) {
        this.selector = selector;
        this.arg = arg;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return "configureTabs: officeCentre = " + ((OfficeCentreInfo) this.arg);
            case 1:
                NavController navController = (NavController) this.arg;
                NoDetailsRoute noDetailsRoute = NoDetailsRoute.INSTANCE;
                // popBackStack with inclusive false returns to an existing NoDetailsRoute entry
                // and keeps it. It navigates only when no such entry is on the back stack, so
                // repeated calls do not stack duplicates.
                if (!navController.popBackStack(noDetailsRoute, false)) {
                    navController.navigate(noDetailsRoute);
                }
                return Unit.INSTANCE;
            default:
                return "toQuestionnaireTemplateDbEntity: object = " + ((QuestionnaireTemplateDbEntity) this.arg);
        }
    }
}
