// Stand-in for the NAO location SDK (com.telmeno.naosdk, not served): only the members the app
// calls or implements, written from its callers.
package com.telmeno.naosdk.api;

/**
 * A sensor that the SDK's native engine drives. The app's sensors read and set its state
 * (-1 unavailable, 0 initial or finalized, 1 stopped, 2 running, 3 paused).
 */
public abstract class ISensorProxy {
    public int state;
    /** How many deliveries a summary covers at most. */
    public int timeoutSec;
    public boolean initialized;

    public abstract void start();

    public abstract void stop();

    public abstract void reset();

    public abstract void pause();

    public abstract void resume();

    public abstract boolean isRunning();

    public abstract boolean isActive();

    public abstract void setConfigParam(SensorConfigParam sensorConfigParam);

    public abstract void setPowerMode(TSENSORPOWERMODE powerMode);
}
