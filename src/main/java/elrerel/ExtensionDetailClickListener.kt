/*
 * Opens the extension instance list for the details screen's current extension, passed under
 * "ARG_EXTENSION". A click does nothing while the extension or the main activity is null.
 */
package elrerel

import android.view.View
import bundles.BundleFactory

class ExtensionDetailClickListener(private val fragment: ElreRelDetailsFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.elreRel?.let { elreRel ->
            fragment.getMainActivity()?.let { baseActivity ->
                baseActivity.navigateTo(
                    ExtensionInstanceListFragment().apply {
                        arguments = BundleFactory.create(
                            "ARG_EXTENSION" to elreRel
                        )
                    }
                )
            }
        }
    }
}
