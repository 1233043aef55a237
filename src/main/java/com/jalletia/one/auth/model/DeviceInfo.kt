package com.jalletia.one.auth.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * The device sent with a log in: its installation id, OS, name, model and push token.
 */
@Keep
@Parcelize
data class DeviceInfo(
    val installationId: String? = null,
    val oSName: String? = null,
    val deviceName: String? = null,
    val deviceModel: String? = null,
    val oSVersion: String? = null,
    val fcmToken: String? = null,
    val appVersionCode: String? = null
) : Parcelable
