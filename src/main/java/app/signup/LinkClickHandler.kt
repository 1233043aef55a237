package app.signup

import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener

/** Handles link clicks for Terms of Use and Privacy Policy navigation. */
class LinkClickHandler(
  private val onTermsClick: () -> Unit,
  private val onPrivacyClick: () -> Unit
) : LinkInteractionListener {
  override fun onClick(link: LinkAnnotation) {
    // Non-Url annotations give null, and a null or unmatched URL falls through the when and is
    // ignored.
    val url = (link as? LinkAnnotation.Url)?.url
    when (url) {
      "#tou" -> onTermsClick()
      "#pp" -> onPrivacyClick()
    }
  }
}
