package app.progress;

/**
 * The receiver that a progress callback gets with the progress value (app/ui/ProgressCallback, which
 * ignores it); only its type is named.
 */
public interface ProgressScope {
}
