package app.sensor;

import java.util.logging.Logger;

/**
 * Sensor base whose static initializer looks up ExtendedSensor's logger.
 */
public class LoggedSensor extends AbstractSensor
{
    static
    {
        Logger.getLogger(ExtendedSensor.class.getName());
    }
}
