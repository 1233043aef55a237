/*
 * Two text fields of the name card form that read and write the shared profile state. The full
 * name field also rewrites the shared error state on each keystroke, and its supporting text and
 * error flag come from that state.
 */
package profile.ui

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.ui3.TextField
import app.ui3.TextFieldTextStyles
import com.jalletia.one.profile.model.LocalUserProfile

/** The full name field of the name card form; an empty name is flagged as it is typed. */
@Composable
fun FullNameItem2(
    context: Context,
    profileState: MutableState<LocalUserProfile>,
    pendingState: MutableState<ErrorStates>,
    textStyles: TextFieldTextStyles
) {
    // Read during composition. A null message leaves supportingText null, so the field shows no
    // supporting slot; a message is drawn through SubtitleText.
    val message = pendingState.value.fullNameSupportingText
    // Each edit stores the new name before validating, so checkFullName sees the typed value, and
    // only that field's check is requested.
    TextField(
        value = profileState.value.fullName ?: "",
        onValueChange = {
            profileState.value = profileState.value.copy(fullName = it)
            pendingState.value = validateProfile(context, profileState.value, pendingState.value, checkFullName = true)
        },
        modifier = Modifier.fillMaxWidth().padding(top = 32.dp),
        textStyles = textStyles.toAppStyles(),
        label = ProfileComposables.fullNameLabel,
        placeholder = ProfileComposables.blankText,
        supportingText = if (message == null) null else { { SubtitleText(message)() } },
        isError = pendingState.value.fullNameError,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
    )
}

/** The optional job title field of the name card form; it is never marked invalid. */
@Composable
fun JobTitleItem2(
    textStyles: TextFieldTextStyles,
    profileState: MutableState<LocalUserProfile>
) {
    // Edits only update the profile copy: no validation runs, and no error flag or supporting text
    // is passed.
    TextField(
        value = profileState.value.jobTitle ?: "",
        onValueChange = { profileState.value = profileState.value.copy(jobTitle = it) },
        modifier = Modifier.fillMaxWidth().padding(top = 32.dp),
        textStyles = textStyles.toAppStyles(),
        label = ProfileComposables.jobTitleLabel,
        placeholder = ProfileComposables.emptyText,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
    )
}
