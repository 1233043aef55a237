/*
 * Kind 0 compares an ImageData's file id with the target's, and any other kind toggles a terminate
 * button from text.
 */
package app.callbacks3

import app.imagedata.ImageData
import ui.binding.CancellationBinding

class FileMatchHandler(
    private val target: Any?,
    private val kind: Int
) : (Any?) -> Any {
    override fun invoke(p: Any?): Any {
        if (kind == 0) {
            val t = target as ImageData
            // Two entries that both lack a systemFile compare null to null, so they count as a
            // match.
            return (p as ImageData).systemFile?.fileId == t.systemFile?.fileId
        } else {
            val t = target as CancellationBinding
            t.buttonTerminate.setEnabled((p as String).isNotEmpty())
            return Unit
        }
    }
}
