/*
 * Adds a list item with a label, a bordered three-line address field with a character counter, and
 * an error line. The field reads and writes the shared userProfile state and clears the address
 * flag in errorStates. The border color and the error line read that flag back, so the first
 * keystroke after an error removes both the error border and the message.
 */
package profile.ui

import android.content.Context
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.jalletia.one.profile.model.LocalUserProfile
import resources.R
import app.ui3.TextField
import app.ui3.TextFieldTextStyles
import app.theme.ColorPalette

/**
 * Adds one list item for editing the profile address. Each keystroke stores a new profile and
 * clears only the address error.
 */
internal fun LazyListScope.EditNamecardAddressItem(
    userProfile: MutableState<LocalUserProfile>,
    formStyle: TextFieldTextStyles,
    errorStates: MutableState<ErrorStates>,
    context: Context
) = item {
    // Lives only in this item's composition and is set only by the field's focus callback.
    var isFocused by remember { mutableStateOf(false) }
    // Error outranks focus: with addressError true the border keeps the error color even while
    // focused. Otherwise it is primary when focused, else Ripple, and each switch animates.
    val borderColor by animateColorAsState(
        targetValue =
            if (errorStates.value.addressError) MaterialTheme.colorScheme.error
            else if (isFocused) MaterialTheme.colorScheme.primary else ColorPalette.Ripple,
        label = "EditNamecardScreen.borderColor"
    )
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 32.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text(
            text = stringResource(R.string.address),
            color = ColorPalette.LabelText,
            style = hintStyle
        )
        // The 1 dp outline with 4 dp corners wraps both the field and the counter, so the counter
        // sits inside the same animated border.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .border(width = 1.dp, color = borderColor, shape = RoundedCornerShape(4.dp))
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 12.dp)
            ) {
                // A null address shows as empty. minLines and maxLines are both 3, which holds the
                // field at a fixed three-line height, and the keyboard is asked for a Next action.
                TextField(
                    value = userProfile.value.address ?: "",
                    onValueChange = {
                        userProfile.value = userProfile.value.copy(address = it)
                        errorStates.value = errorStates.value.copy(addressError = false, addressSupportingText = null)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .onFocusChanged { isFocused = it.isFocused },
                    textStyles = formStyle.toAppStyles(),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                    minLines = 3,
                    maxLines = 3
                )
                // Counts the characters of the stored address, or 0 when it is null: an address of
                // "Main St 5" shows "9/500".
                Text(
                    text = "${userProfile.value.address?.length ?: 0}/500",
                    modifier = Modifier.fillMaxWidth(),
                    style = captionStyle,
                    color = ColorPalette.Badge,
                    textAlign = TextAlign.End
                )
            }
        }
        // Shown only while addressError is set; a null supporting text renders as an empty line of
        // error-styled text.
        if (errorStates.value.addressError) Text(
            text = errorStates.value.addressSupportingText ?: "",
            style = formStyle.supportingText,
            color = MaterialTheme.colorScheme.error
        )
    }
}
