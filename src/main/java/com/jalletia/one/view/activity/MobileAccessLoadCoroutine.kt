/*
 * Scans for locks on the IO dispatcher, then reports the outcome to the activity's actionQueue2 as
 * ScanResultLog 1 for true or 0 for false.
 */
package com.jalletia.one.view.activity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MobileAccessLoadCoroutine(val activity: MainActivity) {

    suspend fun run() {
        val manager = activity.mobileAccessManager
        val context = activity.applicationContext
        val keys = withContext(Dispatchers.IO) {
            manager.manager2.scanLocks(context)
        }

        activity.actionQueue2.send(ScanResultLog(if (keys) 1 else 0))
    }
}
