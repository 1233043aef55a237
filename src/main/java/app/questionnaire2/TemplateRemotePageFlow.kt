/*
 * Pages template rows out of questionnaire_template_db_entity for the repository's
 * observeTemplates query, built on Room's limit-offset paging source. The base class adds LIMIT
 * and OFFSET to the query and reloads when the listed tables change. This class only turns each
 * page query into entity rows.
 */
package app.questionnaire2

import androidx.room.util.performSuspending

import androidx.room.RoomDatabase
import com.jalletia.one.polling.db.QuestionnaireTemplateDbEntity
import com.jalletia.one.view.activity.MultiStepAction
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource

class TemplateRemotePageFlow(
    query: RoomRawQuery,
    private val repository: QuestionnaireTemplateRepository,
    db: RoomDatabase,vararg tables: String) :
    LimitOffsetPagingSource<QuestionnaireTemplateDbEntity>(query, db, *tables) {

    override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<QuestionnaireTemplateDbEntity> {
        // Runs the page query read-only and outside a transaction; the result is cast to a list
        // without checking element types.
        val cursor = performSuspending(repository.database, true, false, MultiStepAction(limitOffsetQuery, repository))
        @Suppress("UNCHECKED_CAST")
        return cursor as List<QuestionnaireTemplateDbEntity>
    }

}
