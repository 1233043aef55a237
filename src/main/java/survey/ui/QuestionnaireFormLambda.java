/*
 * Restart lambda that calls QuestionnaireContent again with its ten captured values and the
 * composer it is given. Those values are the questionnaire id, questionnaire, response, form
 * content, title, four callbacks and modifier. Unlike its sibling lambdas, it keeps no
 * changed-flags field.
 */
package survey.ui;

import com.jalletia.one.polling.model.Questionnaire;
import com.jalletia.one.polling.model.QuestionnaireResponse;
import com.jalletia.one.ui.components.QuestionnaireFormContent;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class QuestionnaireFormLambda implements Function2 {
    /**
     * The id is kept as a boxed Long and passed on unchanged.
     */
    public final Long questionnaireId;
    public final Questionnaire questionnaire;
    public final QuestionnaireResponse response;
    public final QuestionnaireFormContent formContent;
    public final String title;
    public final Function0 onSubmit;
    public final Function1 onAnswer;
    public final Function0 onBack;
    public final Function0 onCancel;
    public final Modifier modifier;

    public QuestionnaireFormLambda(final Long questionnaireId, final Questionnaire questionnaire, final QuestionnaireResponse response, final QuestionnaireFormContent formContent, final String title, final Function0 onSubmit, final Function1 onAnswer, final Function0 onBack, final Function0 onCancel, final Modifier modifier, final int n) {
        this.questionnaireId = questionnaireId;
        this.questionnaire = questionnaire;
        this.response = response;
        this.formContent = formContent;
        this.title = title;
        this.onSubmit = onSubmit;
        this.onAnswer = onAnswer;
        this.onBack = onBack;
        this.onCancel = onCancel;
        this.modifier = modifier;
    }

    /**
     * Casts the composer to Composer; a changed argument that is not an Integer fails its cast
     * with ClassCastException.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // The flags are the constant 24577 rather than a captured value, so every restart passes
        // the same mask; 24577 is odd, so its lowest bit is set.
        surveyscreens.SurveyScreensKt.QuestionnaireContent(this.questionnaireId, this.questionnaire, this.response, this.formContent, this.title, this.onSubmit, this.onAnswer, this.onBack, this.onCancel, this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(24577));
        return Unit.INSTANCE;
    }
}
