/*
 * Saves the mobile access manager's keys from a suspending context.
 */
package com.jalletia.one.view.activity

import access.saveUtillKeys

suspend fun MobileAccessContinuation(activity: MainActivity) {
            activity.mobileAccessManager.saveUtillKeys()
        }
