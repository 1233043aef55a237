package app.callbacks

import com.jalletia.one.obtavo.model.DocumentCategory
import androidx.core.os.bundleOf

/**
 * Opens the circulars of the clicked document category.
 */
class DocumentCategoryHandler(private val fragment: CircularsFragment) : (DocumentCategory) -> Unit {

    /**
     * Navigation is skipped when no activity is attached.
     */
    override fun invoke(categoryNode: DocumentCategory) {
        // mainActivity is a Fragment member
        fragment.getMainActivity()?.navigateTo(
            CircularsFragment2().also {
                // The clicked category travels to the new fragment under the key ARG_DOCUMENT.
                it.arguments = bundleOf("ARG_DOCUMENT" to categoryNode)
            },
            true
        )
    }
}
