/*
 * Holds the date text, the reason input with its layout, and the terminate button of the
 * ac_recurring_extension_cancellation_form layout, whose root is a LinearLayout. inflate creates
 * the layout and bind fills the fields from it.
 */
package ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jalletia.one.R

/** The views of layout ac_recurring_extension_cancellation_form (elrerel.RecurringExtensionCancellationFragment). */
class RecurringExtensionCancellationBinding(
    val root: LinearLayout,
    val textViewDate: TextView,
    val textInputLayoutReason: TextInputLayout,
    val textInputEditReason: TextInputEditText,
    val buttonTerminate: MaterialButton,
) {
    /** The reason field, under the name the terminate listener uses. */
    val reasonInput: TextInputEditText get() = textInputEditReason

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RecurringExtensionCancellationBinding {
            val root = inflater.inflate(R.layout.ac_recurring_extension_cancellation_form, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * Each findViewById takes its type from the constructor parameter. An absent view makes !!
         * throw a NullPointerException that carries no resource name. A root that is not a
         * LinearLayout throws ClassCastException before any lookup runs, since it is the first
         * argument.
         */
        @JvmStatic
        fun bind(view: View): RecurringExtensionCancellationBinding = RecurringExtensionCancellationBinding(
            view as LinearLayout,
            view.findViewById(R.id.textViewDate)!!,
            view.findViewById(R.id.textInputLayoutReason)!!,
            view.findViewById(R.id.textInputEditReason)!!,
            view.findViewById(R.id.buttonTerminate)!!,
        )
    }
}
