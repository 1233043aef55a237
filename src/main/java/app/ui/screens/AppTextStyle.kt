package app.ui.screens

import androidx.compose.ui.text.TextStyle
import app.theme.BodyTextStyles
import app.signup.LinkClickHandler

/** The text styles of the timeslot page (EventTimeslotContent): the event pages' title and body, and a caption. */
internal object AppTextStyle {
    val SUBTITLE: TextStyle = EventStyles.titleStyle
    val BODY: TextStyle = EventStyles.bodyStyle
    val CAPTION: TextStyle = BodyTextStyles.Caption
}

/** The terms/privacy link handler of the timeslot page's terms row (the sign-up page's, same two callbacks). */
typealias LinkClickListener = LinkClickHandler
