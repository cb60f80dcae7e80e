/*
 * Maps 548 names to fixed int values from 0x7f110000 to 0x7f110243, with no logic beyond storing
 * them. Fields are declared in strictly ascending value order, so no two names share a value. 486
 * fields are initialized on their own line and are compile-time constants. The other 62 are blank
 * finals that the static block at the end of the class assigns when the class is initialized.
 * Other code reads the fields statically. Ints of this shape are what Android resource lookups
 * such as Context.getString take.
 */
package com.quasabex.tingles.main;

/**
 * A final class whose only constructor is private, so nothing can subclass it or create an
 * instance; every member is a static field read as R$string.name.
 */
public final class R$string {
  /**
   * This is the lowest value in the class, and each later declaration is higher than the one
   * before. For example, the 27 abc_ fields run without a break from 0x7f110000 to 0x7f11001a,
   * which is 26 steps, so 27 values.
   */
  public static final int abc_action_bar_home_description = 0x7f110000;

  public static final int abc_action_bar_up_description = 0x7f110001;

  public static final int abc_action_menu_overflow_description = 0x7f110002;

  public static final int abc_action_mode_done = 0x7f110003;

  public static final int abc_activity_chooser_view_see_all = 0x7f110004;

  public static final int abc_activitychooserview_choose_application = 0x7f110005;

  public static final int abc_capital_off = 0x7f110006;

  public static final int abc_capital_on = 0x7f110007;

  public static final int abc_menu_alt_shortcut_label = 0x7f110008;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f110009;

  public static final int abc_menu_delete_shortcut_label = 0x7f11000a;

  public static final int abc_menu_enter_shortcut_label = 0x7f11000b;

  public static final int abc_menu_function_shortcut_label = 0x7f11000c;

  public static final int abc_menu_meta_shortcut_label = 0x7f11000d;

  public static final int abc_menu_shift_shortcut_label = 0x7f11000e;

  public static final int abc_menu_space_shortcut_label = 0x7f11000f;

  public static final int abc_menu_sym_shortcut_label = 0x7f110010;

  public static final int abc_prepend_shortcut_label = 0x7f110011;

  public static final int abc_search_hint = 0x7f110012;

  public static final int abc_searchview_description_clear = 0x7f110013;

  public static final int abc_searchview_description_query = 0x7f110014;

  public static final int abc_searchview_description_search = 0x7f110015;

  public static final int abc_searchview_description_submit = 0x7f110016;

  public static final int abc_searchview_description_voice = 0x7f110017;

  public static final int abc_shareactionprovider_share_with = 0x7f110018;

  public static final int abc_shareactionprovider_share_with_application = 0x7f110019;

  public static final int abc_toolbar_collapse_description = 0x7f11001a;

  /**
   * Takes 0x7f11001b, the value right after the last abc_ field, so the abc_ run and this field
   * are contiguous.
   */
  public static final int app_name = 0x7f11001b;

  public static final int appbar_scrolling_view_behavior = 0x7f11001c;

  /**
   * The six artist_ fields hold 0x7f11001d through 0x7f110022 in a row. Code that walks this range
   * must stop at 0x22, because the next value belongs to a field that is not a compile-time
   * constant.
   */
  public static final int artist_profile_open_artist_profile = 0x7f11001d;

  public static final int artist_profile_preview = 0x7f11001e;

  public static final int artist_profile_too_tired_to_choose = 0x7f11001f;

  public static final int artists_list_all_artists = 0x7f110020;

  public static final int artists_list_preview = 0x7f110021;

  public static final int artists_list_see_profile = 0x7f110022;

  /**
   * This field is a blank final: it has no initializer here and gets its value in the static
   * block. It is therefore not a constant variable. It cannot appear in a switch case label or an
   * annotation value. Its value is read at run time, so the first read from another class triggers
   * initialization of R$string.
   */
  public static final int bottom_nav_home;

  public static final int bottom_nav_search;

  /**
   * The three bottom_nav_ fields receive 0x7f110023, 0x7f110024 and 0x7f110025 in the static
   * block. These values slot between 0x22 above and 0x26 below, which keeps the whole class in
   * ascending order.
   */
  public static final int bottom_nav_your_videos;

  /**
   * Resumes the constant-initialized sequence at 0x7f110026, immediately after the three values
   * the static block assigns to the fields above.
   */
  public static final int bottom_sheet_behavior = 0x7f110026;

  public static final int character_counter_content_description = 0x7f110027;

  public static final int character_counter_overflowed_content_description = 0x7f110028;

  public static final int character_counter_pattern = 0x7f110029;

  public static final int chip_text = 0x7f11002a;

  /**
   * 0x7f11002b is the last value of the first contiguous run. The next field jumps ahead instead
   * of continuing at 0x2c.
   */
  public static final int clear_text_end_icon_content_description = 0x7f11002b;

  /**
   * The value jumps from 0x7f11002b to 0x7f110044. 0x44 minus 0x2b is 0x19, or 25, so 24 values in
   * between belong to no field in this class. Code must not compute one id by adding an offset to
   * another across this point.
   */
  public static final int com_mixpanel_android_close = 0x7f110044;

  public static final int com_mixpanel_android_done = 0x7f110045;

  public static final int com_mixpanel_android_notification_image = 0x7f110046;

  /**
   * The 18 common_ fields hold 0x7f110047 through 0x7f110058 contiguously. Each is a separate
   * constant, so changing one value leaves the others untouched.
   */
  public static final int common_google_play_services_enable_button = 0x7f110047;

  public static final int common_google_play_services_enable_text = 0x7f110048;

  public static final int common_google_play_services_enable_title = 0x7f110049;

  public static final int common_google_play_services_install_button = 0x7f11004a;

  public static final int common_google_play_services_install_text = 0x7f11004b;

  public static final int common_google_play_services_install_title = 0x7f11004c;

  public static final int common_google_play_services_notification_channel_name = 0x7f11004d;

  public static final int common_google_play_services_notification_ticker = 0x7f11004e;

  public static final int common_google_play_services_unknown_issue = 0x7f11004f;

  public static final int common_google_play_services_unsupported_text = 0x7f110050;

  public static final int common_google_play_services_update_button = 0x7f110051;

  public static final int common_google_play_services_update_text = 0x7f110052;

  public static final int common_google_play_services_update_title = 0x7f110053;

  public static final int common_google_play_services_updating_text = 0x7f110054;

  public static final int common_google_play_services_wear_update_text = 0x7f110055;

  public static final int common_open_on_phone = 0x7f110056;

  public static final int common_signin_button_text = 0x7f110057;

  public static final int common_signin_button_text_long = 0x7f110058;

  /**
   * The 29 date_tools_ fields span 0x7f110059 to 0x7f110075 with no break. Several names differ
   * only in the number of underscores after d, for example d___days_ago, d__days_ago and
   * d_days_ago. These are three separate ids, 0x5b, 0x62 and 0x69, so a mistyped underscore
   * silently selects a different entry.
   */
  public static final int date_tools_a_minute_ago = 0x7f110059;

  public static final int date_tools_an_hour_ago = 0x7f11005a;

  public static final int date_tools_d___days_ago = 0x7f11005b;

  public static final int date_tools_d___hours_ago = 0x7f11005c;

  public static final int date_tools_d___minutes_ago = 0x7f11005d;

  public static final int date_tools_d___months_ago = 0x7f11005e;

  public static final int date_tools_d___seconds_ago = 0x7f11005f;

  public static final int date_tools_d___weeks_ago = 0x7f110060;

  public static final int date_tools_d___years_ago = 0x7f110061;

  /**
   * Worked example: d__days_ago is 0x7f110062 and d___days_ago is 0x7f11005b, 7 apart, because the
   * seven d___ fields come first alphabetically and take the lower values.
   */
  public static final int date_tools_d__days_ago = 0x7f110062;

  public static final int date_tools_d__hours_ago = 0x7f110063;

  public static final int date_tools_d__minutes_ago = 0x7f110064;

  public static final int date_tools_d__months_ago = 0x7f110065;

  public static final int date_tools_d__seconds_ago = 0x7f110066;

  public static final int date_tools_d__weeks_ago = 0x7f110067;

  public static final int date_tools_d__years_ago = 0x7f110068;

  public static final int date_tools_d_days_ago = 0x7f110069;

  public static final int date_tools_d_hours_ago = 0x7f11006a;

  public static final int date_tools_d_minutes_ago = 0x7f11006b;

  public static final int date_tools_d_months_ago = 0x7f11006c;

  public static final int date_tools_d_seconds_ago = 0x7f11006d;

  public static final int date_tools_d_weeks_ago = 0x7f11006e;

  public static final int date_tools_d_years_ago = 0x7f11006f;

  public static final int date_tools_just_now = 0x7f110070;

  public static final int date_tools_last_month = 0x7f110071;

  public static final int date_tools_last_week = 0x7f110072;

  public static final int date_tools_last_year = 0x7f110073;

  public static final int date_tools_today = 0x7f110074;

  public static final int date_tools_yesterday = 0x7f110075;

  public static final int default_web_client_id = 0x7f110076;

  public static final int error_icon_content_description = 0x7f110077;

  /**
   * The 43 exo_ fields cover 0x7f110078 through 0x7f1100a2. Three of them, the repeat_ controls,
   * are blank finals assigned in the static block.
   */
  public static final int exo_controls_fastforward_description = 0x7f110078;

  public static final int exo_controls_fullscreen_description = 0x7f110079;

  public static final int exo_controls_hide = 0x7f11007a;

  public static final int exo_controls_next_description = 0x7f11007b;

  public static final int exo_controls_pause_description = 0x7f11007c;

  public static final int exo_controls_play_description = 0x7f11007d;

  public static final int exo_controls_previous_description = 0x7f11007e;

  /**
   * The three exo_controls_repeat_ fields get 0x7f11007f to 0x7f110081 in the static block. That
   * fills the space between previous_description at 0x7e and rewind_description at 0x82.
   */
  public static final int exo_controls_repeat_all_description;

  public static final int exo_controls_repeat_off_description;

  public static final int exo_controls_repeat_one_description;

  public static final int exo_controls_rewind_description = 0x7f110082;

  public static final int exo_controls_show = 0x7f110083;

  public static final int exo_controls_shuffle_off_description = 0x7f110084;

  public static final int exo_controls_shuffle_on_description = 0x7f110085;

  public static final int exo_controls_stop_description = 0x7f110086;

  public static final int exo_controls_vr_description = 0x7f110087;

  public static final int exo_download_completed = 0x7f110088;

  public static final int exo_download_description = 0x7f110089;

  public static final int exo_download_downloading = 0x7f11008a;

  public static final int exo_download_failed = 0x7f11008b;

  public static final int exo_download_notification_channel_name = 0x7f11008c;

  public static final int exo_download_removing = 0x7f11008d;

  public static final int exo_item_list = 0x7f11008e;

  /**
   * The media_action repeat fields, 0x7f11008f to 0x7f110091, are 0x10 (16) above the exo_controls
   * repeat fields with the same suffix. They are distinct ids, not aliases.
   */
  public static final int exo_media_action_repeat_all_description = 0x7f11008f;

  public static final int exo_media_action_repeat_off_description = 0x7f110090;

  public static final int exo_media_action_repeat_one_description = 0x7f110091;

  public static final int exo_track_bitrate = 0x7f110092;

  public static final int exo_track_mono = 0x7f110093;

  public static final int exo_track_resolution = 0x7f110094;

  public static final int exo_track_role_alternate = 0x7f110095;

  public static final int exo_track_role_closed_captions = 0x7f110096;

  public static final int exo_track_role_commentary = 0x7f110097;

  public static final int exo_track_role_supplementary = 0x7f110098;

  public static final int exo_track_selection_auto = 0x7f110099;

  public static final int exo_track_selection_none = 0x7f11009a;

  public static final int exo_track_selection_title_audio = 0x7f11009b;

  public static final int exo_track_selection_title_text = 0x7f11009c;

  public static final int exo_track_selection_title_video = 0x7f11009d;

  public static final int exo_track_stereo = 0x7f11009e;

  public static final int exo_track_surround = 0x7f11009f;

  public static final int exo_track_surround_5_point_1 = 0x7f1100a0;

  public static final int exo_track_surround_7_point_1 = 0x7f1100a1;

  public static final int exo_track_unknown = 0x7f1100a2;

  /**
   * All four explore_ fields are blank finals. The static block assigns them 0x7f1100a3 to
   * 0x7f1100a6, so none of them can serve as a switch case label.
   */
  public static final int explore_artists_tab;

  public static final int explore_genres_tab;

  public static final int explore_series_tab;

  public static final int explore_title;

  public static final int exposed_dropdown_menu_content_description = 0x7f1100a7;

  public static final int fab_transformation_scrim_behavior = 0x7f1100a8;

  /**
   * 0x7f1100a9 is followed by 0x7f1100ab on the next field, so 0x7f1100aa is not the value of any
   * field here.
   */
  public static final int fab_transformation_sheet_behavior = 0x7f1100a9;

  public static final int facebook_application_id = 0x7f1100ab;

  /**
   * The two login_protocol_scheme fields hold 0x7f1100ac and 0x7f1100ad. They are two ids, and
   * reading one never yields the other.
   */
  public static final int facebook_login_protocol_scheme = 0x7f1100ac;

  public static final int fb_login_protocol_scheme = 0x7f1100ad;

  public static final int fcm_fallback_notification_channel_label = 0x7f1100ae;

  public static final int feedback_banner_button = 0x7f1100af;

  public static final int feedback_banner_description = 0x7f1100b0;

  /**
   * This field jumps from 0x7f1100b0 to 0x7f1100b2, passing over 0x7f1100b1.
   */
  public static final int firebase_web_host = 0x7f1100b2;

  /**
   * The 94 fui_ fields run contiguously from 0x7f1100b3 to 0x7f110110. 0x110 minus 0xb3 is 93,
   * plus one for the first field.
   */
  public static final int fui_accessibility_logo = 0x7f1100b3;

  public static final int fui_auto_verified = 0x7f1100b4;

  public static final int fui_button_text_save = 0x7f1100b5;

  public static final int fui_button_text_send = 0x7f1100b6;

  public static final int fui_cancel = 0x7f1100b7;

  public static final int fui_confirm_recovery_body = 0x7f1100b8;

  public static final int fui_continue = 0x7f1100b9;

  public static final int fui_default_toolbar_title = 0x7f1100ba;

  public static final int fui_email_account_creation_error = 0x7f1100bb;

  public static final int fui_email_field_name = 0x7f1100bc;

  public static final int fui_email_hint = 0x7f1100bd;

  public static final int fui_email_link_confirm_email_header = 0x7f1100be;

  public static final int fui_email_link_confirm_email_message = 0x7f1100bf;

  public static final int fui_email_link_cross_device_linking_text = 0x7f1100c0;

  public static final int fui_email_link_cross_device_sign_in_button_text = 0x7f1100c1;

  public static final int fui_email_link_different_anonymous_user_header = 0x7f1100c2;

  public static final int fui_email_link_different_anonymous_user_message = 0x7f1100c3;

  public static final int fui_email_link_dismiss_button = 0x7f1100c4;

  public static final int fui_email_link_email_sent = 0x7f1100c5;

  public static final int fui_email_link_header = 0x7f1100c6;

  public static final int fui_email_link_invalid_link_header = 0x7f1100c7;

  public static final int fui_email_link_invalid_link_message = 0x7f1100c8;

  public static final int fui_email_link_resend = 0x7f1100c9;

  public static final int fui_email_link_trouble_getting_email_header = 0x7f1100ca;

  public static final int fui_email_link_trouble_getting_email_resend_solution = 0x7f1100cb;

  public static final int fui_email_link_trouble_getting_possible_fixes = 0x7f1100cc;

  public static final int fui_email_link_wrong_device_header = 0x7f1100cd;

  public static final int fui_email_link_wrong_device_message = 0x7f1100ce;

  public static final int fui_enter_confirmation_code = 0x7f1100cf;

  public static final int fui_error_email_does_not_exist = 0x7f1100d0;

  public static final int fui_error_invalid_password = 0x7f1100d1;

  public static final int fui_error_quota_exceeded = 0x7f1100d2;

  public static final int fui_error_session_expired = 0x7f1100d3;

  public static final int fui_error_too_many_attempts = 0x7f1100d4;

  public static final int fui_error_unknown = 0x7f1100d5;

  /**
   * The six fui_idp_name_ fields take 0x7f1100d6 through 0x7f1100db in the same order as their
   * names.
   */
  public static final int fui_idp_name_email = 0x7f1100d6;

  public static final int fui_idp_name_facebook = 0x7f1100d7;

  public static final int fui_idp_name_github = 0x7f1100d8;

  public static final int fui_idp_name_google = 0x7f1100d9;

  public static final int fui_idp_name_phone = 0x7f1100da;

  public static final int fui_idp_name_twitter = 0x7f1100db;

  public static final int fui_incorrect_code_dialog_body = 0x7f1100dc;

  public static final int fui_invalid_email_address = 0x7f1100dd;

  public static final int fui_invalid_phone_number = 0x7f1100de;

  public static final int fui_missing_email_address = 0x7f1100df;

  public static final int fui_missing_first_and_last_name = 0x7f1100e0;

  public static final int fui_name_hint = 0x7f1100e1;

  public static final int fui_next_default = 0x7f1100e2;

  public static final int fui_no_internet = 0x7f1100e3;

  public static final int fui_password_hint = 0x7f1100e4;

  public static final int fui_password_recovery_body = 0x7f1100e5;

  public static final int fui_phone_hint = 0x7f1100e6;

  public static final int fui_privacy_policy = 0x7f1100e7;

  public static final int fui_progress_dialog_checking_accounts = 0x7f1100e8;

  public static final int fui_progress_dialog_loading = 0x7f1100e9;

  public static final int fui_progress_dialog_sending = 0x7f1100ea;

  public static final int fui_progress_dialog_signing_in = 0x7f1100eb;

  public static final int fui_progress_dialog_signing_up = 0x7f1100ec;

  public static final int fui_required_field = 0x7f1100ed;

  public static final int fui_resend_code = 0x7f1100ee;

  public static final int fui_resend_code_in = 0x7f1100ef;

  public static final int fui_sign_in_anonymously = 0x7f1100f0;

  public static final int fui_sign_in_default = 0x7f1100f1;

  /**
   * The ten fui_sign_in_with_ fields occupy 0x7f1100f2 to 0x7f1100fb without a break.
   */
  public static final int fui_sign_in_with_apple = 0x7f1100f2;

  public static final int fui_sign_in_with_email = 0x7f1100f3;

  public static final int fui_sign_in_with_facebook = 0x7f1100f4;

  public static final int fui_sign_in_with_github = 0x7f1100f5;

  public static final int fui_sign_in_with_google = 0x7f1100f6;

  public static final int fui_sign_in_with_microsoft = 0x7f1100f7;

  public static final int fui_sign_in_with_phone = 0x7f1100f8;

  public static final int fui_sign_in_with_phone_number = 0x7f1100f9;

  public static final int fui_sign_in_with_twitter = 0x7f1100fa;

  public static final int fui_sign_in_with_yahoo = 0x7f1100fb;

  public static final int fui_sms_terms_of_service = 0x7f1100fc;

  public static final int fui_sms_terms_of_service_and_privacy_policy_extended = 0x7f1100fd;

  public static final int fui_terms_of_service = 0x7f1100fe;

  public static final int fui_title_confirm_recover_password = 0x7f1100ff;

  public static final int fui_title_recover_password_activity = 0x7f110100;

  public static final int fui_title_register_email = 0x7f110101;

  public static final int fui_title_welcome_back_idp_prompt = 0x7f110102;

  public static final int fui_title_welcome_back_password_prompt = 0x7f110103;

  public static final int fui_tos_and_pp = 0x7f110104;

  public static final int fui_tos_and_pp_footer = 0x7f110105;

  public static final int fui_trouble_signing_in = 0x7f110106;

  public static final int fui_verify_phone_number = 0x7f110107;

  public static final int fui_verify_phone_number_title = 0x7f110108;

  public static final int fui_verify_your_phone_title = 0x7f110109;

  public static final int fui_verifying = 0x7f11010a;

  public static final int fui_welcome_back_email_header = 0x7f11010b;

  public static final int fui_welcome_back_email_link_header = 0x7f11010c;

  public static final int fui_welcome_back_email_link_prompt_body = 0x7f11010d;

  public static final int fui_welcome_back_idp_header = 0x7f11010e;

  public static final int fui_welcome_back_idp_prompt = 0x7f11010f;

  public static final int fui_welcome_back_password_prompt_body = 0x7f110110;

  /**
   * The value skips 0x7f110111 and continues at 0x7f110112. This field is a separate id from
   * app_name (0x7f11001b), so the two can be changed independently.
   */
  public static final int general_app_name = 0x7f110112;

  /**
   * A blank final assigned 0x7f110113 in the static block, between general_app_name at 0x112 and
   * general_could_not_load_data at 0x114.
   */
  public static final int general_branch_error_message;

  public static final int general_could_not_load_data = 0x7f110114;

  public static final int general_language_id = 0x7f110115;

  public static final int general_loading = 0x7f110116;

  /**
   * A blank final whose value, 0x7f110117, comes from the static block. general_positive_button
   * below is a compile-time constant, so only that one of the pair can be a switch label.
   */
  public static final int general_negative_button;

  public static final int general_no_data_available = 0x7f110118;

  public static final int general_no_internet = 0x7f110119;

  public static final int general_no_internet_available = 0x7f11011a;

  public static final int general_play_random = 0x7f11011b;

  public static final int general_positive_button = 0x7f11011c;

  public static final int general_see_all = 0x7f11011d;

  public static final int general_see_more = 0x7f11011e;

  public static final int general_try_again = 0x7f11011f;

  /**
   * general_unknown_error is a blank final (0x7f110120), while general_unknown_error_2 on the next
   * field is a constant (0x7f110121). Code that switches on ids can name only the second in a case
   * label.
   */
  public static final int general_unknown_error;

  public static final int general_unknown_error_2 = 0x7f110121;

  public static final int general_x_min = 0x7f110122;

  public static final int general_x_sec = 0x7f110123;

  /**
   * The sequence jumps from 0x7f110123 to 0x7f110128, so four values, 0x124 through 0x127, have no
   * field here.
   */
  public static final int hide_bottom_view_on_scroll_behavior = 0x7f110128;

  public static final int home_recently_played = 0x7f110129;

  /**
   * A blank final assigned 0x7f11012a, between home_recently_played at 0x129 and
   * icon_content_description at 0x12b.
   */
  public static final int home_tonight_for_you;

  public static final int icon_content_description = 0x7f11012b;

  /**
   * A blank final set to 0x7f11012c in the static block. It is the last value before the mtrl_ run
   * begins at 0x12d.
   */
  public static final int liked_videos_empty_title;

  /**
   * The 35 mtrl_ fields span 0x7f11012d to 0x7f11014f contiguously. 0x14f minus 0x12d is 34, plus
   * one.
   */
  public static final int mtrl_badge_numberless_content_description = 0x7f11012d;

  public static final int mtrl_chip_close_icon_content_description = 0x7f11012e;

  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f11012f;

  public static final int mtrl_picker_a11y_next_month = 0x7f110130;

  public static final int mtrl_picker_a11y_prev_month = 0x7f110131;

  public static final int mtrl_picker_announce_current_selection = 0x7f110132;

  public static final int mtrl_picker_cancel = 0x7f110133;

  public static final int mtrl_picker_confirm = 0x7f110134;

  public static final int mtrl_picker_date_header_selected = 0x7f110135;

  public static final int mtrl_picker_date_header_title = 0x7f110136;

  public static final int mtrl_picker_date_header_unselected = 0x7f110137;

  public static final int mtrl_picker_day_of_week_column_header = 0x7f110138;

  public static final int mtrl_picker_invalid_format = 0x7f110139;

  public static final int mtrl_picker_invalid_format_example = 0x7f11013a;

  public static final int mtrl_picker_invalid_format_use = 0x7f11013b;

  public static final int mtrl_picker_invalid_range = 0x7f11013c;

  public static final int mtrl_picker_navigate_to_year_description = 0x7f11013d;

  public static final int mtrl_picker_out_of_range = 0x7f11013e;

  public static final int mtrl_picker_range_header_only_end_selected = 0x7f11013f;

  public static final int mtrl_picker_range_header_only_start_selected = 0x7f110140;

  public static final int mtrl_picker_range_header_selected = 0x7f110141;

  public static final int mtrl_picker_range_header_title = 0x7f110142;

  public static final int mtrl_picker_range_header_unselected = 0x7f110143;

  public static final int mtrl_picker_save = 0x7f110144;

  public static final int mtrl_picker_text_input_date_hint = 0x7f110145;

  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f110146;

  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f110147;

  public static final int mtrl_picker_text_input_day_abbr = 0x7f110148;

  public static final int mtrl_picker_text_input_month_abbr = 0x7f110149;

  public static final int mtrl_picker_text_input_year_abbr = 0x7f11014a;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f11014b;

  public static final int mtrl_picker_toggle_to_day_selection = 0x7f11014c;

  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f11014d;

  public static final int mtrl_picker_toggle_to_year_selection = 0x7f11014e;

  public static final int mtrl_slider_range_content_description = 0x7f11014f;

  /**
   * A blank final assigned 0x7f110150, directly after the last mtrl_ value and before
   * nav_app_bar_navigate_up_description at 0x151.
   */
  public static final int my_downloads_empty_title;

  public static final int nav_app_bar_navigate_up_description = 0x7f110151;

  public static final int nav_app_bar_open_drawer_description = 0x7f110152;

  /**
   * The nine notifications_ fields hold 0x7f110153 to 0x7f11015b in order.
   */
  public static final int notifications_category_description_reminders = 0x7f110153;

  public static final int notifications_category_name_extend_sleep_timer = 0x7f110154;

  public static final int notifications_category_name_reminders = 0x7f110155;

  public static final int notifications_channel_extend_sleep_timer = 0x7f110156;

  public static final int notifications_channel_extend_sleep_timer_description = 0x7f110157;

  public static final int notifications_channel_video_playback = 0x7f110158;

  public static final int notifications_channel_video_playback_description = 0x7f110159;

  public static final int notifications_download_action_cancel = 0x7f11015a;

  public static final int notifications_download_action_retry = 0x7f11015b;

  /**
   * The six onboarding_ fields run from 0x7f11015c to 0x7f110161 with no break.
   */
  public static final int onboarding_continue_button = 0x7f11015c;

  public static final int onboarding_introduction = 0x7f11015d;

  public static final int onboarding_sign_up_description = 0x7f11015e;

  public static final int onboarding_sign_up_later = 0x7f11015f;

  public static final int onboarding_sign_up_title = 0x7f110160;

  public static final int onboarding_title = 0x7f110161;

  public static final int password_toggle_content_description = 0x7f110162;

  /**
   * The four path_ fields take 0x7f110163 to 0x7f110166. They end right before the first player_
   * value, which the static block supplies.
   */
  public static final int path_password_eye = 0x7f110163;

  public static final int path_password_eye_mask_strike_through = 0x7f110164;

  public static final int path_password_eye_mask_visible = 0x7f110165;

  public static final int path_password_strike_through = 0x7f110166;

  /**
   * The 50 player_ fields span 0x7f110167 to 0x7f110198. 30 of them are blank finals assigned in
   * the static block, interleaved with the constants. The combined order is still ascending, so
   * the id alone shows where an entry sits in the run.
   */
  public static final int player_delete_download_dialog_description;

  public static final int player_delete_download_dialog_dialog_title;

  public static final int player_delete_download_dialog_positive_button;

  /**
   * A constant at 0x7f11016a between two blank finals at 0x169 and 0x16b. Changing it here has no
   * effect on its neighbours, which are set in the static block.
   */
  public static final int player_double_tap = 0x7f11016a;

  public static final int player_download;

  public static final int player_download_failed = 0x7f11016c;

  public static final int player_download_failed_button;

  public static final int player_download_removed_toast;

  public static final int player_download_started = 0x7f11016f;

  public static final int player_download_videos_title = 0x7f110170;

  public static final int player_downloaded;

  public static final int player_error_notification_cancel = 0x7f110172;

  public static final int player_error_notification_retry = 0x7f110173;

  public static final int player_error_notification_title = 0x7f110174;

  public static final int player_init_error;

  public static final int player_like;

  public static final int player_liked;

  public static final int player_liked_removed_toast;

  public static final int player_liked_successful;

  public static final int player_loop_autoplay_disabled;

  public static final int player_loop_autoplay_enabled;

  public static final int player_loop_enabled;

  /**
   * All seven player_loop_ fields are blank finals. The static block gives them 0x7f11017a through
   * 0x7f110180 in declaration order.
   */
  public static final int player_loop_option_autoplay_next;

  public static final int player_loop_option_loop_video;

  public static final int player_loop_option_stop_playing;

  public static final int player_loop_title;

  public static final int player_next = 0x7f110181;

  public static final int player_pause = 0x7f110182;

  public static final int player_play = 0x7f110183;

  public static final int player_playback_error = 0x7f110184;

  public static final int player_playback_error_x = 0x7f110185;

  public static final int player_previous = 0x7f110186;

  public static final int player_share = 0x7f110187;

  /**
   * The six player_sleep_timer fields above the constants get 0x7f110188 to 0x7f11018d. They rise
   * in the order 15_min, 1_h, 2_h, 30_min, 45_min, so sorting by id does not sort by the number in
   * the name.
   */
  public static final int player_sleep_timer;

  public static final int player_sleep_timer_15_min;

  public static final int player_sleep_timer_1_h;

  public static final int player_sleep_timer_2_h;

  public static final int player_sleep_timer_30_min;

  public static final int player_sleep_timer_45_min;

  /**
   * A constant at 0x7f11018e. The static block sets the blank finals on either side, at 0x18d and
   * 0x190.
   */
  public static final int player_sleep_timer_hour_min_left = 0x7f11018e;

  public static final int player_sleep_timer_min_left = 0x7f11018f;

  public static final int player_sleep_timer_off;

  public static final int player_sleep_timer_title;

  public static final int player_sleep_timer_x_time_left = 0x7f110192;

  public static final int player_stop = 0x7f110193;

  /**
   * The three player_stop_download_dialog_ fields are blank finals assigned 0x7f110194 to
   * 0x7f110196, between player_stop at 0x193 and player_turn at 0x197.
   */
  public static final int player_stop_download_dialog_description;

  public static final int player_stop_download_dialog_positive_button;

  public static final int player_stop_download_dialog_title;

  public static final int player_turn = 0x7f110197;

  public static final int player_use_headphones = 0x7f110198;

  /**
   * The 27 premium_ fields form a contiguous constant run from 0x7f110199 to 0x7f1101b3.
   */
  public static final int premium_banner_button = 0x7f110199;

  public static final int premium_banner_description = 0x7f11019a;

  public static final int premium_purchase_best_value = 0x7f11019b;

  public static final int premium_purchase_billed_monthly = 0x7f11019c;

  public static final int premium_purchase_billed_yearly_at_x = 0x7f11019d;

  public static final int premium_purchase_buy_button = 0x7f11019e;

  public static final int premium_purchase_get_offerings_failed = 0x7f11019f;

  public static final int premium_purchase_onboarding_buy_button = 0x7f1101a0;

  public static final int premium_purchase_onboarding_falling_asleep_title = 0x7f1101a1;

  public static final int premium_purchase_onboarding_focus_title = 0x7f1101a2;

  public static final int premium_purchase_onboarding_fun_title = 0x7f1101a3;

  public static final int premium_purchase_onboarding_loneliness_title = 0x7f1101a4;

  public static final int premium_purchase_onboarding_positive_thinking = 0x7f1101a5;

  public static final int premium_purchase_onboarding_productive_together = 0x7f1101a6;

  public static final int premium_purchase_onboarding_relax_together = 0x7f1101a7;

  /**
   * This field (0x7f1101a8) and premium_purchase_start_with_7_days_free (0x7f1101af) share a
   * suffix but hold different ids, 7 apart.
   */
  public static final int premium_purchase_onboarding_start_with_7_days_free = 0x7f1101a8;

  public static final int premium_purchase_onboarding_stress_title = 0x7f1101a9;

  public static final int premium_purchase_onboarding_value_proposition = 0x7f1101aa;

  public static final int premium_purchase_per_month = 0x7f1101ab;

  public static final int premium_purchase_premium_subtitle = 0x7f1101ac;

  public static final int premium_purchase_premium_title = 0x7f1101ad;

  public static final int premium_purchase_purchase_failed = 0x7f1101ae;

  public static final int premium_purchase_start_with_7_days_free = 0x7f1101af;

  public static final int premium_purchase_thank_you_message = 0x7f1101b0;

  public static final int premium_purchase_thank_you_title = 0x7f1101b1;

  public static final int premium_purchase_type_monthly = 0x7f1101b2;

  public static final int premium_purchase_type_yearly = 0x7f1101b3;

  /**
   * The value skips 0x7f1101b4 and resumes at 0x7f1101b5. The six promo_code_ fields then run to
   * 0x7f1101ba.
   */
  public static final int promo_code_enter_code_hint = 0x7f1101b5;

  public static final int promo_code_expired_message = 0x7f1101b6;

  public static final int promo_code_expired_title = 0x7f1101b7;

  public static final int promo_code_invalid_message = 0x7f1101b8;

  public static final int promo_code_invalid_title = 0x7f1101b9;

  public static final int promo_code_reedem_button = 0x7f1101ba;

  public static final int push_notification_sleep_timer_extension_add_15min = 0x7f1101bb;

  public static final int push_notification_sleep_timer_extension_add_30min = 0x7f1101bc;

  public static final int push_notification_sleep_timer_extension_message_ambiguous = 0x7f1101bd;

  public static final int push_notification_sleep_timer_extension_title = 0x7f1101be;

  /**
   * The 39 questionnaire_ fields cover 0x7f1101bf to 0x7f1101e5 without a gap. 0x1e5 minus 0x1bf
   * is 38, plus one.
   */
  public static final int questionnaire_asmr_preferences_blowing = 0x7f1101bf;

  public static final int questionnaire_asmr_preferences_description = 0x7f1101c0;

  public static final int questionnaire_asmr_preferences_ear_massage = 0x7f1101c1;

  public static final int questionnaire_asmr_preferences_female = 0x7f1101c2;

  public static final int questionnaire_asmr_preferences_foreign_languages = 0x7f1101c3;

  public static final int questionnaire_asmr_preferences_intense_triggers = 0x7f1101c4;

  public static final int questionnaire_asmr_preferences_liquid_sounds = 0x7f1101c5;

  public static final int questionnaire_asmr_preferences_male = 0x7f1101c6;

  public static final int questionnaire_asmr_preferences_mic_brushing = 0x7f1101c7;

  public static final int questionnaire_asmr_preferences_mic_scratching = 0x7f1101c8;

  public static final int questionnaire_asmr_preferences_mouth_sounds = 0x7f1101c9;

  public static final int questionnaire_asmr_preferences_no_talking = 0x7f1101ca;

  public static final int questionnaire_asmr_preferences_question = 0x7f1101cb;

  public static final int questionnaire_asmr_preferences_roleplays = 0x7f1101cc;

  public static final int questionnaire_asmr_preferences_scalp_massage = 0x7f1101cd;

  public static final int questionnaire_asmr_preferences_slime = 0x7f1101ce;

  public static final int questionnaire_asmr_preferences_soft_singing = 0x7f1101cf;

  public static final int questionnaire_asmr_preferences_sticky_sounds = 0x7f1101d0;

  public static final int questionnaire_asmr_preferences_tapping = 0x7f1101d1;

  public static final int questionnaire_asmr_preferences_trigger_words = 0x7f1101d2;

  public static final int questionnaire_asmr_preferences_typing = 0x7f1101d3;

  public static final int questionnaire_asmr_preferences_unintelligible_whispering = 0x7f1101d4;

  public static final int questionnaire_content_interests_asmr = 0x7f1101d5;

  public static final int questionnaire_content_interests_bedtime_stories = 0x7f1101d6;

  public static final int questionnaire_content_interests_description = 0x7f1101d7;

  public static final int questionnaire_content_interests_dont_know = 0x7f1101d8;

  public static final int questionnaire_content_interests_meditation = 0x7f1101d9;

  public static final int questionnaire_content_interests_nature_sounds = 0x7f1101da;

  public static final int questionnaire_content_interests_positive_affirmations = 0x7f1101db;

  public static final int questionnaire_content_interests_question = 0x7f1101dc;

  public static final int questionnaire_continue_button = 0x7f1101dd;

  public static final int questionnaire_multiple_choices_hint = 0x7f1101de;

  public static final int questionnaire_use_case_description = 0x7f1101df;

  public static final int questionnaire_use_case_falling_asleep = 0x7f1101e0;

  public static final int questionnaire_use_case_focus = 0x7f1101e1;

  public static final int questionnaire_use_case_fun = 0x7f1101e2;

  public static final int questionnaire_use_case_hard_time = 0x7f1101e3;

  public static final int questionnaire_use_case_question = 0x7f1101e4;

  public static final int questionnaire_use_case_stress = 0x7f1101e5;

  /**
   * A blank final assigned 0x7f1101e6, immediately after the questionnaire_ run.
   */
  public static final int recent_videos_empty_title;

  /**
   * Of the four review_dialog_ fields, three are blank finals (0x1e7, 0x1e8, 0x1ec). Only not_now,
   * review and title_original_artist (0x1e9 to 0x1eb) are compile-time constants.
   */
  public static final int review_dialog_message_original_artist;

  public static final int review_dialog_message_youtube_artist;

  public static final int review_dialog_not_now = 0x7f1101e9;

  public static final int review_dialog_review = 0x7f1101ea;

  public static final int review_dialog_title_original_artist = 0x7f1101eb;

  public static final int review_dialog_title_youtube_artist;

  /**
   * Three of the five search_ fields are blank finals (0x1ed, 0x1f0, 0x1f1). The constants
   * search_menu_title and search_no_result_title sit between them at 0x1ee and 0x1ef.
   */
  public static final int search_input_hint;

  public static final int search_menu_title = 0x7f1101ee;

  public static final int search_no_result_title = 0x7f1101ef;

  public static final int search_no_results_message;

  public static final int search_recent_searches;

  /**
   * The twelve settings_ fields hold 0x7f1101f2 through 0x7f1101fd, all constants.
   */
  public static final int settings_application_version_x = 0x7f1101f2;

  public static final int settings_content_preferences = 0x7f1101f3;

  public static final int settings_log_out = 0x7f1101f4;

  public static final int settings_manage_notifications = 0x7f1101f5;

  public static final int settings_privacy_policy = 0x7f1101f6;

  public static final int settings_redeem_promo_code = 0x7f1101f7;

  public static final int settings_restore_purchases = 0x7f1101f8;

  public static final int settings_restore_purchases_failed = 0x7f1101f9;

  public static final int settings_restore_purchases_successful = 0x7f1101fa;

  public static final int settings_send_feedback = 0x7f1101fb;

  public static final int settings_terms_of_service = 0x7f1101fc;

  public static final int settings_your_subscription = 0x7f1101fd;

  /**
   * The seven share_ fields run from 0x7f1101fe to 0x7f110204 contiguously.
   */
  public static final int share_app_link_copied = 0x7f1101fe;

  public static final int share_artist_dialog_title = 0x7f1101ff;

  public static final int share_artist_link_copied = 0x7f110200;

  public static final int share_banner_button = 0x7f110201;

  public static final int share_banner_description = 0x7f110202;

  public static final int share_dialog_title = 0x7f110203;

  public static final int share_video_link_copied = 0x7f110204;

  public static final int status_bar_notification_info_overflow = 0x7f110205;

  /**
   * The 37 subscription_management_ fields span 0x7f110206 to 0x7f11022a. Only
   * trial_expiration_banner among them is a blank final.
   */
  public static final int subscription_management_alert_message_are_you_sure = 0x7f110206;

  public static final int subscription_management_alert_message_are_you_sure_2 = 0x7f110207;

  public static final int subscription_management_alert_message_x_off = 0x7f110208;

  public static final int subscription_management_alert_title_are_you_sure = 0x7f110209;

  public static final int subscription_management_alert_title_are_you_sure_2 = 0x7f11020a;

  public static final int subscription_management_alert_title_x_off = 0x7f11020b;

  public static final int subscription_management_button_cancel_subscription = 0x7f11020c;

  public static final int subscription_management_button_claim_offer = 0x7f11020d;

  public static final int subscription_management_button_continue_to_cancel = 0x7f11020e;

  public static final int subscription_management_button_nevermind = 0x7f11020f;

  public static final int subscription_management_button_resubscribe = 0x7f110210;

  public static final int subscription_management_button_start_subscription = 0x7f110211;

  public static final int subscription_management_cancel_elsewhere = 0x7f110212;

  public static final int subscription_management_cancel_in_appstore = 0x7f110213;

  public static final int subscription_management_cancel_on_web = 0x7f110214;

  public static final int subscription_management_description_free_trial = 0x7f110215;

  public static final int subscription_management_description_lifetime = 0x7f110216;

  public static final int subscription_management_description_no_subscription = 0x7f110217;

  public static final int subscription_management_description_renew = 0x7f110218;

  public static final int subscription_management_description_subscription_expiring = 0x7f110219;

  public static final int subscription_management_description_trial_expiring = 0x7f11021a;

  public static final int subscription_management_heading = 0x7f11021b;

  public static final int subscription_management_renew_elsewhere = 0x7f11021c;

  public static final int subscription_management_renew_in_appstore = 0x7f11021d;

  public static final int subscription_management_renew_on_web = 0x7f11021e;

  public static final int subscription_management_subscription_countdown_timer = 0x7f11021f;

  public static final int subscription_management_subscription_expiration_button = 0x7f110220;

  public static final int subscription_management_subscription_expiration_description = 0x7f110221;

  public static final int subscription_management_subscription_expiration_title = 0x7f110222;

  public static final int subscription_management_title_premium_free_user = 0x7f110223;

  public static final int subscription_management_title_premium_lifetime = 0x7f110224;

  public static final int subscription_management_title_premium_subscription = 0x7f110225;

  public static final int subscription_management_title_premium_trial = 0x7f110226;

  /**
   * A blank final assigned 0x7f110227, between title_premium_trial at 0x226 and
   * trial_expiration_button at 0x228.
   */
  public static final int subscription_management_trial_expiration_banner;

  public static final int subscription_management_trial_expiration_button = 0x7f110228;

  public static final int subscription_management_trial_expiration_description = 0x7f110229;

  public static final int subscription_management_trial_expiration_title = 0x7f11022a;

  /**
   * The fourteen user_accounts_ fields take 0x7f11022b to 0x7f110238 in order.
   */
  public static final int user_accounts_continue_with_apple = 0x7f11022b;

  public static final int user_accounts_continue_with_facebook = 0x7f11022c;

  public static final int user_accounts_continue_with_google = 0x7f11022d;

  public static final int user_accounts_create_account_description = 0x7f11022e;

  public static final int user_accounts_created_success_toast = 0x7f11022f;

  public static final int user_accounts_logged_out_success_toast = 0x7f110230;

  public static final int user_accounts_sign_up_log_in_button = 0x7f110231;

  public static final int user_accounts_sign_up_log_in_title = 0x7f110232;

  public static final int user_accounts_tingles_user = 0x7f110233;

  public static final int user_accounts_user_type_free = 0x7f110234;

  public static final int user_accounts_user_type_premium = 0x7f110235;

  public static final int user_accounts_welcome_back_toast = 0x7f110236;

  public static final int user_accounts_welcome_back_x_toast = 0x7f110237;

  public static final int user_accounts_your_account_title = 0x7f110238;

  /**
   * Four of the six video_options_dialog_ fields are blank finals (0x239, 0x23b, 0x23d, 0x23e).
   * like_video and report are constants at 0x23a and 0x23c.
   */
  public static final int video_options_dialog_delete_download;

  public static final int video_options_dialog_like_video = 0x7f11023a;

  public static final int video_options_dialog_remove_from_liked;

  public static final int video_options_dialog_report = 0x7f11023c;

  public static final int video_options_dialog_retry_download;

  public static final int video_options_dialog_share;

  /**
   * 0x7f11023f is the highest value that is a compile-time constant. Every field after it is a
   * blank final.
   */
  public static final int your_account_button = 0x7f11023f;

  public static final int your_videos_downloads_tab;

  public static final int your_videos_liked_tab;

  public static final int your_videos_recents_tab;

  /**
   * Holds the highest value in the class, 0x7f110243, once the static block runs.
   */
  public static final int your_videos_title;

  static {
    // Runs once, when R$string is first initialized. It assigns each of the 62 blank finals
    // exactly once. Leaving any of them unassigned, or assigning one twice, is a compile error.
    // The values follow declaration order, so the class stays in ascending order overall.
    bottom_nav_home = 0x7f110023;
    bottom_nav_search = 0x7f110024;
    bottom_nav_your_videos = 0x7f110025;
    // These three values, 0x7f to 0x81, sit between exo_controls_previous_description at 0x7e and
    // exo_controls_rewind_description at 0x82.
    exo_controls_repeat_all_description = 0x7f11007f;
    exo_controls_repeat_off_description = 0x7f110080;
    exo_controls_repeat_one_description = 0x7f110081;
    explore_artists_tab = 0x7f1100a3;
    explore_genres_tab = 0x7f1100a4;
    explore_series_tab = 0x7f1100a5;
    explore_title = 0x7f1100a6;
    general_branch_error_message = 0x7f110113;
    general_negative_button = 0x7f110117;
    general_unknown_error = 0x7f110120;
    home_tonight_for_you = 0x7f11012a;
    liked_videos_empty_title = 0x7f11012c;
    my_downloads_empty_title = 0x7f110150;
    // The player_ assignments from here to player_stop_download_dialog_title fill the positions
    // the constant player_ fields leave open. For example, 0x169 is followed by the constant at
    // 0x16a, then 0x16b assigned here.
    player_delete_download_dialog_description = 0x7f110167;
    player_delete_download_dialog_dialog_title = 0x7f110168;
    player_delete_download_dialog_positive_button = 0x7f110169;
    player_download = 0x7f11016b;
    player_download_failed_button = 0x7f11016d;
    player_download_removed_toast = 0x7f11016e;
    player_downloaded = 0x7f110171;
    player_init_error = 0x7f110175;
    player_like = 0x7f110176;
    player_liked = 0x7f110177;
    player_liked_removed_toast = 0x7f110178;
    player_liked_successful = 0x7f110179;
    player_loop_autoplay_disabled = 0x7f11017a;
    player_loop_autoplay_enabled = 0x7f11017b;
    player_loop_enabled = 0x7f11017c;
    player_loop_option_autoplay_next = 0x7f11017d;
    player_loop_option_loop_video = 0x7f11017e;
    player_loop_option_stop_playing = 0x7f11017f;
    player_loop_title = 0x7f110180;
    // 0x7f110188 to 0x7f11018d follow player_share at 0x187 and precede the constant
    // player_sleep_timer_hour_min_left at 0x18e.
    player_sleep_timer = 0x7f110188;
    player_sleep_timer_15_min = 0x7f110189;
    player_sleep_timer_1_h = 0x7f11018a;
    player_sleep_timer_2_h = 0x7f11018b;
    player_sleep_timer_30_min = 0x7f11018c;
    player_sleep_timer_45_min = 0x7f11018d;
    player_sleep_timer_off = 0x7f110190;
    player_sleep_timer_title = 0x7f110191;
    player_stop_download_dialog_description = 0x7f110194;
    player_stop_download_dialog_positive_button = 0x7f110195;
    player_stop_download_dialog_title = 0x7f110196;
    recent_videos_empty_title = 0x7f1101e6;
    review_dialog_message_original_artist = 0x7f1101e7;
    review_dialog_message_youtube_artist = 0x7f1101e8;
    review_dialog_title_youtube_artist = 0x7f1101ec;
    search_input_hint = 0x7f1101ed;
    search_no_results_message = 0x7f1101f0;
    search_recent_searches = 0x7f1101f1;
    // Sets the single blank final in the subscription_management_ run, keeping 0x226, 0x227 and
    // 0x228 in sequence.
    subscription_management_trial_expiration_banner = 0x7f110227;
    video_options_dialog_delete_download = 0x7f110239;
    video_options_dialog_remove_from_liked = 0x7f11023b;
    video_options_dialog_retry_download = 0x7f11023d;
    video_options_dialog_share = 0x7f11023e;
    your_videos_downloads_tab = 0x7f110240;
    your_videos_liked_tab = 0x7f110241;
    your_videos_recents_tab = 0x7f110242;
    // The last assignment and the largest value. 0x243 plus one gives 580 possible values from the
    // base, of which 548 are used, leaving the 32 values passed over in the jumps above.
    your_videos_title = 0x7f110243;
  }

  /**
   * Private and empty, so R$string can never be instantiated; all access goes through its static
   * fields.
   */
  private R$string() {
  }
}
