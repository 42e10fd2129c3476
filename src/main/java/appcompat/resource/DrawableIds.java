/*
 * Gives named int constants for drawables, each a public static final field set to a literal, so
 * the compiler copies the number into every class that reads it, and changing a value here reaches
 * already compiled callers only after they are rebuilt. Values rise strictly from top to bottom
 * and none repeats, so a duplicate or misplaced entry shows up as a break in the ascending
 * numbers.
 */
package appcompat.resource;

/**
 * Final and holding only static fields, it carries no instance state, though the implicit public
 * no-argument constructor still lets instances be created.
 */
public final class DrawableIds
{
    /**
     * First of a run of 86 constants that climb by exactly one per line in name order, from
     * 2131230794 here to 2131230879 at abc_vector_test (2131230879 minus 2131230794 is 85, plus
     * one for this entry). Because neighbours differ by one, no integer lies between any two of
     * them, so a name inserted inside this run cannot get an in-order value without renumbering
     * the ones after it.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230794;
    public static final int abc_action_bar_item_background_material = 2131230795;
    public static final int abc_btn_borderless_material = 2131230796;
    public static final int abc_btn_check_material = 2131230797;
    public static final int abc_btn_check_material_anim = 2131230798;
    /**
     * The suffixes 000 and 015 belong to the names only; the values are simply the next two
     * integers, 2131230799 and 2131230800.
     */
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
	
	/**
	 * The blank line above does not break the numbering: 2131230823 is one more than
	 * abc_ic_menu_overflow_material's 2131230822.
	 */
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
	/**
	 * Last value of the first run; btn_checkbox_checked_mtrl below is 2131230924, 45 higher, so
	 * 2131230880 through 2131230923 are named nowhere in this class.
	 */
	public static final int abc_vector_test = 2131230879;
	
    /**
     * Second run of eight values, 2131230924 to 2131230931, one apart. Being constant expressions,
     * these fields can be used as switch case labels, where two equal values would be a compile
     * error that the strictly rising numbers avoid.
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
	 * Third run starts at 2131231529, 598 above the previous run's end, and stays one apart
	 * through notify_panel_notification_icon_bg at 2131231540, across the blank line before
	 * notification_template_icon_bg.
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
	 * These last two, 2131231596 and 2131231597, sit 56 above the previous value and are the
	 * highest here, 16252050 below Integer.MAX_VALUE (2147483647).
	 */
	public static final int tooltip_frame_dark = 2131231596;
	public static final int tooltip_frame_light = 2131231597;
}
