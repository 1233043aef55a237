package app.community.postsheet

import f2.l6_2

class SuspendedAction(private val lockController: l6_2, private val onComplete: () -> Unit) {

    /**
     * onComplete runs only after lockController.b() returns without throwing.
     */
    suspend fun run() {
        lockController.b()
        onComplete()
    }
}
