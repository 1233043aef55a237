/*
 * Narrows the selectable accounts to those in the chosen building and clears the office choice,
 * writing both results into shared Compose state.
 */
package app.signup

import androidx.compose.runtime.MutableState
import com.jalletia.one.profile.model.AccountInfo

internal class BuildingFilterAction(
    private val accounts: List<AccountInfo>,
    private val screenState: MutableState<SignUpAccountInfoState>,
    private val filteredAccounts: MutableState<List<AccountInfo>>,
) {
    suspend operator fun invoke() {
        // With zero or one account, nothing is filtered or cleared.
        if (accounts.size > 1) {
            val list = accounts.filter { it.buildingName == screenState.value.building?.buildingName }
            filteredAccounts.value = list
            screenState.value = screenState.value.copy(office = null)
            validationErrors.debug { "building changed: office cleared, building = ${screenState.value.building}" }
        }
    }
}
