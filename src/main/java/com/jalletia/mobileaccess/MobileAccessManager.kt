package com.jalletia.mobileaccess

import app.ble.ui.ActivationRequest
import app.ble.ui.NetworkLog
import app.ble.ui.ResetAfterMessage

class MobileAccessManager(
) {

    lateinit var configuration: ActivationRequest

    object MobileAccessManagerProvider {
        /**
         * sharedConfiguration must be set first; the first call creates the instance and later
         * calls overwrite its configuration with the current sharedConfiguration.
         */
        fun getInstance(): MobileAccessManager {
            val config = sharedConfiguration ?: throw IllegalArgumentException("Mobile Access Manager requires configuration")
            if (instance == null) {
                val manager = MobileAccessManager().apply { this.configuration = config }
                NetworkLog.logger.e(ResetAfterMessage(0))
                val context = manager.configuration.contextRef.get()
                instance = manager
            } else {
                instance!!.configuration = sharedConfiguration!!
            }
            return instance!!
        }
    }

    companion object {
        var instance: MobileAccessManager? = null
        var sharedConfiguration: ActivationRequest? = null
    }
}
