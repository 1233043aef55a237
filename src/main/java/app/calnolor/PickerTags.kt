package app.calnolor

import androidx.compose.ui.text.TextStyle
import rx.EventChannel
import rx.LazyFactory

/** Holds the logger that SubmitCalnoLorCoroutine and PayableAmountSubmitter report the renewal's payable-amount request to. */
internal object PickerTags {
    val placeholderLocal: EventChannel = LazyFactory.create { }
    val logger: EventChannel get() = placeholderLocal

    /** The renewal top bar's Done text (ComposableSingletons2.DoneText): the form's Done style, as its twin doneButtonComposable. */
    val primaryTextStyle: TextStyle get() = doneTextStyle

    /** The renewal top bar's Submit text (ComposableSingletons2.SubmitButtonText): the package's error text style. */
    val errorTextStyle: TextStyle get() = secondaryTextStyles.errorTextStyle
}
