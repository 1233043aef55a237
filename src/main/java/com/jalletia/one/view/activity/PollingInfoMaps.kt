package com.jalletia.one.view.activity

import com.jalletia.one.polling.model.QuestionnaireResponse

/**
 * Stores an answer in a PollingInfo's responseMap in place, as QuestionnaireResponseSaveLambda
 * writes it (QuestionnaireLoadHandler puts into the same map from Java). The map is a LinkedHashMap
 * or the map Gson read, both mutable.
 */
internal operator fun Map<Long, QuestionnaireResponse>.set(key: Long, value: QuestionnaireResponse?) {
    @Suppress("UNCHECKED_CAST")
    (this as MutableMap<Long, QuestionnaireResponse?>)[key] = value
}
