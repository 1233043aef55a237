package profile.ui

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.jalletia.one.profile.model.LocalUserProfile
import app.ui3.TextField
import app.ui3.TextFieldTextStyles

/**
 * Content for the contact number field. It shows the profile's number and any validation message,
 * and writes edits back through ContactNumberChanged.
 */
@Composable
fun ContactNumberItem(
    context: Context,
    profileState: MutableState<LocalUserProfile>,
    pendingState: MutableState<ErrorStates>,
    textStyles: TextFieldTextStyles
) {
    // A null contact number is shown as an empty field.
    val value = profileState.value.contactNumber ?: ""
    val message = pendingState.value.contactNumberSupportingText
    // Supporting text exists only while the form state holds a message for this field. The error
    // flag is read from the same form state, so both follow the latest validation.
    val supportingText: (@Composable () -> Unit)? = if (message == null) null else { { SubtitleText(message)() } }
    val isError = pendingState.value.contactNumberError
    // The handler captures context, so it is rebuilt when context changes.
    val onValueChange = remember(context) { ContactNumberChanged(context, profileState, pendingState) }
    TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth().padding(top = 32.dp),
        textStyles = textStyles.toAppStyles(),
        label = ProfileComposables.contactOptionalLabel,
        placeholder = ProfileComposables.blankLine,
        supportingText = supportingText,
        isError = isError,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Next),
    )
}
