/*
 * Draws a dim overlay over the whole view, with a transparent circular hole and a green progress
 * arc around it. updateCircle sets the radius and runs on each size change. onDraw centers the
 * circle horizontally and puts its top 28.4% of the view height down. Setting progress clamps it
 * and redraws.
 */
package com.caldedex.libseeuid.ui.common

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.toColorInt

import com.caldedex.libseeuid.common.MemStore

class FaceDetectionOverlayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var circleRadius = 0f
    var strokeWidth = 10f
    var progress = 0
        set(value) {
            // Out-of-range values are clamped before the redraw, so 150 becomes 100 and -5 becomes
            // 0.
            field = value.coerceIn(0, 100)
            invalidate()
        }

    var circleRatio = 0.495f
    var circleDiameter = 0f
    var topHeightWithCircle = 0

    init {
        if (!isHardwareAccelerated) {
            setLayerType(LAYER_TYPE_SOFTWARE, null)
        }
    }

    fun updateCircle() {
        // An explicit diameter wins; otherwise a fraction of the height is used, e.g. height 1000
        // and ratio 0.495 give radius 247.5.
        circleRadius = if (circleDiameter > 0) {
            circleDiameter / 2
        } else {
            (height * circleRatio) / 2
        }

        // This replaces any strokeWidth set earlier, so after each resize the arc is drawn 14
        // wide.
        strokeWidth = 14f

        invalidate()
    }

    @SuppressLint("ResourceAsColor", "DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.drawColor(Color.parseColor("#E0272727"))

        val centerX = width / 2f
        val offsetY = (height * 0.284)
        val centerY = (circleRadius + offsetY).toFloat()
        // With height 1000 and radius 247.5, centerY is 531.5, and this stores 1000 - (495 + 284)
        // = 221, the height left below the circle.
        topHeightWithCircle = (height - (circleRadius * 2 + offsetY)).toInt()

        // Draw the fully transparent cut-out circle
        paint.style = Paint.Style.FILL
        paint.alpha = 255
        // CLEAR erases the dim fill under the circle, so whatever is behind the view shows
        // through.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        canvas.drawCircle(centerX, centerY, circleRadius, paint)
        paint.xfermode = null

        // Draw the actual border with transparent area
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        paint.color = Color.TRANSPARENT
        canvas.drawCircle(centerX, centerY, circleRadius, paint)

        val livenessSteps = MemStore.livenessConfig

        //  Draw progress arc (Clockwise, starts from top)
        paint.color = "#2B8200".toColorInt()
        // Progress 75 gives a 270 degree clockwise sweep from the top.
        val progressAngle = 360f * (progress.toFloat() / 100f)
        canvas.drawArc(
            RectF(
                centerX - circleRadius,
                centerY - circleRadius,
                centerX + circleRadius,
                centerY + circleRadius
            ),
            -90f, // Start at top
            progressAngle, // Sweep clockwise
            false, paint
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateCircle()
    }
}
