package app.sensor;

import java.util.logging.Logger;

/**
 * Final LoggedSensor that looks up its class-named logger when initialized.
 */
public final class ExtendedSensor extends LoggedSensor
{
    static
    {
        Logger.getLogger(ExtendedSensor.class.getName());
    }
}
