package app.callbacks2

import android.content.DialogInterface
import res.StringResIds
import app.login.LoginFragment
import com.jalletia.one.common.model.OfficeCentreInfo
import retrofit2.Response

/**
 * Builds a debug log message for [value]; [kind] selects the message.
 * Kind 0 instead resets the editor's field and its validation state.
 */
class ResponseLogger(val value: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> (value as EventEditorFragment).run {
            // binding must still be set here, or this throws.
            binding!!.valueField.run {
            setText(StringResIds.n_a)
            isEnabled = true }
            // After a reset the field is editable with placeholder text, but the form is marked
            // invalid.
            updateValidation(isValid = false)
            Unit }
        // Nullable casts let a null response print as "null" instead of throwing.
        1 -> "getPromotionDetails: response = " + (value as Response<*>?)
        2 -> "onCreate: registrationToken = " + (value as LoginFragment).registrationToken
        3 -> "bind: eventOfficeCentre = " + (value as OfficeCentreInfo?)
        else -> "onCancel: dialog = " + (value as DialogInterface?)
    }
}
