/*
 * Gives layout names fixed int identifiers as public static final compile-time constants, with no
 * state and no methods. The constants are grouped by name prefix, and their values rise strictly
 * from top to bottom, with gaps between groups. Because each value is a constant expression, the
 * Java compiler copies it into every class that reads it. A changed value therefore takes effect
 * in those classes only after they are recompiled. Comparing or storing these values never needs
 * an instance of the class.
 */
package app.res;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so the default
 * public one exists, but nothing here depends on an instance.
 */
final public class LayoutRes {
    /**
     * The 28 constants from here through abc_tooltip are consecutive, from 2131558430 to
     * 2131558457, each one above the last. An entry added inside this run needs a value not
     * already used anywhere in the class, or two names would share an identifier.
     */
    public static final int /* layout */ abc_action_bar_title_item = 2131558430;
    public static final int /* layout */ abc_action_bar_up_container = 2131558431;
    public static final int /* layout */ abc_action_menu_item_layout = 2131558432;
    public static final int /* layout */ abc_action_menu_layout = 2131558433;
    public static final int /* layout */ abc_action_mode_bar = 2131558434;
    public static final int /* layout */ abc_action_mode_close_item_material = 2131558435;
    public static final int /* layout */ abc_activity_chooser_view = 2131558436;
    public static final int /* layout */ abc_activity_chooser_view_list_item = 2131558437;
    public static final int /* layout */ abc_alert_dialog_button_bar_material = 2131558438;
    public static final int /* layout */ abc_alert_dialog_material = 2131558439;
    public static final int /* layout */ abc_alert_dialog_title_material = 2131558440;
    public static final int /* layout */ abc_cascading_menu_item_layout = 2131558441;
    public static final int /* layout */ abc_dialog_title_material = 2131558442;
    public static final int /* layout */ abc_expanded_menu_layout = 2131558443;
    public static final int /* layout */ abc_list_menu_item_checkbox = 2131558444;
    public static final int /* layout */ abc_list_menu_item_icon = 2131558445;
    public static final int /* layout */ abc_list_menu_item_layout = 2131558446;
    public static final int /* layout */ abc_list_menu_item_radio = 2131558447;
    public static final int /* layout */ abc_popup_menu_header_item_layout = 2131558448;
    public static final int /* layout */ abc_popup_menu_item_layout = 2131558449;
    public static final int /* layout */ abc_screen_content_include = 2131558450;
    public static final int /* layout */ abc_screen_simple = 2131558451;
    public static final int /* layout */ abc_screen_simple_overlay_action_mode = 2131558452;
    public static final int /* layout */ abc_screen_toolbar = 2131558453;
    public static final int /* layout */ abc_search_dropdown_item_icons_2line = 2131558454;
    public static final int /* layout */ abc_search_view = 2131558455;
    public static final int /* layout */ abc_select_dialog_material = 2131558456;
    public static final int /* layout */ abc_tooltip = 2131558457;
    /**
     * Values are not contiguous across groups: 2131558496 is 39 above abc_tooltip's 2131558457,
     * and no constant in the class uses any number in between. Code should rely only on each
     * name's own value, never on one name's value being an offset from another's.
     */
    public static final int /* layout */ custom_dialog = 2131558496;
    /**
     * The 15 constants from mr_cast_dialog to mr_volume_control are consecutive, from 2131558592
     * through 2131558606.
     */
    public static final int /* layout */ mr_cast_dialog = 2131558592;
    public static final int /* layout */ mr_cast_group_item = 2131558593;
    public static final int /* layout */ mr_cast_group_volume_item = 2131558594;
    public static final int /* layout */ mr_cast_header_item = 2131558595;
    public static final int /* layout */ mr_cast_media_metadata = 2131558596;
    public static final int /* layout */ mr_cast_route_item = 2131558597;
    public static final int /* layout */ mr_chooser_dialog = 2131558598;
    public static final int /* layout */ mr_chooser_list_item = 2131558599;
    public static final int /* layout */ mr_controller_material_dialog_b = 2131558600;
    public static final int /* layout */ mr_controller_volume_item = 2131558601;
    public static final int /* layout */ mr_picker_dialog = 2131558602;
    public static final int /* layout */ mr_picker_header_item = 2131558603;
    public static final int /* layout */ mr_picker_route_item = 2131558604;
    public static final int /* layout */ mr_playback_control = 2131558605;
    public static final int /* layout */ mr_volume_control = 2131558606;
    /**
     * This run starts at 2131558636 and skips 2131558640, between notification_media_cancel_action
     * at 2131558639 and notification_template_big_media at 2131558641. A constant's value
     * therefore cannot be derived from its position in the list.
     */
    public static final int /* layout */ notification_action = 2131558636;
    public static final int /* layout */ notification_action_tombstone = 2131558637;
    public static final int /* layout */ notification_media_action = 2131558638;
    public static final int /* layout */ notification_media_cancel_action = 2131558639;
    public static final int /* layout */ notification_template_big_media = 2131558641;
    public static final int /* layout */ notification_template_big_media_custom = 2131558642;
    public static final int /* layout */ notification_template_big_media_narrow = 2131558643;
    public static final int /* layout */ notification_template_big_media_narrow_custom = 2131558644;
    public static final int /* layout */ notification_template_custom_big = 2131558645;
    public static final int /* layout */ notification_template_icon_group = 2131558646;
    public static final int /* layout */ notification_template_lines_media = 2131558647;
    public static final int /* layout */ notification_template_media = 2131558648;
    public static final int /* layout */ notification_template_media_custom = 2131558649;
    public static final int /* layout */ notification_template_part_chronometer = 2131558650;
    public static final int /* layout */ notification_template_part_time = 2131558651;
    /**
     * The last four entries run from 2131558659 to 2131558662, the largest value in the class. All
     * values here stay below the smallest string constant, 2131820686, so no layout constant
     * equals any constant in the string class.
     */
    public static final int /* layout */ select_dialog_item_material = 2131558659;
    public static final int /* layout */ select_dialog_multichoice_material = 2131558660;
    public static final int /* layout */ select_dialog_singlechoice_material = 2131558661;
    public static final int /* layout */ support_simple_spinner_dropdown_item = 2131558662;
}
