package camera.surface;

/**
 * The closable owner that DeferredCloseTask closes; closed is set once close() has run.
 */
public class QuestionnaireFragment {
    public boolean closed;

    public void close() {
        closed = true;
    }
}
