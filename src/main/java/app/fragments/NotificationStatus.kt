package app.fragments

import app.config.InitializationRepository
import com.jalletia.one.config.model.InitializationResponse

/** The app configuration as last loaded, which holds the notifications' unread count. */
fun InitializationRepository.notificationStatus(): InitializationResponse = getAppConfig()
