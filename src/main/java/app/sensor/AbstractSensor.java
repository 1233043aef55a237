/*
 * Empty abstract base through which sensors implement SensorApi.
 */
package app.sensor;

public abstract class AbstractSensor implements SensorApi
{
}
