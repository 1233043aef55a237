/*
 * Non-suspending: calls the repository's validateSession and posts no LiveData state.
 */
package auth.coroutines

import com.jalletia.one.auth.viewmodel.AuthViewModel

fun ValidateSessionLambda(viewModel: AuthViewModel) {
    viewModel.iRepository.validateSession()
}
