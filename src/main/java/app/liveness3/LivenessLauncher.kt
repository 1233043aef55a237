package app.liveness3

import android.content.Context
import android.content.Intent
import com.caldedex.libseeuid.builder.SeeUID
import com.caldedex.libseeuid.ui.module.LivenessModuleActivity
import com.gun0912.tedonactivityresult.ProxyActivity
import device.DeviceRepositoryState
import launcher.ProxyLauncher
import observable.ResultObservableImpl
import app.permission.dialog.PermissionCheckResult
import result.ActivityRequest
import java.util.ArrayDeque

/**
 * Starts the liveness activity once permissions are granted.
 */
class LivenessLauncher(
        @JvmField val builder: SeeUID.Builder,
        @JvmField val context: Context
) : (PermissionCheckResult) -> Unit {
  override fun invoke(permissionCheckResult: PermissionCheckResult) {
    // If any permission is denied, nothing is launched and no callback fires.
    if (permissionCheckResult.allGranted) {
      val intent = Intent(context, LivenessModuleActivity::class.java)
      // LivenessModuleActivity gets the builder under EXTRA_BUILDER.
      intent.putExtra("EXTRA_BUILDER", builder)
      val launcher = ProxyLauncher(context)
      // Queue the request for ProxyActivity, then start it
      if (ProxyActivity.a == null) {
        // The shared queue is created on first use only.
        ProxyActivity.a = ArrayDeque()
      }
      val request = ActivityRequest()
      request.intent = intent
      request.listener = launcher.listener
      ProxyActivity.a.push(request)
      val launcherContext = launcher.context
      launcherContext.startActivity(Intent(launcherContext, ProxyActivity::class.java).addFlags(65536))
      val subject = launcher.subject
      // Results arrive through the launcher's subject: success goes to ActivityResultHandler,
      // errors to the builder's listener.
      ResultObservableImpl(subject).subscribe(
              DeviceRepositoryState(ActivityResultHandler(builder)),
              ErrorConsumer(
                      ErrorHandler(builder)
              )
      )
    }
  }
}
