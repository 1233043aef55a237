package accountui

import android.view.View
import androidx.core.os.bundleOf
import app.accountsetup.ObtaVoFragment
import app.hilt.OfficeSelectionFragment
import java.util.ArrayList

/**
 * A tenant with no landlord office picks one of its offices; the choice comes back through
 * ObtaVoFragment.onOfficeSelected.
 */
class NoLandlordAccountClickListener(private val fragment: ObtaVoFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.getMainActivity()?.navigateTo(
            OfficeSelectionFragment().apply {
                arguments = bundleOf("ARG_OFFICES" to ArrayList(fragment.accountSwitcher.accounts))
                listener = fragment
            }
        )
    }
}
