package app.view.bridge

import com.jalletia.one.viewxt.ScanResult2

class PinFormatResultListener(
    val onResult: (ScanResult2) -> Unit,
) : k.a_2<Any?> {

    override fun a(result: Any?) {
        // Any other result type throws ClassCastException.
        result as ql.t_2
        // The FORMAT_PIN_ENTRY tag counts as cancelled; any other value counts as success.
        val isCancelled = result.b == "FORMAT_PIN_ENTRY"
        if (isCancelled) {
            onResult(ScanResult2.Cancelled)
        } else {
            onResult(ScanResult2.Success(result.a))
        }
    }
}
