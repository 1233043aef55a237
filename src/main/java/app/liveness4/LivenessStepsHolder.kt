/*
 * Holds a LivenessSteps value; reading steps before assigning it throws
 * UninitializedPropertyAccessException.
 */
package app.liveness4

import com.caldedex.libseeuid.common.LivenessSteps

class LivenessStepsHolder {
    lateinit var steps: LivenessSteps
}
