package app.util

/** The app-wide helper a screen may be given; it holds nothing of its own. */
class AppUtils
