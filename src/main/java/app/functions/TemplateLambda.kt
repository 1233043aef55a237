package app.functions

import app.util.templateKey
import com.jalletia.one.polling.model.QuestionnaireTemplate

/**
 * Function selected by [variant]: maps a questionnaire template, or does nothing.
 */
class TemplateLambda(@JvmField val variant: Int) : (Any?) -> Any? {
    /**
     * Variant 0 maps the template; any other variant ignores its argument and returns Unit.
     */
    override fun invoke(arg: Any?): Any? = when (variant) {
        0 -> templateKey(arg as QuestionnaireTemplate)
        else -> Unit
    }
}
