/*
 * Holds one public static final int per drawable name and has no methods, so other code can only
 * read these values. Most fields are initialised in their declarations with literals. That makes
 * them constant expressions, which javac copies into each caller's bytecode. The blank finals
 * declared without a value get theirs in the static block at the end, so reading one of those
 * first initialises this class. Names are listed in ASCII order and the values rise in that same
 * order, leaving gaps in places; each blank final fits into the sequence where its name sorts.
 */
package app.resource.ids;

/**
 * The annotation is kept only in source, so it affects compiler diagnostics for the whole class
 * body and nothing at runtime.
 */
@SuppressWarnings("ALL")
public final class DrawableRes {
  /**
   * The leading underscore sorts this name ahead of every abc_ name, since '_' has a lower code
   * than 'a' in the ordering used here. Its value, 2131230746, is followed directly by 2131230794
   * on the next field, so the 47 numbers between them are not used by this class.
   */
  public static final int _history_ic_back_white_2 = 2131230746;

  /**
   * The 86 abc_ fields, from here down to abc_vector_test, take the consecutive values 2131230794
   * through 2131230879, one per field in listing order. A field inserted in this run would need
   * either a free number or a renumbering of every later abc_ entry to keep values unique and
   * ascending.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230794;

  public static final int abc_action_bar_item_background_material = 2131230795;

  public static final int abc_btn_borderless_material = 2131230796;

  public static final int abc_btn_check_material = 2131230797;

  public static final int abc_btn_check_material_anim = 2131230798;

  /**
   * The _000 and _015 suffixes are part of the names, not offsets: this pair sits only one apart,
   * at 2131230799 and 2131230800. Do not compute one of these values from another by adding the
   * suffix.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230799;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131230800;

  public static final int abc_btn_colored_material = 2131230801;

  public static final int abc_btn_default_mtrl_shape = 2131230802;

  public static final int abc_btn_radio_material = 2131230803;

  /**
   * The _anim name sorts after its plain partner because it is longer with the same prefix, giving
   * 2131230803 for the plain radio entry and 2131230804 here.
   */
  public static final int abc_btn_radio_material_anim = 2131230804;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230805;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230806;

  /**
   * Like the check and radio pairs above, the 00001 and 00012 suffixes do not match the gap in
   * value: the two fields are 2131230807 and 2131230808.
   */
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

  /**
   * The two transition entries come before the disabled ones because 't' in transition is compared
   * after the shared prefix abc_list_selector_ and 'b' in background sorts before 'd' in disabled.
   * This keeps the value order, 2131230842 and 2131230843 here against 2131230844 and 2131230845
   * next.
   */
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
   * This is the last abc_ entry, at 2131230879. The avd_ pair that follows continues the run
   * without a gap, at 2131230880 and 2131230881.
   */
  public static final int abc_vector_test = 2131230879;

  public static final int avd_hide_password = 2131230880;

  public static final int avd_show_password = 2131230881;

  /**
   * After avd_show_password at 2131230881 the sequence jumps to 2131230924, leaving 42 numbers
   * unused. The eight btn_ fields then run consecutively up to 2131230931, with each state and its
   * _animation transition interleaved by name.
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
   * Because "button_" sorts after "btn_" (the 'u' follows 't'), this entry takes the next number,
   * 2131230932, rather than sitting among the btn_ fields.
   */
  public static final int button_background_default = 2131230932;

  /**
   * The 56 cast_ fields run without gaps from 2131230933 here to 2131230988 at
   * cast_tooltip_background.
   */
  public static final int cast_abc_scrubber_control_off_mtrl_alpha = 2131230933;

  public static final int cast_abc_scrubber_control_to_pressed_mtrl_000 = 2131230934;

  public static final int cast_abc_scrubber_control_to_pressed_mtrl_005 = 2131230935;

  public static final int cast_abc_scrubber_primary_mtrl_alpha = 2131230936;

  public static final int cast_album_art_placeholder = 2131230937;

  public static final int cast_album_art_placeholder_large = 2131230938;

  public static final int cast_expanded_controller_actionbar_bg_gradient_light = 2131230939;

  public static final int cast_expanded_controller_bg_gradient_light = 2131230940;

  public static final int cast_expanded_controller_live_indicator_drawable = 2131230941;

  public static final int cast_expanded_controller_seekbar_thumb = 2131230942;

  public static final int cast_expanded_controller_seekbar_track = 2131230943;

  public static final int cast_ic_expanded_controller_closed_caption = 2131230944;

  public static final int cast_ic_expanded_controller_forward30 = 2131230945;

  public static final int cast_ic_expanded_controller_mute = 2131230946;

  public static final int cast_ic_expanded_controller_pause = 2131230947;

  public static final int cast_ic_expanded_controller_play = 2131230948;

  public static final int cast_ic_expanded_controller_rewind30 = 2131230949;

  public static final int cast_ic_expanded_controller_skip_next = 2131230950;

  public static final int cast_ic_expanded_controller_skip_previous = 2131230951;

  public static final int cast_ic_expanded_controller_stop = 2131230952;

  public static final int cast_ic_mini_controller_closed_caption = 2131230953;

  public static final int cast_ic_mini_controller_forward30 = 2131230954;

  public static final int cast_ic_mini_controller_mute = 2131230955;

  public static final int cast_ic_mini_controller_pause = 2131230956;

  public static final int cast_ic_mini_controller_pause_large = 2131230957;

  public static final int cast_ic_mini_controller_play = 2131230958;

  public static final int cast_ic_mini_controller_play_large = 2131230959;

  public static final int cast_ic_mini_controller_rewind30 = 2131230960;

  public static final int cast_ic_mini_controller_skip_next = 2131230961;

  public static final int cast_ic_mini_controller_skip_prev = 2131230962;

  public static final int cast_ic_mini_controller_stop = 2131230963;

  public static final int cast_ic_mini_controller_stop_large = 2131230964;

  /**
   * Digits sort before letters, so _0, _1 and _2 at 2131230965 to 2131230967 come before
   * _connecting at 2131230968.
   */
  public static final int cast_ic_notification_0 = 2131230965;

  public static final int cast_ic_notification_1 = 2131230966;

  public static final int cast_ic_notification_2 = 2131230967;

  public static final int cast_ic_notification_connecting = 2131230968;

  public static final int cast_ic_notification_disconnect = 2131230969;

  /**
   * A shorter name that is a prefix of a longer one sorts first. That puts forward at 2131230970
   * before forward10 and forward30 at 2131230971 and 2131230972, and the rewind trio below follows
   * the same pattern.
   */
  public static final int cast_ic_notification_forward = 2131230970;

  public static final int cast_ic_notification_forward10 = 2131230971;

  public static final int cast_ic_notification_forward30 = 2131230972;

  public static final int cast_ic_notification_on = 2131230973;

  public static final int cast_ic_notification_pause = 2131230974;

  public static final int cast_ic_notification_play = 2131230975;

  public static final int cast_ic_notification_rewind = 2131230976;

  public static final int cast_ic_notification_rewind10 = 2131230977;

  public static final int cast_ic_notification_rewind30 = 2131230978;

  public static final int cast_ic_notification_skip_next = 2131230979;

  public static final int cast_ic_notification_skip_prev = 2131230980;

  public static final int cast_ic_notification_small_icon = 2131230981;

  public static final int cast_ic_notification_stop_live_stream = 2131230982;

  public static final int cast_ic_stop_circle_filled_grey600 = 2131230983;

  public static final int cast_ic_stop_circle_filled_white = 2131230984;

  public static final int cast_mini_controller_gradient_light = 2131230985;

  public static final int cast_mini_controller_progress_drawable = 2131230986;

  public static final int cast_skip_ad_label_border = 2131230987;

  public static final int cast_tooltip_background = 2131230988;

  /**
   * This single entry bridges the cast_ run and the common_ run, taking 2131230989 between them.
   */
  public static final int checkmark_white = 2131230989;

  public static final int common_full_open_on_phone = 2131230990;

  /**
   * The common_ sign-in entries form an icon set at 2131230991 to 2131230999 and a text set at
   * 2131231000 to 2131231008. Each set has dark and light groups of three names plus one disabled
   * name, and that one sorts between the two groups.
   */
  public static final int common_google_signin_btn_icon_dark = 2131230991;

  public static final int common_google_signin_btn_icon_dark_focused = 2131230992;

  public static final int common_google_signin_btn_icon_dark_normal = 2131230993;

  public static final int common_google_signin_btn_icon_dark_normal_background = 2131230994;

  public static final int common_google_signin_btn_icon_disabled = 2131230995;

  public static final int common_google_signin_btn_icon_light = 2131230996;

  public static final int common_google_signin_btn_icon_light_focused = 2131230997;

  public static final int common_google_signin_btn_icon_light_normal = 2131230998;

  public static final int common_google_signin_btn_icon_light_normal_background = 2131230999;

  public static final int common_google_signin_btn_text_dark = 2131231000;

  public static final int common_google_signin_btn_text_dark_focused = 2131231001;

  public static final int common_google_signin_btn_text_dark_normal = 2131231002;

  public static final int common_google_signin_btn_text_dark_normal_background = 2131231003;

  public static final int common_google_signin_btn_text_disabled = 2131231004;

  public static final int common_google_signin_btn_text_light = 2131231005;

  public static final int common_google_signin_btn_text_light_focused = 2131231006;

  public static final int common_google_signin_btn_text_light_normal = 2131231007;

  public static final int common_google_signin_btn_text_light_normal_background = 2131231008;

  /**
   * The six design_ fields are consecutive, from 2131231009 to 2131231014. The next field,
   * download_app, is 2131231016, so 2131231015 is not used here.
   */
  public static final int design_bottom_navigation_item_background = 2131231009;

  public static final int design_fab_background = 2131231010;

  public static final int design_ic_visibility = 2131231011;

  public static final int design_ic_visibility_off = 2131231012;

  public static final int design_password_eye = 2131231013;

  public static final int design_snackbar_background = 2131231014;

  public static final int download_app = 2131231016;

  /**
   * This value, 2131231017, differs from ic_dummy_icon further down, which the static block sets
   * to 2131231096. The two names are separate entries and cannot stand in for each other.
   */
  public static final int dummy_icon = 2131231017;

  /**
   * The five expander_ fields occupy 2131231018 to 2131231022. The inset variants follow their
   * plain names because they share them as a prefix.
   */
  public static final int expander_close = 2131231018;

  public static final int expander_close_inset = 2131231019;

  public static final int expander_group = 2131231020;

  public static final int expander_open = 2131231021;

  public static final int expander_open_inset = 2131231022;

  /**
   * This blank final gets 2131231023 in the static block, exactly the number between
   * expander_open_inset at 2131231022 and fab_background at 2131231024. Blank finals share the
   * same numbering as the constant fields; only the way they are initialised differs. Because it
   * is not a constant expression, it cannot be used as a switch case label or an annotation
   * element value.
   */
  public static final int fab_add_clear_selector;

  /**
   * The fab_ constants resume at 2131231024 and run to fab_ic_close at 2131231027. The next two
   * entries are 2131231031 and 2131231032, so 2131231028 to 2131231030 go unused in this class.
   */
  public static final int fab_background = 2131231024;

  public static final int fab_background_card = 2131231025;

  public static final int fab_ic_add = 2131231026;

  public static final int fab_ic_close = 2131231027;

  public static final int googleg_disabled_color_18 = 2131231031;

  public static final int googleg_standard_color_18 = 2131231032;

  /**
   * These three blank finals are set to 2131231036, 2131231037 and 2131231038 in the static block.
   * ic_advanced_settings, a constant, follows at 2131231039, so the run has no gap even though the
   * initialisation style changes.
   */
  public static final int ic_action_close;

  public static final int ic_action_done;

  public static final int ic_action_stop;

  public static final int ic_advanced_settings = 2131231039;

  public static final int ic_analyze = 2131231040;

  /**
   * ic_analyze is 2131231040 and this entry is 2131231043, so two numbers are skipped between
   * them.
   */
  public static final int ic_audiotrack_dark = 2131231043;

  public static final int ic_audiotrack_light = 2131231044;

  /**
   * Set to 2131231050 in the static block, which puts it just before ic_calendar_black_24dp at
   * 2131231051.
   */
  public static final int ic_breadcrumb_arrow;

  public static final int ic_calendar_black_24dp = 2131231051;

  /**
   * After 2131231051 the values jump to 2131231064, leaving twelve numbers unused.
   */
  public static final int ic_checked_checkbox = 2131231064;

  public static final int ic_chevron_right_black_24dp = 2131231065;

  public static final int ic_clean = 2131231066;

  public static final int ic_clear_all_white_24dp = 2131231067;

  public static final int ic_clear_black_24dp = 2131231068;

  /**
   * This pair is set to 2131231069 and 2131231070 in the static block. The constant ic_delete
   * follows at 2131231071, and the blank ic_dialog_alert at 2131231072. So constant and blank
   * fields alternate here while the numbers stay in one unbroken run.
   */
  public static final int ic_connection_network;

  public static final int ic_connection_server;

  public static final int ic_delete = 2131231071;

  public static final int ic_dialog_alert;

  /**
   * These two constants, 2131231073 and 2131231074, fall between two blank finals that the static
   * block sets to 2131231072 and 2131231075.
   */
  public static final int ic_dialog_close_dark = 2131231073;

  public static final int ic_dialog_close_light = 2131231074;

  public static final int ic_dialog_info;

  /**
   * The 20 ic_doc_ fields are all blank finals, set to consecutive values from 2131231076 to
   * 2131231095. None of them is a constant expression, so code that branches on these values has
   * to compare them at runtime rather than with switch case labels.
   */
  public static final int ic_doc_apk;

  public static final int ic_doc_archive;

  public static final int ic_doc_audio;

  public static final int ic_doc_certificate;

  public static final int ic_doc_codes;

  public static final int ic_doc_contact;

  public static final int ic_doc_document;

  public static final int ic_doc_event;

  public static final int ic_doc_excel;

  public static final int ic_doc_folder;

  public static final int ic_doc_font;

  public static final int ic_doc_generic;

  public static final int ic_doc_image;

  public static final int ic_doc_pdf;

  public static final int ic_doc_powerpoint;

  public static final int ic_doc_presentation;

  public static final int ic_doc_spreadsheet;

  public static final int ic_doc_text;

  public static final int ic_doc_video;

  public static final int ic_doc_word;

  /**
   * Set to 2131231096, which is separate from the dummy_icon constant at 2131231017.
   */
  public static final int ic_dummy_icon;

  /**
   * These two constants continue directly from ic_dummy_icon, at 2131231097 and 2131231098, and
   * ic_feedback follows at 2131231099.
   */
  public static final int ic_edit_black_24dp = 2131231097;

  public static final int ic_empty_file = 2131231098;

  public static final int ic_feedback = 2131231099;

  /**
   * The static block sets this pair to 2131231101 and 2131231102; 2131231100, after ic_feedback,
   * is not used.
   */
  public static final int ic_file_selected;

  public static final int ic_file_unselected;

  /**
   * Constants resume at 2131231103 directly after the blank pair above. The run then skips
   * 2131231105 and 2131231106 before the collapse series.
   */
  public static final int ic_folder_options = 2131231103;

  public static final int ic_grid_selection_check = 2131231104;

  /**
   * The 16 collapse entries, _00 to _15, are consecutive from 2131231107 to 2131231122. The expand
   * series starts at 2131231124, one number later than a continuous run would give, so 2131231123
   * is not used.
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

  public static final int ic_group_collapse_15 = 2131231122;

  /**
   * The 16 expand entries, _00 to _15, are consecutive from 2131231124 to 2131231139, mirroring
   * the collapse series above with an offset of 17.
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
   * The values jump from 2131231139 to 2131231165 here, leaving 25 numbers unused.
   */
  public static final int ic_keyboard_arrow_left_black_24dp = 2131231165;

  public static final int ic_keyboard_arrow_right_black_24dp = 2131231166;

  /**
   * The six media entries pair dark with light for each of pause, play and stop. In each pair the
   * dark name is one below the light name, for example 2131231168 and 2131231169.
   */
  public static final int ic_media_pause_dark = 2131231168;

  public static final int ic_media_pause_light = 2131231169;

  public static final int ic_media_play_dark = 2131231170;

  public static final int ic_media_play_light = 2131231171;

  public static final int ic_media_stop_dark = 2131231172;

  public static final int ic_media_stop_light = 2131231173;

  public static final int ic_menu_arrow_down_black_24dp = 2131231174;

  public static final int ic_menu_arrow_up_black_24dp = 2131231175;

  /**
   * Most ic_menu_ names come as a plain entry and a _blue entry, with the _blue value one higher.
   * For example, bookmark is 2131231176 and bookmark_blue is 2131231177.
   */
  public static final int ic_menu_bookmark = 2131231176;

  public static final int ic_menu_bookmark_blue = 2131231177;

  public static final int ic_menu_compressed = 2131231178;

  public static final int ic_menu_compressed_blue = 2131231179;

  public static final int ic_menu_copy = 2131231180;

  public static final int ic_menu_copy_blue = 2131231181;

  public static final int ic_menu_cut = 2131231182;

  public static final int ic_menu_cut_blue = 2131231183;

  public static final int ic_menu_delete = 2131231184;

  public static final int ic_menu_delete_blue = 2131231185;

  public static final int ic_menu_edit = 2131231186;

  public static final int ic_menu_edit_blue = 2131231187;

  public static final int ic_menu_exit = 2131231188;

  public static final int ic_menu_exit_blue = 2131231189;

  public static final int ic_menu_help = 2131231190;

  public static final int ic_menu_help_blue = 2131231191;

  public static final int ic_menu_info = 2131231192;

  public static final int ic_menu_info_blue = 2131231193;

  /**
   * The moreoverflow names break the plain and _blue pairing. Five variants take 2131231194 to
   * 2131231198 and there is no _blue among them, so new_file starts again at 2131231199.
   */
  public static final int ic_menu_moreoverflow_dark = 2131231194;

  public static final int ic_menu_moreoverflow_light = 2131231195;

  public static final int ic_menu_moreoverflow_normal = 2131231196;

  public static final int ic_menu_moreoverflow_normal_white = 2131231197;

  public static final int ic_menu_moreoverflow_pressed = 2131231198;

  public static final int ic_menu_new_file = 2131231199;

  public static final int ic_menu_new_file_blue = 2131231200;

  public static final int ic_menu_new_folder = 2131231201;

  public static final int ic_menu_new_folder_blue = 2131231202;

  public static final int ic_menu_paste = 2131231203;

  public static final int ic_menu_paste_blue = 2131231204;

  public static final int ic_menu_rename_file = 2131231205;

  public static final int ic_menu_rename_file_blue = 2131231206;

  public static final int ic_menu_save = 2131231207;

  public static final int ic_menu_save_blue = 2131231208;

  public static final int ic_menu_select_all = 2131231209;

  public static final int ic_menu_select_all_blue = 2131231210;

  public static final int ic_menu_settings = 2131231211;

  public static final int ic_menu_settings_blue = 2131231212;

  public static final int ic_menu_share = 2131231213;

  public static final int ic_menu_share_blue = 2131231214;

  public static final int ic_menu_sortby = 2131231215;

  public static final int ic_menu_sortby_blue = 2131231216;

  public static final int ic_menu_stop = 2131231217;

  public static final int ic_menu_stop_blue = 2131231218;

  public static final int ic_menu_transfer = 2131231219;

  public static final int ic_menu_transfer_blue = 2131231220;

  public static final int ic_menu_undo = 2131231221;

  public static final int ic_menu_undo_blue = 2131231222;

  public static final int ic_menu_upload = 2131231223;

  public static final int ic_menu_upload_blue = 2131231224;

  public static final int ic_menu_view_grid = 2131231225;

  public static final int ic_menu_view_grid_blue = 2131231226;

  public static final int ic_menu_view_list = 2131231227;

  public static final int ic_menu_view_list_blue = 2131231228;

  /**
   * The connected series has 31 numbered steps, 00 to 30, each with a dark and a light name. That
   * gives 62 consecutive values from 2131231229 to 2131231290, with dark always on the lower
   * number of its pair. Step n dark is therefore 2131231229 + 2n; for n = 30 that is 2131231289,
   * matching the field below.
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

  public static final int ic_mr_button_connected_30_light = 2131231290;

  /**
   * The connecting series repeats the same layout directly after connected: 62 values from
   * 2131231291 to 2131231352. Step n dark is 2131231291 + 2n; for n = 15 that is 2131231321, which
   * matches ic_mr_button_connecting_15_dark.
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
   * Five single entries, 2131231353 to 2131231357, close the ic_mr_button_ group after the two
   * numbered series.
   */
  public static final int ic_mr_button_disabled_dark = 2131231353;

  public static final int ic_mr_button_disabled_light = 2131231354;

  public static final int ic_mr_button_disconnected_dark = 2131231355;

  public static final int ic_mr_button_disconnected_light = 2131231356;

  public static final int ic_mr_button_grey = 2131231357;

  /**
   * The four ic_mtrl_ entries run from 2131231358 to 2131231361. The next field, ic_playlist, is
   * 2131231395, so 33 numbers are skipped.
   */
  public static final int ic_mtrl_checked_circle = 2131231358;

  public static final int ic_mtrl_chip_checked_black = 2131231359;

  public static final int ic_mtrl_chip_checked_circle = 2131231360;

  public static final int ic_mtrl_chip_close_circle = 2131231361;

  public static final int ic_playlist = 2131231395;

  /**
   * Set to 2131231405 in the static block. The ic_root_ run starts at 2131231407, so 2131231406 is
   * not used.
   */
  public static final int ic_refresh;

  /**
   * The ic_root_ run covers 35 names with consecutive values from 2131231407 to 2131231441. Only
   * two of them, ic_root_folder and ic_root_sdcard, are constants declared with their value; the
   * static block sets the other 33. A switch could take those two as case labels but none of the
   * rest.
   */
  public static final int ic_root_apk;

  public static final int ic_root_appbackup;

  public static final int ic_root_apps;

  public static final int ic_root_archive;

  public static final int ic_root_audio;

  public static final int ic_root_bluetooth;

  public static final int ic_root_bookmark;

  public static final int ic_root_box;

  public static final int ic_root_cast;

  public static final int ic_root_cloud;

  public static final int ic_root_connections;

  public static final int ic_root_device;

  public static final int ic_root_document;

  public static final int ic_root_download;

  public static final int ic_root_dropbox;

  /**
   * As a constant, this field's value, 2131231422, is copied into callers at compile time. If the
   * number changes, callers keep the old value until they are recompiled, unlike the blank finals
   * around it, which are read at runtime.
   */
  public static final int ic_root_folder = 2131231422;

  public static final int ic_root_gdrive;

  public static final int ic_root_hdd;

  public static final int ic_root_hidden;

  public static final int ic_root_home;

  public static final int ic_root_image;

  public static final int ic_root_internal;

  public static final int ic_root_network;

  public static final int ic_root_onedrive;

  public static final int ic_root_process;

  public static final int ic_root_recent;

  public static final int ic_root_root;

  /**
   * This is the second constant inside the ic_root_ run, at 2131231434, between ic_root_root at
   * 2131231433 and ic_root_server at 2131231435, which the static block sets.
   */
  public static final int ic_root_sdcard = 2131231434;

  public static final int ic_root_server;

  public static final int ic_root_system_apps;

  public static final int ic_root_telegram;

  public static final int ic_root_transfer;

  public static final int ic_root_usb;

  public static final int ic_root_video;

  public static final int ic_root_whatsapp;

  /**
   * This constant picks up right after the last ic_root_ value, taking 2131231442.
   */
  public static final int ic_search = 2131231442;

  public static final int ic_security = 2131231443;

  /**
   * The values jump from ic_security at 2131231443 to 2131231447 here, and then from 2131231447 to
   * 2131231449 for ic_sponsor.
   */
  public static final int ic_share = 2131231447;

  public static final int ic_sponsor = 2131231449;

  public static final int ic_star = 2131231450;

  /**
   * The three ic_stat_ names alternate between styles. download is set to 2131231451 in the static
   * block, name is the constant 2131231452, and server is set to 2131231453 in the static block.
   */
  public static final int ic_stat_download;

  public static final int ic_stat_name = 2131231452;

  public static final int ic_stat_server;

  /**
   * After ic_stat_server at 2131231453 this constant is 2131231458, so four numbers go unused.
   */
  public static final int ic_subdirectory_arrow = 2131231458;

  public static final int ic_support = 2131231459;

  public static final int ic_support_color = 2131231460;

  public static final int ic_system_update_white_24dp = 2131231461;

  public static final int ic_theme = 2131231462;

  public static final int ic_transfer_devices = 2131231463;

  public static final int ic_unchecked_checkbox = 2131231464;

  /**
   * Set to 2131231465 in the static block, between ic_unchecked_checkbox at 2131231464 and
   * ic_vol_mute at 2131231466.
   */
  public static final int ic_url;

  /**
   * The eight ic_vol_ entries run without gaps from 2131231466 to 2131231473. The type_ names pair
   * dark below light.
   */
  public static final int ic_vol_mute = 2131231466;

  public static final int ic_vol_type_speaker_dark = 2131231467;

  public static final int ic_vol_type_speaker_group_dark = 2131231468;

  public static final int ic_vol_type_speaker_group_light = 2131231469;

  public static final int ic_vol_type_speaker_light = 2131231470;

  public static final int ic_vol_type_tv_dark = 2131231471;

  public static final int ic_vol_type_tv_light = 2131231472;

  public static final int ic_vol_unmute = 2131231473;

  /**
   * The values jump from 2131231473 to 2131231479, and the four item_ entries then take 2131231479
   * to 2131231482.
   */
  public static final int item_doc_grid_overlay = 2131231479;

  public static final int item_doc_grid_overlay_icon = 2131231480;

  public static final int item_doc_list_background = 2131231481;

  public static final int item_root = 2131231482;

  public static final int line_divider = 2131231488;

  /**
   * The 28 mr_ fields, down to mr_vol_type_audiotrack_light, are consecutive from 2131231491 to
   * 2131231518.
   */
  public static final int mr_button_connected_dark = 2131231491;

  public static final int mr_button_connected_light = 2131231492;

  public static final int mr_button_connecting_dark = 2131231493;

  public static final int mr_button_connecting_light = 2131231494;

  public static final int mr_button_dark = 2131231495;

  public static final int mr_button_dark_static = 2131231496;

  public static final int mr_button_light = 2131231497;

  public static final int mr_button_light_static = 2131231498;

  public static final int mr_cast_checkbox = 2131231499;

  public static final int mr_cast_group_seekbar_track = 2131231500;

  public static final int mr_cast_mute_button = 2131231501;

  public static final int mr_cast_route_seekbar_track = 2131231502;

  public static final int mr_cast_stop = 2131231503;

  public static final int mr_cast_thumb = 2131231504;

  public static final int mr_dialog_close_dark = 2131231505;

  public static final int mr_dialog_close_light = 2131231506;

  public static final int mr_dialog_material_background_dark = 2131231507;

  public static final int mr_dialog_material_background_light = 2131231508;

  public static final int mr_group_collapse = 2131231509;

  public static final int mr_group_expand = 2131231510;

  public static final int mr_media_pause_dark = 2131231511;

  public static final int mr_media_pause_light = 2131231512;

  public static final int mr_media_play_dark = 2131231513;

  public static final int mr_media_play_light = 2131231514;

  public static final int mr_media_stop_dark = 2131231515;

  public static final int mr_media_stop_light = 2131231516;

  public static final int mr_vol_type_audiotrack_dark = 2131231517;

  public static final int mr_vol_type_audiotrack_light = 2131231518;

  /**
   * The nine mtrl_ entries continue directly from the mr_ run, at 2131231519 to 2131231527.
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

  /**
   * The notification_ and notify_ entries run from 2131231529 to 2131231540. navigation_empty_icon
   * at 2131231528 comes just before them because "nav" sorts ahead of "not".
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
   * The 41 quantum_ fields are consecutive from 2131231543 to 2131231583. The value order follows
   * the full name, so size and colour suffixes decide the order only among otherwise equal names.
   */
  public static final int quantum_ic_art_track_grey600_48 = 2131231543;

  public static final int quantum_ic_bigtop_updates_white_24 = 2131231544;

  public static final int quantum_ic_cast_connected_white_24 = 2131231545;

  public static final int quantum_ic_cast_white_36 = 2131231546;

  public static final int quantum_ic_clear_white_24 = 2131231547;

  public static final int quantum_ic_closed_caption_grey600_36 = 2131231548;

  public static final int quantum_ic_closed_caption_white_36 = 2131231549;

  public static final int quantum_ic_forward_10_white_24 = 2131231550;

  public static final int quantum_ic_forward_30_grey600_36 = 2131231551;

  public static final int quantum_ic_forward_30_white_24 = 2131231552;

  public static final int quantum_ic_forward_30_white_36 = 2131231553;

  public static final int quantum_ic_keyboard_arrow_down_white_36 = 2131231554;

  public static final int quantum_ic_pause_circle_filled_grey600_36 = 2131231555;

  public static final int quantum_ic_pause_circle_filled_white_36 = 2131231556;

  public static final int quantum_ic_pause_grey600_36 = 2131231557;

  public static final int quantum_ic_pause_grey600_48 = 2131231558;

  public static final int quantum_ic_pause_white_24 = 2131231559;

  public static final int quantum_ic_play_arrow_grey600_36 = 2131231560;

  public static final int quantum_ic_play_arrow_grey600_48 = 2131231561;

  public static final int quantum_ic_play_arrow_white_24 = 2131231562;

  public static final int quantum_ic_play_circle_filled_grey600_36 = 2131231563;

  public static final int quantum_ic_play_circle_filled_white_36 = 2131231564;

  public static final int quantum_ic_refresh_white_24 = 2131231565;

  public static final int quantum_ic_replay_10_white_24 = 2131231566;

  public static final int quantum_ic_replay_30_grey600_36 = 2131231567;

  public static final int quantum_ic_replay_30_white_24 = 2131231568;

  public static final int quantum_ic_replay_30_white_36 = 2131231569;

  public static final int quantum_ic_replay_white_24 = 2131231570;

  public static final int quantum_ic_skip_next_grey600_36 = 2131231571;

  public static final int quantum_ic_skip_next_white_24 = 2131231572;

  public static final int quantum_ic_skip_next_white_36 = 2131231573;

  public static final int quantum_ic_skip_previous_grey600_36 = 2131231574;

  public static final int quantum_ic_skip_previous_white_24 = 2131231575;

  public static final int quantum_ic_skip_previous_white_36 = 2131231576;

  public static final int quantum_ic_stop_grey600_36 = 2131231577;

  public static final int quantum_ic_stop_grey600_48 = 2131231578;

  public static final int quantum_ic_stop_white_24 = 2131231579;

  public static final int quantum_ic_volume_off_grey600_36 = 2131231580;

  public static final int quantum_ic_volume_off_white_36 = 2131231581;

  public static final int quantum_ic_volume_up_grey600_36 = 2131231582;

  public static final int quantum_ic_volume_up_white_36 = 2131231583;

  /**
   * The last four entries skip numbers. They are 2131231592, 2131231594, 2131231596 and
   * 2131231597, and tooltip_frame_light holds the highest value in the class.
   */
  public static final int shadow_top = 2131231592;

  public static final int test_custom_background = 2131231594;

  public static final int tooltip_frame_dark = 2131231596;

  public static final int tooltip_frame_light = 2131231597;

  // Assigned at class initialization, so these are not compile-time constants.
  static {
    // Java requires every blank final above to be assigned exactly once in this block. Leaving one
    // out, or assigning it twice, fails compilation. No assignment reads another field, so their
    // order here does not change any result. Any read of one of these fields first runs this
    // block, whereas reading a constant field does not initialise the class.
    fab_add_clear_selector = 2131231023;
    ic_action_close = 2131231036;
    ic_action_done = 2131231037;
    ic_action_stop = 2131231038;
    ic_breadcrumb_arrow = 2131231050;
    ic_connection_network = 2131231069;
    ic_connection_server = 2131231070;
    ic_dialog_alert = 2131231072;
    ic_dialog_info = 2131231075;
    // These 20 assignments give the ic_doc_ names consecutive values in name order, from
    // 2131231076 for ic_doc_apk to 2131231095 for ic_doc_word.
    ic_doc_apk = 2131231076;
    ic_doc_archive = 2131231077;
    ic_doc_audio = 2131231078;
    ic_doc_certificate = 2131231079;
    ic_doc_codes = 2131231080;
    ic_doc_contact = 2131231081;
    ic_doc_document = 2131231082;
    ic_doc_event = 2131231083;
    ic_doc_excel = 2131231084;
    ic_doc_folder = 2131231085;
    ic_doc_font = 2131231086;
    ic_doc_generic = 2131231087;
    ic_doc_image = 2131231088;
    ic_doc_pdf = 2131231089;
    ic_doc_powerpoint = 2131231090;
    ic_doc_presentation = 2131231091;
    ic_doc_spreadsheet = 2131231092;
    ic_doc_text = 2131231093;
    ic_doc_video = 2131231094;
    ic_doc_word = 2131231095;
    ic_dummy_icon = 2131231096;
    ic_file_selected = 2131231101;
    ic_file_unselected = 2131231102;
    // The jump from 2131231102 on the line above to 2131231405 reflects the many constant fields
    // declared between the two names, not a gap in numbering.
    ic_refresh = 2131231405;
    // The ic_root_ assignments start a run at 2131231407 that goes up by one per line until the
    // two constants inside it interrupt it.
    ic_root_apk = 2131231407;
    ic_root_appbackup = 2131231408;
    ic_root_apps = 2131231409;
    ic_root_archive = 2131231410;
    ic_root_audio = 2131231411;
    ic_root_bluetooth = 2131231412;
    ic_root_bookmark = 2131231413;
    ic_root_box = 2131231414;
    ic_root_cast = 2131231415;
    ic_root_cloud = 2131231416;
    ic_root_connections = 2131231417;
    ic_root_device = 2131231418;
    ic_root_document = 2131231419;
    ic_root_download = 2131231420;
    ic_root_dropbox = 2131231421;
    // This is 2131231423, not 2131231422, because ic_root_folder holds 2131231422 as a constant
    // declared with its value and so has no line in this block.
    ic_root_gdrive = 2131231423;
    ic_root_hdd = 2131231424;
    ic_root_hidden = 2131231425;
    ic_root_home = 2131231426;
    ic_root_image = 2131231427;
    ic_root_internal = 2131231428;
    ic_root_network = 2131231429;
    ic_root_onedrive = 2131231430;
    ic_root_process = 2131231431;
    ic_root_recent = 2131231432;
    ic_root_root = 2131231433;
    // The step from 2131231433 to 2131231435 here skips the ic_root_sdcard constant at 2131231434,
    // in the same way as the earlier skip over ic_root_folder.
    ic_root_server = 2131231435;
    ic_root_system_apps = 2131231436;
    ic_root_telegram = 2131231437;
    ic_root_transfer = 2131231438;
    ic_root_usb = 2131231439;
    ic_root_video = 2131231440;
    ic_root_whatsapp = 2131231441;
    // ic_stat_download is 2131231451 and ic_stat_server is 2131231453; the value between them
    // belongs to the ic_stat_name constant.
    ic_stat_download = 2131231451;
    ic_stat_server = 2131231453;
    // The last blank final takes 2131231465, and the ic_vol_ constants continue from 2131231466.
    ic_url = 2131231465;
  }
}
