/*
 * Restart lambda that calls SurveyCard again with the captured template and modifier, plus the
 * composer it is given.
 */
package survey.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.jalletia.one.polling.model.QuestionnaireTemplate;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TemplateLambda implements Function2 {
    public final QuestionnaireTemplate template;
    public final Modifier modifier;
    public final int changedFlags;

    public TemplateLambda(final QuestionnaireTemplate template, final Modifier modifier, final int changedFlags) {
        this.template = template;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    /**
     * SurveyCard is called on the SurveyComposables2.INSTANCE object, not statically; OR-ing 1
     * into changedFlags sets the lowest bit before updateChangedFlags.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        SurveyComposables2.INSTANCE.SurveyCard(this.template, this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
