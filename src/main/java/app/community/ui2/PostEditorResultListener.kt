/*
 * Handles the post editor's fragment result by reading updated PostDetails from the bundle. It
 * sets the refresh flag only when details came back, then hands them to setDetails.
 */
package app.community.ui2

import android.os.Bundle
import app.util.getParcelableCompat as argument
import com.jalletia.one.community.model.PostDetails

class PostEditorResultListener(private val fragment: PostDetailFragment) :
    (String, Bundle) -> Unit {

    override fun invoke(key: String, result: Bundle) {
        val logger = fragment.logger
        logger.debug { "Received fragment result for key $key" }

        val details = result.argument("PostEditorFragment#KEY_UPDATED_DETAILS", PostDetails::class.java)
        logger.debug { "Updated post details: $details" }
        // A result without details resets any earlier refresh flag to false.
        fragment.shouldRefresh = details != null
        logger.debug { "Should refresh: ${fragment.shouldRefresh}" }

        details?.let(fragment::setDetails)
    }
}
