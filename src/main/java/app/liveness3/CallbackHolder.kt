/*
 * Wraps a FaceRecognitionCallback and holds it as a plain Java field.
 */
package app.liveness3

import app.cyneza.ui2.FaceRecognitionCallback

class CallbackHolder(@JvmField val resultCallback: FaceRecognitionCallback)
