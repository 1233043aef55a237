/*
 * Pairs a category with a Compose-observable selected flag that starts false.
 */
package app.pelsano.details

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.jalletia.one.common.model.SystemData

// Selection state of a category in the filter sheet
class CategoryState(val category: SystemData) {
  val selected: MutableState<Boolean> = mutableStateOf(false)

  fun isSelected(): Boolean {
    return selected.value as Boolean
  }

  /**
   * Equality and hash use only category, so two states for the same category are equal whatever
   * their selected flags hold.
   */
  public override open fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CategoryState) return false
    if (category != other.category) return false
    return true
  }

  public override open fun hashCode(): Int {
    return category.hashCode()
  }

  /**
   * toString leaves out the flag as well.
   */
  public override open fun toString(): String {
    return "CategoryState(category=" + category + ")"
  }
}
