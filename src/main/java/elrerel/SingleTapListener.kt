package elrerel

import android.view.View
import android.widget.EditText
import app.view.bridge.setOnSingleTapListener

/** The single-tap listener in the form DateListResourceHandler passes it: given the tapped view. */
internal fun EditText.setOnSingleTapListener(listener: (View?) -> Any?) {
    val onTap: () -> Any? = { listener(this) }
    setOnSingleTapListener(onTap)
}
