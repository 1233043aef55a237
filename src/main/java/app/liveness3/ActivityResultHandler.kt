/*
 * Turns the liveness activity's result into a call to the builder's result callback, along with
 * the two bitmaps parked in BitmapHolder.
 */
package app.liveness3

import android.app.Activity
import android.content.Intent
import app.images.BitmapHolder
import com.caldedex.libseeuid.builder.SeeUID
import app.activity.result.ActivityResultData

/**
 * Passes the liveness result and captured images to the builder's callback.
 */
class ActivityResultHandler(@JvmField val builder: SeeUID.Builder) : (ActivityResultData) -> Unit {
  override fun invoke(activityResult: ActivityResultData) {
    // Other result codes, such as a cancel, fire no callback and leave BitmapHolder as it is.
    if (activityResult.resultCode == Activity.RESULT_OK) {
      val data: Intent = activityResult.data
      val onSuccess = data.getBooleanExtra("EXTRA_FACE_ON_CODE", false)
      // A missing message becomes an empty string.
      val msg = data.getStringExtra("EXTRA_FACE_ON_MSG") ?: ""
      val bmp1 = BitmapHolder.placeholder
      val bmp2 = BitmapHolder.errorImage
      // The slots are cleared before the callback, so later results never reuse these bitmaps.
      BitmapHolder.placeholder = null
      BitmapHolder.errorImage = null
      builder.config?.resultCallback?.invoke(onSuccess, msg, bmp1, bmp2)
    }
  }
}
