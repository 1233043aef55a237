/*
 * Plain holder for one observed cell, serialized field by field by CellInfoMeasurement.
 */
package app.ble2;

public final class CellInfoEntry {
    public long timestamp;
    public int signalDbm;
    public int areaCode;
    public int cellId;
    public int psc;
    public String networkName;
    public String plmn;
    public boolean registered;
}
