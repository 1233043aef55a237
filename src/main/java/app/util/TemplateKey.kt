package app.util

import com.jalletia.one.polling.model.QuestionnaireTemplate

/** A questionnaire template as it is written into log lists: its JSON form. */
fun templateKey(template: QuestionnaireTemplate): String = template.parcelableToJson()
