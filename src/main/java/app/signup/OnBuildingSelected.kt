/*
 * Applies a building picked from the dropdown. The choice is written into the form state and the
 * form is revalidated against the account list. Then the bottom sheet is hidden and the submitting
 * flag is cleared.
 */
package app.signup

import android.content.Context
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import com.jalletia.one.profile.model.AccountInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Handler for building selection. Updates form state and performs validation. */
@OptIn(ExperimentalMaterial3Api::class)
class OnBuildingSelected(
  private val context: Context,
  private val accounts: List<AccountInfo>,
  private val scope: CoroutineScope,
  private val formState: MutableState<SignUpAccountInfoState>,
  private val uiState: MutableState<ErrorStates>,
  private val navigator: SheetState,
  private val isSubmitting: MutableState<Boolean>
) : (AccountInfo) -> Unit {
  override fun invoke(info: AccountInfo) {
    // The form state is replaced before validation, so validateForm sees the newly chosen
    // building.
    formState.value = formState.value.copy(building = info)
    uiState.value = validateForm(context, formState.value, uiState.value, accounts)
    // invokeOnCompletion runs whether hide finishes or is cancelled, so isSubmitting is reset in
    // both cases.
    scope.launch { navigator.hide() }
      .invokeOnCompletion { isSubmitting.value = false }
  }
}
