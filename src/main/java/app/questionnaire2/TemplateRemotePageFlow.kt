package app.questionnaire2

import androidx.room.RoomDatabase
import com.jalletia.one.polling.db.QuestionnaireTemplateDbEntity
import com.jalletia.one.view.activity.MultiStepAction

/**
 * The tables given here are passed to the base class. The repository passes only
 * questionnaire_template_db_entity.
 */
class TemplateRemotePageFlow(
    query: g7.a0_2,
    private val repository: QuestionnaireTemplateRepository,
    db: RoomDatabase,vararg tables: String) :
    l7.h_2<QuestionnaireTemplateDbEntity>(query, db, *tables) {

    override suspend fun e(query: g7.a0_2, page: Int): List<QuestionnaireTemplateDbEntity> {
        val cursor = o7.b_2.e(
            repository.database, true, false,
            MultiStepAction(query, repository)
        )
        return cursor
    }

}
