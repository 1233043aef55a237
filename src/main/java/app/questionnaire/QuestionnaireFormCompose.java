/*
 * Restart lambda for QuestionnaireFormKt.QuestionnaireScaffold. It stores all fourteen call
 * arguments plus two change-flag words. On invoke it passes them back in the same order with the
 * composer it receives. The second argument to invoke must be a non-null Integer, and its value is
 * ignored.
 */
package app.questionnaire;

import com.jalletia.one.polling.model.Questionnaire;
import com.jalletia.one.polling.model.QuestionnaireResponse;
import com.jalletia.one.ui.components.QuestionnaireBottomCancelButton;
import com.jalletia.one.ui.components.QuestionnaireFormContent;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class QuestionnaireFormCompose implements Function2 {
    /**
     * This is a boxed, nullable id forwarded as is, so a null customer reaches
     * QuestionnaireScaffold unchanged.
     */
    public final Long $customerId;
    public final String $sectionId;
    public final Questionnaire $questionnaire;
    public final QuestionnaireResponse $response;
    public final QuestionnaireFormContent $formContent;
    public final boolean $isLoading;
    public final Function2 $onResponse;
    public final String $title;
    /**
     * onAdd and onRemove share the Function1 type, and onNext and onBack share Function0. Swapping
     * either pair in the constructor or in the call below compiles but inverts the actions.
     */
    public final Function1 $onAdd;
    public final Function0 $onNext;
    public final Function0 $onBack;
    public final Function1 $onRemove;
    public final Modifier $modifier;
    public final QuestionnaireBottomCancelButton $cancelButton;
    /**
     * Flags for the first and second groups of parameters. On replay, invoke sets the lowest bit
     * of the first word only, then runs both words through updateChangedFlags.
     */
    public final int $$changed;
    public final int $$changed1;

    public QuestionnaireFormCompose(Long customerId, String sectionId, Questionnaire questionnaire, QuestionnaireResponse response, QuestionnaireFormContent formContent, boolean isLoading, Function2 onResponse, String title, Function1 onAdd, Function0 onNext, Function0 onBack, Function1 onRemove, Modifier modifier, QuestionnaireBottomCancelButton cancelButton, int changed, int changed1) {
        this.$customerId = customerId;
        this.$sectionId = sectionId;
        this.$questionnaire = questionnaire;
        this.$response = response;
        this.$formContent = formContent;
        this.$isLoading = isLoading;
        this.$onResponse = onResponse;
        this.$title = title;
        this.$onAdd = onAdd;
        this.$onNext = onNext;
        this.$onBack = onBack;
        this.$onRemove = onRemove;
        this.$modifier = modifier;
        this.$cancelButton = cancelButton;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object num) {
        ((Integer) num).intValue();
        // No default mask is passed, so every argument is supplied explicitly on each replay.
        QuestionnaireFormKt.QuestionnaireScaffold(this.$customerId, this.$sectionId, this.$questionnaire, this.$response, this.$formContent, this.$isLoading, this.$onResponse, this.$title, this.$onAdd, this.$onNext, this.$onBack, this.$onRemove, this.$modifier, this.$cancelButton, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$changed1));
        return Unit.INSTANCE;
    }
}
