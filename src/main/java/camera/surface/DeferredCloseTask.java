/*
 * Runnable that closes the QuestionnaireFragment unless its closed flag is already set.
 */
package camera.surface;

public final class DeferredCloseTask implements Runnable {
    public final QuestionnaireFragment owner;

    public DeferredCloseTask(QuestionnaireFragment questionnaireFragment) {
        this.owner = questionnaireFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        QuestionnaireFragment owner = this.owner;
        // Skips the close when the owner has already closed.
        if (!owner.closed) {
            owner.close();
        }
    }
}
