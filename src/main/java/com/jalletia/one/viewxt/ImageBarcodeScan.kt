package com.jalletia.one.viewxt

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.client.android.Intents
import com.google.zxing.common.HybridBinarizer

/**
 * Reads a barcode from a picked image and ends the activity with it, in the extras a camera scan
 * returns; an image without a readable barcode ends it as cancelled.
 */
fun scanImage(activity: Activity, uri: Uri) {
    val result = try {
        activity.contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it) }?.let { bitmap ->
            val pixels = IntArray(bitmap.width * bitmap.height)
            bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
            MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))))
        }
    } catch (e: Exception) {
        null
    }
    activity.runOnUiThread {
        if (result == null) {
            activity.setResult(Activity.RESULT_CANCELED)
        } else {
            activity.setResult(
                Activity.RESULT_OK,
                Intent().putExtra(Intents.Scan.RESULT, result.text)
                    .putExtra(Intents.Scan.RESULT_FORMAT, result.barcodeFormat.toString()))
        }
        activity.finish()
    }
}
