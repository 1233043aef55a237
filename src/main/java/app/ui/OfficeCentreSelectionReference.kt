/*
 * Adapts the fragment's selectOfficeCentre method into a function value that forwards each chosen
 * office centre to it.
 */
package app.ui

import com.jalletia.one.common.model.OfficeCentreInfo

internal class OfficeCentreSelectionReference(private val receiver: CommunityFragment) : (OfficeCentreInfo) -> Unit {
	override fun invoke(officeCentre: OfficeCentreInfo) = receiver.selectOfficeCentre(officeCentre)
}
