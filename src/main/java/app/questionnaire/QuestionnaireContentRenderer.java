/*
 * Lambda that renders QuestionnaireFormKt.QuestionnaireSheet from seventeen captured values and
 * the Composer that Compose passes to invoke. Compared with the two renderers that call
 * QuestionnaireContent, it adds a subtitle, nested content and a DataSource2 sheet shape, holds
 * expanded as a nullable Boolean, and takes no padding.
 */
package app.questionnaire;

import com.jalletia.one.polling.model.Questionnaire;
import com.jalletia.one.polling.model.QuestionnaireResponse;
import com.jalletia.one.ui.components.QuestionnaireBottomCancelButton;
import com.jalletia.one.ui.components.QuestionnaireFormContent;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import material.DataSource2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class QuestionnaireContentRenderer implements Function2 {
	public final Long officeCentreId;
	public final Questionnaire questionnaire;
	/**
	 * Response and form content are forwarded by this class, not read.
	 */
	public final QuestionnaireResponse response;
	public final QuestionnaireFormContent formContent;
	public final boolean submitted;
	public final String title;
	/**
	 * A boxed Boolean, unlike the primitive expanded in the QuestionnaireContent renderers, so
	 * null can be stored.
	 */
	public final Boolean expanded;
	public final String subtitle;
	/**
	 * Nested composable content for the sheet, forwarded untouched.
	 */
	public final Function2 content;
	public final Function1 onAnswerChanged;
    public final Function0 onCancel;
    public final Function0 onConfirm;
    public final Function1 onPageChanged;
    public final Modifier modifier;
	/**
	 * A DataSource2 value kept under this name and passed as QuestionnaireSheet's fifteenth
	 * argument.
	 */
	public final DataSource2 sheetShape;
	public final boolean showCancel;
	public final QuestionnaireBottomCancelButton cancelButton;

	public QuestionnaireContentRenderer(
		final Long officeCentreId,
		final Questionnaire questionnaire,
		final QuestionnaireResponse response,
		final QuestionnaireFormContent formContent,
		final boolean submitted,
		final String title,
		final Boolean expanded,
		final String subtitle,
		final Function2 content,
		final Function1 onAnswerChanged,
		final Function0 onCancel,
		final Function0 onConfirm,
		final Function1 onPageChanged,
		final Modifier modifier,
		final DataSource2 sheetShape,
		final boolean showCancel,
		final QuestionnaireBottomCancelButton cancelButton,
		final int changed
	) {
		this.officeCentreId = officeCentreId;
		this.questionnaire = questionnaire;
		this.response = response;
		this.formContent = formContent;
		this.submitted = submitted;
		this.title = title;
		this.expanded = expanded;
		this.subtitle = subtitle;
		this.content = content;
		this.onAnswerChanged = onAnswerChanged;
		this.onCancel = onCancel;
		this.onConfirm = onConfirm;
		this.onPageChanged = onPageChanged;
		this.modifier = modifier;
		this.sheetShape = sheetShape;
		this.showCancel = showCancel;
		this.cancelButton = cancelButton;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
	    // A first argument that is not a Composer fails this cast with ClassCastException.
	    final Composer $composer = (Composer) value;
	    ((Integer) changed).intValue();
	    // The fixed flag value 1 goes through updateChangedFlags before the call.
	    final int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
		// Arguments follow constructor order, with the Composer and flag mask appended last.
		QuestionnaireFormKt.QuestionnaireSheet(
	        officeCentreId,
	        questionnaire,
	        response,
	        formContent,
	        submitted,
	        title,
	        expanded,
	        subtitle,
	        content,
	        onAnswerChanged,
	        onCancel,
	        onConfirm,
	        onPageChanged,
	        modifier,
	        sheetShape,
	        showCancel,
	        cancelButton,
			$composer,
			$changed
        );
        // Returns Unit to satisfy Function2's Object result.
        return Unit.INSTANCE;
    }
}
