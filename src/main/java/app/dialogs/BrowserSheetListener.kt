/*
 * Expands the internal browser sheet to the full display height when its dialog is shown. Unlike
 * the credits sheet, it leaves dragging enabled and sets no peek height on the content view, so
 * the user can still swipe it down.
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
 * [DialogInterface.OnShowListener] that expands the internal browser bottom sheet to full height.
 *
 * @property fragment the [InternalBrowserBottomSheet] managing the bottom sheet
 */
class BrowserSheetListener(private val fragment: InternalBrowserBottomSheet) :
    DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface) {
        val dialog = di as BottomSheetDialog
        val layout = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout

        layout.run {
            val deviceHeight = Resources.getSystem().displayMetrics.heightPixels

            val newLP = layoutParams?.apply { height = deviceHeight }
            layoutParams = newLP

            BottomSheetBehavior.from(this).run {
                peekHeight = deviceHeight
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }


        // Needs the fragment's binding, which onCreateView sets. fragmentContent must carry a
        // BottomSheetBehavior in the layout, because BottomSheetBehavior.from throws otherwise.
        BottomSheetBehavior.from(fragment.binding!!.fragmentContent).run {
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

}
