package apng

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import app.assets.AssetFileOpener

/**
 * Draws an animated PNG asset. Shows the file's default image (the frame that plain PNG readers
 * see), scaled to the bounds; a file that cannot be read draws nothing.
 */
class AnimatedPngDrawable(opener: AssetFileOpener) : Drawable() {
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)
    private val frame: Bitmap? = runCatching { opener.open().use { BitmapFactory.decodeStream(it) } }.getOrNull()

    override fun draw(canvas: Canvas) {
        frame?.let { canvas.drawBitmap(it, null, bounds, paint) }
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun getIntrinsicWidth(): Int = frame?.width ?: -1

    override fun getIntrinsicHeight(): Int = frame?.height ?: -1
}
