package app.sensor;

import java.util.logging.Logger;

/**
 * Final sensor that fetches a class-named logger on class initialization.
 */
public final class PrimarySensor extends AbstractSensor
{
    static
    {
        Logger.getLogger(PrimarySensor.class.getName());
    }
}
