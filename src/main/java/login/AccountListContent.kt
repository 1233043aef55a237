/*
 * Renders SignupScreen from the fragment's current sign-up UI state and account list, and wires
 * its four callbacks to objects built around the same fragment. The callbacks are remembered with
 * the fragment as key, so recompositions reuse the same instances and new ones are made only when
 * a different fragment is passed in.
 */
package login

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.callbacks2.LandlordSignUpCallback
import com.jalletia.one.profile.model.AccountInfo
import com.jalletia.one.view.fragment.community.events.NavigationLambda
import app.signup.SignUpAccountInfoState
import app.signup.SignupScreen

@Composable
fun AccountListContent(fragment: LoginFragment) {
    val uiState: SignUpAccountInfoState = fragment.uiState.value
    val accounts: List<AccountInfo> = fragment.accountList

    val onPrivacyPolicy = remember(fragment) { OpenPrivacyPolicy(fragment) }
    val onTermsOfUse = remember(fragment) { NavigationLambda(fragment, 3) }
    val onClose = remember(fragment) { AccountSwitchCallback(fragment) }
    val onLandlordSignUp = remember(fragment) { LandlordSignUpCallback(fragment, 1) }

    SignupScreen(
        state = uiState,
        accounts = accounts,
        onClose = onClose,
        onTermsOfUseClick = { onTermsOfUse.invoke() },
        onPrivacyPolicyClick = { onPrivacyPolicy.invoke() },
        onCreateAccount = { onLandlordSignUp(it) },
    )
}
