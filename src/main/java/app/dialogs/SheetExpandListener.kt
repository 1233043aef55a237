/*
 * Opens the card details sheet in the expanded state as soon as its dialog is shown, without
 * changing its height or whether it can be dragged.
 */
package app.dialogs

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * [DialogInterface.OnShowListener] that expands the card detail bottom sheet when shown.
 */
class SheetExpandListener(private val fragment: CardDetailsDialogFragment) : DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface) {
        val dialog = di as BottomSheetDialog

        // The !! throws NullPointerException if the dialog has no design_bottom_sheet frame.
        val layout = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        BottomSheetBehavior.from(layout)
            .run {
                state = BottomSheetBehavior.STATE_EXPANDED
            }

    }

}
