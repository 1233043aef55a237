/*
 * Builds a MarketplacePostRequest from the form's current state and hands it to onSubmit when
 * invoked. A missing office, category or condition falls back to id 0 or an empty code. The price
 * is kept unless the category carries none. Only images that have a systemFile contribute file
 * ids. The first argument to onSubmit is true whenever post is non-null, whatever office was
 * chosen.
 */
package app.callbacks3

import androidx.compose.runtime.MutableState
import app.imagedata.ImageData
import com.jalletia.one.common.model.OfficeCentreInfo
import com.jalletia.one.common.model.SystemData
import com.jalletia.one.community.model.MarketplacePostRequest
import com.jalletia.one.community.model.PostDetails
import androidx.compose.runtime.snapshots.SnapshotStateList

class MarketplacePostAction(
    private val onSubmit: (Boolean, MarketplacePostRequest) -> Unit,
    private val post: PostDetails?,
    private val office: OfficeCentreInfo?,
    private val priceFrom: Long,
    private val priceTo: Long,
    private val category: SystemData?,
    private val condition: SystemData?,
    private val selectedFiles: SnapshotStateList<ImageData>,
    private val priceState: MutableState<String>,
    private val titleState: MutableState<String>,
    private val descriptionState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        val isOfficeSelected = post != null
        val officeId = office?.id ?: 0L
        val category = this.category?.code ?: ""
        val condition = this.condition?.code ?: ""
        // Give-away and trade posts carry no price
        val price: String? = if (category == "GIVING_AWAY" || category == "TRADING") {
            null
        } else {
            // Only dollar signs are stripped, so "$1,200" becomes "1,200" while any other symbol
            // or separator stays in the text.
            priceState.value.replace("\$", "")
        }
        val title = titleState.value
        val description = descriptionState.value
        val files =
            selectedFiles.filter({ it.systemFile != null }).map { it.systemFile?.fileId ?: 0L }
        val param = MarketplacePostRequest(
            officeId,
            priceFrom,
            priceTo,
            category,
            condition,
            price,
            title,
            description,
            files
        )
        onSubmit(isOfficeSelected, param)
    }
}
