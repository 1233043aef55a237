/*
 * Applies an office picked from the dropdown in three steps. It stores the office in the form
 * state, recomputes the error state with validateForm using the office list, and then hides the
 * bottom sheet.
 */
package app.signup

import android.content.Context
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import com.jalletia.one.profile.model.AccountInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Handler for office selection. Updates form state and performs validation. */
@OptIn(ExperimentalMaterial3Api::class)
class OnOfficeSelected(
  private val context: Context,
  private val offices: List<AccountInfo>,
  private val scope: CoroutineScope,
  private val formState: MutableState<SignUpAccountInfoState>,
  private val uiState: MutableState<ErrorStates>,
  private val navigator: SheetState,
  private val isSubmitting: MutableState<Boolean>
) : (AccountInfo) -> Unit {
  override fun invoke(info: AccountInfo) {
    // copy keeps every other field, including the chosen building, and swaps only the office.
    formState.value = formState.value.copy(office = info)
    uiState.value =
      validateForm(context, formState.value, uiState.value, offices)
    // Hiding runs in a coroutine because SheetState.hide suspends. isSubmitting turns false once
    // that job completes or is cancelled.
    scope.launch { navigator.hide() }
      .invokeOnCompletion { isSubmitting.value = false }
  }
}
