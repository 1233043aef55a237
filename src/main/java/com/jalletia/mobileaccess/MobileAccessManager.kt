/*
 * Keeps one process-wide MobileAccessManager built from sharedConfiguration and forwards key
 * access to MobileAccessManager2. sharedConfiguration must be set before getInstance is called.
 * The first call creates the instance, and later calls copy the current shared configuration into
 * it.
 */
package com.jalletia.mobileaccess

import app.ble.ui.ActivationRequest
import app.ble.ui.NetworkLog
import app.ble.ui.ResetAfterMessage

class MobileAccessManager(
) {

    /**
     * Must be set before manager2 or getMobileKeys is used; otherwise the lateinit access throws.
     */
    lateinit var configuration: ActivationRequest

    /** The SDK side of this manager, given the same configuration on each use. */
    val manager2: MobileAccessManager2
        get() {
            MobileAccessManager2.defaultConfiguration = configuration
            return MobileAccessManager2.instance2
        }

    val mobileKeysFactory
        get() = manager2.mobileKeysFactory

    fun getMobileKeys() = manager2.getMobileKeys()

    object MobileAccessManagerProvider {
        fun getInstance(): MobileAccessManager {
            // Throws whenever sharedConfiguration is null, even if an instance already exists.
            val config = sharedConfiguration ?: throw IllegalArgumentException("Mobile Access Manager requires configuration")
            if (instance == null) {
                val manager = MobileAccessManager().apply { this.configuration = config }
                NetworkLog.logger.error(ResetAfterMessage(0))
                val context = manager.configuration.contextRef.get()
                instance = manager
            } else {
                instance!!.configuration = sharedConfiguration!!
            }
            return instance!!
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(): MobileAccessManager = MobileAccessManagerProvider.getInstance()

        /**
         * Java callers see the getter as instanceOrNull.
         */
        @get:JvmName("instanceOrNull")
        var instance: MobileAccessManager? = null
        var sharedConfiguration: ActivationRequest? = null
    }
}
