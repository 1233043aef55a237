/*
 * Binds a fixed template and index to a two-argument click callback, exposing it as a one-argument
 * callback whose argument goes unused.
 */
package survey.ui

import com.jalletia.one.polling.model.QuestionnaireTemplate

internal class QuestionnaireClickHandler(
    private val onClick: (QuestionnaireTemplate, Int) -> Unit,
    private val template: QuestionnaireTemplate,
    private val index: Int
) : (QuestionnaireTemplate) -> Unit {

    override fun invoke(it: QuestionnaireTemplate) {
        onClick(template, index)
    }
}
