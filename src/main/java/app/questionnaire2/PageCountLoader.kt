package app.questionnaire2

import com.jalletia.one.polling.model.QuestionnaireTemplate
import io.github.oshai.kotlinlogging.KLogger
import io.github.oshai.kotlinlogging.KotlinLogging

val emitter : KLogger = KotlinLogging.logger {}

/**
 * Reads the stored page count for the given template type and response flag, 0 if none is stored.
 */
suspend fun fetchPageCount(
    remotePageDao: RemotePageDao,
    templateType: QuestionnaireTemplate.TemplateType,
    isResponse : Boolean
): Long {
    val remotePage=remotePageDao.fetchPageCount(templateType,isResponse)
    emitter.debug { "remote page: $remotePage" }
    // When no row matches, this returns 0, so callers cannot tell a missing count from a stored
    // count of zero.
    return remotePage?.page ?: 0
}
