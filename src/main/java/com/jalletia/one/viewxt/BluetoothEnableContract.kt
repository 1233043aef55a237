package com.jalletia.one.viewxt

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import app.view.bridge.BluetoothResultLogSupplier

/**
 * Contract that asks the user to turn on Bluetooth and reports whether it was accepted.
 */
class BluetoothEnableContract : ActivityResultContract<BluetoothEnableContract.Request, Boolean>() {

    /** The BLUETOOTH_CONNECT request that comes first from Android 12 on. */
    var permissionLauncher: ActivityResultLauncher<String>? = null

    override fun createIntent(context: Context, input: Request): Intent {
        return Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // Every result code is reported, including cancellations, before being reduced to a
        // Boolean.
        callbacks.send(BluetoothResultLogSupplier(resultCode))
        // Only RESULT_OK counts as accepted, so a cancel or any other code gives false.
        return resultCode == Activity.RESULT_OK
    }

    override fun getSynchronousResult(context: Context, input: Request): SynchronousResult<Boolean>? {
        // There is no shortcut result, so the request intent is always launched.
        return null
    }

    /**
     * Input used to launch this contract.
     */
    object Request

}
