package callback

/** Told about an error of the face-liveness flow (licence, permission or capture). */
fun interface ErrorCallback {
    fun invoke(throwable: Throwable)
}
