/*
 * Fixed width-by-height sizes for pager indicator dots, plus a constant zero padding.
 */
package app.ui3

import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

object PagerDimens {

  val ExpandedSize = DpSize(24.dp, 6.dp)

  val IndicatorSize = DpSize(4.dp, 4.dp)

  val CollapsedSize = DpSize(6.dp, 6.dp)

  const val ZeroPadding = 0

  val VerticalIndicatorSize = DpSize(14.dp, 14.dp)

}
