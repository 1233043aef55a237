package widget

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar

/** Shows the app's snackbars: a title string, an optional detail line, an optional icon action. */
object SnackbarUtils {
    /**
     * Shows a snackbar on anchor and returns it. A non-zero icon becomes the action button, which
     * runs onAction; a non-zero color tints the background; duration is in milliseconds.
     */
    @JvmStatic
    fun make(
        anchor: View,
        message: Int,
        text: String?,
        icon: Int,
        color: Int,
        duration: Int,
        onAction: () -> Unit
    ): Snackbar {
        val context = anchor.context
        val title = if (message != 0) context.getString(message) else null
        val body = listOfNotNull(title, text?.takeIf { it.isNotBlank() }).joinToString("\n")
        val snackbar = Snackbar.make(anchor, body, duration)
        if (color != 0) {
            snackbar.setBackgroundTint(ContextCompat.getColor(context, color))
        }
        if (icon != 0) {
            snackbar.setAction("") { onAction() }
            snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_action)
                ?.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
        }
        snackbar.show()
        return snackbar
    }
}
