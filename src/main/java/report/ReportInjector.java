package report;

/**
 * Implemented by the fragment component, which sets the fields of the ReportPostFragment it is given.
 */
public interface ReportInjector {
    void inject(ReportPostFragment fragment);
}
