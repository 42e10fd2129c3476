/*
 * Gives string names fixed int identifiers as public static final compile-time constants, in the
 * same form as the layout constants in this package. There is no state or behaviour. Values rise
 * strictly from first to last, from 2131820686 to 2131821226, and lie wholly above the layout
 * range, so no number appears in both classes. As with any constant expression, reading classes
 * get each value copied in when they are compiled, and they see a change only after recompiling.
 */
package app.res;

/**
 * The class is final, and all 53 fields are int constants fixed at compile time; none is computed
 * at run time.
 */
final public class StringRes {
    /**
     * The 27 entries through abc_toolbar_collapse_description are consecutive, from 2131820686 to
     * 2131820712, each one above the one before. A new name placed in this block must not reuse
     * any of these values.
     */
    public static final int /* string */ abc_action_bar_home_description = 2131820686;
    public static final int /* string */ abc_action_bar_up_description = 2131820687;
    public static final int /* string */ abc_action_menu_overflow_description = 2131820688;
    public static final int /* string */ abc_action_mode_done = 2131820689;
    public static final int /* string */ abc_activity_chooser_view_see_all = 2131820690;
    public static final int /* string */ abc_activitychooserview_choose_application = 2131820691;
    public static final int /* string */ abc_capital_off = 2131820692;
    public static final int /* string */ abc_capital_on = 2131820693;
    public static final int /* string */ abc_menu_alt_shortcut_label = 2131820694;
    public static final int /* string */ abc_menu_ctrl_shortcut_label = 2131820695;
    public static final int /* string */ abc_menu_delete_shortcut_label = 2131820696;
    public static final int /* string */ abc_menu_enter_shortcut_label = 2131820697;
    public static final int /* string */ abc_menu_function_shortcut_label = 2131820698;
    public static final int /* string */ abc_menu_meta_shortcut_label = 2131820699;
    public static final int /* string */ abc_menu_shift_shortcut_label = 2131820700;
    public static final int /* string */ abc_menu_space_shortcut_label = 2131820701;
    public static final int /* string */ abc_menu_sym_shortcut_label = 2131820702;
    public static final int /* string */ abc_prepend_shortcut_label = 2131820703;
    public static final int /* string */ abc_search_hint = 2131820704;
    public static final int /* string */ abc_searchview_description_clear = 2131820705;
    public static final int /* string */ abc_searchview_description_query = 2131820706;
    public static final int /* string */ abc_searchview_description_search = 2131820707;
    public static final int /* string */ abc_searchview_description_submit = 2131820708;
    public static final int /* string */ abc_searchview_description_voice = 2131820709;
    public static final int /* string */ abc_shareactionprovider_share_with = 2131820710;
    public static final int /* string */ abc_shareactionprovider_share_with_application = 2131820711;
    public static final int /* string */ abc_toolbar_collapse_description = 2131820712;
    /**
     * A gap of 280 comes before mr_button_content_description at 2131820992. The 24 mr entries
     * then run one apart up to 2131821015, so 2131821015 minus 2131820992 plus one gives their
     * count.
     */
    public static final int /* string */ mr_button_content_description = 2131820992;
    public static final int /* string */ mr_cast_button_connected = 2131820993;
    public static final int /* string */ mr_cast_button_connecting = 2131820994;
    public static final int /* string */ mr_cast_button_disconnected = 2131820995;
    public static final int /* string */ mr_cast_dialog_title_view_placeholder = 2131820996;
    public static final int /* string */ mr_chooser_searching = 2131820997;
    public static final int /* string */ mr_chooser_title = 2131820998;
    public static final int /* string */ mr_controller_album_art = 2131820999;
    public static final int /* string */ mr_controller_casting_screen = 2131821000;
    public static final int /* string */ mr_controller_close_description = 2131821001;
    public static final int /* string */ mr_controller_collapse_group = 2131821002;
    public static final int /* string */ mr_controller_disconnect = 2131821003;
    public static final int /* string */ mr_controller_expand_group = 2131821004;
    public static final int /* string */ mr_controller_no_info_available = 2131821005;
    public static final int /* string */ mr_controller_no_media_selected = 2131821006;
    public static final int /* string */ mr_controller_pause = 2131821007;
    public static final int /* string */ mr_controller_play = 2131821008;
    public static final int /* string */ mr_controller_stop = 2131821009;
    public static final int /* string */ mr_controller_stop_casting = 2131821010;
    public static final int /* string */ mr_controller_volume_slider = 2131821011;
    public static final int /* string */ mr_dialog_groupable_header = 2131821012;
    public static final int /* string */ mr_dialog_transferable_header = 2131821013;
    public static final int /* string */ mr_system_route_name = 2131821014;
    public static final int /* string */ mr_user_route_category_name = 2131821015;
    /**
     * The last two entries stand alone. search_menu_title is 161 above 2131821015, and
     * status_bar_notification_info_overflow is 50 above that, at 2131821226, the largest value in
     * the class.
     */
    public static final int /* string */ search_menu_title = 2131821176;
    public static final int /* string */ status_bar_notification_info_overflow = 2131821226;
}
