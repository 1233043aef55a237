package app.session2

import android.content.Context
import android.os.Build
import android.provider.Settings

/** The name the user gave the device, or its model where it has none. */
class DeviceNameWrapper(private val context: Context) : Labeled {
    override fun getLabel(): String =
        Settings.Global.getString(context.contentResolver, Settings.Global.DEVICE_NAME) ?: Build.MODEL
}
