/*
 * When the credits dialog is shown, sizes its sheet frame to the full display height and locks
 * both that frame and the fragment's content view in the expanded state. It reads the fragment's
 * binding, so it must fire only after onCreateView has set it, or the !! throws.
 */
package app.dialogs

import android.content.DialogInterface
import android.content.res.Resources
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * [DialogInterface.OnShowListener] that expands the booking credits bottom sheet to fill the screen.
 *
 * @property fragment the [BookingCreditsFragment] managing the bottom sheet
 */
class BookingCreditsSheetListener(private val fragment: BookingCreditsFragment) :
    DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface) {
        val dialog = di as BottomSheetDialog
        val layout = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        val deviceHeight = Resources.getSystem().displayMetrics.heightPixels

        layout.run {
            val newLP = layoutParams?.apply { height = deviceHeight }

            layoutParams = newLP

            BottomSheetBehavior.from(this).run {
                // With the peek height equal to the frame height, for example 2340 px for both,
                // the collapsed and expanded states look the same, and isDraggable false keeps the
                // user from swiping the sheet down.
                peekHeight = deviceHeight
                state = BottomSheetBehavior.STATE_EXPANDED
                isDraggable = false
            }
        }

        BottomSheetBehavior.from(fragment.binding!!.fragmentContent).run {
            peekHeight = deviceHeight
            state = BottomSheetBehavior.STATE_EXPANDED
            isDraggable = false
        }
    }
}
