/*
 * Checks the price text of a sell post and decides whether the form may be posted, writing its
 * results into Compose state objects that the caller owns. A caller builds a PriceParser around
 * its current form state and calls parse, which reads the price text, title, description and image
 * list, and writes back the image count, any currency text found next to the number, the price
 * validity and the post-enabled flag. A new instance is cheap, since it keeps nothing of its own
 * beyond the references it is given.
 */
package app.callbacks3

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.imagedata.ImageData
import app.imagedata.MarketplaceLogger
import com.jalletia.one.common.model.OfficeCentreInfo
import com.jalletia.one.common.model.SystemData

internal class PriceParser(
    private val uploadedImages: SnapshotStateList<ImageData>,
    private val isEdit: Boolean,
    private val office: OfficeCentreInfo?,
    private val category: SystemData?,
    private val condition: SystemData?,
    private val priceInput: MutableState<String>,
    private val priceSuffix: MutableState<String>,
    private val titleState: MutableState<String>,
    private val descriptionState: MutableState<String>,
    private val isPriceEdited: MutableState<Boolean>,
    private val isPriceValid: MutableState<Boolean>,
    private val imageCountState: MutableIntState,
    private val postEnabled: MutableState<Boolean>,
    private val isFormTouched: MutableState<Boolean>,
) {
    fun parse() {
        val input = priceInput.value
        val parsedInput = input.trim()
        // The count is refreshed from the live list before canPost reads it below, so the result
        // follows the images present at this call.
        imageCountState.intValue = uploadedImages.size
        MarketplaceLogger.getLogger().debug { "isEdit: $isEdit" }
        MarketplaceLogger.getLogger().debug { "office: $office" }
        MarketplaceLogger.getLogger().debug { "category: $category" }
        MarketplaceLogger.getLogger().debug { "condition: $condition" }
        MarketplaceLogger.getLogger().debug { "title: ${titleState.value}" }
        MarketplaceLogger.getLogger().debug { "description: ${descriptionState.value}" }
        MarketplaceLogger.getLogger().debug { "price: $parsedInput" }
        MarketplaceLogger.getLogger().debug { "imageCount: ${imageCountState.intValue}" }

        // The price is checked only once the user has typed in the price field under the SELLING
        // category; in every other case the price counts as valid.
        val isSellPost = isPriceEdited.value && category?.code == "SELLING"
        // Separators and zeros are stripped, so a zero price leaves an empty string
        val priceValueForSellPost = if (isSellPost) {
            // The three patterns are tried in order: plain number, currency before the number,
            // currency after it. A bare number never reaches the prefix or suffix branch, because
            // those patterns contain the same number pattern with an optional part.
            val numberMatch = priceNumberRegex.matchEntire(parsedInput)
            val value = if (numberMatch != null) {
                MarketplaceLogger.getLogger().debug { "price is a plain number: $parsedInput, suffix: ${priceSuffix.value}" }
                val number = numberMatch.groupValues[0].replace(",", "").replace(".", "").replace("0", "")
                number
            } else {
                val prefixMatch = priceWithPrefixRegex.matchEntire(parsedInput)
                if (prefixMatch != null) {
                    MarketplaceLogger.getLogger().debug { "price has a prefix: $parsedInput, suffix: ${priceSuffix.value}" }
                    // With input "SGD 12", the blank groups are dropped, leaving ["SGD 12", "SGD",
                    // "12", "12"]: index 1 is the currency text and index 2 is the number.
                    val values = prefixMatch.groupValues.filter { it.isNotBlank() }.map { it.trim() }
                    if (values.size > 2) {
                        priceSuffix.value = " ${values[1]}"
                        values[2].replace(",", "").replace(".", "").replace("0", "")
                    } else {
                        ""
                    }
                } else {
                    val suffixMatch = priceWithSuffixRegex.matchEntire(parsedInput)
                    if (suffixMatch != null) {
                        MarketplaceLogger.getLogger().debug { "price has a suffix: $parsedInput, suffix: ${priceSuffix.value}" }
                        // With input "12 SGD", this leaves ["12 SGD", "12", "12", "SGD"]: index 1
                        // is the number and the last entry is the currency text. A plain number
                        // never reaches this branch, so the suffix is set only by text next to a
                        // number and is otherwise left as it was.
                        val values = suffixMatch.groupValues.filter { it.isNotBlank() }.map { it.trim() }
                        if (values.size > 1) {
                            priceSuffix.value = " ${values[values.size - 1]}"
                            values[1].replace(",", "").replace(".", "").replace("0", "")
                        } else {
                            ""
                        }
                    } else {
                        MarketplaceLogger.getLogger().debug { "price not recognised: $parsedInput, suffix: ${priceSuffix.value}" }
                        ""
                    }
                }
            }
            MarketplaceLogger.getLogger().debug { "parsed price: $value" }
            value
        } else {
            ""
        }
        // Only whether the string is empty matters here, so "25" is valid. Text that matches no
        // pattern leaves the string empty and is marked invalid.
        val isPriceValidForSellPost = if (isSellPost) priceValueForSellPost.isNotEmpty() else true
        isPriceValid.value = isPriceValidForSellPost
        MarketplaceLogger.getLogger().debug { "isPriceValid: ${isPriceValid.value}" }
        val canPost = !isEdit &&
            office != null &&
            category != null &&
            condition != null &&
            titleState.value.isNotEmpty() &&
            descriptionState.value.isNotEmpty() &&
            isPriceValid.value &&
            imageCountState.intValue > 0 &&
            isFormTouched.value
        postEnabled.value = canPost
        MarketplaceLogger.getLogger().debug { "isPostEnabled: ${postEnabled.value}" }
    }
}
