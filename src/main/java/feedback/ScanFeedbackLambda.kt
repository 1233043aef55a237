package feedback

import app.obtavo.ui.PerkDetailsFragment

/**
 * What the perk details screen does with the contents of a scanned QR code: it checks the code
 * against the shown promotion's retail store. kind is the case its one caller passes (1).
 */
class ScanFeedbackLambda(private val fragment: PerkDetailsFragment, private val kind: Int) : (String) -> Unit {
    override fun invoke(contents: String) {
        PerkDetailsFragment.RedeemPromotionJob(fragment, contents).process()
    }
}
