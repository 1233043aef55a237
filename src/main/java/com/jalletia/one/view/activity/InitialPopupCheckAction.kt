/*
 * Decides at startup whether the popup ad or the polls dialog should appear today, and publishes
 * the result to two activity flags. It first lets the current BaseFragment initialize, then reads
 * the initialization config. The popup is checked only when no loading overlay is shown and the
 * config has a POP_UP trigger point, using per-account timestamps stored as JSON in the popup
 * cache's preferences. Polls are checked only if the popup was not chosen and an ON_APP_LAUNCH
 * trigger exists, so at most one of the two flags ends up true.
 */
package com.jalletia.one.view.activity

import cache.cacheLogger as popupCacheLogger
import com.google.gson.Gson
import com.jalletia.one.common.cache.CacheLocation
import com.jalletia.one.view.fragment.BaseFragment
import app.security.crypto.DateUtils
import java.util.Date

class InitialPopupCheckAction(
    private val activity: MainActivity,
    private val today: Date
) : () -> Unit {
    override fun invoke() {
        // Its value is read separately for each decision below, not cached once.
        val fmLoadingTriggered = activity.isLoadingOverlay
        val parent = activity.currentFragment
        val baseFragment = parent as? BaseFragment
        activity.actionQueue2.debug { "Current fragment: $baseFragment" }
        // Runs before either decision. If the current fragment is not a BaseFragment, this step is
        // skipped.
        baseFragment?.onInitialize()
        val config = activity.configViewModel.repository.getInitialization()
        val shouldCheckAds = !fmLoadingTriggered.value &&
                config.hasTriggerPoint("POP_UP")
        val shouldShowAds = if (shouldCheckAds) {
            val cache = activity.popupCache
            val key = activity.getAccountName()
            val location = CacheLocation.PERSISTENT_MEMORY
            // The key includes the cache's name, so each cache instance keeps its timestamp map
            // under its own entry.
            val cacheKey = "_#_${cache.name}_#_ma#pumck"
            val type = MapStringLongTypeToken().type
            val cacheLogger = popupCacheLogger
            cacheLogger.debug { "Loading $cacheKey as $type" }
            // A missing entry leaves the timestamps null, which makes the popup due.
            val json = cache.preferences.getString(cacheKey, null)
            val timestamps = if (json != null) {
                try {
                    val parsed: Map<*, *>? = Gson().fromJson(json, type)
                    cacheLogger.debug { "Loaded $cacheKey: $parsed" }
                    parsed
                } catch (e: Exception) {
                    cacheLogger.error(e) { "Failed to load $cacheKey: $e" }
                    null
                }
            } else null
            // The popup is due unless it was already shown today
            val lastShown = (timestamps?.get(key) as Long?)?.let { Date(it) }
            // The account's stored value is read as epoch milliseconds. A missing account entry
            // makes the popup due, as does isSameDay returning false against today.
            lastShown == null || !DateUtils.isSameDay(lastShown, today)
        } else false
        activity.actionQueue2.debug { "Show popups: $shouldShowAds" }

        // Requiring !shouldShowAds keeps the polls dialog from opening on the same launch as the
        // popup.
        val shouldCheckPolls = !fmLoadingTriggered.value &&
                !shouldShowAds &&
                config.hasTriggerPoint("ON_APP_LAUNCH")
        val shouldShowPolls = if (shouldCheckPolls) {
            val pollingInfo = activity.loadPollingInfo()
            val lastTimestamp = pollingInfo?.timestamp
            // Null polling info or a missing timestamp makes polls due, following the same rule as
            // the popup.
            lastTimestamp == null || !DateUtils.isSameDay(Date(lastTimestamp), today)
        } else false
        activity.actionQueue2.debug { "Show polling: $shouldShowPolls" }

        // secondDialogVisible drives the popup ad, and initialDialogVisible drives the polls.
        activity.secondDialogVisible.value = shouldShowAds
        activity.initialDialogVisible.value = shouldShowPolls
    }
}
