/*
 * Restart lambda for QuestionnaireFormKt.AnimatedFormContent. It captures nineteen arguments, two
 * change-flag words and a default mask, and invoke replays that call on the composer it is given.
 * The default mask is forwarded untouched. The first flags word gets its lowest bit set, and both
 * words pass through updateChangedFlags.
 */
package app.questionnaire;

import com.jalletia.one.polling.model.Questionnaire;
import com.jalletia.one.polling.model.QuestionnaireResponse;
import com.jalletia.one.ui.components.QuestionnaireBottomCancelButton;
import com.jalletia.one.ui.components.QuestionnaireFormContent;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class QuestionnaireScreenContent2 implements Function2 {
    public final Long $customerId;
    public final Questionnaire $questionnaire;
    public final QuestionnaireResponse $response;
    public final QuestionnaireFormContent $formContent;
    public final boolean $isLoading;
    public final String $title;
    /**
     * A boxed Boolean, so null is a third value distinct from true and false, and it is forwarded
     * as null.
     */
    public final Boolean $accepted;
    public final String $comment;
    /**
     * Change callback forwarded to AnimatedFormContent. This class never calls it.
     */
    public final Function2 $onChange;
    public final String $reviewUrl;
    public final boolean $showReview;
    public final Function1 $onAdd;
    public final Function0 $onNext;
    public final Function0 $onBack;
    public final Function1 $onRemove;
    public final Modifier $modifier;
    /**
     * isLoading, showReview and isAnswered are three primitive booleans in separate positions.
     * Keep the constructor and the call in the same order, because a swap still compiles.
     */
    public final boolean $isAnswered;
    public final QuestionnaireBottomCancelButton $cancelButton;
    public final PaddingValues $contentPadding;
    public final int $$changed;
    public final int $$changed1;
    /**
     * The default mask is passed through as is, so replays use the same defaults as the first
     * call.
     */
    public final int $$default;

    public QuestionnaireScreenContent2(Long customerId, Questionnaire questionnaire, QuestionnaireResponse response, QuestionnaireFormContent formContent, boolean isLoading, String title, Boolean accepted, String comment, Function2 onChange, String reviewUrl, boolean showReview, Function1 onAdd, Function0 onNext, Function0 onBack, Function1 onRemove, Modifier modifier, boolean isAnswered, QuestionnaireBottomCancelButton cancelButton, PaddingValues contentPadding, int changed, int changed1, int defaults) {
        this.$customerId = customerId;
        this.$questionnaire = questionnaire;
        this.$response = response;
        this.$formContent = formContent;
        this.$isLoading = isLoading;
        this.$title = title;
        this.$accepted = accepted;
        this.$comment = comment;
        this.$onChange = onChange;
        this.$reviewUrl = reviewUrl;
        this.$showReview = showReview;
        this.$onAdd = onAdd;
        this.$onNext = onNext;
        this.$onBack = onBack;
        this.$onRemove = onRemove;
        this.$modifier = modifier;
        this.$isAnswered = isAnswered;
        this.$cancelButton = cancelButton;
        this.$contentPadding = contentPadding;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object num) {
        ((Integer) num).intValue();
        // The order here must match the constructor. title, comment and reviewUrl are all String,
        // so a swap among them would go unnoticed by the compiler.
        QuestionnaireFormKt.AnimatedFormContent(this.$customerId, this.$questionnaire, this.$response, this.$formContent, this.$isLoading, this.$title, this.$accepted, this.$comment, this.$onChange, this.$reviewUrl, this.$showReview, this.$onAdd, this.$onNext, this.$onBack, this.$onRemove, this.$modifier, this.$isAnswered, this.$cancelButton, this.$contentPadding, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$changed1), this.$$default);
        return Unit.INSTANCE;
    }
}
