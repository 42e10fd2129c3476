/*
 * Holds a table of int identifiers for drawable resources, one public static final field per
 * drawable name, with no methods and no instance state. Most fields are initialized inline, which
 * makes them compile-time constants that other classes copy into their own code when compiled.
 * Eight fields are left blank and filled in by the static initializer at the end. Other classes
 * read those eight at runtime, and the first such read initializes this class. Names are sorted
 * alphabetically and values rise in the same order, in steps of one for long stretches such as
 * 2131230726 through 2131230881, with larger jumps elsewhere.
 */
package app.notify.core;

/**
 * Declared final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, and an instance would carry no state because every field is static.
 */
public final class DrawableIds {
    /**
     * The _history entries take every value from 2131230726 through 2131230793, each used once.
     * Eight of those values come from the static initializer rather than from here, so the inline
     * initializers alone skip numbers: 2131230754 on _history_ic_developer is followed inline by
     * 2131230757.
     */
    public static final int _history_bg_keyword = 2131230726;
    public static final int _history_bg_open = 2131230727;
    public static final int _history_bg_permission_guide = 2131230728;
    public static final int _history_btn_add = 2131230729;
    public static final int _history_btn_analysis = 2131230730;
    public static final int _history_btn_open = 2131230731;
    public static final int _history_btn_sub = 2131230732;
    public static final int _history_custom_dialog_bg = 2131230733;
    public static final int _history_dash_line = 2131230734;
    public static final int _history_dash_line_v = 2131230735;
    public static final int _history_dash_line_white = 2131230736;
    public static final int _history_future_success = 2131230737;
    public static final int _history_guide_app = 2131230738;
    public static final int _history_guide_bg_item = 2131230739;
    public static final int _history_guide_bg_phone = 2131230740;
    public static final int _history_guide_icon = 2131230741;
    public static final int _history_ic_about = 2131230742;
    public static final int _history_ic_answer = 2131230743;
    public static final int _history_ic_apps = 2131230744;
    public static final int _history_ic_back = 2131230745;
    public static final int _history_ic_back_white_2 = 2131230746;
    public static final int _history_ic_bg = 2131230747;
    public static final int _history_ic_bottom_delete = 2131230748;
    public static final int _history_ic_bottom_read = 2131230749;
    public static final int _history_ic_close = 2131230750;
    public static final int _history_ic_close_gray = 2131230751;
    public static final int _history_ic_count = 2131230752;
    public static final int _history_ic_delete = 2131230753;
    public static final int _history_ic_developer = 2131230754;
    /**
     * Blank final with no initializer here, so Java requires exactly one assignment to it in the
     * static initializer. That assignment gives it 2131230755, which lies between
     * _history_ic_developer (2131230754) and _history_ic_feedback (2131230757).
     */
    public static final int _history_ic_favorite;
    /**
     * Also blank; it receives 2131230756 in the static initializer. Because it is not a constant
     * variable, other classes cannot use it as a switch case label or an annotation element value,
     * unlike its inline-initialized neighbours.
     */
    public static final int _history_ic_favorite_success;
    public static final int _history_ic_feedback = 2131230757;
    public static final int _history_ic_hand = 2131230758;
    public static final int _history_ic_help = 2131230759;
    public static final int _history_ic_home = 2131230760;
    public static final int _history_ic_keyword = 2131230761;
    public static final int _history_ic_launch = 2131230762;
    public static final int _history_ic_launch_white = 2131230763;
    /**
     * Receives 2131230764 later, between _history_ic_launch_white at 2131230763 and
     * _history_ic_next at 2131230765. A read of this field from another class initializes
     * DrawableIds if that has not yet happened, whereas a read of an inline constant does not.
     */
    public static final int _history_ic_lock_vip;
    public static final int _history_ic_next = 2131230765;
    public static final int _history_ic_no_ad = 2131230766;
    public static final int _history_ic_no_ad_color = 2131230767;
    public static final int _history_ic_no_ad_white = 2131230768;
    public static final int _history_ic_no_add = 2131230769;
    public static final int _history_ic_notification = 2131230770;
    /**
     * Set to 2131230771 in the static initializer. That keeps the run from
     * _history_ic_notification (2131230770) to _history_ic_question (2131230772) unbroken.
     */
    public static final int _history_ic_push_message_small;
    public static final int _history_ic_question = 2131230772;
    public static final int _history_ic_read = 2131230773;
    public static final int _history_ic_red = 2131230774;
    public static final int _history_ic_search = 2131230775;
    public static final int _history_ic_setting = 2131230776;
    public static final int _history_ic_setting_black = 2131230777;
    public static final int _history_ic_start = 2131230778;
    /**
     * This field and the next are both blank and receive the adjacent values 2131230779 and
     * 2131230780. Those sit between _history_ic_start at 2131230778 and _history_ic_vip at
     * 2131230781.
     */
    public static final int _history_ic_start_select;
    public static final int _history_ic_unlock_vip;
    public static final int _history_ic_vip = 2131230781;
    public static final int _history_ic_vip_success = 2131230782;
    /**
     * Together with the following field, receives 2131230783 and 2131230784 in the static
     * initializer. They come directly after _history_ic_vip_success at 2131230782 and before
     * _history_keyword_edit at 2131230785.
     */
    public static final int _history_iv_analysis_error;
    public static final int _history_iv_analysis_success;
    public static final int _history_keyword_edit = 2131230785;
    public static final int _history_loading_dialog_bg = 2131230786;
    public static final int _history_search_edit = 2131230787;
    public static final int _history_switch_checked = 2131230788;
    public static final int _history_switch_thumb = 2131230789;
    public static final int _history_switch_track = 2131230790;
    public static final int _history_switch_track_checked = 2131230791;
    public static final int _history_switch_track_unchecked = 2131230792;
    /**
     * _history_switch_unchecked closes the _history range at 2131230793, the highest value any
     * _history name takes.
     */
    public static final int _history_switch_unchecked = 2131230793;
    /**
     * The abc entries continue straight on from the _history range, starting at 2131230794 and
     * rising by one per field through abc_vector_test at 2131230879, 86 fields in all. Every value
     * in this class occurs once, so each number maps back to exactly one name here.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230794;
    public static final int abc_action_bar_item_background_material = 2131230795;
    public static final int abc_btn_borderless_material = 2131230796;
    public static final int abc_btn_check_material = 2131230797;
    public static final int abc_btn_check_material_anim = 2131230798;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230799;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230800;
    public static final int abc_btn_colored_material = 2131230801;
    public static final int abc_btn_default_mtrl_shape = 2131230802;
    public static final int abc_btn_radio_material = 2131230803;
    public static final int abc_btn_radio_material_anim = 2131230804;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230805;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230806;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230807;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230808;
    public static final int abc_cab_background_internal_bg = 2131230809;
    public static final int abc_cab_background_top_material = 2131230810;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230811;
    public static final int abc_control_background_material = 2131230812;
    public static final int abc_dialog_material_background = 2131230813;
    public static final int abc_edit_text_material = 2131230814;
    public static final int abc_ic_ab_back_material = 2131230815;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230816;
    public static final int abc_ic_clear_material = 2131230817;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230818;
    public static final int abc_ic_go_search_api_material = 2131230819;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230820;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230821;
    public static final int abc_ic_menu_overflow_material = 2131230822;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230823;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230824;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230825;
    public static final int abc_ic_search_api_material = 2131230826;
    public static final int abc_ic_star_black_16dp = 2131230827;
    public static final int abc_ic_star_black_36dp = 2131230828;
    public static final int abc_ic_star_black_48dp = 2131230829;
    public static final int abc_ic_star_half_black_16dp = 2131230830;
    public static final int abc_ic_star_half_black_36dp = 2131230831;
    public static final int abc_ic_star_half_black_48dp = 2131230832;
    public static final int abc_ic_voice_search_api_material = 2131230833;
    public static final int abc_item_background_holo_dark = 2131230834;
    public static final int abc_item_background_holo_light = 2131230835;
    public static final int abc_list_divider_material = 2131230836;
    public static final int abc_list_divider_mtrl_alpha = 2131230837;
    public static final int abc_list_focused_holo = 2131230838;
    public static final int abc_list_longpressed_holo = 2131230839;
    public static final int abc_list_pressed_holo_dark = 2131230840;
    public static final int abc_list_pressed_holo_light = 2131230841;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230842;
    public static final int abc_list_selector_background_transition_holo_light = 2131230843;
    public static final int abc_list_selector_disabled_holo_dark = 2131230844;
    public static final int abc_list_selector_disabled_holo_light = 2131230845;
    public static final int abc_list_selector_holo_dark = 2131230846;
    public static final int abc_list_selector_holo_light = 2131230847;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230848;
    public static final int abc_popup_background_mtrl_mult = 2131230849;
    public static final int abc_ratingbar_indicator_material = 2131230850;
    public static final int abc_ratingbar_material = 2131230851;
    public static final int abc_ratingbar_small_material = 2131230852;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230853;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230854;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230855;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230856;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230857;
    public static final int abc_seekbar_thumb_material = 2131230858;
    public static final int abc_seekbar_tick_mark_material = 2131230859;
    public static final int abc_seekbar_track_material = 2131230860;
    public static final int abc_spinner_mtrl_am_alpha = 2131230861;
    public static final int abc_spinner_textfield_background_material = 2131230862;
    public static final int abc_switch_thumb_material = 2131230863;
    public static final int abc_switch_track_mtrl_alpha = 2131230864;
    public static final int abc_tab_indicator_material = 2131230865;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230866;
    public static final int abc_text_cursor_material = 2131230867;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230868;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230869;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230870;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230871;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230872;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230873;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230874;
    public static final int abc_textfield_default_mtrl_alpha = 2131230875;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230876;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230877;
    public static final int abc_textfield_search_material = 2131230878;
    public static final int abc_vector_test = 2131230879;
    /**
     * The two avd entries take 2131230880 and 2131230881. That ends the longest unbroken run in
     * the class, which began at 2131230726 and spans 156 values.
     */
    public static final int avd_hide_password = 2131230880;
    public static final int avd_show_password = 2131230881;
    /**
     * Values jump here from 2131230881 to 2131230924, a step of 43. Position in the file tracks
     * ascending value, but the step between neighbours is not fixed.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230924;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230925;
    public static final int btn_checkbox_unchecked_mtrl = 2131230926;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230927;
    public static final int btn_radio_off_mtrl = 2131230928;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230929;
    public static final int btn_radio_on_mtrl = 2131230930;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230931;
    /**
     * The design group starts at 2131231009, a step of 78 from btn_radio_on_to_off_mtrl_animation
     * at 2131230931, then rises by one to 2131231014.
     */
    public static final int design_bottom_navigation_item_background = 2131231009;
    public static final int design_fab_background = 2131231010;
    public static final int design_ic_visibility = 2131231011;
    public static final int design_ic_visibility_off = 2131231012;
    public static final int design_password_eye = 2131231013;
    public static final int design_snackbar_background = 2131231014;
    /**
     * The gnt pair holds the consecutive values 2131231029 and 2131231030. Like every field here,
     * they are plain ints, and nothing in this class checks them against anything else.
     */
    public static final int gnt_outline_shape = 2131231029;
    public static final int gnt_rounded_corners_shape = 2131231030;
    /**
     * The ic entries are not consecutive. 2131231051, 2131231068 and 2131231097 differ by 17 and
     * then 29, followed by a pair at 2131231165 and 2131231166 and another at 2131231174 and
     * 2131231175.
     */
    public static final int ic_calendar_black_24dp = 2131231051;
    public static final int ic_clear_black_24dp = 2131231068;
    public static final int ic_edit_black_24dp = 2131231097;
    public static final int ic_keyboard_arrow_left_black_24dp = 2131231165;
    public static final int ic_keyboard_arrow_right_black_24dp = 2131231166;
    public static final int ic_menu_arrow_down_black_24dp = 2131231174;
    public static final int ic_menu_arrow_up_black_24dp = 2131231175;
    /**
     * The ic_mtrl entries resume at 2131231358 and rise by one to 2131231361, still ascending
     * after ic_menu_arrow_up_black_24dp at 2131231175.
     */
    public static final int ic_mtrl_checked_circle = 2131231358;
    public static final int ic_mtrl_chip_checked_black = 2131231359;
    public static final int ic_mtrl_chip_checked_circle = 2131231360;
    public static final int ic_mtrl_chip_close_circle = 2131231361;
    /**
     * The lib_privacy entries take five consecutive values, 2131231483 to 2131231487. The three
     * btn_primary names sort together, so their values are neighbours too.
     */
    public static final int lib_privacy_btn_primary = 2131231483;
    public static final int lib_privacy_btn_primary_normal = 2131231484;
    public static final int lib_privacy_btn_primary_press = 2131231485;
    public static final int lib_privacy_ic_vip_small = 2131231486;
    public static final int lib_privacy_start_loading = 2131231487;
    /**
     * From mtrl_dialog_background at 2131231519, the values run unbroken through
     * notify_panel_notification_icon_bg at 2131231540. The run crosses the mtrl, navigation,
     * notification and notify prefixes, 22 fields in all.
     */
    public static final int mtrl_dialog_background = 2131231519;
    public static final int mtrl_dropdown_arrow = 2131231520;
    public static final int mtrl_ic_arrow_drop_down = 2131231521;
    public static final int mtrl_ic_arrow_drop_up = 2131231522;
    public static final int mtrl_ic_cancel = 2131231523;
    public static final int mtrl_ic_error = 2131231524;
    public static final int mtrl_popupmenu_background = 2131231525;
    public static final int mtrl_popupmenu_background_dark = 2131231526;
    public static final int mtrl_tabs_default_indicator = 2131231527;
    public static final int navigation_empty_icon = 2131231528;
    public static final int notification_action_background = 2131231529;
    public static final int notification_bg = 2131231530;
    public static final int notification_bg_low = 2131231531;
    public static final int notification_bg_low_normal = 2131231532;
    public static final int notification_bg_low_pressed = 2131231533;
    public static final int notification_bg_normal = 2131231534;
    public static final int notification_bg_normal_pressed = 2131231535;
    public static final int notification_icon_background = 2131231536;
    public static final int notification_template_icon_bg = 2131231537;
    public static final int notification_template_icon_low_bg = 2131231538;
    public static final int notification_tile_bg = 2131231539;
    public static final int notify_panel_notification_icon_bg = 2131231540;
    /**
     * The rating_custom entries occupy 2131231584 through 2131231587, four apart from
     * notify_panel_notification_icon_bg's 2131231540 by a jump of 44.
     */
    public static final int rating_custom_btn_feedback = 2131231584;
    public static final int rating_custom_btn_star = 2131231585;
    public static final int rating_custom_dialog_bg = 2131231586;
    public static final int rating_custom_dialog_header = 2131231587;
    /**
     * selection_band_overlay, test_custom_background and the two tooltip entries take 2131231591,
     * 2131231594, 2131231596 and 2131231597. Each is separated from the group before it by a small
     * jump.
     */
    public static final int selection_band_overlay = 2131231591;
    public static final int test_custom_background = 2131231594;
    public static final int tooltip_frame_dark = 2131231596;
    public static final int tooltip_frame_light = 2131231597;
    /**
     * The tt and ttdownloader entries form the second long run, 2131231598 through 2131231731. It
     * has one value per field with none skipped, 134 fields in all.
     */
    public static final int tt_ad_backup_bk = 2131231598;
    public static final int tt_ad_backup_bk2 = 2131231599;
    public static final int tt_ad_cover_btn_begin_bg = 2131231600;
    public static final int tt_ad_cover_btn_draw_begin_bg = 2131231601;
    public static final int tt_ad_download_progress_bar_horizontal = 2131231602;
    public static final int tt_ad_logo = 2131231603;
    public static final int tt_ad_logo_background = 2131231604;
    public static final int tt_ad_logo_reward_full = 2131231605;
    public static final int tt_ad_logo_small = 2131231606;
    public static final int tt_ad_logo_small_rectangle = 2131231607;
    public static final int tt_ad_skip_btn_bg = 2131231608;
    public static final int tt_app_detail_back_btn = 2131231609;
    public static final int tt_app_detail_bg = 2131231610;
    public static final int tt_app_detail_black = 2131231611;
    public static final int tt_app_detail_info = 2131231612;
    public static final int tt_appdownloader_action_bg = 2131231613;
    public static final int tt_appdownloader_action_new_bg = 2131231614;
    public static final int tt_appdownloader_ad_detail_download_progress = 2131231615;
    public static final int tt_appdownloader_detail_download_success_bg = 2131231616;
    public static final int tt_appdownloader_download_progress_bar_horizontal = 2131231617;
    public static final int tt_appdownloader_download_progress_bar_horizontal_new = 2131231618;
    public static final int tt_appdownloader_download_progress_bar_horizontal_night = 2131231619;
    public static final int tt_back_video = 2131231620;
    public static final int tt_backup_btn_1 = 2131231621;
    public static final int tt_backup_btn_2 = 2131231622;
    public static final int tt_browser_download_selector = 2131231623;
    public static final int tt_browser_progress_style = 2131231624;
    public static final int tt_circle_solid_mian = 2131231625;
    public static final int tt_close_move_detail = 2131231626;
    public static final int tt_close_move_details_normal = 2131231627;
    public static final int tt_close_move_details_pressed = 2131231628;
    public static final int tt_comment_tv = 2131231629;
    public static final int tt_common_download_bg = 2131231630;
    public static final int tt_common_download_btn_bg = 2131231631;
    public static final int tt_custom_dialog_bg = 2131231632;
    public static final int tt_detail_video_btn_bg = 2131231633;
    public static final int tt_dislike_bottom_seletor = 2131231634;
    public static final int tt_dislike_cancle_bg_selector = 2131231635;
    public static final int tt_dislike_dialog_bg = 2131231636;
    public static final int tt_dislike_flowlayout_tv_bg = 2131231637;
    public static final int tt_dislike_icon = 2131231638;
    public static final int tt_dislike_icon2 = 2131231639;
    public static final int tt_dislike_middle_seletor = 2131231640;
    public static final int tt_dislike_son_tag = 2131231641;
    public static final int tt_dislike_top_bg = 2131231642;
    public static final int tt_dislike_top_seletor = 2131231643;
    public static final int tt_download_btn_bg = 2131231644;
    public static final int tt_download_corner_bg = 2131231645;
    public static final int tt_download_dialog_btn_bg = 2131231646;
    public static final int tt_draw_back_bg = 2131231647;
    public static final int tt_enlarge_video = 2131231648;
    public static final int tt_forward_video = 2131231649;
    public static final int tt_install_bk = 2131231650;
    public static final int tt_install_btn_bk = 2131231651;
    public static final int tt_leftbackbutton_titlebar_photo_preview = 2131231652;
    public static final int tt_leftbackicon_selector = 2131231653;
    public static final int tt_leftbackicon_selector_for_dark = 2131231654;
    public static final int tt_lefterbackicon_titlebar = 2131231655;
    public static final int tt_lefterbackicon_titlebar_for_dark = 2131231656;
    public static final int tt_lefterbackicon_titlebar_press = 2131231657;
    public static final int tt_lefterbackicon_titlebar_press_for_dark = 2131231658;
    /**
     * tt_mute at 2131231659 and tt_unmute at 2131231713 are far apart despite related names.
     * Alphabetical sorting, not meaning, decides position and therefore value.
     */
    public static final int tt_mute = 2131231659;
    public static final int tt_mute_btn_bg = 2131231660;
    public static final int tt_new_pause_video = 2131231661;
    public static final int tt_new_pause_video_press = 2131231662;
    public static final int tt_new_play_video = 2131231663;
    public static final int tt_normalscreen_loading = 2131231664;
    public static final int tt_open_app_detail_download_btn_bg = 2131231665;
    public static final int tt_open_app_detail_list_item = 2131231666;
    public static final int tt_play_movebar_textpage = 2131231667;
    public static final int tt_playable_btn_bk = 2131231668;
    public static final int tt_playable_l_logo = 2131231669;
    public static final int tt_playable_progress_style = 2131231670;
    public static final int tt_refreshing_video_textpage = 2131231671;
    public static final int tt_refreshing_video_textpage_normal = 2131231672;
    public static final int tt_refreshing_video_textpage_pressed = 2131231673;
    public static final int tt_reward_countdown_bg = 2131231674;
    public static final int tt_reward_dislike_icon = 2131231675;
    public static final int tt_reward_full_new_bar_bg = 2131231676;
    public static final int tt_reward_full_new_bar_btn_bg = 2131231677;
    public static final int tt_reward_full_video_backup_btn_bg = 2131231678;
    public static final int tt_reward_video_download_btn_bg = 2131231679;
    public static final int tt_right_arrow = 2131231680;
    public static final int tt_seek_progress = 2131231681;
    public static final int tt_seek_thumb = 2131231682;
    public static final int tt_seek_thumb_fullscreen = 2131231683;
    public static final int tt_seek_thumb_fullscreen_press = 2131231684;
    public static final int tt_seek_thumb_fullscreen_selector = 2131231685;
    public static final int tt_seek_thumb_normal = 2131231686;
    public static final int tt_seek_thumb_press = 2131231687;
    public static final int tt_shadow_btn_back = 2131231688;
    public static final int tt_shadow_btn_back_withoutnight = 2131231689;
    public static final int tt_shadow_fullscreen_top = 2131231690;
    public static final int tt_shadow_lefterback_titlebar = 2131231691;
    public static final int tt_shadow_lefterback_titlebar_press = 2131231692;
    public static final int tt_shadow_lefterback_titlebar_press_withoutnight = 2131231693;
    public static final int tt_shadow_lefterback_titlebar_withoutnight = 2131231694;
    public static final int tt_shrink_fullscreen = 2131231695;
    public static final int tt_shrink_video = 2131231696;
    public static final int tt_skip_text_bg = 2131231697;
    public static final int tt_splash_ad_logo = 2131231698;
    public static final int tt_splash_click_bar_go = 2131231699;
    public static final int tt_splash_click_bar_style = 2131231700;
    public static final int tt_splash_mute = 2131231701;
    public static final int tt_splash_unmute = 2131231702;
    public static final int tt_star_empty_bg = 2131231703;
    public static final int tt_star_full_bg = 2131231704;
    public static final int tt_stop_movebar_textpage = 2131231705;
    public static final int tt_suggestion_logo = 2131231706;
    public static final int tt_titlebar_close_drawable = 2131231707;
    public static final int tt_titlebar_close_for_dark = 2131231708;
    public static final int tt_titlebar_close_press = 2131231709;
    public static final int tt_titlebar_close_press_for_dark = 2131231710;
    public static final int tt_titlebar_close_seletor = 2131231711;
    public static final int tt_titlebar_close_seletor_for_dark = 2131231712;
    public static final int tt_unmute = 2131231713;
    public static final int tt_video_black_desc_gradient = 2131231714;
    public static final int tt_video_close_drawable = 2131231715;
    public static final int tt_video_loading_progress_bar = 2131231716;
    public static final int tt_video_progress_drawable = 2131231717;
    public static final int tt_video_traffic_continue_play_bg = 2131231718;
    public static final int tt_white_lefterbackicon_titlebar = 2131231719;
    public static final int tt_white_lefterbackicon_titlebar_press = 2131231720;
    /**
     * The ttdownloader names continue directly after tt_white_lefterbackicon_titlebar_press
     * (2131231720), starting at 2131231721, because ttdownloader sorts after every tt_ name here.
     */
    public static final int ttdownloader_bg_appinfo_btn = 2131231721;
    public static final int ttdownloader_bg_appinfo_dialog = 2131231722;
    public static final int ttdownloader_bg_button_blue_corner = 2131231723;
    public static final int ttdownloader_bg_kllk_btn1 = 2131231724;
    public static final int ttdownloader_bg_kllk_btn2 = 2131231725;
    public static final int ttdownloader_bg_transparent = 2131231726;
    public static final int ttdownloader_bg_white_corner = 2131231727;
    public static final int ttdownloader_dash_line = 2131231728;
    public static final int ttdownloader_icon_back_arrow = 2131231729;
    public static final int ttdownloader_icon_download = 2131231730;
    /**
     * ttdownloader_icon_yes holds the largest value in the class, 2131231731. The values assigned
     * in the static initializer below all fall inside the _history range, far under it.
     */
    public static final int ttdownloader_icon_yes = 2131231731;

    // Assigned here rather than inline so the values are not compile-time constants
    static {
        // Each of the eight blank finals above gets its only assignment here. Java rejects a
        // second assignment, a missing one, or a read of any of them by simple name before its
        // assignment. Adding another blank field therefore means adding its line here.
        _history_ic_favorite = 2131230755;
        _history_ic_favorite_success = 2131230756;
        _history_ic_lock_vip = 2131230764;
        _history_ic_push_message_small = 2131230771;
        // None of these assignments reads another field, so their order within the block does not
        // change any result. Each field ends up holding the same int an inline initializer would
        // give; only its constant-variable status differs.
        _history_ic_start_select = 2131230779;
        _history_ic_unlock_vip = 2131230780;
        _history_iv_analysis_error = 2131230783;
        // After this block finishes, all eight fields hold fixed values, like the inline ones. A
        // class that compiled against this one picks up a changed value here without being
        // recompiled, which is not true of the inline constants.
        _history_iv_analysis_success = 2131230784;
    }
}
