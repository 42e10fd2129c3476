/*
 * Gives named int constants for strings as public static final literals that compile into callers
 * as plain numbers. Values rise strictly from top to bottom and none repeats, lying from
 * 2131820686 to 2131821226, above every drawable and layout value.
 */
package appcompat.resource;

public final class StringIds
{
	/**
	 * The first 27 constants run one apart, ending at 2131820712 for
	 * abc_toolbar_collapse_description (2131820712 minus 2131820686 is 26, plus one for this
	 * entry).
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
	public static final int abc_toolbar_collapse_description = 2131820712;
	/**
	 * The last two break the run: 2131821176 is 464 above the previous value, and 2131821226 is 50
	 * above that.
	 */
	public static final int search_menu_title = 2131821176;
	public static final int status_bar_notification_info_overflow = 2131821226;
}
