/*
 * Turns a stored template row into a model by parsing its jsonData with Gson. The input, any parse
 * error and the outcome are logged.
 */
package app.functions

import app.fragments.ValueLogSupplier
import app.questionnaire2.TemplateQueries
import com.google.gson.Gson
import com.jalletia.one.polling.db.QuestionnaireTemplateDbEntity
import com.jalletia.one.polling.model.QuestionnaireTemplate
import com.jalletia.one.polling.viewmodel.PollingViewModel
import com.jalletia.one.view.fragment.fm.calnolor.CalnoLorLogger

/**
 * Converts a [QuestionnaireTemplateDbEntity] into a [QuestionnaireTemplate] by deserializing
 * the entity's `jsonData` field, falling back to [QuestionnaireTemplate.EMPTY] when parsing fails.
 */
class TemplateDbMapper(private val viewModel: PollingViewModel) {

    suspend fun map(dbData: QuestionnaireTemplateDbEntity): QuestionnaireTemplate {
        viewModel.state.debug { "getPagedQuestionnaireTemplateList: dbData = $dbData" }
        // Any exception thrown while parsing is logged with the row and becomes null.
        val parsed: QuestionnaireTemplate? = try {
            Gson().fromJson(dbData.jsonData, QuestionnaireTemplate::class.java)
        } catch (e: Exception) {
            TemplateQueries.queries.error(e, CalnoLorLogger(dbData, 2))
            null
        }
        // A null parse result is replaced by EMPTY. This null comes either from the caught
        // exception or from Gson returning null. Callers therefore never receive null and can
        // filter on that sentinel.
        val result = parsed.also {
            TemplateQueries.queries.debug(ValueLogSupplier(it, 2))
        } ?: QuestionnaireTemplate.EMPTY
        viewModel.state.debug { "getPagedQuestionnaireTemplateList: data = $result" }
        return result
    }
}
