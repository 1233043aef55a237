package login

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.callbacks2.LandlordSignUpCallback
import com.jalletia.one.profile.model.AccountInfo
import com.jalletia.one.view.fragment.community.events.NavigationLambda
import app.di.MessageSupplier
import signup.AuthUiState
import app.signup.SignupScreen

@Composable
fun AccountListContent(fragment: LoginFragment) {
    val uiState: AuthUiState = fragment.uiState
    val accounts: List<AccountInfo> = fragment.accountList

    // Keyed on the fragment, so each callback keeps one instance across recompositions and is
    // rebuilt only when a different fragment is passed in.
    val onMessage = remember(fragment) { MessageSupplier(fragment, 1) }
    val onNavigate = remember(fragment) { NavigationLambda(fragment, 3) }
    val onAccountSwitch = remember(fragment) { AccountSwitchCallback(fragment) }
    val onLandlordSignUp = remember(fragment) { LandlordSignUpCallback(fragment, 1) }

    SignupScreen(
        uiState = uiState,
        accounts = accounts,
        onMessage = onMessage,
        onNavigate = onNavigate,
        onAccountSwitch = onAccountSwitch,
        onLandlordSignUp = onLandlordSignUp,
        null,
    )
}
