package app.booking.ui;

/**
 * Implemented by the fragment component, which sets the fields of the SmartControlsLightFragment it is given.
 */
public interface SmartControlsLightFragment_GeneratedInjector {
    void injectSmartControlsLightFragment(SmartControlsLightFragment fragment);
}
