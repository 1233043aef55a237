/*
 * A no-argument function whose behaviour is chosen by kind. Each branch casts target to the type
 * it needs, so a target of the wrong type fails with ClassCastException. Kind 0 builds a QR code
 * DAO, 2 runs a toolbar click, 4 sets a Boolean state to false, and 1, 3 and any other value
 * return a log message.
 */
package qrcode

import androidx.compose.runtime.MutableState
import app.cache.QrCodeDao_Impl
import com.google.android.material.tabs.TabLayout
import com.jalletia.one.qr.db.QrCodeDatabase_Impl
import com.jalletia.one.profile.model.AccountInfo
import com.jalletia.one.view.activity.BaseActivity
import com.jalletia.one.view.activity.MainActivity

class LambdaAction(
    private val target: Any?,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> QrCodeDao_Impl(target as QrCodeDatabase_Impl)
        1 -> "onApplyWindowInsets: hasNavigationBar = ${(target as BaseActivity).hasNavigationBar}"
        2 -> run {
            val it = target as MainActivity
            it.handleActionToolbarClick(null)
            Unit
        }
        3 -> "onTabSelected: tab = ${(target as TabLayout.Tab?)?.position}"
        4 -> { (target as MutableState<Boolean>).value = false; Unit }
        else -> "fetchAccountList: defaultAccount = ${target as AccountInfo?}"
    }
}
