/*
 * Holds 114 string-named int ids as public static fields that are not final, so each read takes
 * the field's current value at run time and any code may assign a new one. Fields are declared in
 * character-code order of their names, and the values rise with that order from 0x7f13002c to
 * 0x7f1306b1, so names sharing a prefix form runs of consecutive ids. Suffixes spelled as words
 * therefore sort by spelling: _one, _three, _two.
 */
package app.liveness2;

public final class StringResourceIds {
    /**
     * The ten action_ ids run without gaps from 0x7f13002c for action_bending to 0x7f130035 for
     * action_turn_right.
     */
    public static int action_bending = 0x7f13002c;

    public static int action_frontal = 0x7f13002d;

    public static int action_open_mouth = 0x7f13002e;

    public static int action_raise = 0x7f13002f;

    public static int action_smile = 0x7f130030;

    public static int action_tilt_left = 0x7f130031;

    public static int action_tilt_right = 0x7f130032;

    public static int action_time_out = 0x7f130033;

    public static int action_turn_left = 0x7f130034;

    public static int action_turn_right = 0x7f130035;

    public static int app_name = 0x7f13005e;

    public static int company_name = 0x7f130167;

    public static int company_registration_number = 0x7f130168;

    public static int confirm = 0x7f13016d;

    public static int contact = 0x7f130173;

    /**
     * The three demo_ ids are consecutive, 0x7f1301a2 to 0x7f1301a4.
     */
    public static int demo_description_active = 0x7f1301a2;

    public static int demo_description_passive = 0x7f1301a3;

    public static int demo_subscription = 0x7f1301a4;

    public static int email = 0x7f1301df;

    public static int face_too_far = 0x7f130280;

    public static int fail = 0x7f130286;

    /**
     * The check list id and its _one, _three and _two variants take 0x7f1302c5 to 0x7f1302c8 in
     * spelling order, so _three is 0x7f1302c7 and _two is 0x7f1302c8.
     */
    public static int get_id_take_picture_check_list = 0x7f1302c5;

    public static int get_id_take_picture_check_list_one = 0x7f1302c6;

    public static int get_id_take_picture_check_list_three = 0x7f1302c7;

    public static int get_id_take_picture_check_list_two = 0x7f1302c8;

    /**
     * get_id_title and its _sub follow directly at 0x7f1302c9 and 0x7f1302ca.
     */
    public static int get_id_title = 0x7f1302c9;

    public static int get_id_title_sub = 0x7f1302ca;

    public static int go_to_first = 0x7f1302cc;

    public static int group_code = 0x7f1302d5;

    public static int hello_blank_fragment = 0x7f1302da;

    public static int login = 0x7f13036c;

    public static int logout = 0x7f13036f;

    public static int low_quality_face_detection = 0x7f130373;

    /**
     * main_description through main_menu_button_5 form eight consecutive ids, 0x7f1303bd to
     * 0x7f1303c4.
     */
    public static int main_description = 0x7f1303bd;

    public static int main_description_sub = 0x7f1303be;

    public static int main_menu = 0x7f1303bf;

    /**
     * Here digits keep number order: button n equals 0x7f1303bf plus n, so button 3 is 0x7f1303c2.
     */
    public static int main_menu_button_1 = 0x7f1303c0;

    public static int main_menu_button_2 = 0x7f1303c1;

    public static int main_menu_button_3 = 0x7f1303c2;

    public static int main_menu_button_4 = 0x7f1303c3;

    public static int main_menu_button_5 = 0x7f1303c4;

    public static int mask_detected = 0x7f1303d2;

    public static int multiple_faces_detected = 0x7f13045a;

    public static int no_face_detected = 0x7f13049a;

    public static int not_followed = 0x7f1304b4;

    public static int password = 0x7f1304db;

    public static int please_follow_the_actions = 0x7f130518;

    public static int please_look_at_the_camera = 0x7f13051a;

    public static int policy_id = 0x7f130526;

    public static int pop_up_shadow_title = 0x7f130527;

    public static int pop_up_shadow_title_sub = 0x7f130528;

    /**
     * The nine prepare_ ids fill 0x7f130547 to 0x7f13054f: three prepare_id_title ids, four
     * checklist ids, then two prepare_liveness_title ids.
     */
    public static int prepare_id_title_first = 0x7f130547;

    public static int prepare_id_title_second = 0x7f130548;

    public static int prepare_id_title_sub = 0x7f130549;

    public static int prepare_liveness_checklist = 0x7f13054a;

    /**
     * As with the get_id list, _three (0x7f13054c) comes before _two (0x7f13054d).
     */
    public static int prepare_liveness_checklist_one = 0x7f13054b;

    public static int prepare_liveness_checklist_three = 0x7f13054c;

    public static int prepare_liveness_checklist_two = 0x7f13054d;

    public static int prepare_liveness_title = 0x7f13054e;

    public static int prepare_liveness_title_sub = 0x7f13054f;

    public static int proposer = 0x7f13055a;

    /**
     * The seven public_button_ ids are consecutive, 0x7f13055f to 0x7f130565, followed by
     * public_fail at 0x7f130566.
     */
    public static int public_button_face_verification = 0x7f13055f;

    public static int public_button_goto_main = 0x7f130560;

    public static int public_button_main_menu = 0x7f130561;

    public static int public_button_next = 0x7f130562;

    public static int public_button_start = 0x7f130563;

    public static int public_button_take_picture = 0x7f130564;

    public static int public_button_try_again = 0x7f130565;

    public static int public_fail = 0x7f130566;

    /**
     * The three public_id_ ids and the four that follow, public_original to public_success, run on
     * from 0x7f130568 to 0x7f13056e.
     */
    public static int public_id_deivers = 0x7f130568;

    public static int public_id_national_id_card = 0x7f130569;

    public static int public_id_passport = 0x7f13056a;

    public static int public_original = 0x7f13056b;

    public static int public_replica = 0x7f13056c;

    public static int public_score = 0x7f13056d;

    public static int public_success = 0x7f13056e;

    /**
     * recommended_specs_active and _passive are adjacent, 0x7f130585 and 0x7f130586.
     */
    public static int recommended_specs_active = 0x7f130585;

    public static int recommended_specs_passive = 0x7f130586;

    /**
     * All sixteen result_ fields, from result_id_info_id_authenticity to result_view, fill
     * 0x7f1305c7 to 0x7f1305d6 with no gap.
     */
    public static int result_id_info_id_authenticity = 0x7f1305c7;

    public static int result_id_info_id_authenticity_value = 0x7f1305c8;

    public static int result_id_info_id_type = 0x7f1305c9;

    public static int result_id_info_title = 0x7f1305ca;

    public static int result_id_info_verification_value = 0x7f1305cb;

    public static int result_id_title = 0x7f1305cc;

    public static int result_liveness_title = 0x7f1305cd;

    public static int result_ocr_info_date_of_issuance = 0x7f1305ce;

    public static int result_ocr_info_id_number = 0x7f1305cf;

    public static int result_ocr_info_name = 0x7f1305d0;

    public static int result_ocr_info_name_hint = 0x7f1305d1;

    public static int result_ocr_info_title = 0x7f1305d2;

    /**
     * The OCR title subs keep number order only because one sorts before two: _one is 0x7f1305d3,
     * _two 0x7f1305d4.
     */
    public static int result_ocr_info_title_sub_one = 0x7f1305d3;

    public static int result_ocr_info_title_sub_two = 0x7f1305d4;

    public static int result_verification_title = 0x7f1305d5;

    public static int result_view = 0x7f1305d6;

    public static int retry = 0x7f1305db;

    public static int service_page_count = 0x7f130624;

    public static int start_liveness_active = 0x7f130642;

    public static int start_liveness_passive = 0x7f130643;

    public static int temporarily_unavailable_title = 0x7f13066f;

    public static int temporarily_unavailable_title_sub = 0x7f130670;

    public static int title_active_liveness = 0x7f13069b;

    public static int title_active_passive = 0x7f13069c;

    public static int to_first = 0x7f1306a6;

    /**
     * The eleven toast_ ids run unbroken from toast_back_press at 0x7f1306a7 to toast_closed_app
     * at 0x7f1306b1, with the nine toast_check_ ids between them.
     */
    public static int toast_back_press = 0x7f1306a7;

    public static int toast_check_company = 0x7f1306a8;

    public static int toast_check_company_registration_number = 0x7f1306a9;

    public static int toast_check_company_registration_number_form = 0x7f1306aa;

    public static int toast_check_contact = 0x7f1306ab;

    public static int toast_check_email = 0x7f1306ac;

    public static int toast_check_group_code = 0x7f1306ad;

    public static int toast_check_password = 0x7f1306ae;

    public static int toast_check_policy_id = 0x7f1306af;

    public static int toast_check_proposer = 0x7f1306b0;

    public static int toast_closed_app = 0x7f1306b1;

}
