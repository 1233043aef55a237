package com.jalletia.mobileaccess

import app.ble.ui.ActivationRequest

/**
 * Holds what the mobile-access usage log is sent with: the mobile-access configuration, its
 * context and project.
 */
class MobileAccessLogManager(val config: ActivationRequest)
