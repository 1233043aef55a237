@file:JvmName("ResultLaunchersKt")

package com.jalletia.one.viewxt

import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.PickVisualMediaRequest
import com.jalletia.one.view.fragment.BaseFragment
import com.journeyapps.barcodescanner.ScanOptions
import rx.LazyFactory
import app.view.bridge.ActionSwitch
import app.view.bridge.ActivityResultHandler
import app.view.bridge.CameraCaptureContract
import app.view.bridge.CameraChooserContract
import app.view.bridge.ImageCropContract
import app.view.bridge.ImagePickContract
import app.view.bridge.PinFormatResultListener
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Convenience method that launches a [Void] result activity launcher.
 */
fun ActivityResultLauncher<Void?>.launchVoid() {
    // A Void input has no value other than null.
    launch(null)
}

/**
 * Extension function to launch the barcode scanner with options.
 *
 * @param options Optional [BarcodeScannerActivity.Options] for the scanner.
 */
fun ActivityResultLauncher<ScanOptions>.launchBarcodeScanner(options: BarcodeScannerActivity.Options?) {
    (contract as BarcodeScannerContract).apply {
        // The options live on the contract instance, not in ScanOptions, and stay there for later
        // launches until replaced. The cast throws if this launcher was not registered with a
        // BarcodeScannerContract.
        this.options = options
    }
    // An empty ScanOptions is enough, because BarcodeScannerContract adds the target activity and
    // all extras when it builds the intent.
    launch(ScanOptions())
}

/**
 * Registers a [BarcodeScannerContract] for this [BaseFragment] activity.
 */
fun BaseFragment.registerBarcodeScanner(result: (ScanResult2) -> Unit): ActivityResultLauncher<ScanOptions> =
    registerForActivityResult(BarcodeScannerContract(), PinFormatResultListener(result))

/**
 * Registers a [CameraCaptureContract] for this [BaseFragment] activity.
 */
fun BaseFragment.registerOpenDocument(result: (Uri?) -> Unit): ActivityResultLauncher<Uri> =
    registerForActivityResult(CameraCaptureContract()) { output ->
        result(output)
    }

/**
 * Registers a [ImagePickContract] for this [BaseFragment] activity.
 */
fun BaseFragment.registerGetMultipleContent(result: (Uri?) -> Unit): ActivityResultLauncher<Void?> =
    registerForActivityResult(ImagePickContract()) { ActivityResultHandler(result, 0).onActivityResult(it) }

/**
 * Registers a [ImageCropContract] for this [BaseFragment] activity.
 */
fun BaseFragment.registerPickVisualMedia(result: (Uri?) -> Unit): ActivityResultLauncher<Pair<Uri, Pair<Number, Number>?>> =
    registerForActivityResult(ImageCropContract()) { output ->
        result(output)
    }

/**
 * Registers a [CameraChooserContract] for this [BaseFragment] activity.
 */
fun BaseFragment.registerRequestPermission(result: (Uri?) -> Unit): ActivityResultLauncher<Pair<CharSequence, Uri>> =
    registerForActivityResult(CameraChooserContract()) { output ->
        result(output)
    }

/**
 * Registers a multiple-permissions request for this [BaseFragment] activity.
 */
fun BaseFragment.registerRequestPermissions(result: (Map<String, Boolean>) -> Unit): ActivityResultLauncher<Array<String>> =
    registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result(it) }

/**
 * Registers an activity result contract for this [BaseFragment] activity.
 */
fun BaseFragment.registerStartIntentSender(result: (ActivityResult) -> Unit): ActivityResultLauncher<IntentSenderRequest> =
    registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result(it) }

/**
 * Shared channel used by the result contracts of this package.
 */
@JvmField
val callbacks = LazyFactory.create(ActionSwitch(0))
