/*
 * Callback whose kind picks its job: it either resets a Boolean loading state or turns a retail
 * store into display text using the perk details fragment's resources.
 */
package app.calnolor

import androidx.compose.runtime.MutableState
import res.StringResIds
import app.obtavo.ui.PerkDetailsFragment
import com.jalletia.one.community.model.domain.OpcRetailStore
import app.session.TextUtils2

class StoreNameLambda(private val target: Any, private val kind: Int) : Function1<Any?, Any> {
  // kind 0 clears a loading flag on error; any other kind builds the display text of a store
  override fun invoke(p1: Any?): Any {
    when (kind) {
      0 -> {
        @Suppress("UNCHECKED_CAST")
        val loadingState = target as MutableState<Boolean>
        loadingState.value = false
        return Unit
      }
      else -> {
        val fragment = target as PerkDetailsFragment
        val store = p1 as OpcRetailStore
        val floorNumber = store.floorNumber
        // The floor-and-unit string resource is used only when both fields are non-blank;
        // otherwise the code falls through to name and location.
        if (!floorNumber.isNullOrBlank()) {
          val unitNumber = store.unitNumber
          if (!unitNumber.isNullOrBlank()) {
            return fragment.getString(StringResIds.retail_store_name_floor_unit_number,
              TextUtils2.formatName(store.name), store.floorNumber, store.unitNumber)
          }
        }
        // listOfNotNull drops a null name or location, so a store with only a location yields that
        // single line with no newline.
        return listOfNotNull(store.name, store.location).joinToString("\n")
      }
    }
  }
}
