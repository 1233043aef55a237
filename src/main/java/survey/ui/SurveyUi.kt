package survey.ui

import com.jalletia.one.polling.model.QuestionnaireTemplate

/**
 * A survey as the survey list shows it: the questionnaire template (SurveyScreenContent hands its
 * LazyPagingItems<QuestionnaireTemplate> to SurveyList, whose body is SurveySortControls over LazyPagingItems<SurveyUi>).
 */
typealias SurveyUi = QuestionnaireTemplate
