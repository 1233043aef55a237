package app.navigation.graph

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Carries the non-null error text shown in the dialog.
 */
@Serializable
@SerialName("com.jalletia.one.view.fragment.fm.surveys.SurveysFragment.Routes.ServerErrorDialogRoute")
internal data class ServerErrorDialogRoute(val message: String)
