/*
 * Callback whose type picks one of two unrelated jobs. Type 0 stores the received value as the
 * broadcast fragment's tabOnePagingFlow. Any other type checks the sign-up email field against
 * Android's email pattern, sets or clears the field error, and enables the next button only on a
 * match.
 */
package app.attendance.search

import android.util.Patterns
import app.ble.ui.DeferredMessage
import res.StringResIds
import com.jalletia.one.view.fragment.BaseFragment
import io.github.oshai.kotlinlogging.KotlinLogging
import kotlinx.coroutines.flow.Flow
import login.EmailValidationLog
import login.SignUpFragment

class FlowOrEmailHandler(
    private val owner: BaseFragment,
    private val type: Int
) : (Any?) -> Unit {
    private val stateHolder = KotlinLogging.logger {}

    override fun invoke(
        response: Any?,
    ) {
        when (type) {
            0 -> {
                // Only the Flow class is checked at runtime, not its type argument, so a non-Flow
                // response throws ClassCastException here.
                @Suppress("UNCHECKED_CAST")
                (owner as EmergencyBroadcastFragment).tabOnePagingFlow.value =
                    response as Flow<Nothing>
            }

            else -> {
                // This cast throws ClassCastException unless response is a String; the email
                // itself is read from the input field.
                response as String
                (owner as SignUpFragment).apply {
                    // Null text is treated as empty, and binding!! throws if the view binding is
                    // gone.
                    val email = binding!!.emailInput.text?.toString() ?: ""
                    stateHolder.debug(DeferredMessage(email, 2))
                    Patterns.EMAIL_ADDRESS.matcher(email).matches().also {
                        stateHolder.debug(EmailValidationLog(it))
                        binding!!.emailAddressTitle.error = if (!it) {
                            getString(StringResIds.error_invalid_email)
                        } else {
                            null
                        }
                        binding!!.buttonNext.isEnabled = it
                    }
                }
            }
        }
    }
}
