package app.functions

import com.google.gson.reflect.TypeToken
import com.jalletia.one.polling.model.QuestionnaireTemplate

/** Type token for a JSON map of template lists keyed by string. */
class TemplateListTypeToken : TypeToken<Map<String, List<QuestionnaireTemplate>>>()
