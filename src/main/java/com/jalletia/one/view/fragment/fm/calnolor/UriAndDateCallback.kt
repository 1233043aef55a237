/*
 * One Function1 with two jobs chosen by kind. Kind 0 reports a picked image uri and, when there is
 * one, launches the fragment's image picker with it. Any other kind formats a picked date and
 * passes the text to the setter held in param.
 */
package com.jalletia.one.view.fragment.fm.calnolor

import android.net.Uri
import com.jalletia.one.view.activity.LoginTypeLogSupplier
import app.security.crypto.DateFormatter
import java.util.Date
import java.util.Locale

class UriAndDateCallback : Function1<Any?, Unit> {

    constructor(
        param: Any,
        kind: Int
    ) {
        this.param = param
        this.kind = kind
    }

    val param: Any
    val kind: Int

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> uploadScreenshotLambda(p1 as Uri?)
            else -> infoAsked(p1 as Date?, param as (String) -> Unit)
        }
    }

    private fun uploadScreenshotLambda(uri: Uri?) {
        val fragment = param as CalnoLorFragment

        fragment.pendingActions.send(LoginTypeLogSupplier(uri, 1))

        // The action is sent even for a null uri, but the launcher runs only when a uri was
        // picked.
        if (uri != null) {
            fragment.imagePickerLauncher.launch(Pair(uri, null))
        }
    }

    private fun infoAsked(selectedDate: Date?, fieldSetter: (String) -> Unit) {
        // A null date yields an empty string. Otherwise the text is a two-digit day, an English
        // three-letter month and a four-digit year, because Locale.US is used.
        val dateStr = if (selectedDate != null) DateFormatter.format("dd MMM yyyy", selectedDate, Locale.US) else ""

        fieldSetter.invoke(dateStr)
    }
}
