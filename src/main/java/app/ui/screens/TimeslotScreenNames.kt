package app.ui.screens

import androidx.compose.ui.text.TextStyle

/** The timeslot screen's button style, under the name the event buttons' contents read it. */
object TimeslotScreen {
    val buttonStyle: TextStyle
        get() = app.ui.screens.buttonStyle

    /** The screen's log channel, as VisibilityToggleSupplier reads it from Java. */
    @JvmField
    val sharedState: rx.EventChannel = app.ui.screens.sharedState
}
