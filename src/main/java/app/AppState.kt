package app

/**
 * Process-wide state of the app. isSessionActive lets SplashActivity send a guest straight to the
 * main screen; nothing sets it yet, so guests go through the token check.
 */
object AppState {
    @JvmStatic
    var isSessionActive = false
}
