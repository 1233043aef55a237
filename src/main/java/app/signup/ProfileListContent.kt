/*
 * Adds the sign-up form rows to a LazyListScope in a fixed order: headers, the account row,
 * building and company pickers, profile fields, an optional error line, the form section, the
 * switch row, the consent row, the action button and an optional spacer. The row objects share the
 * same MutableState holders, so an edit in one row is seen by the others on recomposition. The
 * order of the item calls is the order in which the rows appear on screen.
 */
package app.signup

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import com.jalletia.one.profile.model.AccountInfo
import app.ui3.TextFieldTextStyles
import androidx.compose.ui.text.AnnotatedString
import inputtext.DisplayTransformation

/**
 * screenState is a plain snapshot used only by HeaderItem, while formState is the live
 * MutableState that the editable rows read and write.
 */
internal class ProfileListContent(
        private val accounts: List<AccountInfo>,
        private val screenState: SignUpAccountInfoState,
        private val navigator: TextFieldTextStyles,
        private val context: Context,
        private val formState: MutableState<SignUpAccountInfoState>,
        private val uiState: MutableState<ErrorStates>,
        private val isLoading: MutableState<Boolean>,
        private val errorState: MutableState<Boolean>,
        private val tabState: MutableState<DisplayTransformation>,
        private val bannerState: MutableState<Boolean>,
        private val dialogState: MutableState<Boolean>,
        private val showDialog: MutableState<Boolean>,
        private val dispatcher: AnnotatedString,
        private val pendingAction: MutableState<Boolean>,
        private val onAccountClick:
                (AccountInfo) ->
                Unit,
) {
    /**
     * uiState.passwordError and showDialog are read here, while the list is being built, and not
     * inside an item. Whether their rows are added therefore depends on their values at the time
     * this builder runs.
     */
    operator fun invoke(scope: LazyListScope) {
        scope.item { headerTitle() }
        scope.item { headerSubtitle() }
        scope.item { HeaderItem(screenState = screenState, navigator = navigator) }
        scope.item {
            AccountInfoItem(
                            context = context,
                            accounts = accounts,
                            navigator = navigator,
                            uiState = uiState,
                            screenState = formState,
                    )
                    .invoke(index = 0)
        }
        // The building and company pickers are left out entirely when there are no accounts to
        // choose from.
        if (accounts.isNotEmpty()) {
            scope.item {
                BuildingSelectItem(
                        buildings = accounts,
                        scope = navigator,
                        screenState = formState,
                        uiState = uiState,
                        isLoading = isLoading
                ).invoke(index = 0)
            }
            scope.item {
                CompanySelectItem(
                                accounts = accounts,
                                scope = navigator,
                                uiState = uiState,
                                screenState = formState,
                                errorState = errorState
                        )
                        .invoke(index = 0)
            }
        }
        scope.item {
            AccountItemContent(
                            context = context,
                            accounts = accounts,
                            navigator = navigator,
                            uiState = uiState,
                            screenState = formState,
                    )
                    .invoke(index = 0)
        }
        // ProfileFieldItem is the only row given tabState and bannerState.
        scope.item {
            ProfileFieldItem(context, accounts, navigator, formState, uiState, tabState, bannerState)
                    .invoke(this, currentComposer, 0)
        }
        // The full-name supporting-text row is added only when passwordError is true.
        if (uiState.value.passwordError) {
            scope.item { AccountNameItem(scope = navigator, uiState = uiState).invoke() }
        }
        scope.item {
            FormSectionItem(context, accounts, navigator, formState, uiState, dialogState, showDialog)
                    .invoke(index = 0)
        }
        // The switch row and ActionButtonItem below receive the same pendingAction state.
        scope.item { SwitchRowItem(dispatcher, pendingAction).invoke(index = 0) }
        scope.item { AgreementItem(formState).invoke() }
        scope.item {
            ActionButtonItem(
                            context = context,
                            accounts = accounts,
                            onAccountClick = onAccountClick,
                            uiState = uiState,
                            pendingAction = pendingAction,
                            screenState = formState,
                    )
                    .invoke(index = 0)
        }
        // The trailing logoSpacer item appears only while showDialog is true.
        if (showDialog.value) {
            scope.item { logoSpacer() }
        }
    }
}
