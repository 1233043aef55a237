/*
 * Holds one alert rule as an immutable value: its identifier, its TALERTRULE type, and the region,
 * region group and site ids it refers to, all set once in the constructor and exposed through
 * getters and toString.
 */
package com.telmeno.naosdk.api.external;

/**
 * Model used for alerting
 */
public final class NAOAlertRule {

    /**
     * The fields are package-private as well as final, so classes in this package can read them
     * directly without the getters.
     */
    final int id;
    final TALERTRULE type;
    final int regionId;
    final int regionGroupId;
    final int siteId;

    /**
     * Stores the arguments as given with no validation, so type may be null and toString will then
     * print "type=null".
     */
    public NAOAlertRule(final int id, final TALERTRULE type, final int regionId, final int regionGroupId, final int siteId){
        this.id = id;
        this.type = type;
        this.regionId = regionId;
        this.regionGroupId = regionGroupId;
        this.siteId = siteId;
    }

    /**
     *  Rule identifier
     * @return a rule id as int
     */
    public int getId() {
        return id;
    }

    public int getRegionGroupId() {
        return regionGroupId;
    }

    public int getRegionId() {
        return regionId;
    }

    public int getSiteId() {
        return siteId;
    }

    /**
     * Rule type
     * @return enum type TALERTRULE
     */
    public TALERTRULE getType() {
        return type;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order, for example
        // "NAOAlertRule{id=3,type=...,regionId=10,regionGroupId=2,siteId=1}".
        return "NAOAlertRule{" +
                "id=" + id +
                ",type=" + type +
                ",regionId=" + regionId +
                ",regionGroupId=" + regionGroupId +
                ",siteId=" + siteId +
                "}";
    }
}
