/*
 * Turns ML Kit face detections into coarse codes for head rotation about three axes, eyes, mouth
 * and eyebrows, one slot each in a six-entry states array. Each classify method reads angles, open
 * or smiling probabilities, or contour points from a Face. It compares a value derived from them
 * with the same index of lowThresholds and highThresholds. lastStates gates all of them: while it
 * is null nothing is written. Being a singleton, states carries over between calls, so a method
 * that returns early leaves its slot as it was.
 */
package face

import android.graphics.PointF
import com.caldedex.libfaceconditioninspection.constants.FaceDistance
import com.caldedex.libfaceconditioninspection.constants.FacePosition
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceContour
import com.google.mlkit.vision.face.FaceDetectorOptions
import facestate.FaceStateCallback
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sqrt

object FaceStateClassifier {

    private val facePosition = FacePosition.CENTER
    private val faceDistance = FaceDistance.FAR

    /**
     * Contour mode supplies the lip, eye and eyebrow contours read by classifyMouth and
     * classifyEyebrows, and classification mode supplies the probabilities used by classifyEyes
     * and classifyMouth.
     */
    val detectorOptions = FaceDetectorOptions.Builder()
        .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_ALL)
        .setContourMode(FaceDetectorOptions.CONTOUR_MODE_ALL)
        .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL)
        .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_FAST)
        .enableTracking()
        .build()

    /**
     * Indexes match the states slots. Entries 0 to 2 bound the head Euler angles in degrees.
     * Entries 3 to 5 bound the eye probability and the mouth and eyebrow ratios.
     */
    private  val lowThresholds  = floatArrayOf(-10.0f, -10.0f, -1e1f, 0.2f, 0.5f, 0.9f)
    private  val highThresholds = floatArrayOf(1e1f, 1e1f, 1e1f, 0.6f, 1.0f, 1.1f)
    /**
     * Each slot holds -1 until set or while disabled, otherwise the code its classify method
     * chose; nothing here resets it.
     */
    private var states = intArrayOf(-1, -1, -1, -1, -1, -1)

    var callback :FaceStateCallback? = null
    /**
     * A -1 at an index makes the matching method write -1 to that states slot without measuring
     * anything.
     */
    var lastStates: Array<Int>? = null
    private var frameCount = 0
    private var pendingFrames = 0
    var stableFrameLimit = 10

    /**
     * Euclidean distance in image coordinates; the mouth and eyebrow checks divide such distances
     * by each other so face size cancels out.
     */
    fun distance(f1: PointF, f2: PointF) =
        sqrt((f1.x - f2.x).pow(2) + (f1.y - f2.y).pow(2))

    fun classifyHeadPose(face: Face) {
        lastStates?.let {
            val c = arrayOf(
                face.headEulerAngleX,
                face.headEulerAngleY,
                face.headEulerAngleZ
            )

            if (c.any { f -> f == null }) return

            val (angleX, angleY, angleZ) = (c.filterNotNull())

            // Example: angleX 15 exceeds 10 and gives 2, -12 gives 1, and anything within ±10
            // gives 0. Slot 1 swaps the codes, so angleY 15 gives 1 and -15 gives 2.
            states[0] = if (it[0] == -1) -1 else if (angleX > highThresholds[0]) 2 else if (angleX < lowThresholds[0]) 1 else 0
            states[1] = if (it[1] == -1) -1 else if (angleY > highThresholds[1]) 1 else if (angleY < lowThresholds[1]) 2 else 0
            states[2] = if (it[2] == -1) -1 else if (angleZ > highThresholds[2]) 2 else if (angleZ < lowThresholds[2]) 1 else 0
        }
    }



    fun classifyEyes(face: Face) {
        lastStates?.let {
            if (it[3] == -1) {
                states[3] = -1
                return
            }

            // Each eye maps to -1 when its probability is missing, 0 above 0.6, and 1 otherwise.
            // The slot becomes 1 if either eye scores 1, so left 0.8 with right 0.3 gives 1, and
            // two missing values give 0.
            val l = arrayOf(face.leftEyeOpenProbability).filterNotNull().getOrNull(0)
                .let { p -> if (p == null) -1 else if (p > highThresholds[3]) 0 else 1 }
            val r = arrayOf(face.rightEyeOpenProbability).filterNotNull().getOrNull(0)
                .let { p -> if (p == null) -1 else if (p > highThresholds[3]) 0 else 1 }

            states[3] = if (l == 1 || r == 1) 1 else 0
        }
    }



    fun classifyMouth(face: Face)  {
        lastStates?.let {
            if (it[4] == -1) {
                states[4] = -1
                return
            }

            // A missing contour returns early and leaves states[4] unchanged.
            val c = arrayOf(face.getContour(FaceContour.UPPER_LIP_TOP), face.getContour(FaceContour.UPPER_LIP_BOTTOM), face.getContour(FaceContour.LOWER_LIP_TOP))
            if (c.any { f ->  f == null }) return

            val (ult, ulb, llt) = (c.filterNotNull())

            // Opening is the gap between the upper lip's lower edge and the lower lip's top at
            // point 4, divided by the upper lip's thickness there.
            val upperLipHeight = distance(ult.points[4], ulb.points[4])
            val r = distance(ulb.points[4], llt.points[4]) /
                upperLipHeight

            val (lipStart, lipEnd) =
                ult.points[0] to ult.points[8]

            // slope of the line through both ends of the upper lip
            val k = (lipEnd.y - lipStart.y) / (lipEnd.x - lipStart.x)

            // distance of the upper lip's middle point from that line
            val t = abs(ult.points[5].x * k - ult.points[5].y + (lipStart.y - lipStart.x * k)) /
                sqrt(k * k + 1).toFloat()

            // If the middle of the upper lip deviates from the straight line by less than half the
            // lip's thickness, the smiling probability decides: above 0.7 gives 2, otherwise 0,
            // and null keeps the slot. Otherwise a gap wider than the lip gives 1, for example a
            // 12 px gap over a 10 px lip with t of 8 px.
            if (t / upperLipHeight < lowThresholds[4]) {
                val smiling = face.smilingProbability ?: return
                states[4] = if (smiling > 0.7) 2 else 0
            }
            else if (r > highThresholds[4])
                states[4] = 1
            else
                states[4] = 0
        }
    }

    fun classifyEyebrows(face: Face) {
        lastStates?.let {
            if (it[5] == -1) {
                states[5] = -1
                return
            }
            val c = arrayOf(face.getContour(FaceContour.RIGHT_EYEBROW_BOTTOM), face.getContour(FaceContour.LEFT_EYEBROW_BOTTOM), face.getContour(FaceContour.RIGHT_EYE), face.getContour(FaceContour.LEFT_EYE))

            if (c.any { f -> f == null }) return

            val (
                reb, leb, re, le
            ) = (c.filterNotNull())
            // Eyebrow point 4 is joined to right eye point 0 and left eye point 8. The two lengths
            // summed over the span between those eye points give b. Brows 30 px away over a 50 px
            // span give 1.2, above 1.1, so code 2; below 0.9 gives 1.
            val r = distance(
                reb.points[4],
                re.points[0]
            )

            val l = distance(
                leb.points[4],
                le.points[8]
            )

            val b = (l + r) / distance(
                re.points[0],
                le.points[8]
            )

            states[5] = if (b > highThresholds[5]) 2 else if (b < lowThresholds[5]) 1 else 0
        }
    }

}
