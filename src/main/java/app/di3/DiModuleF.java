package app.di3;

/**
 * Empty body: instances hold no state.
 */
public final class DiModuleF {
}
