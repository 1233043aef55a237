/*
 * For kind 0, reads a non-null Uri into photoFile, logs its size and shows the photo; a null Uri
 * clears photoFile.
 */
package activities

import android.net.Uri
import files.FileUtils
import com.jalletia.one.view.activity.MixedLogMessages
import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * kind 0 takes a picked photo Uri for AttendanceRemarksFragment; any other value replaces a
 * SnapshotStateList's contents with p1.
 */
class UriSelectionHandler(private val target: Any, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val backStack = target as AttendanceRemarksFragment
                val uri = p1 as Uri?
                if (uri != null) {
                    backStack.logger.debug(LogMessageSupplier(uri, 0))
                    backStack.photoFile = FileUtils.readFile(uri)
                    backStack.logger.debug(MixedLogMessages(backStack, 1))
                    // A null photoFile gives a null length, which is logged as 0L.
                    backStack.photoFile?.length().apply {
                        backStack.logger.debug(SizeLogLambda(this ?: 0L))
                    }
                    backStack.setPhoto(uri)
                } else {
                    // A null Uri drops any previously read photo.
                    backStack.photoFile = null
                }
                // Runs on both paths, after photoFile has been assigned.
                backStack.updateSubmitEnabled()
            }

            else -> {
                val backStack = target as SnapshotStateList<Any?>
                val paths = p1 as List<*>

                // Clear followed by addAll replaces the contents in place, so holders of this same
                // list object see the new items.
                backStack.clear()
                backStack.addAll(paths)
            }
        }
    }
}
