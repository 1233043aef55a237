/*
 * Holds one static int identifier per feature name. The values rise by one in declaration order,
 * from fm_aircon_extension to fm_surveys.
 */
package app.resourceids;

public final class FeatureResourceIds {
    /**
     * None of these fields is final, so each can be reassigned at runtime, and readers see
     * whatever value is current.
     */
    public static int fm_aircon_extension = 2131952292;
    public static int fm_breeze = 2131952293;
    public static int fm_carpark_available = 2131952294;
    public static int fm_circulars = 2131952295;
    public static int fm_common_space = 2131952296;
    public static int fm_concierge_services = 2131952297;
    public static int fm_evacuation_attendance = 2131952298;
    public static int fm_facility_booking = 2131952299;
    public static int fm_fault_report = 2131952300;
    public static int fm_general_feedback = 2131952301;
    public static int fm_handyman_services = 2131952302;
    public static int fm_loan_items = 2131952303;
    public static int fm_ride_hailing = 2131952304;
    public static int fm_season_parking = 2131952305;
    public static int fm_surveys = 2131952306;
}
