package action

import com.caldedex.libseeuid.ui.module.LivenessModuleActivity
import facestate.FaceStateCallback

/**
 * The face-state callback that the liveness screen gives FaceStateClassifier, made once per screen
 * and kept for every later frame.
 */
class ActionCallback(val activity: LivenessModuleActivity) : FaceStateCallback
