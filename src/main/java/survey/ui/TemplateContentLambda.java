package survey.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.jalletia.one.polling.model.QuestionnaireTemplate;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that calls SurveyComposables2.SurveyItem again with the captured template, action
 * callback and modifier, plus the composer it is given.
 */
public final class TemplateContentLambda implements Function2 {
    public final QuestionnaireTemplate template;
    public final Function1 onAction;
    public final Modifier modifier;
    public final int changedFlags;

    public TemplateContentLambda(final QuestionnaireTemplate template, final Function1 onAction, final Modifier modifier, final int changedFlags) {
        this.template = template;
        this.onAction = onAction;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    /**
     * The changed argument is only unboxed; OR-ing 1 into changedFlags sets the lowest bit before
     * updateChangedFlags adjusts the mask.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        SurveyComposables2.SurveyItem(this.template, this.onAction, this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
