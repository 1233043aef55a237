package app.pdfviewer;

/**
 * Implemented by the fragment component, which sets the fields of the PdfViewerFragment it is given.
 */
public interface PdfInjector {
    void inject(PdfViewerFragment fragment);
}
