package app.sensor;

import java.util.logging.Logger;

public final class LogHolder
{
    /**
     * Shared logger named after LogHolder, created once when the class loads.
     */
    public static final Logger logger = Logger.getLogger(LogHolder.class.getName());
}
