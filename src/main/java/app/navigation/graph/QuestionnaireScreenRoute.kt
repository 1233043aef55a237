package app.navigation.graph

/**
 * The questionnaire destination of the surveys graph; the template travels as its JSON.
 */
internal typealias QuestionnaireScreenRoute = surveys.QuestionnaireRoute
