/*
 * Builds one lazy-list item that holds the mobile number text field. It reads the number from the
 * form state, and the error flag and optional supporting text from the error state. It hands these
 * to JalletiaTextField.render with a MobileNumberTransformation. Edits go through a cached
 * AccountFieldUpdater, which writes the form state and revalidates, so the next recomposition
 * shows the new value and its errors.
 */
package app.signup

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jalletia.one.profile.model.AccountInfo
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.foundation.lazy.LazyItemScope
import app.ui3.JalletiaTextField
import app.ui3.TextFieldTextStyles
import transformation.MobileNumberTransformation
import w1.c2_2

class AccountInfoItem(
    private val context: Context,
    private val accounts: List<AccountInfo>,
    private val scrollState: TextFieldTextStyles,
    private val formState: MutableState<SignUpAccountInfoState>,
    private val uiState: MutableState<ErrorStates>,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override
    operator fun invoke(
        p1: LazyItemScope,
        p2: Composer,
        p3: Int,
    ) {
        // When the changed flags report no new input and the composer allows skipping, the whole
        // item is skipped and the field already emitted stays as it is.
        if ((p3 and 0x11) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            // A null number is shown as an empty field rather than failing.
            val value = formState.value.mobileNumber ?: ""
            val uiStateValue = uiState.value
            val supportingText = uiStateValue.mobileNumberSupportingText
            // Each branch opens its own replace group, so the composition's slot layout stays
            // consistent when supporting text appears or disappears. With no text, the supporting
            // slot receives null.
            val supporting = if (supportingText == null) {
                    p2.startReplaceGroup(1208290764)
                    p2.endReplaceGroup()
                    null
                } else {
                    p2.startReplaceGroup(1208290765)
                    val content = ComposableLambdaKt.c(
                        -136585862,
                        SupportingTextContent(supportingText),
                        p2,
                    )
                    p2.endReplaceGroup()
                    content
                }
            val isError = uiStateValue.mobileNumberError
            val keyboardOptions = c2_2(4, 6, 115)
            val visualTransformation = MobileNumberTransformation()
            val modifier = Modifier.fillMaxWidth()
                .padding(top = 32.dp)
            // The handler is rebuilt only when context or accounts change, or on first use when
            // the slot still holds Composer.Empty. Otherwise the cached instance is reused across
            // recompositions.
            val changed = p2.changed(context) or p2.changed(accounts)
            var onValueChange = p2.rememberedValue()
            if (changed || onValueChange === Composer.Empty) {
                onValueChange = AccountFieldUpdater(context, accounts, formState, uiState)
                p2.updateRememberedValue(onValueChange)
            }
            JalletiaTextField.render(
                value,
                onValueChange as (String) -> Unit,
                modifier,
                false,
                false,
                scrollState,
                mobileNumberTitle,
                mobileNumberPlaceholder,
                null,
                null,
                supporting,
                isError,
                visualTransformation,
                keyboardOptions,
                null,
                0,
                0,
                0,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                p2,
                14352768,
                196608,
                0,
                268373784,
            )
        }
    }
}
