/*
 * Carries one geofence's description as an immutable value. It holds the numeric region, site,
 * building and group ids next to the code, name, category and group code strings. All of these are
 * set once by the constructor and read through getters or printed by toString.
 */
package com.telmeno.naosdk.api.external;

/**
 * Data object for geofence information
 */
public final class NAOGeofenceData {

    /**
     * Package-private final fields, so same-package code can read them directly; none can change
     * after construction.
     */
    final int regionId;
    final String code;
    final int siteId;
    final int buildingId;
    final String name;
    final String category;
    final int groupId;
    final String groupCode;

    /**
     * Copies each argument straight into its field without checks, so any of the four strings may
     * be null.
     */
    public NAOGeofenceData(int regionId,
                           String code,
                           int siteId,
                           int buildingId,
                           String name,
                           String category,
                           int groupId,
                           String groupCode){
        this.regionId = regionId;
        this.code = code;
        this.siteId = siteId;
        this.buildingId = buildingId;
        this.name = name;
        this.category = category;
        this.groupId = groupId;
        this.groupCode = groupCode;
    }

    public int getBuildingId() {
        return buildingId;
    }

    public String getCategory() {
        return category;
    }

    public String getCode() {
        return code;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getName() {
        return name;
    }

    public int getRegionId() {
        return regionId;
    }

    public int getSiteId() {
        return siteId;
    }

    @Override
    public String toString() {
        // Null strings appear as "null" in the output, for example ",name=null"; ids print as
        // plain numbers.
        return "NAOGeofenceData{" +
                "regionId=" + regionId +
                ",code=" + code +
                ",siteId=" + siteId +
                ",buildingId=" + buildingId +
                ",name=" + name +
                ",category=" + category +
                ",groupId=" + groupId +
                ",groupCode=" + groupCode +
                "}";
    }
}
