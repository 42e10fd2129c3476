/*
 * Holds a fixed table of named int identifiers, all public static final, sorted by name and
 * grouped by prefix (_history_, abc_, design_, lib_, mtrl_, notification_, tt_ and others). Most
 * fields get their value inline, which makes them compile-time constants. The 24 _history_ fields
 * declared without a value are filled in by the static block at the end, so their values are read
 * at run time only after the class has been initialized. Callers share nothing but these numbers:
 * there is no mutable state and no call order beyond the JVM's own class initialization.
 */
package app.notify.core;

/**
 * 布局ID
 **/
@SuppressWarnings({"unused", "RedundantSuppression"})
public final class LayoutIds {

    // Blank final, so the compiler requires exactly one assignment in the static block below;
    // deleting that assignment or adding a second one fails to compile. It is not a constant
    // variable, so a switch label such as case LayoutIds._history_activity_analysis is rejected,
    // and each read of it first forces LayoutIds to initialize.
    public static final int _history_activity_analysis;
    public static final int _history_activity_apps;
    // Initialized inline with a literal, so this is a constant variable. Its value 2131558402 is
    // copied into every class that reads it at compile time, and those classes keep the old number
    // until they are recompiled if it changes here. Unlike _history_activity_analysis above, it
    // can serve as a switch case label.
    public static final int _history_activity_bottom=2131558402;
    // The values 2131558400 to 2131558428 form one unbroken ascending run in name order, shared
    // between the inline fields and the static-block assignments: analysis 2131558400, apps
    // 2131558401, bottom 2131558402 and detail 2131558403. Each number appears once, so a new
    // _history_ entry must not reuse one of them.
    public static final int _history_activity_detail;
    public static final int _history_activity_favorite;
    public static final int _history_activity_help;
    public static final int _history_activity_history;
    public static final int _history_activity_history_guide;
    public static final int _history_activity_permission_dialog;
    public static final int _history_activity_search;
    // At 2131558410 this sits between _history_activity_search (2131558409, set in the static
    // block) and _history_activity_setting_app (2131558411, also set there), showing how the two
    // sources interleave.
    public static final int _history_activity_setting_about=2131558410;
    public static final int _history_activity_setting_app;
    public static final int _history_activity_setting_apps;
    public static final int _history_activity_setting_future;
    public static final int _history_activity_setting_home_style;
    public static final int _history_activity_setting_keyword;
    public static final int _history_activity_setting_vip;
    // Inline value 2131558417 fills the slot between _history_activity_setting_vip (2131558416)
    // and _history_dialog_custom (2131558418), both of which are assigned in the static block.
    public static final int _history_ad_message_template_view=2131558417;
    public static final int _history_dialog_custom;
    public static final int _history_dialog_loading;
    public static final int _history_item_analysis;
    // 2131558421 is the single inline value among the _history_item_ fields; analysis takes
    // 2131558420 and config takes 2131558422 from the static block.
    public static final int _history_item_app_info=2131558421;
    public static final int _history_item_config;
    public static final int _history_item_help;
    public static final int _history_item_keyword;
    public static final int _history_item_message_info;
    // 2131558426 precedes _history_notify_normal and _history_notify_normal_icon, which get
    // 2131558427 and 2131558428 in the static block.
    public static final int _history_notify_empty=2131558426;
    public static final int _history_notify_normal;
    public static final int _history_notify_normal_icon;
    // Takes 2131558429, directly after the last _history_ value, 2131558428.
    // abc_action_bar_title_item then continues the run at 2131558430.
    public static final int _rating_dialog_custom=2131558429;
    // From here to the end of the field list every field is assigned inline, so each one is a
    // compile-time constant. Within each prefix group the numbers rise by one per field in name
    // order.
    public static final int abc_action_bar_title_item=2131558430;
    public static final int abc_action_bar_up_container=2131558431;
    public static final int abc_action_menu_item_layout=2131558432;
    public static final int abc_action_menu_layout=2131558433;
    public static final int abc_action_mode_bar=2131558434;
    public static final int abc_action_mode_close_item_material=2131558435;
    public static final int abc_activity_chooser_view=2131558436;
    public static final int abc_activity_chooser_view_list_item=2131558437;
    public static final int abc_alert_dialog_button_bar_material=2131558438;
    public static final int abc_alert_dialog_material=2131558439;
    public static final int abc_alert_dialog_title_material=2131558440;
    public static final int abc_cascading_menu_item_layout=2131558441;
    public static final int abc_dialog_title_material=2131558442;
    public static final int abc_expanded_menu_layout=2131558443;
    public static final int abc_list_menu_item_checkbox=2131558444;
    public static final int abc_list_menu_item_icon=2131558445;
    public static final int abc_list_menu_item_layout=2131558446;
    public static final int abc_list_menu_item_radio=2131558447;
    public static final int abc_popup_menu_header_item_layout=2131558448;
    public static final int abc_popup_menu_item_layout=2131558449;
    public static final int abc_screen_content_include=2131558450;
    public static final int abc_screen_simple=2131558451;
    public static final int abc_screen_simple_overlay_action_mode=2131558452;
    public static final int abc_screen_toolbar=2131558453;
    public static final int abc_search_dropdown_item_icons_2line=2131558454;
    public static final int abc_search_view=2131558455;
    public static final int abc_select_dialog_material=2131558456;
    public static final int abc_tooltip=2131558457;
    // The run breaks here: abc_tooltip ends at 2131558457 and custom_dialog starts at 2131558496.
    // The numbers are therefore not contiguous across groups, and one value cannot be derived from
    // another by a fixed offset.
    public static final int custom_dialog=2131558496;
    public static final int design_bottom_navigation_item=2131558497;
    public static final int design_bottom_sheet_dialog=2131558498;
    public static final int design_layout_snackbar=2131558499;
    public static final int design_layout_snackbar_include=2131558500;
    public static final int design_layout_tab_icon=2131558501;
    public static final int design_layout_tab_text=2131558502;
    public static final int design_menu_item_action_area=2131558503;
    public static final int design_navigation_item=2131558504;
    public static final int design_navigation_item_header=2131558505;
    public static final int design_navigation_item_separator=2131558506;
    public static final int design_navigation_item_subheader=2131558507;
    public static final int design_navigation_menu=2131558508;
    public static final int design_navigation_menu_item=2131558509;
    public static final int design_text_input_end_icon=2131558510;
    public static final int design_text_input_start_icon=2131558511;
    // Another gap: design_text_input_start_icon is 2131558511, while lib_ad_medium_view is
    // 2131558584.
    public static final int lib_ad_medium_view=2131558584;
    public static final int lib_ad_small_view=2131558585;
    public static final int lib_privacy_fragment_loading=2131558586;
    public static final int lib_privacy_fragment_privacy=2131558587;
    // lib_privacy_fragment_privacy ends at 2131558587 and the mtrl_ group starts at 2131558607,
    // running to 2131558634.
    public static final int mtrl_alert_dialog=2131558607;
    public static final int mtrl_alert_dialog_actions=2131558608;
    public static final int mtrl_alert_dialog_title=2131558609;
    public static final int mtrl_alert_select_dialog_item=2131558610;
    public static final int mtrl_alert_select_dialog_multichoice=2131558611;
    public static final int mtrl_alert_select_dialog_singlechoice=2131558612;
    public static final int mtrl_calendar_day=2131558613;
    public static final int mtrl_calendar_day_of_week=2131558614;
    public static final int mtrl_calendar_days_of_week=2131558615;
    public static final int mtrl_calendar_horizontal=2131558616;
    public static final int mtrl_calendar_month=2131558617;
    public static final int mtrl_calendar_month_labeled=2131558618;
    public static final int mtrl_calendar_month_navigation=2131558619;
    public static final int mtrl_calendar_months=2131558620;
    public static final int mtrl_calendar_vertical=2131558621;
    public static final int mtrl_calendar_year=2131558622;
    public static final int mtrl_layout_snackbar=2131558623;
    public static final int mtrl_layout_snackbar_include=2131558624;
    public static final int mtrl_picker_actions=2131558625;
    public static final int mtrl_picker_dialog=2131558626;
    public static final int mtrl_picker_fullscreen=2131558627;
    public static final int mtrl_picker_header_dialog=2131558628;
    public static final int mtrl_picker_header_fullscreen=2131558629;
    public static final int mtrl_picker_header_selection_text=2131558630;
    public static final int mtrl_picker_header_title_text=2131558631;
    public static final int mtrl_picker_header_toggle=2131558632;
    public static final int mtrl_picker_text_input_date=2131558633;
    public static final int mtrl_picker_text_input_date_range=2131558634;
    // Starts at 2131558636, two above mtrl_picker_text_input_date_range. Within this group
    // 2131558640 is skipped, falling between notification_media_cancel_action (2131558639) and
    // notification_template_big_media (2131558641).
    public static final int notification_action=2131558636;
    public static final int notification_action_tombstone=2131558637;
    public static final int notification_media_action=2131558638;
    public static final int notification_media_cancel_action=2131558639;
    public static final int notification_template_big_media=2131558641;
    public static final int notification_template_big_media_custom=2131558642;
    public static final int notification_template_big_media_narrow=2131558643;
    public static final int notification_template_big_media_narrow_custom=2131558644;
    public static final int notification_template_custom_big=2131558645;
    public static final int notification_template_icon_group=2131558646;
    public static final int notification_template_lines_media=2131558647;
    public static final int notification_template_media=2131558648;
    public static final int notification_template_media_custom=2131558649;
    public static final int notification_template_part_chronometer=2131558650;
    public static final int notification_template_part_time=2131558651;
    // The values jump from notification_template_part_time at 2131558651 to 2131558659. From here
    // to the last field they rise by one with no gaps, up to 2131558739.
    public static final int select_dialog_item_material=2131558659;
    public static final int select_dialog_multichoice_material=2131558660;
    public static final int select_dialog_singlechoice_material=2131558661;
    public static final int support_simple_spinner_dropdown_item=2131558662;
    // These test_ and text_view_ fields are ordinary constants like the rest of the table; nothing
    // in this class limits where they may be read.
    public static final int test_action_chip=2131558663;
    public static final int test_design_checkbox=2131558664;
    public static final int test_reflow_chipgroup=2131558665;
    public static final int test_toolbar=2131558666;
    public static final int test_toolbar_custom_background=2131558667;
    public static final int test_toolbar_elevation=2131558668;
    public static final int test_toolbar_surface=2131558669;
    public static final int text_view_with_line_height_from_appearance=2131558670;
    public static final int text_view_with_line_height_from_layout=2131558671;
    public static final int text_view_with_line_height_from_style=2131558672;
    public static final int text_view_with_theme_line_height=2131558673;
    public static final int text_view_without_line_height=2131558674;
    // The tt_ group continues the same run, from 2131558675 up to tt_video_traffic_tips_layout at
    // 2131558734. Its names are kept as they stand, since callers refer to them exactly.
    public static final int tt_activity_full_video=2131558675;
    public static final int tt_activity_full_video_new_bar_3_style=2131558676;
    public static final int tt_activity_full_video_newstyle=2131558677;
    public static final int tt_activity_lite_web_layout=2131558678;
    public static final int tt_activity_middle_page=2131558679;
    public static final int tt_activity_reward_and_full_video_bar=2131558680;
    public static final int tt_activity_reward_and_full_video_new_bar=2131558681;
    public static final int tt_activity_reward_video_newstyle=2131558682;
    public static final int tt_activity_rewardvideo=2131558683;
    public static final int tt_activity_rewardvideo_new_bar_3_style=2131558684;
    public static final int tt_activity_ttlandingpage=2131558685;
    public static final int tt_activity_ttlandingpage_playable=2131558686;
    public static final int tt_activity_video_scroll_landingpage=2131558687;
    public static final int tt_activity_videolandingpage=2131558688;
    public static final int tt_app_detail_dialog=2131558689;
    public static final int tt_app_detail_full_dialog=2131558690;
    public static final int tt_app_detail_full_dialog_list_head=2131558691;
    public static final int tt_app_detail_listview_item=2131558692;
    public static final int tt_app_privacy_dialog=2131558693;
    public static final int tt_appdownloader_notification_layout=2131558694;
    public static final int tt_backup_ad=2131558695;
    public static final int tt_backup_ad1=2131558696;
    public static final int tt_backup_ad2=2131558697;
    public static final int tt_backup_banner_layout1=2131558698;
    public static final int tt_backup_banner_layout2=2131558699;
    public static final int tt_backup_banner_layout3=2131558700;
    public static final int tt_backup_draw=2131558701;
    public static final int tt_backup_feed_horizontal=2131558702;
    public static final int tt_backup_feed_img_group=2131558703;
    public static final int tt_backup_feed_img_small=2131558704;
    public static final int tt_backup_feed_vertical=2131558705;
    public static final int tt_backup_feed_video=2131558706;
    public static final int tt_backup_full_reward=2131558707;
    public static final int tt_backup_insert_layout1=2131558708;
    public static final int tt_backup_insert_layout2=2131558709;
    public static final int tt_backup_insert_layout3=2131558710;
    public static final int tt_browser_download_layout=2131558711;
    public static final int tt_browser_titlebar=2131558712;
    public static final int tt_browser_titlebar_for_dark=2131558713;
    public static final int tt_common_download_dialog=2131558714;
    public static final int tt_custom_dailog_layout=2131558715;
    public static final int tt_dialog_listview_item=2131558716;
    public static final int tt_dislike_comment_layout=2131558717;
    public static final int tt_dislike_dialog_layout=2131558718;
    public static final int tt_insert_ad_layout=2131558719;
    public static final int tt_install_dialog_layout=2131558720;
    public static final int tt_native_video_ad_view=2131558721;
    public static final int tt_native_video_img_cover_layout=2131558722;
    public static final int tt_playable_loading_layout=2131558723;
    public static final int tt_playable_view_layout=2131558724;
    public static final int tt_splash_view=2131558725;
    public static final int tt_top_full_1=2131558726;
    public static final int tt_top_reward_1=2131558727;
    public static final int tt_top_reward_dislike_2=2131558728;
    public static final int tt_video_ad_cover_layout=2131558729;
    public static final int tt_video_detail_layout=2131558730;
    public static final int tt_video_draw_btn_layout=2131558731;
    public static final int tt_video_play_layout_for_live=2131558732;
    public static final int tt_video_traffic_tip=2131558733;
    public static final int tt_video_traffic_tips_layout=2131558734;
    // Picks up at 2131558735, one above tt_video_traffic_tips_layout.
    public static final int ttdownloader_activity_app_detail_info=2131558735;
    public static final int ttdownloader_activity_app_privacy_policy=2131558736;
    public static final int ttdownloader_dialog_appinfo=2131558737;
    public static final int ttdownloader_dialog_select_operation=2131558738;
    // At 2131558739 this is the highest value in the class, and nothing here holds a larger one.
    public static final int ttdownloader_item_permission=2131558739;

    static {
        // Runs once, when LayoutIds is initialized. That happens on the first read of any blank
        // field above. Reading an inline constant does not trigger it, because that value was
        // already copied into the caller. Every blank final must be assigned exactly once here, or
        // the class fails to compile.
        _history_activity_analysis=2131558400;
        _history_activity_apps=2131558401;
        _history_activity_detail=2131558403;
        _history_activity_favorite=2131558404;
        _history_activity_help=2131558405;
        _history_activity_history=2131558406;
        _history_activity_history_guide=2131558407;
        _history_activity_permission_dialog=2131558408;
        _history_activity_search=2131558409;
        _history_activity_setting_app=2131558411;
        _history_activity_setting_apps=2131558412;
        _history_activity_setting_future=2131558413;
        _history_activity_setting_home_style=2131558414;
        _history_activity_setting_keyword=2131558415;
        _history_activity_setting_vip=2131558416;
        // 2131558417 is skipped here because _history_ad_message_template_view holds it inline.
        // Across both sources, each number from 2131558400 to 2131558428 is still covered once.
        _history_dialog_custom=2131558418;
        _history_dialog_loading=2131558419;
        _history_item_analysis=2131558420;
        _history_item_config=2131558422;
        _history_item_help=2131558423;
        _history_item_keyword=2131558424;
        _history_item_message_info=2131558425;
        _history_notify_normal=2131558427;
        // Last assignment. A new blank _history_ field needs its own line in this block with a
        // number not already taken above; otherwise two names would share one value.
        _history_notify_normal_icon=2131558428;
    }

}
