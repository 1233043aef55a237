/*
 * Bundles three unrelated callbacks chosen by kind, and each one casts owner and argument to the
 * types its branch expects. Kind 0 asks the order view model to load the retail store named in a
 * non-null request. Kind 1 reports an account's identifying fields to a log builder. Any other
 * kind logs a URI and then passes it on to a result handler.
 */
package app.ui

import android.net.Uri
import app.logging.AccountLogMessage
import app.logging.UriLogMessage
import app.session.LogBuilder
import app.util.report
import com.jalletia.one.community.model.domain.OpcOrderRequest
import com.jalletia.one.community.viewmodel.opc.OpcViewModel
import com.jalletia.one.profile.model.AccountInfo
import com.jalletia.one.view.fragment.ResultHandler
import com.jalletia.one.viewxt.ViewLogger

internal class OpcActionHandler(
    private val owner: Any,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val viewModel = owner as OpcViewModel
                val request = arg as OpcOrderRequest?
                if (request != null) {
                    viewModel.loadRetailStore(request.retailStoreId)
                }
            }
            1 -> {
                val account = owner as AccountInfo
                val scope = arg as LogBuilder
                // The id and centre-code pairs go in as key-value entries, together with the
                // account log message.
                scope.report(
                    arrayOf(
                        "AccountInfo.id" to account.id,
                        "AccountInfo.officeCentreCode" to account.officeCentreCode,
                        "AccountInfo.landlordId" to account.landlordId,
                        "AccountInfo.landlordCentreCode" to account.landlordCentreCode
                    ),
                    AccountLogMessage(account, 2)
                )
            }
            else -> {
                val handler = owner as ResultHandler
                val uri = arg as Uri
                ViewLogger.log(UriLogMessage(uri, 1))
                handler.invoke(uri)
            }
        }
    }
}
