/*
 * Adapts LivenessLauncher to ThrowingConsumer, so a permission result starts the liveness flow
 * when every permission is granted.
 */
package app.liveness3

import app.functional.ThrowingConsumer
import app.permission.dialog.PermissionCheckResult

class PermissionConsumer(@JvmField val function: LivenessLauncher) : ThrowingConsumer<PermissionCheckResult> {
  override fun accept(value: PermissionCheckResult) {
    function.invoke(value)
  }
}
