/*
 * Adds an FAQ entry to the support screen that opens the FAQ page in the in-app browser and sends
 * every other key to the parent.
 */
package app.settings

import androidx.preference.Preference
import app.di.R

class FaqFragment : SupportFragment() {

    private lateinit var keyFAQ: String

    override fun initKeys() {
        // The parent's keys must be loaded too, because the parent's click handler compares
        // against them.
        super.initKeys()

        keyFAQ = getString(R.string.pref_key_app_faq)
    }

    override fun handlePreferenceClick(preference: Preference?): Boolean {
        when (preference!!.key) {
            keyFAQ -> openInternalBrowser(
                R.string.pref_title_faq1,
                getString(R.string.url_faq)
            )

            else -> super.handlePreferenceClick(preference)
        }
        return true
    }

}
