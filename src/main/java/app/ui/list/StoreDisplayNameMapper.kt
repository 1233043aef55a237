/*
 * Builds a store's display label. If the floor or the unit is missing or blank, the label is the
 * name passed through TextUtils2.orDash. Otherwise the name, floor and unit are formatted through
 * a string resource from the owning holder's context.
 */
package app.ui.list

import com.jalletia.one.community.model.domain.OpcRetailStore
import app.session.TextUtils2

class StoreDisplayNameMapper(
    private val owner: PromotionRedemptionAdapter.PromotionViewHolder.PromotionItemViewHolder
) : (OpcRetailStore) -> String {
    override fun invoke(store: OpcRetailStore): String {
        return if (store.floorNumber.isNullOrBlank() || store.unitNumber.isNullOrBlank()) {
            TextUtils2.orDash(store.name)
        } else {
            val formatter = owner.context.getString(
                res.StringResIds.retail_store_name_floor_unit_number,
                TextUtils2.orDash(store.name),
                store.floorNumber,
                store.unitNumber
            )
            formatter
        }
    }
}
