package app.sensor;

import java.util.logging.Logger;

/**
 * Final sensor that fetches a class-named logger on class initialization.
 */
public final class SecondarySensor extends AbstractSensor
{
    static
    {
        Logger.getLogger(SecondarySensor.class.getName());
    }
}
