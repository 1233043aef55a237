package app.functions

import com.jalletia.one.polling.model.QuestionnaireTemplate
import java.util.Date

// TemplateLoader's lazy log messages: each builds its text only when the logger's level is on.
// kind 0 is the one form TemplateLoader uses.

/** The templates of this category read from the cache (null: none stored). */
class CachedTemplatesLog(private val templates: List<QuestionnaireTemplate>?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "load: cachedTemplates = $templates"
}

/** Every template the server answered with. */
class FetchedTemplatesLog(private val templates: List<QuestionnaireTemplate>, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "fetch: templates = $templates"
}

/** The templates that can be answered. */
class AnswerableTemplatesLog(private val templates: List<QuestionnaireTemplate>, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "fetch: answerableTemplates = $templates"
}

/** The answerable templates whose start and end dates hold the date. */
class DatedTemplatesLog(private val kind: Int, private val date: Date, private val templates: List<QuestionnaireTemplate>) : () -> Any? {
    override fun invoke(): Any? = "fetch: date = $date, templates = $templates"
}

/** The list that is published and cached (null: the fetch gave no data). */
class FinalTemplatesLog(private val templates: List<QuestionnaireTemplate>?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "fetch: finalTemplates = $templates"
}
