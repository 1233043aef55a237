/*
 * Dispatches on kind to one of three actions that share a captured target. Kind 0 opens a Uri,
 * using the target as a Context. Kind 1 renders a collection element as text. Any other kind
 * treats the target as a ReloginFragment and sends three log events through its disposables.
 */
package app.ui3

import android.content.Context
import android.net.Uri
import app.account.ProfileSaveLog
import app.login.ReloginFragment
import app.session.DeleteResult
import com.jalletia.one.view.activity.TokenDeletionLog
import hid.service.callbacks.EventLogMessageSupplier
import kotlin.collections.AbstractCollection
import app.util.IntentUtils

public class MultiActionHandler(private val target: Any, private val kind: Int) : Function1<Any?, Any?> {

  override operator fun invoke(value: Any?): Any? {
    when (kind) {
      0 -> {
        val uri = value as Uri
        IntentUtils.openUrl(target as Context, uri.toString())
        return Unit
      }

      // When the element is the collection itself, a placeholder is printed instead of recursing.
      // A null element becomes "null".
      1 -> return if (value === target as AbstractCollection<*>) "(this Collection)" else value.toString()

      else -> {
        val target = target as ReloginFragment
        val result = value as DeleteResult
        // The three events are sent in this order, and the last two both carry the delete result.
        target.disposables.send(TokenDeletionLog())
        target.disposables.send(EventLogMessageSupplier(result, 2))
        target.disposables.send(ProfileSaveLog(result, 1))
        return Unit
      }
    }
  }
}
