/*
 * Click handler that opens label as a URL from the given fragment.
 */
package app.pelsano.details

import android.view.View
import app.util.IntentUtils

class ItemClickListener(
    private val fragment: PelsaNoDetailsFragment,
    private val label: String?
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Throws if label is null.
        IntentUtils.openUrlFromFragment(fragment, label!!)
    }
}
