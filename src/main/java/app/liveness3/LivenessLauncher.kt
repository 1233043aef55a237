/*
 * Bridges a permission check to the liveness screen. Once every permission is granted, it starts
 * LivenessModuleActivity with the builder attached and passes the result to ActivityResultHandler.
 */
package app.liveness3

import android.content.Context
import android.content.Intent
import com.caldedex.libseeuid.builder.SeeUID
import com.caldedex.libseeuid.ui.module.LivenessModuleActivity
import com.gun0912.tedonactivityresult.ProxyActivity
import app.permission.dialog.PermissionCheckResult
import app.activity.result.ActivityResultData

/**
 * Starts the liveness activity once permissions are granted.
 */
class LivenessLauncher(
        @JvmField val builder: SeeUID.Builder,
        @JvmField val context: Context
) : (PermissionCheckResult) -> Unit {
  override fun invoke(permissionCheckResult: PermissionCheckResult) {
    // If any permission was denied, nothing starts and no callback fires.
    if (permissionCheckResult.allGranted) {
      val intent = Intent(context, LivenessModuleActivity::class.java)
      // The builder travels as an intent extra, so it must be parcelable or serializable.
      intent.putExtra("EXTRA_BUILDER", builder)
      // LivenessModuleActivity's result reaches ActivityResultHandler through the library's proxy
      // activity.
      ProxyActivity.startActivityForResult(context, intent) { resultCode, data ->
        ActivityResultHandler(builder).invoke(ActivityResultData().apply {
          this.resultCode = resultCode
          this.data = data
        })
      }
    }
  }
}
