/*
 * Lambda with the same fifteen captured values and the same
 * QuestionnaireFormKt.QuestionnaireContent target as QuestionnaireBottomSheetRenderer. On invoke
 * it takes the Composer from its first argument and renders the questionnaire content with a fixed
 * flag mask of 1.
 */
package app.questionnaire;

import com.jalletia.one.polling.model.Questionnaire;
import com.jalletia.one.polling.model.QuestionnaireResponse;
import com.jalletia.one.ui.components.QuestionnaireBottomCancelButton;
import com.jalletia.one.ui.components.QuestionnaireFormContent;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.foundation.layout.PaddingValues;

public final class QuestionnaireSheetRenderer implements Function2 {
	/**
	 * May be null, since it is a boxed Long.
	 */
	public final Long officeCentreId;
	public final Questionnaire questionnaire;
	public final QuestionnaireResponse response;
	public final QuestionnaireFormContent formContent;
	/**
	 * Submitted and expanded are primitive flags, passed straight through.
	 */
	public final boolean submitted;
	public final String title;
	public final boolean expanded;
	/**
	 * onAnswerChanged and onPageChanged take one argument, and onCancel and onConfirm take none;
	 * none of them is called here, only forwarded.
	 */
	public final Function1 onAnswerChanged;
    public final Function0 onCancel;
    public final Function0 onConfirm;
    public final Function1 onPageChanged;
    public final Modifier modifier;
	public final boolean showCancel;
	public final QuestionnaireBottomCancelButton cancelButton;
	/**
	 * PaddingValues forwarded as QuestionnaireContent's fifteenth argument.
	 */
	public final PaddingValues padding;

	public QuestionnaireSheetRenderer(
		final Long officeCentreId,
		final Questionnaire questionnaire,
		final QuestionnaireResponse response,
		final QuestionnaireFormContent formContent,
		final boolean submitted,
		final String title,
		final boolean expanded,
		final Function1 onAnswerChanged,
		final Function0 onCancel,
		final Function0 onConfirm,
		final Function1 onPageChanged,
		final Modifier modifier,
		final boolean showCancel,
		final QuestionnaireBottomCancelButton cancelButton,
		final PaddingValues padding,
		final int changed
	) {
		this.officeCentreId = officeCentreId;
		this.questionnaire = questionnaire;
		this.response = response;
		this.formContent = formContent;
		this.submitted = submitted;
		this.title = title;
		this.expanded = expanded;
		this.onAnswerChanged = onAnswerChanged;
		this.onCancel = onCancel;
		this.onConfirm = onConfirm;
		this.onPageChanged = onPageChanged;
		this.modifier = modifier;
		this.showCancel = showCancel;
		this.cancelButton = cancelButton;
		this.padding = padding;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
	    // A non-Composer first argument fails this cast with ClassCastException.
	    final Composer $composer = (Composer) value;
	    ((Integer) changed).intValue();
	    // updateChangedFlags adjusts the constant 1 used as the flag mask.
	    final int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
		// Argument order mirrors the constructor; the Composer and mask come last.
		QuestionnaireFormKt.QuestionnaireContent(
	        officeCentreId,
	        questionnaire,
	        response,
	        formContent,
	        submitted,
	        title,
	        expanded,
	        onAnswerChanged,
	        onCancel,
	        onConfirm,
	        onPageChanged,
	        modifier,
	        showCancel,
	        cancelButton,
	        padding,
			$composer,
			$changed
        );
        // Unit is the Function2 result; rendering is the only effect.
        return Unit.INSTANCE;
    }
}
