/*
 * Maps each named text entry that the app's code refers to onto a fixed int identifier, held as a
 * public static final field so callers pass the number rather than the text. The class holds only
 * these literals and no text, so turning an identifier into words happens wherever the int is
 * handed for lookup. Every field is a compile-time constant, so code compiled against this class
 * copies the number into its own bytecode instead of reading the field at run time. Values rise
 * strictly in the order the fields are listed, which is ascending name order, so no two fields
 * share a value.
 */
package com.quasabex.tingles.settings;

/**
 * Declared final and given only a private constructor, with every member static, so it can be
 * neither subclassed nor instantiated from outside. Every use therefore goes through the class
 * name, as in R$string.app_name, and there is no per-instance state to set up or call in any
 * order.
 */
public final class R$string {
  /**
   * Smallest value in the class, 2131820544. The largest, your_videos_title, is 2131821123, a span
   * of 579, so 580 values lie in that range. The 505 fields here use 505 of them, which leaves 75
   * values assigned to no field, spread across seven jumps further down.
   */
  public static final int abc_action_bar_home_description = 2131820544;

  public static final int abc_action_bar_up_description = 2131820545;

  public static final int abc_action_menu_overflow_description = 2131820546;

  public static final int abc_action_mode_done = 2131820547;

  public static final int abc_activity_chooser_view_see_all = 2131820548;

  public static final int abc_activitychooserview_choose_application = 2131820549;

  /**
   * The off and on entries are separate fields with adjacent values, 2131820550 and 2131820551.
   * Their adjacency comes only from name order, so code should name the field it wants rather than
   * derive one from the other by adding or subtracting 1.
   */
  public static final int abc_capital_off = 2131820550;

  public static final int abc_capital_on = 2131820551;

  public static final int abc_menu_alt_shortcut_label = 2131820552;

  public static final int abc_menu_ctrl_shortcut_label = 2131820553;

  public static final int abc_menu_delete_shortcut_label = 2131820554;

  public static final int abc_menu_enter_shortcut_label = 2131820555;

  public static final int abc_menu_function_shortcut_label = 2131820556;

  public static final int abc_menu_meta_shortcut_label = 2131820557;

  public static final int abc_menu_shift_shortcut_label = 2131820558;

  public static final int abc_menu_space_shortcut_label = 2131820559;

  public static final int abc_menu_sym_shortcut_label = 2131820560;

  public static final int abc_prepend_shortcut_label = 2131820561;

  public static final int abc_search_hint = 2131820562;

  public static final int abc_searchview_description_clear = 2131820563;

  public static final int abc_searchview_description_query = 2131820564;

  public static final int abc_searchview_description_search = 2131820565;

  public static final int abc_searchview_description_submit = 2131820566;

  public static final int abc_searchview_description_voice = 2131820567;

  public static final int abc_shareactionprovider_share_with = 2131820568;

  public static final int abc_shareactionprovider_share_with_application = 2131820569;

  public static final int abc_toolbar_collapse_description = 2131820570;

  /**
   * Because this and every other field is a static final int set from a literal, a changed number
   * here reaches other classes only once they are recompiled. Code already built keeps the old
   * value it copied in, so a mismatch shows up as the wrong entry rather than as an error.
   */
  public static final int app_name = 2131820571;

  public static final int appbar_scrolling_view_behavior = 2131820572;

  public static final int artist_profile_open_artist_profile = 2131820573;

  public static final int artist_profile_preview = 2131820574;

  public static final int artist_profile_too_tired_to_choose = 2131820575;

  public static final int artists_list_all_artists = 2131820576;

  public static final int artists_list_preview = 2131820577;

  public static final int artists_list_see_profile = 2131820578;

  /**
   * The three bottom_nav_ values, 2131820579 to 2131820581, are constant expressions, so they may
   * serve as case labels in a switch over an int. Since they are distinct, such a switch has no
   * duplicate labels. The order of the values follows the names (home, search, your_videos), not
   * any order shown on screen.
   */
  public static final int bottom_nav_home = 2131820579;

  public static final int bottom_nav_search = 2131820580;

  public static final int bottom_nav_your_videos = 2131820581;

  public static final int bottom_sheet_behavior = 2131820582;

  public static final int character_counter_content_description = 2131820583;

  public static final int character_counter_overflowed_content_description = 2131820584;

  public static final int character_counter_pattern = 2131820585;

  public static final int chip_text = 2131820586;

  public static final int clear_text_end_icon_content_description = 2131820587;

  /**
   * The sequence jumps here from 2131820587 to 2131820612, a gap of 25, so the 24 values
   * 2131820588 through 2131820611 belong to no field of this class.
   */
  public static final int com_mixpanel_android_close = 2131820612;

  public static final int com_mixpanel_android_done = 2131820613;

  public static final int com_mixpanel_android_notification_image = 2131820614;

  public static final int common_google_play_services_enable_button = 2131820615;

  public static final int common_google_play_services_enable_text = 2131820616;

  public static final int common_google_play_services_enable_title = 2131820617;

  public static final int common_google_play_services_install_button = 2131820618;

  public static final int common_google_play_services_install_text = 2131820619;

  public static final int common_google_play_services_install_title = 2131820620;

  public static final int common_google_play_services_notification_channel_name = 2131820621;

  public static final int common_google_play_services_notification_ticker = 2131820622;

  public static final int common_google_play_services_unknown_issue = 2131820623;

  public static final int common_google_play_services_unsupported_text = 2131820624;

  public static final int common_google_play_services_update_button = 2131820625;

  public static final int common_google_play_services_update_text = 2131820626;

  public static final int common_google_play_services_update_title = 2131820627;

  public static final int common_google_play_services_updating_text = 2131820628;

  public static final int common_google_play_services_wear_update_text = 2131820629;

  public static final int common_open_on_phone = 2131820630;

  public static final int common_signin_button_text = 2131820631;

  public static final int common_signin_button_text_long = 2131820632;

  /**
   * The date_tools_ entries run without a gap from 2131820633 to 2131820661, 29 fields in all. The
   * three plural families below are each sorted internally by unit name, so seconds, minutes and
   * hours do not appear in time order.
   */
  public static final int date_tools_a_minute_ago = 2131820633;

  public static final int date_tools_an_hour_ago = 2131820634;

  /**
   * The d___, d__ and d_ families differ only in the number of underscores, yet they are separate
   * fields with separate values. For example, date_tools_d___days_ago is 2131820635,
   * date_tools_d__days_ago is 2131820642 and date_tools_d_days_ago is 2131820649. Each family
   * lists the same seven units (days, hours, minutes, months, seconds, weeks, years), so matching
   * members are exactly seven apart. A caller must spell the exact name, since a one-underscore
   * slip still compiles but selects a different entry.
   */
  public static final int date_tools_d___days_ago = 2131820635;

  public static final int date_tools_d___hours_ago = 2131820636;

  public static final int date_tools_d___minutes_ago = 2131820637;

  public static final int date_tools_d___months_ago = 2131820638;

  public static final int date_tools_d___seconds_ago = 2131820639;

  public static final int date_tools_d___weeks_ago = 2131820640;

  public static final int date_tools_d___years_ago = 2131820641;

  public static final int date_tools_d__days_ago = 2131820642;

  public static final int date_tools_d__hours_ago = 2131820643;

  public static final int date_tools_d__minutes_ago = 2131820644;

  public static final int date_tools_d__months_ago = 2131820645;

  public static final int date_tools_d__seconds_ago = 2131820646;

  public static final int date_tools_d__weeks_ago = 2131820647;

  public static final int date_tools_d__years_ago = 2131820648;

  public static final int date_tools_d_days_ago = 2131820649;

  public static final int date_tools_d_hours_ago = 2131820650;

  public static final int date_tools_d_minutes_ago = 2131820651;

  public static final int date_tools_d_months_ago = 2131820652;

  public static final int date_tools_d_seconds_ago = 2131820653;

  public static final int date_tools_d_weeks_ago = 2131820654;

  public static final int date_tools_d_years_ago = 2131820655;

  public static final int date_tools_just_now = 2131820656;

  public static final int date_tools_last_month = 2131820657;

  public static final int date_tools_last_week = 2131820658;

  public static final int date_tools_last_year = 2131820659;

  public static final int date_tools_today = 2131820660;

  public static final int date_tools_yesterday = 2131820661;

  public static final int default_web_client_id = 2131820662;

  public static final int error_icon_content_description = 2131820663;

  /**
   * The value jumps from 2131820663 for error_icon_content_description to 2131820707 here, a gap
   * of 44, so the 43 values in between are unused by this class. This is the largest gap in the
   * file. The three explore_ tab entries that start here take 2131820707 to 2131820709 in name
   * order (artists, genres, series).
   */
  public static final int explore_artists_tab = 2131820707;

  public static final int explore_genres_tab = 2131820708;

  public static final int explore_series_tab = 2131820709;

  public static final int explore_title = 2131820710;

  public static final int exposed_dropdown_menu_content_description = 2131820711;

  public static final int fab_transformation_scrim_behavior = 2131820712;

  public static final int fab_transformation_sheet_behavior = 2131820713;

  /**
   * The value skips 2131820714 on the way here from fab_transformation_sheet_behavior at
   * 2131820713, so that number belongs to no field.
   */
  public static final int facebook_application_id = 2131820715;

  /**
   * facebook_login_protocol_scheme (2131820716) and fb_login_protocol_scheme (2131820717) are two
   * separate fields despite similar names. Reading one never yields the other's value, so code
   * must pick the one it means.
   */
  public static final int facebook_login_protocol_scheme = 2131820716;

  public static final int fb_login_protocol_scheme = 2131820717;

  public static final int fcm_fallback_notification_channel_label = 2131820718;

  public static final int feedback_banner_button = 2131820719;

  public static final int feedback_banner_description = 2131820720;

  /**
   * The value skips 2131820721 between feedback_banner_description at 2131820720 and this field,
   * so that number belongs to no field.
   */
  public static final int firebase_web_host = 2131820722;

  /**
   * The fui_ entries form the longest run under one prefix. They hold 94 fields, from 2131820723
   * here to 2131820816 at fui_welcome_back_password_prompt_body, with no gap, so the first and
   * last values alone give the count: 2131820816 - 2131820723 + 1 = 94.
   */
  public static final int fui_accessibility_logo = 2131820723;

  public static final int fui_auto_verified = 2131820724;

  public static final int fui_button_text_save = 2131820725;

  public static final int fui_button_text_send = 2131820726;

  public static final int fui_cancel = 2131820727;

  public static final int fui_confirm_recovery_body = 2131820728;

  public static final int fui_continue = 2131820729;

  public static final int fui_default_toolbar_title = 2131820730;

  public static final int fui_email_account_creation_error = 2131820731;

  public static final int fui_email_field_name = 2131820732;

  public static final int fui_email_hint = 2131820733;

  public static final int fui_email_link_confirm_email_header = 2131820734;

  public static final int fui_email_link_confirm_email_message = 2131820735;

  public static final int fui_email_link_cross_device_linking_text = 2131820736;

  public static final int fui_email_link_cross_device_sign_in_button_text = 2131820737;

  public static final int fui_email_link_different_anonymous_user_header = 2131820738;

  public static final int fui_email_link_different_anonymous_user_message = 2131820739;

  public static final int fui_email_link_dismiss_button = 2131820740;

  public static final int fui_email_link_email_sent = 2131820741;

  public static final int fui_email_link_header = 2131820742;

  public static final int fui_email_link_invalid_link_header = 2131820743;

  public static final int fui_email_link_invalid_link_message = 2131820744;

  public static final int fui_email_link_resend = 2131820745;

  public static final int fui_email_link_trouble_getting_email_header = 2131820746;

  public static final int fui_email_link_trouble_getting_email_resend_solution = 2131820747;

  public static final int fui_email_link_trouble_getting_possible_fixes = 2131820748;

  public static final int fui_email_link_wrong_device_header = 2131820749;

  public static final int fui_email_link_wrong_device_message = 2131820750;

  public static final int fui_enter_confirmation_code = 2131820751;

  public static final int fui_error_email_does_not_exist = 2131820752;

  public static final int fui_error_invalid_password = 2131820753;

  public static final int fui_error_quota_exceeded = 2131820754;

  public static final int fui_error_session_expired = 2131820755;

  public static final int fui_error_too_many_attempts = 2131820756;

  public static final int fui_error_unknown = 2131820757;

  public static final int fui_idp_name_email = 2131820758;

  public static final int fui_idp_name_facebook = 2131820759;

  public static final int fui_idp_name_github = 2131820760;

  public static final int fui_idp_name_google = 2131820761;

  public static final int fui_idp_name_phone = 2131820762;

  public static final int fui_idp_name_twitter = 2131820763;

  public static final int fui_incorrect_code_dialog_body = 2131820764;

  public static final int fui_invalid_email_address = 2131820765;

  public static final int fui_invalid_phone_number = 2131820766;

  public static final int fui_missing_email_address = 2131820767;

  public static final int fui_missing_first_and_last_name = 2131820768;

  public static final int fui_name_hint = 2131820769;

  public static final int fui_next_default = 2131820770;

  public static final int fui_no_internet = 2131820771;

  public static final int fui_password_hint = 2131820772;

  public static final int fui_password_recovery_body = 2131820773;

  public static final int fui_phone_hint = 2131820774;

  public static final int fui_privacy_policy = 2131820775;

  public static final int fui_progress_dialog_checking_accounts = 2131820776;

  public static final int fui_progress_dialog_loading = 2131820777;

  public static final int fui_progress_dialog_sending = 2131820778;

  public static final int fui_progress_dialog_signing_in = 2131820779;

  public static final int fui_progress_dialog_signing_up = 2131820780;

  public static final int fui_required_field = 2131820781;

  public static final int fui_resend_code = 2131820782;

  public static final int fui_resend_code_in = 2131820783;

  public static final int fui_sign_in_anonymously = 2131820784;

  public static final int fui_sign_in_default = 2131820785;

  public static final int fui_sign_in_with_apple = 2131820786;

  public static final int fui_sign_in_with_email = 2131820787;

  public static final int fui_sign_in_with_facebook = 2131820788;

  public static final int fui_sign_in_with_github = 2131820789;

  public static final int fui_sign_in_with_google = 2131820790;

  public static final int fui_sign_in_with_microsoft = 2131820791;

  public static final int fui_sign_in_with_phone = 2131820792;

  /**
   * fui_sign_in_with_phone is 2131820792 and this longer name is 2131820793. The shorter name is a
   * prefix of this one, but they are unrelated fields, so matching by name prefix would not find a
   * single entry.
   */
  public static final int fui_sign_in_with_phone_number = 2131820793;

  public static final int fui_sign_in_with_twitter = 2131820794;

  public static final int fui_sign_in_with_yahoo = 2131820795;

  public static final int fui_sms_terms_of_service = 2131820796;

  public static final int fui_sms_terms_of_service_and_privacy_policy_extended = 2131820797;

  public static final int fui_terms_of_service = 2131820798;

  public static final int fui_title_confirm_recover_password = 2131820799;

  public static final int fui_title_recover_password_activity = 2131820800;

  public static final int fui_title_register_email = 2131820801;

  public static final int fui_title_welcome_back_idp_prompt = 2131820802;

  public static final int fui_title_welcome_back_password_prompt = 2131820803;

  public static final int fui_tos_and_pp = 2131820804;

  public static final int fui_tos_and_pp_footer = 2131820805;

  public static final int fui_trouble_signing_in = 2131820806;

  public static final int fui_verify_phone_number = 2131820807;

  public static final int fui_verify_phone_number_title = 2131820808;

  public static final int fui_verify_your_phone_title = 2131820809;

  public static final int fui_verifying = 2131820810;

  public static final int fui_welcome_back_email_header = 2131820811;

  public static final int fui_welcome_back_email_link_header = 2131820812;

  public static final int fui_welcome_back_email_link_prompt_body = 2131820813;

  public static final int fui_welcome_back_idp_header = 2131820814;

  public static final int fui_welcome_back_idp_prompt = 2131820815;

  public static final int fui_welcome_back_password_prompt_body = 2131820816;

  /**
   * The value skips 2131820817 after fui_welcome_back_password_prompt_body at 2131820816. This
   * field also differs from app_name, which is 2131820571. Both names exist as separate entries,
   * so changing the number of one leaves the other untouched.
   */
  public static final int general_app_name = 2131820818;

  public static final int general_branch_error_message = 2131820819;

  public static final int general_could_not_load_data = 2131820820;

  public static final int general_language_id = 2131820821;

  public static final int general_loading = 2131820822;

  public static final int general_negative_button = 2131820823;

  public static final int general_no_data_available = 2131820824;

  /**
   * general_no_internet (2131820825), general_no_internet_available (2131820826) and
   * fui_no_internet (2131820771) are three separate fields. Code that shows a connectivity message
   * chooses among them by name; nothing here links them.
   */
  public static final int general_no_internet = 2131820825;

  public static final int general_no_internet_available = 2131820826;

  public static final int general_play_random = 2131820827;

  public static final int general_positive_button = 2131820828;

  public static final int general_see_all = 2131820829;

  public static final int general_see_more = 2131820830;

  public static final int general_try_again = 2131820831;

  public static final int general_unknown_error = 2131820832;

  /**
   * The _2 suffix makes this a separate entry, 2131820833, from general_unknown_error, 2131820832.
   * The two are adjacent only because of name order.
   */
  public static final int general_unknown_error_2 = 2131820833;

  public static final int general_x_min = 2131820834;

  public static final int general_x_sec = 2131820835;

  /**
   * The value jumps from 2131820835 for general_x_sec to 2131820840 here, so the four values
   * 2131820836 through 2131820839 are unused by this class.
   */
  public static final int hide_bottom_view_on_scroll_behavior = 2131820840;

  public static final int home_recently_played = 2131820841;

  public static final int home_tonight_for_you = 2131820842;

  public static final int icon_content_description = 2131820843;

  public static final int liked_videos_empty_title = 2131820844;

  /**
   * The mtrl_ entries run unbroken from 2131820845 to 2131820879, 35 fields. The mtrl_picker_
   * subgroup inside them takes 2131820848 to 2131820878, 31 consecutive values.
   */
  public static final int mtrl_badge_numberless_content_description = 2131820845;

  public static final int mtrl_chip_close_icon_content_description = 2131820846;

  public static final int mtrl_exceed_max_badge_number_suffix = 2131820847;

  public static final int mtrl_picker_a11y_next_month = 2131820848;

  public static final int mtrl_picker_a11y_prev_month = 2131820849;

  public static final int mtrl_picker_announce_current_selection = 2131820850;

  public static final int mtrl_picker_cancel = 2131820851;

  public static final int mtrl_picker_confirm = 2131820852;

  public static final int mtrl_picker_date_header_selected = 2131820853;

  public static final int mtrl_picker_date_header_title = 2131820854;

  public static final int mtrl_picker_date_header_unselected = 2131820855;

  public static final int mtrl_picker_day_of_week_column_header = 2131820856;

  public static final int mtrl_picker_invalid_format = 2131820857;

  public static final int mtrl_picker_invalid_format_example = 2131820858;

  public static final int mtrl_picker_invalid_format_use = 2131820859;

  public static final int mtrl_picker_invalid_range = 2131820860;

  public static final int mtrl_picker_navigate_to_year_description = 2131820861;

  public static final int mtrl_picker_out_of_range = 2131820862;

  public static final int mtrl_picker_range_header_only_end_selected = 2131820863;

  public static final int mtrl_picker_range_header_only_start_selected = 2131820864;

  public static final int mtrl_picker_range_header_selected = 2131820865;

  public static final int mtrl_picker_range_header_title = 2131820866;

  public static final int mtrl_picker_range_header_unselected = 2131820867;

  public static final int mtrl_picker_save = 2131820868;

  public static final int mtrl_picker_text_input_date_hint = 2131820869;

  public static final int mtrl_picker_text_input_date_range_end_hint = 2131820870;

  public static final int mtrl_picker_text_input_date_range_start_hint = 2131820871;

  public static final int mtrl_picker_text_input_day_abbr = 2131820872;

  public static final int mtrl_picker_text_input_month_abbr = 2131820873;

  public static final int mtrl_picker_text_input_year_abbr = 2131820874;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131820875;

  public static final int mtrl_picker_toggle_to_day_selection = 2131820876;

  public static final int mtrl_picker_toggle_to_text_input_mode = 2131820877;

  public static final int mtrl_picker_toggle_to_year_selection = 2131820878;

  public static final int mtrl_slider_range_content_description = 2131820879;

  public static final int my_downloads_empty_title = 2131820880;

  public static final int nav_app_bar_navigate_up_description = 2131820881;

  public static final int nav_app_bar_open_drawer_description = 2131820882;

  /**
   * The notifications_ entries, 2131820883 to 2131820891, sit apart from
   * push_notification_sleep_timer_extension_ further down at 2131820987 to 2131820990. Name order
   * alone places them, so similar topics can land far apart in value.
   */
  public static final int notifications_category_description_reminders = 2131820883;

  public static final int notifications_category_name_extend_sleep_timer = 2131820884;

  public static final int notifications_category_name_reminders = 2131820885;

  public static final int notifications_channel_extend_sleep_timer = 2131820886;

  public static final int notifications_channel_extend_sleep_timer_description = 2131820887;

  public static final int notifications_channel_video_playback = 2131820888;

  public static final int notifications_channel_video_playback_description = 2131820889;

  public static final int notifications_download_action_cancel = 2131820890;

  public static final int notifications_download_action_retry = 2131820891;

  public static final int onboarding_continue_button = 2131820892;

  public static final int onboarding_introduction = 2131820893;

  public static final int onboarding_sign_up_description = 2131820894;

  public static final int onboarding_sign_up_later = 2131820895;

  public static final int onboarding_sign_up_title = 2131820896;

  public static final int onboarding_title = 2131820897;

  public static final int password_toggle_content_description = 2131820898;

  public static final int path_password_eye = 2131820899;

  public static final int path_password_eye_mask_strike_through = 2131820900;

  public static final int path_password_eye_mask_visible = 2131820901;

  public static final int path_password_strike_through = 2131820902;

  public static final int player_delete_download_dialog_description = 2131820903;

  public static final int player_delete_download_dialog_dialog_title = 2131820904;

  public static final int player_delete_download_dialog_positive_button = 2131820905;

  public static final int player_double_tap = 2131820906;

  public static final int player_download = 2131820907;

  public static final int player_download_failed = 2131820908;

  public static final int player_download_failed_button = 2131820909;

  public static final int player_download_removed_toast = 2131820910;

  public static final int player_download_started = 2131820911;

  public static final int player_download_videos_title = 2131820912;

  public static final int player_downloaded = 2131820913;

  public static final int player_error_notification_cancel = 2131820914;

  public static final int player_error_notification_retry = 2131820915;

  public static final int player_error_notification_title = 2131820916;

  public static final int player_init_error = 2131820917;

  public static final int player_like = 2131820918;

  public static final int player_liked = 2131820919;

  public static final int player_liked_removed_toast = 2131820920;

  public static final int player_liked_successful = 2131820921;

  /**
   * The loop entries, 2131820922 to 2131820928, follow name order: the three option fields
   * autoplay_next, loop_video and stop_playing take 2131820925, 2131820926 and 2131820927. Code
   * that maps a chosen option to its text must pair them by name, because the values say nothing
   * about which option comes first in any list shown to the user.
   */
  public static final int player_loop_autoplay_disabled = 2131820922;

  public static final int player_loop_autoplay_enabled = 2131820923;

  public static final int player_loop_enabled = 2131820924;

  public static final int player_loop_option_autoplay_next = 2131820925;

  public static final int player_loop_option_loop_video = 2131820926;

  public static final int player_loop_option_stop_playing = 2131820927;

  public static final int player_loop_title = 2131820928;

  public static final int player_next = 2131820929;

  public static final int player_pause = 2131820930;

  public static final int player_play = 2131820931;

  public static final int player_playback_error = 2131820932;

  public static final int player_playback_error_x = 2131820933;

  public static final int player_previous = 2131820934;

  public static final int player_share = 2131820935;

  public static final int player_sleep_timer = 2131820936;

  /**
   * The sleep-timer duration fields are ordered by name, not by length of time. Fifteen minutes is
   * 2131820937, one hour 2131820938, two hours 2131820939, thirty minutes 2131820940 and
   * forty-five minutes 2131820941. Iterating them by ascending value would give 15 min, 1 h, 2 h,
   * 30 min, 45 min, so a list sorted by duration has to be built explicitly.
   */
  public static final int player_sleep_timer_15_min = 2131820937;

  public static final int player_sleep_timer_1_h = 2131820938;

  public static final int player_sleep_timer_2_h = 2131820939;

  public static final int player_sleep_timer_30_min = 2131820940;

  public static final int player_sleep_timer_45_min = 2131820941;

  /**
   * Several entries here take their wording from a remaining time, and they differ only by name:
   * hour_min_left is 2131820942, min_left is 2131820943 and x_time_left is 2131820946. The int
   * carries no formatting, so whatever fills in the time lives with the caller.
   */
  public static final int player_sleep_timer_hour_min_left = 2131820942;

  public static final int player_sleep_timer_min_left = 2131820943;

  public static final int player_sleep_timer_off = 2131820944;

  public static final int player_sleep_timer_title = 2131820945;

  public static final int player_sleep_timer_x_time_left = 2131820946;

  public static final int player_stop = 2131820947;

  public static final int player_stop_download_dialog_description = 2131820948;

  public static final int player_stop_download_dialog_positive_button = 2131820949;

  public static final int player_stop_download_dialog_title = 2131820950;

  public static final int player_turn = 2131820951;

  public static final int player_use_headphones = 2131820952;

  public static final int premium_banner_button = 2131820953;

  public static final int premium_banner_description = 2131820954;

  public static final int premium_purchase_best_value = 2131820955;

  public static final int premium_purchase_billed_monthly = 2131820956;

  public static final int premium_purchase_billed_yearly_at_x = 2131820957;

  public static final int premium_purchase_buy_button = 2131820958;

  public static final int premium_purchase_get_offerings_failed = 2131820959;

  public static final int premium_purchase_onboarding_buy_button = 2131820960;

  public static final int premium_purchase_onboarding_falling_asleep_title = 2131820961;

  public static final int premium_purchase_onboarding_focus_title = 2131820962;

  public static final int premium_purchase_onboarding_fun_title = 2131820963;

  public static final int premium_purchase_onboarding_loneliness_title = 2131820964;

  public static final int premium_purchase_onboarding_positive_thinking = 2131820965;

  public static final int premium_purchase_onboarding_productive_together = 2131820966;

  public static final int premium_purchase_onboarding_relax_together = 2131820967;

  /**
   * premium_purchase_onboarding_start_with_7_days_free is 2131820968, and
   * premium_purchase_start_with_7_days_free at 2131820975 is a separate field. Swapping one name
   * for the other still compiles and silently shows the other entry.
   */
  public static final int premium_purchase_onboarding_start_with_7_days_free = 2131820968;

  public static final int premium_purchase_onboarding_stress_title = 2131820969;

  public static final int premium_purchase_onboarding_value_proposition = 2131820970;

  public static final int premium_purchase_per_month = 2131820971;

  public static final int premium_purchase_premium_subtitle = 2131820972;

  public static final int premium_purchase_premium_title = 2131820973;

  public static final int premium_purchase_purchase_failed = 2131820974;

  public static final int premium_purchase_start_with_7_days_free = 2131820975;

  public static final int premium_purchase_thank_you_message = 2131820976;

  public static final int premium_purchase_thank_you_title = 2131820977;

  /**
   * The monthly and yearly type entries are adjacent, 2131820978 and 2131820979. After the yearly
   * one the value skips 2131820980 before promo_code_enter_code_hint at 2131820981, the last of
   * the seven jumps in the sequence.
   */
  public static final int premium_purchase_type_monthly = 2131820978;

  public static final int premium_purchase_type_yearly = 2131820979;

  public static final int promo_code_enter_code_hint = 2131820981;

  public static final int promo_code_expired_message = 2131820982;

  public static final int promo_code_expired_title = 2131820983;

  public static final int promo_code_invalid_message = 2131820984;

  public static final int promo_code_invalid_title = 2131820985;

  public static final int promo_code_reedem_button = 2131820986;

  public static final int push_notification_sleep_timer_extension_add_15min = 2131820987;

  public static final int push_notification_sleep_timer_extension_add_30min = 2131820988;

  public static final int push_notification_sleep_timer_extension_message_ambiguous = 2131820989;

  public static final int push_notification_sleep_timer_extension_title = 2131820990;

  /**
   * The questionnaire_asmr_preferences_ block holds 22 contiguous values, 2131820991 to
   * 2131821012. The description and question fields are mixed in among the choice entries by name
   * order, so the range cannot be treated as choices only. Code that builds the choice list must
   * name each choice field rather than loop over the range.
   */
  public static final int questionnaire_asmr_preferences_blowing = 2131820991;

  public static final int questionnaire_asmr_preferences_description = 2131820992;

  public static final int questionnaire_asmr_preferences_ear_massage = 2131820993;

  public static final int questionnaire_asmr_preferences_female = 2131820994;

  public static final int questionnaire_asmr_preferences_foreign_languages = 2131820995;

  public static final int questionnaire_asmr_preferences_intense_triggers = 2131820996;

  public static final int questionnaire_asmr_preferences_liquid_sounds = 2131820997;

  public static final int questionnaire_asmr_preferences_male = 2131820998;

  public static final int questionnaire_asmr_preferences_mic_brushing = 2131820999;

  public static final int questionnaire_asmr_preferences_mic_scratching = 2131821000;

  public static final int questionnaire_asmr_preferences_mouth_sounds = 2131821001;

  public static final int questionnaire_asmr_preferences_no_talking = 2131821002;

  public static final int questionnaire_asmr_preferences_question = 2131821003;

  public static final int questionnaire_asmr_preferences_roleplays = 2131821004;

  public static final int questionnaire_asmr_preferences_scalp_massage = 2131821005;

  public static final int questionnaire_asmr_preferences_slime = 2131821006;

  public static final int questionnaire_asmr_preferences_soft_singing = 2131821007;

  public static final int questionnaire_asmr_preferences_sticky_sounds = 2131821008;

  public static final int questionnaire_asmr_preferences_tapping = 2131821009;

  public static final int questionnaire_asmr_preferences_trigger_words = 2131821010;

  public static final int questionnaire_asmr_preferences_typing = 2131821011;

  public static final int questionnaire_asmr_preferences_unintelligible_whispering = 2131821012;

  /**
   * The content_interests and use_case groups each mix their description and question fields in
   * with the answer fields, as the asmr block does. For example,
   * questionnaire_use_case_description is 2131821023 and questionnaire_use_case_question is
   * 2131821028, with five answer fields between and after them.
   */
  public static final int questionnaire_content_interests_asmr = 2131821013;

  public static final int questionnaire_content_interests_bedtime_stories = 2131821014;

  public static final int questionnaire_content_interests_description = 2131821015;

  public static final int questionnaire_content_interests_dont_know = 2131821016;

  public static final int questionnaire_content_interests_meditation = 2131821017;

  public static final int questionnaire_content_interests_nature_sounds = 2131821018;

  public static final int questionnaire_content_interests_positive_affirmations = 2131821019;

  public static final int questionnaire_content_interests_question = 2131821020;

  public static final int questionnaire_continue_button = 2131821021;

  public static final int questionnaire_multiple_choices_hint = 2131821022;

  public static final int questionnaire_use_case_description = 2131821023;

  public static final int questionnaire_use_case_falling_asleep = 2131821024;

  public static final int questionnaire_use_case_focus = 2131821025;

  public static final int questionnaire_use_case_fun = 2131821026;

  public static final int questionnaire_use_case_hard_time = 2131821027;

  public static final int questionnaire_use_case_question = 2131821028;

  public static final int questionnaire_use_case_stress = 2131821029;

  public static final int recent_videos_empty_title = 2131821030;

  public static final int review_dialog_message_original_artist = 2131821031;

  public static final int review_dialog_message_youtube_artist = 2131821032;

  public static final int review_dialog_not_now = 2131821033;

  public static final int review_dialog_review = 2131821034;

  public static final int review_dialog_title_original_artist = 2131821035;

  public static final int review_dialog_title_youtube_artist = 2131821036;

  public static final int search_input_hint = 2131821037;

  public static final int search_menu_title = 2131821038;

  public static final int search_no_result_title = 2131821039;

  public static final int search_no_results_message = 2131821040;

  public static final int search_recent_searches = 2131821041;

  /**
   * settings_ entries run from 2131821042 to 2131821053. The restore_purchases, _failed and
   * _successful fields are three separate values, 2131821048 to 2131821050, so outcome messages
   * are chosen by field name, not by an offset from the base entry.
   */
  public static final int settings_application_version_x = 2131821042;

  public static final int settings_content_preferences = 2131821043;

  public static final int settings_log_out = 2131821044;

  public static final int settings_manage_notifications = 2131821045;

  public static final int settings_privacy_policy = 2131821046;

  public static final int settings_redeem_promo_code = 2131821047;

  public static final int settings_restore_purchases = 2131821048;

  public static final int settings_restore_purchases_failed = 2131821049;

  public static final int settings_restore_purchases_successful = 2131821050;

  public static final int settings_send_feedback = 2131821051;

  public static final int settings_terms_of_service = 2131821052;

  public static final int settings_your_subscription = 2131821053;

  public static final int share_app_link_copied = 2131821054;

  public static final int share_artist_dialog_title = 2131821055;

  public static final int share_artist_link_copied = 2131821056;

  public static final int share_banner_button = 2131821057;

  public static final int share_banner_description = 2131821058;

  public static final int share_dialog_title = 2131821059;

  public static final int share_video_link_copied = 2131821060;

  public static final int status_bar_notification_info_overflow = 2131821061;

  /**
   * The are_you_sure and are_you_sure_2 message fields (2131821062, 2131821063) and their title
   * counterparts (2131821065, 2131821066) are four distinct entries. Message and title are not
   * adjacent because the x_off message at 2131821064 sorts between them.
   */
  public static final int subscription_management_alert_message_are_you_sure = 2131821062;

  public static final int subscription_management_alert_message_are_you_sure_2 = 2131821063;

  public static final int subscription_management_alert_message_x_off = 2131821064;

  public static final int subscription_management_alert_title_are_you_sure = 2131821065;

  public static final int subscription_management_alert_title_are_you_sure_2 = 2131821066;

  public static final int subscription_management_alert_title_x_off = 2131821067;

  public static final int subscription_management_button_cancel_subscription = 2131821068;

  public static final int subscription_management_button_claim_offer = 2131821069;

  public static final int subscription_management_button_continue_to_cancel = 2131821070;

  public static final int subscription_management_button_nevermind = 2131821071;

  public static final int subscription_management_button_resubscribe = 2131821072;

  public static final int subscription_management_button_start_subscription = 2131821073;

  /**
   * The three cancel_ locations (elsewhere, in_appstore, on_web) are 2131821074 to 2131821076, and
   * the matching renew_ trio further on is 2131821084 to 2131821086. The two trios are exactly ten
   * apart, but only because of how many names sort between them, so code should not compute one
   * from the other.
   */
  public static final int subscription_management_cancel_elsewhere = 2131821074;

  public static final int subscription_management_cancel_in_appstore = 2131821075;

  public static final int subscription_management_cancel_on_web = 2131821076;

  public static final int subscription_management_description_free_trial = 2131821077;

  public static final int subscription_management_description_lifetime = 2131821078;

  public static final int subscription_management_description_no_subscription = 2131821079;

  public static final int subscription_management_description_renew = 2131821080;

  public static final int subscription_management_description_subscription_expiring = 2131821081;

  public static final int subscription_management_description_trial_expiring = 2131821082;

  public static final int subscription_management_heading = 2131821083;

  public static final int subscription_management_renew_elsewhere = 2131821084;

  public static final int subscription_management_renew_in_appstore = 2131821085;

  public static final int subscription_management_renew_on_web = 2131821086;

  public static final int subscription_management_subscription_countdown_timer = 2131821087;

  public static final int subscription_management_subscription_expiration_button = 2131821088;

  public static final int subscription_management_subscription_expiration_description = 2131821089;

  public static final int subscription_management_subscription_expiration_title = 2131821090;

  public static final int subscription_management_title_premium_free_user = 2131821091;

  public static final int subscription_management_title_premium_lifetime = 2131821092;

  public static final int subscription_management_title_premium_subscription = 2131821093;

  public static final int subscription_management_title_premium_trial = 2131821094;

  public static final int subscription_management_trial_expiration_banner = 2131821095;

  public static final int subscription_management_trial_expiration_button = 2131821096;

  public static final int subscription_management_trial_expiration_description = 2131821097;

  public static final int subscription_management_trial_expiration_title = 2131821098;

  /**
   * These user_accounts_continue_with_ entries (2131821099 to 2131821101) are separate from the
   * fui_sign_in_with_ fields for the same providers, for example fui_sign_in_with_google at
   * 2131820790. Changing one set has no effect on the other.
   */
  public static final int user_accounts_continue_with_apple = 2131821099;

  public static final int user_accounts_continue_with_facebook = 2131821100;

  public static final int user_accounts_continue_with_google = 2131821101;

  public static final int user_accounts_create_account_description = 2131821102;

  public static final int user_accounts_created_success_toast = 2131821103;

  public static final int user_accounts_logged_out_success_toast = 2131821104;

  public static final int user_accounts_sign_up_log_in_button = 2131821105;

  public static final int user_accounts_sign_up_log_in_title = 2131821106;

  public static final int user_accounts_tingles_user = 2131821107;

  public static final int user_accounts_user_type_free = 2131821108;

  public static final int user_accounts_user_type_premium = 2131821109;

  /**
   * user_accounts_welcome_back_toast (2131821110) and user_accounts_welcome_back_x_toast
   * (2131821111) are separate fields. A caller picks one by name; neither value is derived from
   * the other.
   */
  public static final int user_accounts_welcome_back_toast = 2131821110;

  public static final int user_accounts_welcome_back_x_toast = 2131821111;

  public static final int user_accounts_your_account_title = 2131821112;

  public static final int video_options_dialog_delete_download = 2131821113;

  public static final int video_options_dialog_like_video = 2131821114;

  public static final int video_options_dialog_remove_from_liked = 2131821115;

  public static final int video_options_dialog_report = 2131821116;

  public static final int video_options_dialog_retry_download = 2131821117;

  public static final int video_options_dialog_share = 2131821118;

  public static final int your_account_button = 2131821119;

  /**
   * The your_videos_ tab fields take 2131821120 to 2131821122 in name order (downloads, liked,
   * recents). That order holds only because of the names, so any tab order on screen has to be
   * fixed by the caller, not read from these values.
   */
  public static final int your_videos_downloads_tab = 2131821120;

  public static final int your_videos_liked_tab = 2131821121;

  public static final int your_videos_recents_tab = 2131821122;

  /**
   * The last and largest value, 2131821123, lies 15662524 below Integer.MAX_VALUE (2147483647).
   * Every field is therefore a positive int, and a plain int comparison orders them the same way
   * as their listing.
   */
  public static final int your_videos_title = 2131821123;

  /**
   * Declaring this private constructor means Java supplies no default public one. No code outside
   * the class can create an instance, so the fields are reachable only through the class name.
   */
  private R$string() {
  }
}
