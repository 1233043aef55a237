/*
 * Declares the storage operations for questionnaire templates and their remote page counters,
 * implemented by QuestionnaireTemplateRepository. Template calls filter on user, office centre,
 * type and response flag. Page counters are looked up by type and response flag, and only the two
 * page-counter calls suspend.
 */
package app.questionnaire2

import com.jalletia.one.polling.db.QuestionnaireTemplateDbEntity
import com.jalletia.one.polling.db.QuestionnaireTemplateRemotePageEntity
import com.jalletia.one.polling.model.QuestionnaireTemplate

interface RemotePageDao {

    fun observeTemplates(
        userId: Long,
        officeCentreId: Long,
        templateType: QuestionnaireTemplate.TemplateType,
        isResponse : Boolean
    ): TemplateRemotePageFlow

    fun saveEntries(entries: ArrayList<QuestionnaireTemplateDbEntity>)

    fun deleteTemplates(
        userId: Long,
        officeCentreId: Long,
        templateType: QuestionnaireTemplate.TemplateType,
        isResponse: Boolean
    )


    suspend fun insertRemotePage(entity: QuestionnaireTemplateRemotePageEntity)

    suspend fun fetchPageCount(
        templateType: QuestionnaireTemplate.TemplateType,
        isResponse: Boolean
    ) : QuestionnaireTemplateRemotePageEntity?


}
