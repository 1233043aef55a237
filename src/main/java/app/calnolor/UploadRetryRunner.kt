package app.calnolor

/** Animates [uploader] to the index [requestType] with a default animation spec. */
private class UploadRetryRunner(
    private val uploader: s1.b_2,
    private val requestType: Int,
) {
    /**
     * This is a suspend function, so it can only be called from a coroutine or another suspend
     * function.
     */
    suspend fun run() {
        val animationSpec = i1.l_2.d(7, null)
        uploader.f(requestType, animationSpec)
    }
}
