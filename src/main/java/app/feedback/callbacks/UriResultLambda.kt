package app.feedback.callbacks

import android.net.Uri
import app.accountsetup.ObtaVoFragment
import com.jalletia.one.view.fragment.BaseFragment
import com.jalletia.one.view.fragment.ScreenLogFunction

class UriResultLambda(val fragment: BaseFragment, val branch: Int) : Function1<Any?, Any> {
    override fun invoke(p: Any?): Any {
        return when (branch) {
            0 -> {
                val c = fragment as HandymanFragment
                // The uri may be null. It is posted either way, but only a non-null uri is shown.
                val uri = p as Uri?
                c.deferredValue.post(ScreenLogFunction(uri, 2))
                if (uri != null) {
                    c.setImageUri(uri)
                }
                Unit
            }
            else -> {
                val c = fragment as ObtaVoFragment
                val qr = p as String
                // Branch 1 expects a String scan result and links the office it names.
                c.onQrScanned(qr)
                Unit
            }
        }
    }
}
