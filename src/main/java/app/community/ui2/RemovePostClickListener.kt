/*
 * Handles the dialog it is attached to. Only the positive button asks the community view model to
 * remove the listing by post id, with a fixed removal reason. Every other button does nothing.
 */
package app.community.ui2

import android.content.DialogInterface
import com.jalletia.one.community.model.MarketplaceRemovalRequest
import com.jalletia.one.community.model.PostDetails

class RemovePostClickListener(
    private val fragment: PostDetailFragment,
    private val postDetails: PostDetails
) : DialogInterface.OnClickListener {
    override fun onClick(
        dialog: DialogInterface,
        which: Int
    ) {
        when (which) {
            DialogInterface.BUTTON_POSITIVE -> fragment.communityViewModel.removeListing(
                postDetails.id,
                MarketplaceRemovalRequest(
                    "User removed through app."
                )
            )
            else -> {}
        }
    }
}
