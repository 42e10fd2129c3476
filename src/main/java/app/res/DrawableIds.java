/*
 * Holds a flat table of int identifiers, one public static final field per name, with no methods,
 * so other code reads DrawableIds.name instead of writing a raw number. Most fields are constants
 * that callers copy into their own compiled code. Four fields have no initializer and are assigned
 * in the static block at the end, so a read of those goes through this class at run time and first
 * triggers its initialization. Values rise strictly from top to bottom, which also means no two
 * fields share a value.
 */
package app.res;

/**
 * Declared final, so no subclass can add entries, and it has only the implicit constructor and no
 * instance state, so every field is reached statically.
 */
public final class DrawableIds {
    /**
     * Smallest value in the table. Each field below has a larger value than the one above it, and
     * the names are also in alphabetical order, so a new entry's position follows from its value.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230794;
    public static final int abc_action_bar_item_background_material = 2131230795;
    public static final int abc_btn_borderless_material = 2131230796;
    public static final int abc_btn_check_material = 2131230797;
    /**
     * 2131230799 follows 2131230797 two lines up, so 2131230798 belongs to no field here;
     * neighbouring fields are not guaranteed to differ by one.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230799;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230800;
    public static final int abc_btn_colored_material = 2131230801;
    public static final int abc_btn_default_mtrl_shape = 2131230802;
    public static final int abc_btn_radio_material = 2131230803;
    /**
     * 2131230804 is skipped in the same way, between abc_btn_radio_material at 2131230803 and this
     * field at 2131230805.
     */
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230805;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230806;
    /**
     * Frames 00001 and 00012 sit at adjacent values 2131230807 and 2131230808, so the number in a
     * name says nothing about the distance between values.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230807;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230808;
    public static final int abc_cab_background_internal_bg = 2131230809;
    public static final int abc_cab_background_top_material = 2131230810;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230811;
    public static final int abc_control_background_material = 2131230812;
    /**
     * From 2131230805 up to 2131230879 at abc_vector_test the values form one unbroken run.
     */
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
    /**
     * The star entries fill 2131230827 to 2131230832 in name order: the three full-star sizes
     * first, then the three half-star sizes, not grouped by size.
     */
    public static final int abc_ic_star_black_16dp = 2131230827;
    public static final int abc_ic_star_black_36dp = 2131230828;
    public static final int abc_ic_star_black_48dp = 2131230829;
    public static final int abc_ic_star_half_black_16dp = 2131230830;
    public static final int abc_ic_star_half_black_36dp = 2131230831;
    public static final int abc_ic_star_half_black_48dp = 2131230832;
    public static final int abc_ic_voice_search_api_material = 2131230833;
    public static final int abc_item_background_holo_dark = 2131230834;
    public static final int abc_item_background_holo_light = 2131230835;
    /**
     * Names that differ only in a suffix, like _material and _mtrl_alpha here, are distinct fields
     * with distinct values, 2131230836 and 2131230837.
     */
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
    /**
     * The _mult entries continue the run at 2131230848 and 2131230849 with no gap.
     */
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
    /**
     * Last abc_ entry at 2131230879; the next field jumps to 2131231043, leaving 163 values
     * between them used by no field here.
     */
    public static final int abc_vector_test = 2131230879;
    /**
     * Dark and light variants of one icon take neighbouring values with dark first, as 2131231043
     * and 2131231044 do here and as several pairs below also do.
     */
    public static final int ic_audiotrack_dark = 2131231043;
    public static final int ic_audiotrack_light = 2131231044;
    /**
     * 2131231064 is followed by 2131231073 on the next field, so gaps inside one prefix group are
     * also possible.
     */
    public static final int ic_checked_checkbox = 2131231064;
    public static final int ic_dialog_close_dark = 2131231073;
    public static final int ic_dialog_close_light = 2131231074;
    /**
     * The sixteen collapse frames 00 to 15 fill 2131231107 to 2131231122 without gaps, so within
     * this run frame n equals ic_group_collapse_00 + n; for example 2131231107 + 5 = 2131231112,
     * which is ic_group_collapse_05.
     */
    public static final int ic_group_collapse_00 = 2131231107;
    public static final int ic_group_collapse_01 = 2131231108;
    public static final int ic_group_collapse_02 = 2131231109;
    public static final int ic_group_collapse_03 = 2131231110;
    public static final int ic_group_collapse_04 = 2131231111;
    public static final int ic_group_collapse_05 = 2131231112;
    public static final int ic_group_collapse_06 = 2131231113;
    public static final int ic_group_collapse_07 = 2131231114;
    public static final int ic_group_collapse_08 = 2131231115;
    public static final int ic_group_collapse_09 = 2131231116;
    public static final int ic_group_collapse_10 = 2131231117;
    public static final int ic_group_collapse_11 = 2131231118;
    public static final int ic_group_collapse_12 = 2131231119;
    public static final int ic_group_collapse_13 = 2131231120;
    public static final int ic_group_collapse_14 = 2131231121;
    /**
     * Ends the collapse run at 2131231122. 2131231123 is unused, so ic_group_collapse_00 + 16
     * gives 2131231123, not ic_group_expand_00, and the two runs cannot be indexed as one.
     */
    public static final int ic_group_collapse_15 = 2131231122;
    /**
     * The sixteen expand frames fill 2131231124 to 2131231139, so frame n is ic_group_expand_00 +
     * n; frame 15 is 2131231124 + 15 = 2131231139.
     */
    public static final int ic_group_expand_00 = 2131231124;
    public static final int ic_group_expand_01 = 2131231125;
    public static final int ic_group_expand_02 = 2131231126;
    public static final int ic_group_expand_03 = 2131231127;
    public static final int ic_group_expand_04 = 2131231128;
    public static final int ic_group_expand_05 = 2131231129;
    public static final int ic_group_expand_06 = 2131231130;
    public static final int ic_group_expand_07 = 2131231131;
    public static final int ic_group_expand_08 = 2131231132;
    public static final int ic_group_expand_09 = 2131231133;
    public static final int ic_group_expand_10 = 2131231134;
    public static final int ic_group_expand_11 = 2131231135;
    public static final int ic_group_expand_12 = 2131231136;
    public static final int ic_group_expand_13 = 2131231137;
    public static final int ic_group_expand_14 = 2131231138;
    public static final int ic_group_expand_15 = 2131231139;
    /**
     * Pause, play and stop each take a dark value and then a light value, filling 2131231168 to
     * 2131231173 without gaps.
     */
    public static final int ic_media_pause_dark = 2131231168;
    public static final int ic_media_pause_light = 2131231169;
    public static final int ic_media_play_dark = 2131231170;
    public static final int ic_media_play_light = 2131231171;
    public static final int ic_media_stop_dark = 2131231172;
    public static final int ic_media_stop_light = 2131231173;
    /**
     * Connected frames 00 to 30 alternate dark and light, so frame n dark is 2131231229 + 2n and
     * its light partner is one more; frame 30 dark gives 2131231229 + 60 = 2131231289, which
     * matches the last dark entry of this run.
     */
    public static final int ic_mr_button_connected_00_dark = 2131231229;
    public static final int ic_mr_button_connected_00_light = 2131231230;
    public static final int ic_mr_button_connected_01_dark = 2131231231;
    public static final int ic_mr_button_connected_01_light = 2131231232;
    public static final int ic_mr_button_connected_02_dark = 2131231233;
    public static final int ic_mr_button_connected_02_light = 2131231234;
    public static final int ic_mr_button_connected_03_dark = 2131231235;
    public static final int ic_mr_button_connected_03_light = 2131231236;
    public static final int ic_mr_button_connected_04_dark = 2131231237;
    public static final int ic_mr_button_connected_04_light = 2131231238;
    public static final int ic_mr_button_connected_05_dark = 2131231239;
    public static final int ic_mr_button_connected_05_light = 2131231240;
    public static final int ic_mr_button_connected_06_dark = 2131231241;
    public static final int ic_mr_button_connected_06_light = 2131231242;
    public static final int ic_mr_button_connected_07_dark = 2131231243;
    public static final int ic_mr_button_connected_07_light = 2131231244;
    public static final int ic_mr_button_connected_08_dark = 2131231245;
    public static final int ic_mr_button_connected_08_light = 2131231246;
    public static final int ic_mr_button_connected_09_dark = 2131231247;
    public static final int ic_mr_button_connected_09_light = 2131231248;
    public static final int ic_mr_button_connected_10_dark = 2131231249;
    public static final int ic_mr_button_connected_10_light = 2131231250;
    public static final int ic_mr_button_connected_11_dark = 2131231251;
    public static final int ic_mr_button_connected_11_light = 2131231252;
    public static final int ic_mr_button_connected_12_dark = 2131231253;
    public static final int ic_mr_button_connected_12_light = 2131231254;
    public static final int ic_mr_button_connected_13_dark = 2131231255;
    public static final int ic_mr_button_connected_13_light = 2131231256;
    public static final int ic_mr_button_connected_14_dark = 2131231257;
    public static final int ic_mr_button_connected_14_light = 2131231258;
    public static final int ic_mr_button_connected_15_dark = 2131231259;
    public static final int ic_mr_button_connected_15_light = 2131231260;
    /**
     * Frame 16 checks the rule midway: 2131231229 + 32 = 2131231261 for dark, and 2131231262 for
     * light.
     */
    public static final int ic_mr_button_connected_16_dark = 2131231261;
    public static final int ic_mr_button_connected_16_light = 2131231262;
    public static final int ic_mr_button_connected_17_dark = 2131231263;
    public static final int ic_mr_button_connected_17_light = 2131231264;
    public static final int ic_mr_button_connected_18_dark = 2131231265;
    public static final int ic_mr_button_connected_18_light = 2131231266;
    public static final int ic_mr_button_connected_19_dark = 2131231267;
    public static final int ic_mr_button_connected_19_light = 2131231268;
    public static final int ic_mr_button_connected_20_dark = 2131231269;
    public static final int ic_mr_button_connected_20_light = 2131231270;
    public static final int ic_mr_button_connected_21_dark = 2131231271;
    public static final int ic_mr_button_connected_21_light = 2131231272;
    public static final int ic_mr_button_connected_22_dark = 2131231273;
    public static final int ic_mr_button_connected_22_light = 2131231274;
    public static final int ic_mr_button_connected_23_dark = 2131231275;
    public static final int ic_mr_button_connected_23_light = 2131231276;
    public static final int ic_mr_button_connected_24_dark = 2131231277;
    public static final int ic_mr_button_connected_24_light = 2131231278;
    public static final int ic_mr_button_connected_25_dark = 2131231279;
    public static final int ic_mr_button_connected_25_light = 2131231280;
    public static final int ic_mr_button_connected_26_dark = 2131231281;
    public static final int ic_mr_button_connected_26_light = 2131231282;
    public static final int ic_mr_button_connected_27_dark = 2131231283;
    public static final int ic_mr_button_connected_27_light = 2131231284;
    public static final int ic_mr_button_connected_28_dark = 2131231285;
    public static final int ic_mr_button_connected_28_light = 2131231286;
    public static final int ic_mr_button_connected_29_dark = 2131231287;
    public static final int ic_mr_button_connected_29_light = 2131231288;
    public static final int ic_mr_button_connected_30_dark = 2131231289;
    /**
     * Closes the connected run at 2131231290. Connecting starts at the very next value,
     * 2131231291, so the 62 connected values and the 62 connecting values form one unbroken block.
     */
    public static final int ic_mr_button_connected_30_light = 2131231290;
    /**
     * Connecting frames follow the same rule from their own base: frame n dark is 2131231291 + 2n
     * and light is 2131231292 + 2n; frame 12 dark gives 2131231291 + 24 = 2131231315.
     */
    public static final int ic_mr_button_connecting_00_dark = 2131231291;
    public static final int ic_mr_button_connecting_00_light = 2131231292;
    public static final int ic_mr_button_connecting_01_dark = 2131231293;
    public static final int ic_mr_button_connecting_01_light = 2131231294;
    public static final int ic_mr_button_connecting_02_dark = 2131231295;
    public static final int ic_mr_button_connecting_02_light = 2131231296;
    public static final int ic_mr_button_connecting_03_dark = 2131231297;
    public static final int ic_mr_button_connecting_03_light = 2131231298;
    public static final int ic_mr_button_connecting_04_dark = 2131231299;
    public static final int ic_mr_button_connecting_04_light = 2131231300;
    public static final int ic_mr_button_connecting_05_dark = 2131231301;
    public static final int ic_mr_button_connecting_05_light = 2131231302;
    public static final int ic_mr_button_connecting_06_dark = 2131231303;
    public static final int ic_mr_button_connecting_06_light = 2131231304;
    public static final int ic_mr_button_connecting_07_dark = 2131231305;
    public static final int ic_mr_button_connecting_07_light = 2131231306;
    public static final int ic_mr_button_connecting_08_dark = 2131231307;
    public static final int ic_mr_button_connecting_08_light = 2131231308;
    public static final int ic_mr_button_connecting_09_dark = 2131231309;
    public static final int ic_mr_button_connecting_09_light = 2131231310;
    public static final int ic_mr_button_connecting_10_dark = 2131231311;
    public static final int ic_mr_button_connecting_10_light = 2131231312;
    public static final int ic_mr_button_connecting_11_dark = 2131231313;
    public static final int ic_mr_button_connecting_11_light = 2131231314;
    public static final int ic_mr_button_connecting_12_dark = 2131231315;
    public static final int ic_mr_button_connecting_12_light = 2131231316;
    public static final int ic_mr_button_connecting_13_dark = 2131231317;
    public static final int ic_mr_button_connecting_13_light = 2131231318;
    public static final int ic_mr_button_connecting_14_dark = 2131231319;
    public static final int ic_mr_button_connecting_14_light = 2131231320;
    public static final int ic_mr_button_connecting_15_dark = 2131231321;
    public static final int ic_mr_button_connecting_15_light = 2131231322;
    public static final int ic_mr_button_connecting_16_dark = 2131231323;
    public static final int ic_mr_button_connecting_16_light = 2131231324;
    public static final int ic_mr_button_connecting_17_dark = 2131231325;
    public static final int ic_mr_button_connecting_17_light = 2131231326;
    public static final int ic_mr_button_connecting_18_dark = 2131231327;
    public static final int ic_mr_button_connecting_18_light = 2131231328;
    public static final int ic_mr_button_connecting_19_dark = 2131231329;
    public static final int ic_mr_button_connecting_19_light = 2131231330;
    public static final int ic_mr_button_connecting_20_dark = 2131231331;
    public static final int ic_mr_button_connecting_20_light = 2131231332;
    public static final int ic_mr_button_connecting_21_dark = 2131231333;
    public static final int ic_mr_button_connecting_21_light = 2131231334;
    public static final int ic_mr_button_connecting_22_dark = 2131231335;
    public static final int ic_mr_button_connecting_22_light = 2131231336;
    public static final int ic_mr_button_connecting_23_dark = 2131231337;
    public static final int ic_mr_button_connecting_23_light = 2131231338;
    public static final int ic_mr_button_connecting_24_dark = 2131231339;
    public static final int ic_mr_button_connecting_24_light = 2131231340;
    public static final int ic_mr_button_connecting_25_dark = 2131231341;
    public static final int ic_mr_button_connecting_25_light = 2131231342;
    public static final int ic_mr_button_connecting_26_dark = 2131231343;
    public static final int ic_mr_button_connecting_26_light = 2131231344;
    public static final int ic_mr_button_connecting_27_dark = 2131231345;
    public static final int ic_mr_button_connecting_27_light = 2131231346;
    public static final int ic_mr_button_connecting_28_dark = 2131231347;
    public static final int ic_mr_button_connecting_28_light = 2131231348;
    public static final int ic_mr_button_connecting_29_dark = 2131231349;
    public static final int ic_mr_button_connecting_29_light = 2131231350;
    public static final int ic_mr_button_connecting_30_dark = 2131231351;
    public static final int ic_mr_button_connecting_30_light = 2131231352;
    /**
     * Disabled, disconnected and grey continue straight on from the connecting block, filling
     * 2131231353 to 2131231357.
     */
    public static final int ic_mr_button_disabled_dark = 2131231353;
    public static final int ic_mr_button_disabled_light = 2131231354;
    public static final int ic_mr_button_disconnected_dark = 2131231355;
    public static final int ic_mr_button_disconnected_light = 2131231356;
    public static final int ic_mr_button_grey = 2131231357;
    /**
     * At 2131231464, far from ic_checked_checkbox at 2131231064, which fits values following name
     * order rather than keeping related names together.
     */
    public static final int ic_unchecked_checkbox = 2131231464;
    /**
     * 2131231465, between the unchecked checkbox and this field, is used by no field here.
     */
    public static final int ic_vol_mute = 2131231466;
    /**
     * The speaker entries are ordered by full name, so speaker_dark (2131231467) and speaker_light
     * (2131231470) are three apart, with the two speaker_group values between them.
     */
    public static final int ic_vol_type_speaker_dark = 2131231467;
    public static final int ic_vol_type_speaker_group_dark = 2131231468;
    public static final int ic_vol_type_speaker_group_light = 2131231469;
    public static final int ic_vol_type_speaker_light = 2131231470;
    public static final int ic_vol_type_tv_dark = 2131231471;
    public static final int ic_vol_type_tv_light = 2131231472;
    public static final int ic_vol_unmute = 2131231473;
    /**
     * Every value from 2131231491 to 2131231518 is taken once the four fields set in the static
     * block are counted; they fill 2131231499, 2131231501, 2131231509 and 2131231510.
     */
    public static final int mr_button_connected_dark = 2131231491;
    public static final int mr_button_connected_light = 2131231492;
    /**
     * Connecting dark and light follow connected at 2131231493 and 2131231494, in name order.
     */
    public static final int mr_button_connecting_dark = 2131231493;
    public static final int mr_button_connecting_light = 2131231494;
    public static final int mr_button_dark = 2131231495;
    public static final int mr_button_dark_static = 2131231496;
    public static final int mr_button_light = 2131231497;
    public static final int mr_button_light_static = 2131231498;
    /**
     * No initializer here, so this is not a constant variable and cannot be used as a case label
     * in a switch; the static block must assign it exactly once, or the class does not compile. It
     * is given 2131231499, between mr_button_light_static and mr_cast_group_seekbar_track.
     */
    public static final int mr_cast_checkbox;
    public static final int mr_cast_group_seekbar_track = 2131231500;
    /**
     * Also set in the static block, to 2131231501, between the two seekbar track values. A read
     * from another class runs this class's initialization before the value is seen.
     */
    public static final int mr_cast_mute_button;
    public static final int mr_cast_route_seekbar_track = 2131231502;
    public static final int mr_cast_stop = 2131231503;
    public static final int mr_cast_thumb = 2131231504;
    /**
     * Close and background entries each come as a dark then light pair, 2131231505 to 2131231508.
     */
    public static final int mr_dialog_close_dark = 2131231505;
    public static final int mr_dialog_close_light = 2131231506;
    public static final int mr_dialog_material_background_dark = 2131231507;
    public static final int mr_dialog_material_background_light = 2131231508;
    /**
     * mr_group_collapse and mr_group_expand both have no initializer; the static block gives them
     * adjacent values, 2131231509 and 2131231510.
     */
    public static final int mr_group_collapse;
    public static final int mr_group_expand;
    /**
     * Initialized fields resume at 2131231511, right after the last value set in the static block.
     */
    public static final int mr_media_pause_dark = 2131231511;
    public static final int mr_media_pause_light = 2131231512;
    public static final int mr_media_play_dark = 2131231513;
    public static final int mr_media_play_light = 2131231514;
    public static final int mr_media_stop_dark = 2131231515;
    public static final int mr_media_stop_light = 2131231516;
    /**
     * Ends the mr_ run at 2131231518. Ten values, 2131231519 to 2131231528, follow that no field
     * here uses.
     */
    public static final int mr_vol_type_audiotrack_dark = 2131231517;
    public static final int mr_vol_type_audiotrack_light = 2131231518;
    /**
     * The notification entries run without gaps from 2131231529 to 2131231540.
     */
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
     * The tooltip pair closes the table at 2131231596 and 2131231597, after 55 unused values
     * following 2131231540.
     */
    public static final int tooltip_frame_dark = 2131231596;
    /**
     * Largest value here, still far below Integer.MAX_VALUE (2147483647), so every value fits in a
     * positive int.
     */
    public static final int tooltip_frame_light = 2131231597;

    // Assigned here so these are not compile-time constants and are not inlined by callers.
    static {
        // Each line here is the only write to its field, and Java rejects a second write to a
        // final field. Callers read these values through this class instead of holding a copied
        // number, so a change here reaches them without recompiling them, unlike the initialized
        // fields above.
        mr_cast_checkbox = 2131231499;
        mr_cast_mute_button = 2131231501;
        // None of these writes reads another field, so their order does not change the result;
        // they are kept in ascending order to match the declarations.
        mr_group_collapse = 2131231509;
        mr_group_expand = 2131231510;
    }
}
