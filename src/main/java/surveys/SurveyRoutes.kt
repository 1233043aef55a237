package surveys

import kotlinx.serialization.Serializable

/** The destinations of QuestionnaireFragment's NavHost. */
@Serializable
object SurveysRoute

/** One questionnaire; the template travels as its JSON. */
@Serializable
data class QuestionnaireRoute(val templateJson: String)

/** The error dialog with its message. */
@Serializable
data class ErrorRoute(val message: String)

/** The dialog that confirms leaving a questionnaire. */
@Serializable
object ConfirmRoute

/** The page shown after a questionnaire was submitted. */
@Serializable
object SurveyCompletedRoute
