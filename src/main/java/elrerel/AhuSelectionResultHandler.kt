/*
 * Handles a string-keyed result bundle: it logs the key, then reads a triggered flag that defaults
 * to false when absent. Only when the flag is set does it save the AHU list carried in the bundle,
 * show the AHU names in the AHU text and send three more log suppliers to the fragment's
 * validation subject.
 */
package elrerel

import app.callbacks2.LazyAhuLogMessage
import android.os.Bundle
import app.util.getParcelableListCompat
import com.jalletia.one.obtavo.model.AcAhuInfo
import com.jalletia.one.view.activity.PrefixedStringLog
import com.jalletia.one.view.fragment.community.market.chat.ChatDebugLogSupplier
import com.jalletia.one.view.fragment.community.market.chat.DebugMessageSupplier

internal class AhuSelectionResultHandler(
        private val fragment: NewAdHocExtensionFragment
) : (String, Bundle) -> Unit {
    override fun invoke(key: String, result: Bundle) {
        fragment.validationSubject.send(PrefixedStringLog(key, 3))
        val triggered =
                result.getBoolean(
                        "FmElreRelAhuSelectionFragment#KEY_TRIGGERED",
                        false
                )
        fragment.validationSubject.send(
                AhuSelectionLogger(
                        triggered
                )
        )
        if (triggered) {
            // apply the AHUs returned by the selection screen
            fragment.saveSelectedAhus(
                    result.getParcelableListCompat(
                            "FmElreRelAhuSelectionFragment#KEY_SELECTION",
                            AcAhuInfo::class.java
                    )
            )
            // Names are joined with the default ", " separator, so "A" and "B" show as "A, B". A
            // null selection, or names that join to blank text, set the text to null. The binding
            // must be non-null here or `!!` throws.
            fragment.binding!!.ahuText.text = fragment.getSelectedAhus()
                    ?.joinToString { it.name }
                    ?.takeIf { it.isNotBlank() }
            fragment.validationSubject.send(ChatDebugLogSupplier(fragment, 3))
            fragment.validationSubject.send(LazyAhuLogMessage(fragment, 2))
            fragment.validationSubject.send(DebugMessageSupplier(fragment, 3))
        }
    }
}
