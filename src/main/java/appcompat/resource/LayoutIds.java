/*
 * Gives named int constants for layouts in the same public static final literal form as the
 * drawable constants, so the numbers are inlined into callers at compile time. All values lie from
 * 2131558430 to 2131558662, a range that overlaps neither the drawable nor the string constants,
 * so a value taken from one class never equals one taken from another.
 */
package appcompat.resource;

public final class LayoutIds
{
	/**
	 * The first 28 values climb by one, from 2131558430 here to 2131558457 at abc_tooltip.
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
	 * From here the values jump with gaps between them: 2131558496, then the pairs 2131558636 and
	 * 637, 645 and 646, 650 and 651, so only the two members of a pair differ by one.
	 */
	public static final int custom_dialog = 2131558496;
	public static final int notification_action = 2131558636;
	public static final int notification_action_tombstone = 2131558637;
	public static final int notification_template_custom_big = 2131558645;
	public static final int notification_template_icon_group = 2131558646;
	public static final int notification_template_part_chronometer = 2131558650;
	public static final int notification_template_part_time = 2131558651;
	
	public static final int select_dialog_item_material = 2131558659;
	public static final int select_dialog_multichoice_material = 2131558660;
	public static final int select_dialog_singlechoice_material = 2131558661;
	
	/**
	 * This value, 2131558662, follows select_dialog_singlechoice_material's 2131558661 directly
	 * despite the blank line, and is the largest layout value.
	 */
	public static final int support_simple_spinner_dropdown_item = 2131558662;
}
