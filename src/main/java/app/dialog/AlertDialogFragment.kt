/*
 * Shows an alert whose body is drawn by Compose inside a Material dialog. A factory fills the
 * arguments bundle and hands a click listener and optional custom view to the constructor.
 * onCreateDialog reads that bundle, wraps an inflated binding in a transparent-backed dialog, and
 * composes DialogButtonsContent with the fragment, the dialog, the texts and the alignments.
 * Cancels reach the same clickListener through onCancel. The companion's colors and typography are
 * shared by every instance and, once set, replace the ambient styles in each dialog composed
 * afterwards.
 */
package app.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.compose.ui.text.style.TextAlign
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.compose.runtime.CompositionLocalProvider
import app.inject.PasswordDialogClickListener
import app.ui.binding.ConstraintLayoutBinding
import app.ui3.AlertDialogTypography
import app.ui3.ColorSchemeState
import app.ui3.ComponentDefaults
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jalletia.one.R
import io.github.oshai.kotlinlogging.KLogger
import io.github.oshai.kotlinlogging.KotlinLogging

/**
 * Title, texts, colours and flags travel in the arguments bundle. The listener and custom view are
 * held as fields instead, so a dialog the system makes again (no-argument constructor) closes.
 */
class AlertDialogFragment(
    val clickListener: DialogInterface.OnClickListener? = null,
    val customView: View? = null,
) : DialogFragment() {

    /**
     * Each builder writes the ARG_ keys that onCreateDialog reads. A key left out reads as null or
     * false there, except ARG_CANCELED_ON_TOUCH_OUTSIDE, which reads as true.
     */
    object AlertDialogFactory {
        fun create2(
            title: String?,
            content: ViewGroup,
            centerAlignTitle: Boolean = false,
            positiveButtonText: String?,
            negativeButtonText: String?,
            @ColorRes positiveButtonColor: Int = 0,
            @ColorRes negativeButtonColor: Int = R.color.blcompose_dark_red,
            noBackground: Boolean = false,
            canceledOnTouchOutside: Boolean = true,
            listener: PasswordDialogClickListener? = null,
        ): AlertDialogFragment {
            // content becomes customView, so DialogOrTextContent draws it in place of a message;
            // no ARG_MESSAGE is written, so the message stays null and its alignment Start.
            val fragment = AlertDialogFragment(listener, content)
            fragment.arguments = bundleOf(
                "ARG_TITLE" to title,
                "ARG_CENTER_ALIGN_TITLE" to centerAlignTitle,
                "ARG_POSITIVE_BUTTON_TEXT" to positiveButtonText,
                "ARG_POSITIVE_BUTTON_COLOR" to positiveButtonColor,
                "ARG_NEGATIVE_BUTTON_TEXT" to negativeButtonText,
                "ARG_NEGATIVE_BUTTON_COLOR" to negativeButtonColor,
                "ARG_NO_BACKGROUND" to noBackground,
                "ARG_CANCELED_ON_TOUCH_OUTSIDE" to canceledOnTouchOutside,
            )
            return fragment
        }

        fun createWithListener(
            title: String?,
            message: String?,
            positiveButtonText: String?,
            negativeButtonText: String? = null,
            @ColorRes positiveButtonColor: Int = 0,
            @ColorRes negativeButtonColor: Int = R.color.blcompose_dark_red,
            clickListener: DialogInterface.OnClickListener? = null
        ): AlertDialogFragment {
            val fragment = AlertDialogFragment(clickListener)
            // Both alignment flags are fixed to false and outside-touch cancel to true, so dialogs
            // from this builder are left-aligned and close on an outside tap.
            fragment.arguments = bundleOf(
                "ARG_TITLE" to title,
                "ARG_MESSAGE" to message,
                "ARG_CENTER_ALIGN_TITLE" to false,
                "ARG_CENTER_ALIGN_MESSAGE" to false,
                "ARG_POSITIVE_BUTTON_TEXT" to positiveButtonText,
                "ARG_POSITIVE_BUTTON_COLOR" to positiveButtonColor,
                "ARG_NEGATIVE_BUTTON_TEXT" to negativeButtonText,
                "ARG_NEGATIVE_BUTTON_COLOR" to negativeButtonColor,
                "ARG_CANCELED_ON_TOUCH_OUTSIDE" to true
            )
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored after rotation or process death, it has lost its listener and custom view.
        if (savedInstanceState != null) dismiss()
    }

    /**
     * The title and button texts are read once here, while the message and alignment flags are
     * read inside the composition each time it runs.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = ConstraintLayoutBinding.inflate(layoutInflater)

        val alertTitle = arguments?.getString("ARG_TITLE")
        val alertPositiveButtonText = arguments?.getString("ARG_POSITIVE_BUTTON_TEXT")
        val alertNegativeButtonText = arguments?.getString("ARG_NEGATIVE_BUTTON_TEXT")

        // The transparent background leaves all visible chrome to the composed content; the
        // binding root is the only view the builder gets.
        val alertDialogBuilder = MaterialAlertDialogBuilder(requireContext()).apply {
            setBackground(ColorDrawable(Color.TRANSPARENT))
            setView(binding.root)
        }
        // The dialog is created before setContent because the dialog object itself is passed into
        // the composed buttons.
        val alertDialog = alertDialogBuilder.create()

        // Reads as true both when the key is absent and when arguments is null; the same value
        // goes to the content and to setCanceledOnTouchOutside below.
        val canceledOnTouchOutside = arguments?.getBoolean("ARG_CANCELED_ON_TOUCH_OUTSIDE", true) ?: true
        binding.composeJalletiaAlertDialog2.apply {
            setContent {
                // getBoolean without a default gives false for an absent key, and the safe call
                // gives null without arguments, so only an explicit true centers: create2 with
                // centerAlignTitle = true gives Center, createWithListener gives Start.
                val centerAlignTitle = arguments?.getBoolean("ARG_CENTER_ALIGN_TITLE")
                val textAlignTitle = if (centerAlignTitle == true) TextAlign.Center else TextAlign.Start

                val centerAlignMessage = arguments?.getBoolean("ARG_CENTER_ALIGN_MESSAGE")
                val textAlignMessage = if (centerAlignMessage == true) TextAlign.Center else TextAlign.Start

                val alertMessage = arguments?.getString("ARG_MESSAGE")
                // A non-null companion colors wins over the current LocalCardStyle value, and
                // typography below follows the same rule against LocalAppColors.
                val colors = colors ?: ComponentDefaults.LocalCardStyle.current
                logger.debug { colors.toString() }
                val shapes = ComponentDefaults.LocalSectionStyle.current
                logger.debug { shapes.toString() }
                val typography = typography ?: ComponentDefaults.LocalAppColors.current
                logger.debug { typography.toString() }

                // The chosen values are provided again, so everything under DialogButtonsContent
                // reads them through the same locals.
                CompositionLocalProvider(
                    ComponentDefaults.LocalCardStyle provides colors,
                    ComponentDefaults.LocalSectionStyle provides shapes,
                    ComponentDefaults.LocalAppColors provides typography
                ) {
                    DialogButtonsContent(
                        this@AlertDialogFragment,
                        canceledOnTouchOutside,
                        alertTitle,
                        alertMessage,
                        alertDialog,
                        alertPositiveButtonText,
                        alertNegativeButtonText,
                        textAlignTitle,
                        textAlignMessage
                    )()
                }
            }
        }

        // Dims what lies behind the dialog by 0.6 on Android's scale, where 0 is no dimming and 1
        // is fully dark.
        alertDialog.window?.setDimAmount(0.6f)
        alertDialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
        alertDialog.setOnShowListener(AlertDialogOnShowListener(this, alertDialog))

        return alertDialog
    }

    val logger: KLogger = KotlinLogging.logger {}

    /**
     * Runs when the dialog is cancelled rather than closed from a button, such as by back press or
     * by an outside tap when that is allowed; with no listener the cancel is only logged.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        logger.debug { dialog.toString() }
        // -6 reports a cancel, apart from the dialog's button codes
        clickListener?.onClick(dialog, -6)
    }

    /**
     * The helpers here wrap AlertDialogFactory.createWithListener. The lambda form passes on only
     * BUTTON_POSITIVE, so a negative tap or a cancel (-6) runs nothing. createWithConfirmOption
     * adds no negative button, and plus sets no listener at all.
     */
    companion object {
        /**
         * These are static and mutable: a value set here styles every later dialog until it is set
         * back to null.
         */
        var colors: ColorSchemeState? = null
        var typography: AlertDialogTypography? = null

        // AlertDialogFactory.createWithListener under the names and forms other screens call.
        // mask is the compiled form's default mask; every argument here is passed as given.
        fun newInstance(
            title: String?,
            content: String?,
            positiveStringId: String?,
            negativeStringId: String? = null,
            @ColorRes positiveTextColorId: Int = 0,
            @ColorRes negativeTextColorId: Int = R.color.blcompose_dark_red,
            listener: DialogInterface.OnClickListener? = null,
            mask: Int = 0,
        ): AlertDialogFragment = AlertDialogFactory.createWithListener(
            title, content, positiveStringId, negativeStringId, positiveTextColorId, negativeTextColorId, listener
        )

        /** A dialog whose positive button runs positiveButtonClickListener. */
        fun createWithListener(
            title: String?,
            message: String?,
            positiveButtonText: String?,
            negativeButtonText: String? = null,
            positiveButtonClickListener: () -> Unit,
        ): AlertDialogFragment = AlertDialogFactory.createWithListener(
            title, message, positiveButtonText, negativeButtonText,
            clickListener = DialogInterface.OnClickListener { _, which ->
                if (which == DialogInterface.BUTTON_POSITIVE) positiveButtonClickListener()
            }
        )

        /** A confirmation: title, message and one confirm button that runs onConfirm. */
        fun createWithConfirmOption(
            title: CharSequence?,
            message: String?,
            confirmText: String?,
            onConfirm: () -> Unit,
        ): AlertDialogFragment = createWithListener(title?.toString(), message, confirmText, null, onConfirm)

        /** A plain message with a single button. */
        fun plus(title: String?, message: String?, positiveButtonText: String?): AlertDialogFragment =
            AlertDialogFactory.createWithListener(title, message, positiveButtonText)
    }
}
