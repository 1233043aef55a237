package com.jalletia.one.view.activity

/* Log lines and small helpers that other screens import from this package. */

class CacheLogMessages(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "refreshQrCode: reading the cached QR code"
}

class CreateButtonObservableMessage(private val value: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "conversation = $value"
}

class PromotionInfoLogMessage(private val value: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "cachedPromotion = $value"
}

class SendExpiredTokenMessage(private val value: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "bannerAdapter set: $value"
}

/** Names the logger of the class that creates it (see rx.LazyFactory). */
class QueueConfigSupplier(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = Unit
}

/** A day name as a label: "MONDAY" becomes "Monday". */
class LabelMapper(private val kind: Int) : (Any?) -> CharSequence {
    override fun invoke(value: Any?): CharSequence = value.toString().lowercase().replaceFirstChar { it.titlecase() }
}

/** BaseActivity's hideLoading, under the import some callers use (the member is what runs). */
fun hideLoading(activity: BaseActivity) = activity.hideLoading()

/** BaseActivity's showLoading, under the import some callers use (the member is what runs). */
fun showLoading(activity: BaseActivity) = activity.showLoading()

/** The same with the mask the Java callers pass (BaseActivity.showLoading(mask)). */
fun showLoading(activity: BaseActivity, mask: Int) = activity.showLoading(mask)

/** An error snackbar with the given text (unknown-error title when none). */
fun BaseActivity.showErrorMessage(message: Int, text: String?, cancelable: Boolean = false) =
    showSnackbar(message, text, isError = true)

/** The live data that one load of the emergency-broadcast staff counts is posted to. */
object FmLiveDataFactory {
    @JvmStatic
    fun create(viewModel: com.jalletia.one.obtavo.viewmodel.ObtaVoViewModel) =
        androidx.lifecycle.MutableLiveData<com.jalletia.common.model.Resource<List<com.jalletia.one.obtavo.model.EbStaffListCount>>>()
}
