/*
 * Flags isInvalid when phoneText does not match Android's phone-number pattern.
 */
package app.questionnaire

import android.util.Patterns
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState

@Composable
fun PhoneValidationEffect(
    phoneText: MutableState<String>,
    isInvalid: MutableState<Boolean>
) {
    // Keyed on Unit, so the check runs once on entry and later edits to phoneText are not
    // rechecked.
    LaunchedEffect(Unit) {
        isInvalid.value = !Patterns.PHONE.matcher(phoneText.value).matches()
    }
}
