package app.sensor;

/**
 * The type every sensor class implements (AbstractSensor); none of them calls a member of it.
 */
public interface SensorApi {
}
