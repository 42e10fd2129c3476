/*
 * Holds a flat table of named int constants, one per text entry, grouped by name prefix and
 * declared in ascending ASCII order of name. Values rise strictly with that order, so no two
 * constants share a value. The class has no state and no methods, and callers read the fields
 * directly. Each field is a static final int set from a literal, which makes it a Java constant
 * variable: the compiler copies the number into every class that reads it, so these values act as
 * fixed keys compiled into their callers.
 */
package app.notify.core;

/**
 * Declared final, so no subclass can hide one of these fields behind a same-named field of its
 * own. All 328 members are static constants, so nothing here depends on an instance. The values
 * span 2131820546 to 2131821350, a range of 805 numbers of which only 328 are used, so a value
 * cannot be turned into a position by subtracting the first one.
 */
public final class StringResources {
    /**
     * Starts the longest contiguous run: from here through abc_toolbar_collapse_description each
     * declaration adds exactly one, 2131820546 up to 2131820712, which is 167 constants on 167
     * consecutive values. Inserting a name inside this run while keeping both the name order and
     * the rising values would mean renumbering every later field, and every class that reads them
     * would need recompiling, because the old numbers are copied into those classes.
     */
    public static final int _history_add_app = 2131820546;
    public static final int _history_add_app_cancel = 2131820547;
    public static final int _history_add_app_ok = 2131820548;
    public static final int _history_analysis_check = 2131820549;
    public static final int _history_analysis_close = 2131820550;
    public static final int _history_analysis_close_error = 2131820551;
    public static final int _history_analysis_complete = 2131820552;
    public static final int _history_analysis_complete_error = 2131820553;
    public static final int _history_analysis_do = 2131820554;
    public static final int _history_analysis_doing = 2131820555;
    public static final int _history_analysis_msg = 2131820556;
    public static final int _history_analysis_msg_again = 2131820557;
    public static final int _history_analysis_msg_again_error = 2131820558;
    public static final int _history_analysis_msg_error = 2131820559;
    public static final int _history_analysis_open = 2131820560;
    public static final int _history_analysis_open_error = 2131820561;
    public static final int _history_analysis_permission = 2131820562;
    public static final int _history_analysis_permission_error = 2131820563;
    public static final int _history_analysis_receiver = 2131820564;
    public static final int _history_analysis_receiver_again = 2131820565;
    public static final int _history_analysis_receiver_again_error = 2131820566;
    public static final int _history_analysis_receiver_error = 2131820567;
    public static final int _history_analysis_start = 2131820568;
    public static final int _history_analysis_start_error = 2131820569;
    public static final int _history_analysis_success = 2131820570;
    /**
     * Sits directly beside _history_answer_4 (2131820571, then 2131820572) even though the name
     * digits skip 2 and 3. The values follow the sorted names, not the numbers inside them, so a
     * digit suffix cannot be used to compute an ID.
     */
    public static final int _history_answer_1 = 2131820571;
    public static final int _history_answer_4 = 2131820572;
    public static final int _history_app_name_message = 2131820573;
    public static final int _history_app_name_unmessage = 2131820574;
    public static final int _history_app_received_message = 2131820575;
    public static final int _history_app_received_message_null = 2131820576;
    /**
     * Comes after _history_app_received_message_null because underscore (ASCII 95) sorts before s
     * (ASCII 115). The comparison of "app_" with "apps" decides the order, which gives 2131820576
     * and then 2131820577.
     */
    public static final int _history_apps_read = 2131820577;
    public static final int _history_close_permission = 2131820578;
    public static final int _history_delete = 2131820579;
    public static final int _history_delete_cancel = 2131820580;
    public static final int _history_delete_delete = 2131820581;
    public static final int _history_delete_desc = 2131820582;
    public static final int _history_delete_title = 2131820583;
    public static final int _history_dialog_delete = 2131820584;
    public static final int _history_dialog_loading = 2131820585;
    public static final int _history_dialog_reading = 2131820586;
    public static final int _history_dialog_searching = 2131820587;
    public static final int _history_favorite = 2131820588;
    public static final int _history_function_guide_title = 2131820589;
    public static final int _history_function_open = 2131820590;
    public static final int _history_function_open_action = 2131820591;
    public static final int _history_hour = 2131820592;
    public static final int _history_minute = 2131820593;
    public static final int _history_need_permission_cancel = 2131820594;
    public static final int _history_need_permission_desc = 2131820595;
    public static final int _history_need_permission_ok = 2131820596;
    public static final int _history_now = 2131820597;
    public static final int _history_open_permission = 2131820598;
    public static final int _history_open_permission_desc = 2131820599;
    /**
     * _history_question_1, _history_question_3_desc, _history_question_3_title and
     * _history_question_4 occupy four consecutive values, 2131820600 to 2131820603. As with the
     * answer pair, the gaps in the name digits leave no gaps in the numbers.
     */
    public static final int _history_question_1 = 2131820600;
    public static final int _history_question_3_desc = 2131820601;
    public static final int _history_question_3_title = 2131820602;
    public static final int _history_question_4 = 2131820603;
    public static final int _history_read = 2131820604;
    public static final int _history_search = 2131820605;
    public static final int _history_search_by_name = 2131820606;
    public static final int _history_search_from = 2131820607;
    public static final int _history_search_hint = 2131820608;
    public static final int _history_set_apps_desc = 2131820609;
    public static final int _history_set_home_style_desc = 2131820610;
    public static final int _history_setting_about = 2131820611;
    public static final int _history_setting_analysis = 2131820612;
    public static final int _history_setting_app = 2131820613;
    public static final int _history_setting_apps = 2131820614;
    public static final int _history_setting_feedback = 2131820615;
    public static final int _history_setting_future = 2131820616;
    public static final int _history_setting_help = 2131820617;
    public static final int _history_setting_home = 2131820618;
    public static final int _history_setting_home_message = 2131820619;
    public static final int _history_setting_home_message_details = 2131820620;
    public static final int _history_setting_keyword = 2131820621;
    public static final int _history_setting_keyword_add = 2131820622;
    public static final int _history_setting_keyword_hint = 2131820623;
    public static final int _history_setting_keyword_info = 2131820624;
    public static final int _history_setting_vip = 2131820625;
    /**
     * Follows _history_setting_vip with no gap (2131820625, then 2131820626). Underscore sorts
     * before s, so every "setting_" name is numbered before the plural "settings" group begins.
     */
    public static final int _history_settings = 2131820626;
    public static final int _history_settings_future_delete = 2131820627;
    public static final int _history_settings_future_delete_info = 2131820628;
    public static final int _history_settings_future_feedback = 2131820629;
    public static final int _history_settings_future_home = 2131820630;
    public static final int _history_settings_future_home_info = 2131820631;
    public static final int _history_settings_item_setting = 2131820632;
    public static final int _history_settings_item_setting_notify = 2131820633;
    public static final int _history_settings_item_setting_notify_info = 2131820634;
    public static final int _history_settings_item_setting_receiver = 2131820635;
    public static final int _history_settings_item_setting_receiver_info = 2131820636;
    public static final int _history_settings_select_all = 2131820637;
    public static final int _history_temp_vip = 2131820638;
    public static final int _history_temp_vip_cancel = 2131820639;
    public static final int _history_temp_vip_count = 2131820640;
    public static final int _history_temp_vip_desc = 2131820641;
    public static final int _history_temp_vip_error = 2131820642;
    public static final int _history_temp_vip_get = 2131820643;
    public static final int _history_temp_vip_info = 2131820644;
    public static final int _history_temp_vip_no_ad = 2131820645;
    public static final int _history_temp_vip_ok = 2131820646;
    public static final int _history_temp_vip_success = 2131820647;
    public static final int _history_vip_cancel = 2131820648;
    public static final int _history_vip_desc = 2131820649;
    public static final int _history_vip_error = 2131820650;
    public static final int _history_vip_fb_setting_cancel = 2131820651;
    public static final int _history_vip_fb_setting_desc = 2131820652;
    public static final int _history_vip_fb_setting_ok = 2131820653;
    public static final int _history_vip_fb_setting_title = 2131820654;
    public static final int _history_vip_info_desc = 2131820655;
    public static final int _history_vip_launch = 2131820656;
    public static final int _history_vip_loading = 2131820657;
    public static final int _history_vip_loading_close = 2131820658;
    public static final int _history_vip_loading_desc = 2131820659;
    public static final int _history_vip_need_pay_month = 2131820660;
    public static final int _history_vip_need_pay_once = 2131820661;
    public static final int _history_vip_no_ad = 2131820662;
    public static final int _history_vip_now = 2131820663;
    public static final int _history_vip_now_ok = 2131820664;
    public static final int _history_vip_ok = 2131820665;
    public static final int _history_vip_title = 2131820666;
    public static final int _history_yesterday = 2131820667;
    /**
     * The _lib group continues the same run with no break: _history_yesterday holds 2131820667 and
     * this field holds 2131820668. A change in prefix does not reserve or skip any values here.
     */
    public static final int _lib_permission_rationale_ask = 2131820668;
    public static final int _lib_permission_rationale_ask_again = 2131820669;
    public static final int _lib_permission_rationale_cancel = 2131820670;
    public static final int _lib_permission_rationale_ok = 2131820671;
    public static final int _lib_permission_title_rationale = 2131820672;
    public static final int _lib_permission_title_settings_dialog = 2131820673;
    public static final int _privacy_about_privacy_info = 2131820674;
    public static final int _privacy_app_privacy_info = 2131820675;
    public static final int _privacy_app_start = 2131820676;
    public static final int _privacy_app_terms_of_service = 2131820677;
    public static final int _privacy_privacy_policy = 2131820678;
    public static final int _privacy_privacy_url = 2131820679;
    public static final int _privacy_terms_url = 2131820680;
    public static final int _privacy_vip_fast_now = 2131820681;
    public static final int _rating_title = 2131820682;
    public static final int _rating_to_feedback = 2131820683;
    public static final int _rating_to_gp = 2131820684;
    public static final int _rating_to_next = 2131820685;
    /**
     * The first name without a leading underscore. Underscore (95) sorts before a (97), which is
     * why every underscore-prefixed constant above has a smaller value than every constant from
     * here down.
     */
    public static final int abc_action_bar_home_description = 2131820686;
    public static final int abc_action_bar_up_description = 2131820687;
    public static final int abc_action_menu_overflow_description = 2131820688;
    public static final int abc_action_mode_done = 2131820689;
    public static final int abc_activity_chooser_view_see_all = 2131820690;
    public static final int abc_activitychooserview_choose_application = 2131820691;
    public static final int abc_capital_off = 2131820692;
    public static final int abc_capital_on = 2131820693;
    public static final int abc_menu_alt_shortcut_label = 2131820694;
    public static final int abc_menu_ctrl_shortcut_label = 2131820695;
    public static final int abc_menu_delete_shortcut_label = 2131820696;
    public static final int abc_menu_enter_shortcut_label = 2131820697;
    public static final int abc_menu_function_shortcut_label = 2131820698;
    public static final int abc_menu_meta_shortcut_label = 2131820699;
    public static final int abc_menu_shift_shortcut_label = 2131820700;
    public static final int abc_menu_space_shortcut_label = 2131820701;
    public static final int abc_menu_sym_shortcut_label = 2131820702;
    public static final int abc_prepend_shortcut_label = 2131820703;
    public static final int abc_search_hint = 2131820704;
    public static final int abc_searchview_description_clear = 2131820705;
    public static final int abc_searchview_description_query = 2131820706;
    public static final int abc_searchview_description_search = 2131820707;
    public static final int abc_searchview_description_submit = 2131820708;
    public static final int abc_searchview_description_voice = 2131820709;
    public static final int abc_shareactionprovider_share_with = 2131820710;
    public static final int abc_shareactionprovider_share_with_application = 2131820711;
    /**
     * Closes the contiguous run at 2131820712. The next field jumps to 2131820735, leaving 22
     * unused values in between.
     */
    public static final int abc_toolbar_collapse_description = 2131820712;
    /**
     * Starts the sparse stretch, in which neighbouring fields often differ by more than one. Here
     * the step is 2131820735 - 2131820712 = 23, so code that steps through the table by adding one
     * would land on values that none of these fields hold.
     */
    public static final int app_name = 2131820735;
    /**
     * Sorts after app_name because "app_" is compared with "appb" and underscore comes before b.
     * The step here is 5, from 2131820735 to 2131820740.
     */
    public static final int appbar_scrolling_view_behavior = 2131820740;
    public static final int bottom_sheet_behavior = 2131820762;
    /**
     * A jump of 54 from bottom_sheet_behavior (2131820762 to 2131820816). The next two
     * character_counter fields then follow at +1 each, so small contiguous clusters occur inside
     * the sparse stretch.
     */
    public static final int character_counter_content_description = 2131820816;
    public static final int character_counter_overflowed_content_description = 2131820817;
    public static final int character_counter_pattern = 2131820818;
    public static final int chip_text = 2131820821;
    public static final int clear_text_end_icon_content_description = 2131820822;
    /**
     * A step of 14 from clear_text_end_icon_content_description, from 2131820822 to 2131820836.
     * After it, error_icon_content_description sits 30 further on at 2131820866.
     */
    public static final int common_google_play_services_unknown_issue = 2131820836;
    public static final int error_icon_content_description = 2131820866;
    public static final int exposed_dropdown_menu_content_description = 2131820867;
    public static final int fab_transformation_scrim_behavior = 2131820877;
    public static final int fab_transformation_sheet_behavior = 2131820878;
    public static final int hide_bottom_view_on_scroll_behavior = 2131820900;
    public static final int icon_content_description = 2131820934;
    /**
     * Opens the second contiguous run, after a jump of 82 from icon_content_description
     * (2131820934 to 2131821016). From here through mtrl_picker_toggle_to_year_selection, 34
     * fields hold 34 consecutive values, 2131821016 to 2131821049.
     */
    public static final int mtrl_badge_numberless_content_description = 2131821016;
    public static final int mtrl_chip_close_icon_content_description = 2131821017;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131821018;
    public static final int mtrl_picker_a11y_next_month = 2131821019;
    public static final int mtrl_picker_a11y_prev_month = 2131821020;
    public static final int mtrl_picker_announce_current_selection = 2131821021;
    public static final int mtrl_picker_cancel = 2131821022;
    public static final int mtrl_picker_confirm = 2131821023;
    public static final int mtrl_picker_date_header_selected = 2131821024;
    public static final int mtrl_picker_date_header_title = 2131821025;
    public static final int mtrl_picker_date_header_unselected = 2131821026;
    public static final int mtrl_picker_day_of_week_column_header = 2131821027;
    public static final int mtrl_picker_invalid_format = 2131821028;
    public static final int mtrl_picker_invalid_format_example = 2131821029;
    public static final int mtrl_picker_invalid_format_use = 2131821030;
    public static final int mtrl_picker_invalid_range = 2131821031;
    public static final int mtrl_picker_navigate_to_year_description = 2131821032;
    public static final int mtrl_picker_out_of_range = 2131821033;
    public static final int mtrl_picker_range_header_only_end_selected = 2131821034;
    public static final int mtrl_picker_range_header_only_start_selected = 2131821035;
    public static final int mtrl_picker_range_header_selected = 2131821036;
    public static final int mtrl_picker_range_header_title = 2131821037;
    public static final int mtrl_picker_range_header_unselected = 2131821038;
    public static final int mtrl_picker_save = 2131821039;
    public static final int mtrl_picker_text_input_date_hint = 2131821040;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131821041;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131821042;
    public static final int mtrl_picker_text_input_day_abbr = 2131821043;
    public static final int mtrl_picker_text_input_month_abbr = 2131821044;
    public static final int mtrl_picker_text_input_year_abbr = 2131821045;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131821046;
    public static final int mtrl_picker_toggle_to_day_selection = 2131821047;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131821048;
    public static final int mtrl_picker_toggle_to_year_selection = 2131821049;
    /**
     * A step of 17 after the picker run, from 2131821049 to 2131821066. The four path_password
     * fields that follow are contiguous at 2131821067 to 2131821070, with the "eye" names first
     * because e sorts before s.
     */
    public static final int password_toggle_content_description = 2131821066;
    public static final int path_password_eye = 2131821067;
    public static final int path_password_eye_mask_strike_through = 2131821068;
    public static final int path_password_eye_mask_visible = 2131821069;
    public static final int path_password_strike_through = 2131821070;
    /**
     * The widest single step in the table, 2131821176 - 2131821070 = 106. The next two fields then
     * step by 50 and by 20.
     */
    public static final int search_menu_title = 2131821176;
    public static final int status_bar_notification_info_overflow = 2131821226;
    /**
     * Opens the final contiguous run at 2131821246, which lasts to the end of the table: 105
     * fields on 105 consecutive values. This name sorts first in its group because the digit 0
     * (ASCII 48) comes before any letter.
     */
    public static final int tt_00_00 = 2131821246;
    public static final int tt_ad = 2131821247;
    public static final int tt_ad_logo_txt = 2131821248;
    public static final int tt_app_name = 2131821249;
    public static final int tt_app_privacy_dialog_title = 2131821250;
    public static final int tt_appdownloader_button_cancel_download = 2131821251;
    public static final int tt_appdownloader_button_queue_for_wifi = 2131821252;
    public static final int tt_appdownloader_button_start_now = 2131821253;
    public static final int tt_appdownloader_download_percent = 2131821254;
    public static final int tt_appdownloader_download_remaining = 2131821255;
    public static final int tt_appdownloader_download_unknown_title = 2131821256;
    public static final int tt_appdownloader_duration_hours = 2131821257;
    public static final int tt_appdownloader_duration_minutes = 2131821258;
    public static final int tt_appdownloader_duration_seconds = 2131821259;
    public static final int tt_appdownloader_jump_unknown_source = 2131821260;
    public static final int tt_appdownloader_label_cancel = 2131821261;
    public static final int tt_appdownloader_label_cancel_directly = 2131821262;
    public static final int tt_appdownloader_label_ok = 2131821263;
    public static final int tt_appdownloader_label_reserve_wifi = 2131821264;
    public static final int tt_appdownloader_notification_download = 2131821265;
    /**
     * The three download_complete names run open, with_install, then without_install. They sort
     * that way because "with_" is compared with "witho" and underscore precedes o, so they hold
     * 2131821266, 2131821267 and 2131821268 in that order.
     */
    public static final int tt_appdownloader_notification_download_complete_open = 2131821266;
    public static final int tt_appdownloader_notification_download_complete_with_install = 2131821267;
    public static final int tt_appdownloader_notification_download_complete_without_install = 2131821268;
    public static final int tt_appdownloader_notification_download_continue = 2131821269;
    public static final int tt_appdownloader_notification_download_delete = 2131821270;
    public static final int tt_appdownloader_notification_download_failed = 2131821271;
    public static final int tt_appdownloader_notification_download_install = 2131821272;
    public static final int tt_appdownloader_notification_download_open = 2131821273;
    public static final int tt_appdownloader_notification_download_pause = 2131821274;
    public static final int tt_appdownloader_notification_download_restart = 2131821275;
    public static final int tt_appdownloader_notification_download_resume = 2131821276;
    public static final int tt_appdownloader_notification_download_space_failed = 2131821277;
    public static final int tt_appdownloader_notification_download_waiting_net = 2131821278;
    public static final int tt_appdownloader_notification_download_waiting_wifi = 2131821279;
    /**
     * Comes after all the notification_download_ names even though it reads as their stem.
     * "download_" is compared with "downloadi" and underscore precedes i, so this field holds
     * 2131821280, just past notification_download_waiting_wifi at 2131821279.
     */
    public static final int tt_appdownloader_notification_downloading = 2131821280;
    public static final int tt_appdownloader_notification_install_finished_open = 2131821281;
    public static final int tt_appdownloader_notification_insufficient_space_error = 2131821282;
    public static final int tt_appdownloader_notification_need_wifi_for_size = 2131821283;
    public static final int tt_appdownloader_notification_no_internet_error = 2131821284;
    public static final int tt_appdownloader_notification_no_wifi_and_in_net = 2131821285;
    public static final int tt_appdownloader_notification_paused_in_background = 2131821286;
    public static final int tt_appdownloader_notification_pausing = 2131821287;
    public static final int tt_appdownloader_notification_prepare = 2131821288;
    public static final int tt_appdownloader_notification_request_btn_no = 2131821289;
    public static final int tt_appdownloader_notification_request_btn_yes = 2131821290;
    public static final int tt_appdownloader_notification_request_message = 2131821291;
    public static final int tt_appdownloader_notification_request_title = 2131821292;
    public static final int tt_appdownloader_notification_waiting_download_complete_handler = 2131821293;
    public static final int tt_appdownloader_resume_in_wifi = 2131821294;
    public static final int tt_appdownloader_tip = 2131821295;
    public static final int tt_appdownloader_wifi_recommended_body = 2131821296;
    public static final int tt_appdownloader_wifi_recommended_title = 2131821297;
    public static final int tt_appdownloader_wifi_required_body = 2131821298;
    public static final int tt_appdownloader_wifi_required_title = 2131821299;
    public static final int tt_auto_play_cancel_text = 2131821300;
    public static final int tt_cancel = 2131821301;
    public static final int tt_comment_num = 2131821302;
    public static final int tt_comment_num_backup = 2131821303;
    public static final int tt_comment_score = 2131821304;
    public static final int tt_common_download_app_detail = 2131821305;
    public static final int tt_common_download_app_privacy = 2131821306;
    public static final int tt_common_download_cancel = 2131821307;
    public static final int tt_confirm_download = 2131821308;
    public static final int tt_confirm_download_have_app_name = 2131821309;
    public static final int tt_dislike_comment_hint = 2131821310;
    public static final int tt_dislike_feedback_repeat = 2131821311;
    public static final int tt_dislike_feedback_success = 2131821312;
    public static final int tt_dislike_header_tv_back = 2131821313;
    public static final int tt_dislike_header_tv_title = 2131821314;
    public static final int tt_dislike_other_suggest = 2131821315;
    public static final int tt_dislike_other_suggest_out = 2131821316;
    public static final int tt_dislike_submit = 2131821317;
    public static final int tt_full_screen_skip_tx = 2131821318;
    public static final int tt_label_cancel = 2131821319;
    public static final int tt_label_ok = 2131821320;
    public static final int tt_no_network = 2131821321;
    public static final int tt_open_app_detail_developer = 2131821322;
    public static final int tt_open_app_detail_privacy = 2131821323;
    public static final int tt_open_app_detail_privacy_list = 2131821324;
    public static final int tt_open_app_name = 2131821325;
    public static final int tt_open_app_version = 2131821326;
    public static final int tt_open_landing_page_app_name = 2131821327;
    public static final int tt_permission_denied = 2131821328;
    public static final int tt_playable_btn_play = 2131821329;
    public static final int tt_request_permission_descript_external_storage = 2131821330;
    public static final int tt_request_permission_descript_location = 2131821331;
    public static final int tt_request_permission_descript_read_phone_state = 2131821332;
    public static final int tt_reward_feedback = 2131821333;
    public static final int tt_reward_screen_skip_tx = 2131821334;
    public static final int tt_splash_click_bar_text = 2131821335;
    public static final int tt_splash_skip_tv_text = 2131821336;
    public static final int tt_tip = 2131821337;
    public static final int tt_unlike = 2131821338;
    /**
     * Starts a prefix chain: tt_video_bytesize, tt_video_bytesize_M and tt_video_bytesize_MB each
     * extend the name before them, and a shorter prefix sorts first. They hold 2131821339,
     * 2131821340 and 2131821341.
     */
    public static final int tt_video_bytesize = 2131821339;
    public static final int tt_video_bytesize_M = 2131821340;
    public static final int tt_video_bytesize_MB = 2131821341;
    public static final int tt_video_continue_play = 2131821342;
    public static final int tt_video_dial_phone = 2131821343;
    public static final int tt_video_dial_replay = 2131821344;
    public static final int tt_video_download_apk = 2131821345;
    public static final int tt_video_mobile_go_detail = 2131821346;
    public static final int tt_video_retry_des_txt = 2131821347;
    public static final int tt_video_without_wifi_tips = 2131821348;
    public static final int tt_web_title_default = 2131821349;
    /**
     * The last and largest value, 2131821350. It is 15662297 below Integer.MAX_VALUE, so the table
     * is nowhere near int overflow. Every value is positive, so a caller that treats zero or a
     * negative number as "no entry" will never mistake one of these constants for that marker.
     */
    public static final int tt_will_play = 2131821350;
}
