package app.state

import com.jalletia.one.viewxt.ScanResult2

/** Log line of a QR scan result handed to the community screen. */
class StateUpdater(private val result: ScanResult2?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "onScanResult: result = $result"
}
