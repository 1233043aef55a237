/*
 * Click handler that opens the system picker for one openable image through the activity's
 * startActivityForResult, tagged with request code 1.
 */
package app.view.bridge

import android.content.Intent
import android.view.View
import com.jalletia.one.viewxt.BarcodeScannerActivity

class GalleryPickClickListener(val activity: BarcodeScannerActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType("image/*")
        activity.startActivityForResult(intent, 1)
    }
}
