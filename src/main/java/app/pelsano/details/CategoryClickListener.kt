/*
 * On click, opens categoryName as a URL from the fragment; a null categoryName makes the cast
 * throw.
 */
package app.pelsano.details

import android.view.View
import app.util.IntentUtils

class CategoryClickListener(
  val state: PelsaNoDetailsFragment,
  val categoryName: String?,
) : View.OnClickListener {
  override fun onClick(v: View) {
    val observer = categoryName as String
    IntentUtils.openUrlFromFragment(state, observer)
  }
}
