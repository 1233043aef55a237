package com.jalletia.mobileaccess.model

/**
 * The app as the mobile-access usage log names it: its project code and the token that the events
 * endpoint takes, and the app's name and version.
 */
data class ProjectInfo(
    val projectCode: String,
    val token: String,
    val appName: String,
    val appVersion: String,
)
