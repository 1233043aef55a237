package ui.binding

import android.view.View
import android.widget.CompoundButton

/**
 * The toggles of a form, for the click listeners that flip them (app.dialogs.OneTimeEventClickListener,
 * RecurringEventClickListener, DismissOrToggleListener, app.cyneza.ui2.CheckToggleClickListener*).
 * No layout of the app inflates it; those listeners reach it only from kinds nobody constructs.
 */
class FormBindings(
    @JvmField val root: View,
    @JvmField val oneTimeCheckBox: CompoundButton,
    @JvmField val recurringCheckBox: CompoundButton,
    @JvmField val btnWeSun: CompoundButton,
    @JvmField val btnWeThu: CompoundButton,
    @JvmField val ownerRadioButton: CompoundButton,
    @JvmField val tenantRadioButton: CompoundButton,
)
