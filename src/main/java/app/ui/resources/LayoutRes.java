/*
 * Gives each layout name a fixed int value, following the same pattern as the drawable constants.
 * Most fields are compile-time constants copied into callers when they compile. The three
 * breadcrumbs_view fields are blank finals set in the static initializer and read from this class
 * at run time. Values rise strictly in field order from 2131558430 to 2131558674, so no two share
 * a value. All of them lie above the highest drawable value, 2131231597, so none equals a value
 * there.
 */
package app.ui.resources;

/**
 * Final and static-only like the drawable class. The implicit public no-argument constructor is
 * its only instance member, so creating an instance gives access to nothing the class name alone
 * does not.
 */
public final class LayoutRes {
    /**
     * First run of 28 consecutive values, 2131558430 through 2131558457 at abc_tooltip. Each line
     * adds exactly one to the line before.
     */
    public static final int abc_action_bar_title_item = 2131558430;
    public static final int abc_action_bar_up_container = 2131558431;
    public static final int abc_action_menu_item_layout = 2131558432;
    public static final int abc_action_menu_layout = 2131558433;
    public static final int abc_action_mode_bar = 2131558434;
    public static final int abc_action_mode_close_item_material = 2131558435;
    public static final int abc_activity_chooser_view = 2131558436;
    public static final int abc_activity_chooser_view_list_item = 2131558437;
    public static final int abc_alert_dialog_button_bar_material = 2131558438;
    public static final int abc_alert_dialog_material = 2131558439;
    public static final int abc_alert_dialog_title_material = 2131558440;
    public static final int abc_cascading_menu_item_layout = 2131558441;
    public static final int abc_dialog_title_material = 2131558442;
    public static final int abc_expanded_menu_layout = 2131558443;
    public static final int abc_list_menu_item_checkbox = 2131558444;
    public static final int abc_list_menu_item_icon = 2131558445;
    public static final int abc_list_menu_item_layout = 2131558446;
    public static final int abc_list_menu_item_radio = 2131558447;
    public static final int abc_popup_menu_header_item_layout = 2131558448;
    public static final int abc_popup_menu_item_layout = 2131558449;
    public static final int abc_screen_content_include = 2131558450;
    public static final int abc_screen_simple = 2131558451;
    public static final int abc_screen_simple_overlay_action_mode = 2131558452;
    public static final int abc_screen_toolbar = 2131558453;
    public static final int abc_search_dropdown_item_icons_2line = 2131558454;
    public static final int abc_search_view = 2131558455;
    public static final int abc_select_dialog_material = 2131558456;
    public static final int abc_tooltip = 2131558457;
    /**
     * Three blank finals in a row. Each must be assigned exactly once in the static block, or the
     * class does not compile. Because they are not constant variables, they cannot be switch case
     * labels, and reading any of them initializes this class.
     */
    public static final int breadcrumbs_view_dropdown_item;
    public static final int breadcrumbs_view_item_arrow;
    public static final int breadcrumbs_view_item_text;
    /**
     * Constant fields resume at 2131558496, eight above the last breadcrumbs value, and run for 16
     * consecutive values to 2131558511.
     */
    public static final int custom_dialog = 2131558496;
    public static final int design_bottom_navigation_item = 2131558497;
    public static final int design_bottom_sheet_dialog = 2131558498;
    public static final int design_layout_snackbar = 2131558499;
    public static final int design_layout_snackbar_include = 2131558500;
    public static final int design_layout_tab_icon = 2131558501;
    public static final int design_layout_tab_text = 2131558502;
    public static final int design_menu_item_action_area = 2131558503;
    public static final int design_navigation_item = 2131558504;
    public static final int design_navigation_item_header = 2131558505;
    public static final int design_navigation_item_separator = 2131558506;
    public static final int design_navigation_item_subheader = 2131558507;
    public static final int design_navigation_menu = 2131558508;
    public static final int design_navigation_menu_item = 2131558509;
    public static final int design_text_input_end_icon = 2131558510;
    public static final int design_text_input_start_icon = 2131558511;
    /**
     * Jumps by 96 to 2131558607, then runs 28 consecutive values to 2131558634.
     */
    public static final int mtrl_alert_dialog = 2131558607;
    public static final int mtrl_alert_dialog_actions = 2131558608;
    public static final int mtrl_alert_dialog_title = 2131558609;
    public static final int mtrl_alert_select_dialog_item = 2131558610;
    public static final int mtrl_alert_select_dialog_multichoice = 2131558611;
    public static final int mtrl_alert_select_dialog_singlechoice = 2131558612;
    public static final int mtrl_calendar_day = 2131558613;
    public static final int mtrl_calendar_day_of_week = 2131558614;
    public static final int mtrl_calendar_days_of_week = 2131558615;
    public static final int mtrl_calendar_horizontal = 2131558616;
    public static final int mtrl_calendar_month = 2131558617;
    public static final int mtrl_calendar_month_labeled = 2131558618;
    public static final int mtrl_calendar_month_navigation = 2131558619;
    public static final int mtrl_calendar_months = 2131558620;
    public static final int mtrl_calendar_vertical = 2131558621;
    public static final int mtrl_calendar_year = 2131558622;
    public static final int mtrl_layout_snackbar = 2131558623;
    public static final int mtrl_layout_snackbar_include = 2131558624;
    public static final int mtrl_picker_actions = 2131558625;
    public static final int mtrl_picker_dialog = 2131558626;
    public static final int mtrl_picker_fullscreen = 2131558627;
    public static final int mtrl_picker_header_dialog = 2131558628;
    public static final int mtrl_picker_header_fullscreen = 2131558629;
    public static final int mtrl_picker_header_selection_text = 2131558630;
    public static final int mtrl_picker_header_title_text = 2131558631;
    public static final int mtrl_picker_header_toggle = 2131558632;
    public static final int mtrl_picker_text_input_date = 2131558633;
    public static final int mtrl_picker_text_input_date_range = 2131558634;
    /**
     * Skips 2131558635. The notification fields come in consecutive pairs, 2131558636 and
     * 2131558637, 2131558645 and 2131558646, then 2131558650 and 2131558651, with gaps between the
     * pairs.
     */
    public static final int notification_action = 2131558636;
    public static final int notification_action_tombstone = 2131558637;
    public static final int notification_template_custom_big = 2131558645;
    public static final int notification_template_icon_group = 2131558646;
    public static final int notification_template_part_chronometer = 2131558650;
    public static final int notification_template_part_time = 2131558651;
    /**
     * The last run: 16 consecutive values, 2131558659 through 2131558674, closing the class at its
     * highest number.
     */
    public static final int select_dialog_item_material = 2131558659;
    public static final int select_dialog_multichoice_material = 2131558660;
    public static final int select_dialog_singlechoice_material = 2131558661;
    public static final int support_simple_spinner_dropdown_item = 2131558662;
    public static final int test_action_chip = 2131558663;
    public static final int test_design_checkbox = 2131558664;
    public static final int test_reflow_chipgroup = 2131558665;
    public static final int test_toolbar = 2131558666;
    public static final int test_toolbar_custom_background = 2131558667;
    public static final int test_toolbar_elevation = 2131558668;
    public static final int test_toolbar_surface = 2131558669;
    public static final int text_view_with_line_height_from_appearance = 2131558670;
    public static final int text_view_with_line_height_from_layout = 2131558671;
    public static final int text_view_with_line_height_from_style = 2131558672;
    public static final int text_view_with_theme_line_height = 2131558673;
    public static final int text_view_without_line_height = 2131558674;

    // Assigned at class initialization, so the values are not compile-time constants.
    static {
        // Assigned in field order with the consecutive values 2131558486, 2131558487 and
        // 2131558488. These sit between abc_tooltip at 2131558457 and custom_dialog at 2131558496,
        // so the ascending order across the class still holds even though these fields are set
        // later.
        breadcrumbs_view_dropdown_item = 2131558486;
        breadcrumbs_view_item_arrow = 2131558487;
        breadcrumbs_view_item_text = 2131558488;
    }
}
