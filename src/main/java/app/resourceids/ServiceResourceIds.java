/*
 * Keeps one static int identifier per service name, with values rising by one in declaration
 * order.
 */
package app.resourceids;

public final class ServiceResourceIds {
    /**
     * There is no facility booking entry here, while FeatureResourceIds has one, so the two
     * classes do not match one-to-one by position.
     */
    public static int srv_ac_extension = 2131231218;
    public static int srv_breeze = 2131231219;
    public static int srv_carpark_availability = 2131231220;
    public static int srv_circulars = 2131231221;
    public static int srv_common_space = 2131231222;
    public static int srv_concierge_services = 2131231223;
    public static int srv_evacuation_attendance = 2131231224;
    public static int srv_fault_report = 2131231225;
    public static int srv_general_feedback = 2131231226;
    public static int srv_handyman_services = 2131231227;
    public static int srv_loan_items = 2131231228;
    public static int srv_ride_hailing = 2131231229;
    public static int srv_season_parking = 2131231230;
    public static int srv_surveys = 2131231231;
}
