/*
 * A no-argument action whose result depends on caseId. Cases 0 to 2 build debug strings from the
 * payload, and any other value opens the marketplace community guidelines PDF. For that last case
 * the payload must be a MarketplaceFragment, and the URL comes from its current marketplace
 * settings. Opening falls back from a typed PDF intent to a plain view intent and finally to a
 * toast; when no URL is known, an error snackbar is shown instead. The payload's type must match
 * the case, or the cast throws.
 */
package com.jalletia.one.view.activity

import android.content.Intent
import android.widget.Toast
import androidx.core.net.toUri
import com.jalletia.one.R
import com.jalletia.one.community.model.MarketplaceSettings
import com.jalletia.one.qr.model.QrCode
import com.jalletia.one.view.fragment.community.events.CommunityEventDetailsFragment
import app.callbacks3.DebugLogSupplier as LiveToastChannel
import app.callbacks3.MarketplaceFragment

internal class MultiCaseAction(
    private val payload: Any?,
    private val caseId: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (caseId) {
            0 -> {
                // The cast allows null, and a null payload prints as "null" in the message.
                val responseCode = payload as Long?
                "submitQuestionnaireResponse: landlordId = $responseCode"
            }
            1 -> {
                val fragment = payload as CommunityEventDetailsFragment
                "EventDetailsScreen: dontUpdate = ${fragment.dontUpdate}"
            }
            2 -> {
                val qrCode = payload as QrCode?
                "getCurrentQrCode: qrCode = ${qrCode?.toDecryptedString()}"
            }
            else -> {
                val fragment = payload as MarketplaceFragment
                // The settings may be null, and then the URL chain yields null and the snackbar
                // branch runs.
                val settings = fragment.marketplaceSettings.value as MarketplaceSettings?
                val guidelineFile = settings?.communityGuidelineFile
                val url = guidelineFile?.fullPath

                // Logged before the URL check, so it happens whether or not the guidelines can be
                // opened.
                fragment.logger.debug(LiveToastChannel(fragment, 0))

                if (url != null) {
                    val context = fragment.requireContext()
                    try {
                        // The first attempt fixes the MIME type to PDF, so only apps that accept
                        // PDFs match.
                        val intent = Intent(Intent.ACTION_VIEW).apply {
                            setDataAndType(url.toUri(), "application/pdf")
                        }
                        context.startActivity(intent)
                    } catch (e: Exception) {
                        try {
                            // If no app accepts the typed intent, this retries with only the URI,
                            // so any viewer for that link can handle it.
                            val fallbackIntent = Intent(Intent.ACTION_VIEW, url.toUri())
                            context.startActivity(fallbackIntent)
                        } catch (e2: Exception) {
                            // Both intents failed, so the user sees a long toast and the exception
                            // does not propagate.
                            Toast.makeText(
                                context,
                                context.getString(R.string.no_activity_to_handle),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                } else {
                    fragment.showErrorSnackbar(
                        fragment.getString(R.string.unable_to_open_community_guidelines)
                    )
                }
                // Returned so that this side-effect case still yields a value of type Any.
                Unit
            }
        }
    }
}
