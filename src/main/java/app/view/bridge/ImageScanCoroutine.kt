/*
 * Decodes a barcode from an image chosen by URI and hands it back to whoever started the scanner
 * activity, as a SCAN result intent, then finishes the activity. The image is opened through the
 * activity's content resolver and decoded into a bitmap. Its pixels are binarized and read by a
 * multi-format reader. The outcome, which may be null, is queued on the activity's event queue
 * before the reply intent is filled. run must be called while the activity is still alive, because
 * it sets the result and then finishes it.
 */
package app.view.bridge

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.ResultMetadataType
import com.google.zxing.common.HybridBinarizer
import com.jalletia.one.viewxt.BarcodeScannerActivity
import app.opc.ui.SearchLogLambda

class ImageScanCoroutine(val activity: BarcodeScannerActivity, val uri: Uri) {
    suspend fun run() {
        val resultCanceled = BarcodeScannerActivity.resultCanceled
        val descriptor = activity.contentResolver.openFileDescriptor(uri, "r")
        var bitmap: Bitmap? = null
        if (descriptor != null) {
            bitmap = BitmapFactory.decodeFileDescriptor(descriptor.fileDescriptor)
            descriptor.close()
        }
        // If the URI cannot be opened or is not a decodable image, run returns without setting a
        // result or finishing the activity.
        if (bitmap == null) return
        val width = bitmap.width
        val height = bitmap.height
        // Holds one ARGB Int per pixel in row-major order, with the stride equal to the width so
        // rows pack without gaps; a 640x480 image gives 307200 entries.
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        val source = RGBLuminanceSource(width, height, pixels)
        val binaryBitmap = BinaryBitmap(HybridBinarizer(source))
        val reader = MultiFormatReader()
        // decode throws when no barcode is found; result becomes null and the canceled result is sent
        // with null extras.
        val result: Result? = try {
            reader.decode(binaryBitmap)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        // The event is queued even when decoding failed, and always before the reply intent is
        // built.
        activity.eventQueue.send(SearchLogLambda(result, 1))
        val intent = Intent("com.google.zxing.client.android.SCAN")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        intent.putExtra("SCAN_RESULT", result?.text)
        intent.putExtra("SCAN_RESULT_FORMAT", result?.barcodeFormat?.toString())
        
        val rawBytes = result?.rawBytes
        // A zero-length byte array is left off, so receivers see the extra as absent.
        if (rawBytes != null && rawBytes.isNotEmpty()) {
            intent.putExtra("SCAN_RESULT_BYTES", rawBytes)
        }
        
        val metadata: Map<ResultMetadataType, Any>? = result?.resultMetadata
        if (metadata != null) {
            if (metadata.containsKey(ResultMetadataType.UPC_EAN_EXTENSION)) {
                intent.putExtra("SCAN_RESULT_UPC_EAN_EXTENSION", metadata[ResultMetadataType.UPC_EAN_EXTENSION].toString())
            }
            // Safe casts skip metadata values of an unexpected type instead of throwing.
            val orientation = metadata[ResultMetadataType.ORIENTATION] as? Number
            if (orientation != null) {
                intent.putExtra("SCAN_RESULT_ORIENTATION", orientation.toInt())
            }
            val ecLevel = metadata[ResultMetadataType.ERROR_CORRECTION_LEVEL] as? String
            if (ecLevel != null) {
                intent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", ecLevel)
            }
            @Suppress("UNCHECKED_CAST")
            val byteSegments = metadata[ResultMetadataType.BYTE_SEGMENTS] as? Iterable<ByteArray>
            if (byteSegments != null) {
                // Each segment gets its own numbered extra, starting at
                // SCAN_RESULT_BYTE_SEGMENTS_0.
                byteSegments.withIndex().forEach { (i, it) ->
                    intent.putExtra("SCAN_RESULT_BYTE_SEGMENTS_" + i, it)
                }
            }
        }
        activity.setResult(if (result != null) Activity.RESULT_OK else resultCanceled, intent)
        activity.finish()
    }
}
