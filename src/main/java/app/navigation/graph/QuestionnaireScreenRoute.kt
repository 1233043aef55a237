package app.navigation.graph

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name keeps the route's identity independent of this package.
 */
@Serializable
@SerialName("com.jalletia.one.view.fragment.fm.surveys.SurveysFragment.Routes.QuestionnaireScreenRoute")
internal data class QuestionnaireScreenRoute(val detailsJson: String)
