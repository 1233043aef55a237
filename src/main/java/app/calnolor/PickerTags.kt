package app.calnolor

import rx.EventChannel
import rx.LazyFactory

/** Holds the logger that SubmitCalnoLorCoroutine and PayableAmountSubmitter report the renewal's payable-amount request to. */
internal object PickerTags {
    val placeholderLocal: EventChannel = LazyFactory.create { }
    val logger: EventChannel get() = placeholderLocal
}
