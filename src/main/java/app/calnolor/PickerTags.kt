package app.calnolor

import androidx.compose.ui.text.TextStyle
import rx.EventChannel
import rx.LazyFactory

/** Holds the logger that SubmitCalnoLorCoroutine and PayableAmountSubmitter report the renewal's payable-amount request to. */
internal object PickerTags {
    val placeholderLocal: EventChannel = LazyFactory.create { }
    val logger: EventChannel get() = placeholderLocal

    /** The renewal top bar's Done and Submit texts (ComposableSingletons2.DoneText, SubmitButtonText): the form's Done style, as its twin doneButtonComposable. */
    val primaryTextStyle: TextStyle get() = doneTextStyle
}
