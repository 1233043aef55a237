package accountui

import android.view.View
import app.accountsetup.ObtaVoFragment

/** Opens the account switcher of the Building tab. */
class OpenSwitcherClickListener(private val fragment: ObtaVoFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.openAccountSwitcher()
    }
}
