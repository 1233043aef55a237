/*
 * Supplies, each time invoke runs, the questionnaire template DAO's observeTemplates result for
 * the current user and office centre, limited to the SURVEY template type with the final flag
 * false.
 */
package app.common.di;

import com.jalletia.one.polling.db.QuestionnaireTemplateDatabase;
import com.jalletia.one.polling.model.QuestionnaireTemplate;

import kotlin.jvm.functions.Function0;

import auth.AuthRepository;

public final class SurveyTemplateLoader
implements Function0 {
    public final QuestionnaireTemplateDatabase database;
    public final AuthRepository authRepository;

    public SurveyTemplateLoader(QuestionnaireTemplateDatabase questionnaireTemplateDatabase, AuthRepository authRepository) {
        this.database = questionnaireTemplateDatabase;
        this.authRepository = authRepository;
    }

    @Override
    public final Object invoke() {
        // Both ids are read from the repository on every call, not captured at construction.
        return this.database.getQuestionnaireTemplateDao().observeTemplates(this.authRepository.getUserId(), this.authRepository.getOfficeCentreId(), QuestionnaireTemplate.TemplateType.SURVEY, false);
    }
}
