/*
 * Holds string resource identifiers as named int constants. Code passes them to Android's resource
 * lookups, such as Context.getString or TextView.setText, to get the current locale's text. There
 * is no state to manage and no call order to keep. Each member is a public static final int, and
 * the private constructor means the class is never instantiated. The values rise steadily from the
 * first field to the last, so no two names share an identifier.
 */
package com.quasabex.tingles.common.glide;

import androidx.annotation.StringRes;

/**
 * The class is final and its fields are static final, so callers always reach these values through
 * the class name. Because each initializer is a constant expression, the Java compiler copies the
 * number into every class that reads it. A changed value only reaches callers that are recompiled
 * against this class.
 */
public final class R$string {
  @StringRes public static final int abc_action_bar_home_description = 2131820544;

  @StringRes public static final int abc_action_bar_up_description = 2131820545;

  @StringRes public static final int abc_action_menu_overflow_description = 2131820546;

  @StringRes public static final int abc_action_mode_done = 2131820547;

  @StringRes public static final int abc_activity_chooser_view_see_all = 2131820548;

  @StringRes public static final int abc_activitychooserview_choose_application = 2131820549;

  @StringRes public static final int abc_capital_off = 2131820550;

  @StringRes public static final int abc_capital_on = 2131820551;

  @StringRes public static final int abc_menu_alt_shortcut_label = 2131820552;

  @StringRes public static final int abc_menu_ctrl_shortcut_label = 2131820553;

  @StringRes public static final int abc_menu_delete_shortcut_label = 2131820554;

  @StringRes public static final int abc_menu_enter_shortcut_label = 2131820555;

  @StringRes public static final int abc_menu_function_shortcut_label = 2131820556;

  @StringRes public static final int abc_menu_meta_shortcut_label = 2131820557;

  @StringRes public static final int abc_menu_shift_shortcut_label = 2131820558;

  @StringRes public static final int abc_menu_space_shortcut_label = 2131820559;

  @StringRes public static final int abc_menu_sym_shortcut_label = 2131820560;

  @StringRes public static final int abc_prepend_shortcut_label = 2131820561;

  @StringRes public static final int abc_search_hint = 2131820562;

  @StringRes public static final int abc_searchview_description_clear = 2131820563;

  @StringRes public static final int abc_searchview_description_query = 2131820564;

  @StringRes public static final int abc_searchview_description_search = 2131820565;

  @StringRes public static final int abc_searchview_description_submit = 2131820566;

  @StringRes public static final int abc_searchview_description_voice = 2131820567;

  @StringRes public static final int abc_shareactionprovider_share_with = 2131820568;

  @StringRes public static final int abc_shareactionprovider_share_with_application = 2131820569;

  @StringRes public static final int abc_toolbar_collapse_description = 2131820570;

  /**
   * An identifier alone carries no text. Resolving it through Resources.getString returns the
   * entry for the active configuration. If the running package has no resource with this
   * identifier, Resources.NotFoundException is thrown.
   */
  @StringRes public static final int app_name = 2131820571;

  @StringRes public static final int appbar_scrolling_view_behavior = 2131820572;

  @StringRes public static final int artist_profile_open_artist_profile = 2131820573;

  @StringRes public static final int artist_profile_preview = 2131820574;

  @StringRes public static final int artist_profile_too_tired_to_choose = 2131820575;

  @StringRes public static final int artists_list_all_artists = 2131820576;

  @StringRes public static final int artists_list_preview = 2131820577;

  @StringRes public static final int artists_list_see_profile = 2131820578;

  @StringRes public static final int bottom_nav_home = 2131820579;

  @StringRes public static final int bottom_nav_search = 2131820580;

  @StringRes public static final int bottom_nav_your_videos = 2131820581;

  @StringRes public static final int bottom_sheet_behavior = 2131820582;

  @StringRes public static final int character_counter_content_description = 2131820583;

  @StringRes public static final int character_counter_overflowed_content_description = 2131820584;

  @StringRes public static final int character_counter_pattern = 2131820585;

  @StringRes public static final int chip_text = 2131820586;

  @StringRes public static final int clear_text_end_icon_content_description = 2131820587;

  @StringRes public static final int com_mixpanel_android_close = 2131820612;

  @StringRes public static final int com_mixpanel_android_done = 2131820613;

  @StringRes public static final int com_mixpanel_android_notification_image = 2131820614;

  @StringRes public static final int common_google_play_services_enable_button = 2131820615;

  @StringRes public static final int common_google_play_services_enable_text = 2131820616;

  @StringRes public static final int common_google_play_services_enable_title = 2131820617;

  @StringRes public static final int common_google_play_services_install_button = 2131820618;

  @StringRes public static final int common_google_play_services_install_text = 2131820619;

  @StringRes public static final int common_google_play_services_install_title = 2131820620;

  @StringRes public static final int common_google_play_services_notification_channel_name = 2131820621;

  @StringRes public static final int common_google_play_services_notification_ticker = 2131820622;

  @StringRes public static final int common_google_play_services_unknown_issue = 2131820623;

  @StringRes public static final int common_google_play_services_unsupported_text = 2131820624;

  @StringRes public static final int common_google_play_services_update_button = 2131820625;

  @StringRes public static final int common_google_play_services_update_text = 2131820626;

  @StringRes public static final int common_google_play_services_update_title = 2131820627;

  @StringRes public static final int common_google_play_services_updating_text = 2131820628;

  @StringRes public static final int common_google_play_services_wear_update_text = 2131820629;

  @StringRes public static final int common_open_on_phone = 2131820630;

  @StringRes public static final int common_signin_button_text = 2131820631;

  @StringRes public static final int common_signin_button_text_long = 2131820632;

  /**
   * This run of identifiers is one family, told apart only by the suffix after the shared prefix.
   * Code that picks one of them by size of a time span must use these exact field names. Renaming
   * one breaks every reference to it at compile time, while changing its number breaks only
   * callers compiled against the new value.
   */
  @StringRes public static final int date_tools_a_minute_ago = 2131820633;

  @StringRes public static final int date_tools_an_hour_ago = 2131820634;

  @StringRes public static final int date_tools_d___days_ago = 2131820635;

  @StringRes public static final int date_tools_d___hours_ago = 2131820636;

  @StringRes public static final int date_tools_d___minutes_ago = 2131820637;

  @StringRes public static final int date_tools_d___months_ago = 2131820638;

  @StringRes public static final int date_tools_d___seconds_ago = 2131820639;

  @StringRes public static final int date_tools_d___weeks_ago = 2131820640;

  @StringRes public static final int date_tools_d___years_ago = 2131820641;

  @StringRes public static final int date_tools_d__days_ago = 2131820642;

  @StringRes public static final int date_tools_d__hours_ago = 2131820643;

  @StringRes public static final int date_tools_d__minutes_ago = 2131820644;

  @StringRes public static final int date_tools_d__months_ago = 2131820645;

  @StringRes public static final int date_tools_d__seconds_ago = 2131820646;

  @StringRes public static final int date_tools_d__weeks_ago = 2131820647;

  @StringRes public static final int date_tools_d__years_ago = 2131820648;

  @StringRes public static final int date_tools_d_days_ago = 2131820649;

  @StringRes public static final int date_tools_d_hours_ago = 2131820650;

  @StringRes public static final int date_tools_d_minutes_ago = 2131820651;

  @StringRes public static final int date_tools_d_months_ago = 2131820652;

  @StringRes public static final int date_tools_d_seconds_ago = 2131820653;

  @StringRes public static final int date_tools_d_weeks_ago = 2131820654;

  @StringRes public static final int date_tools_d_years_ago = 2131820655;

  @StringRes public static final int date_tools_just_now = 2131820656;

  @StringRes public static final int date_tools_last_month = 2131820657;

  @StringRes public static final int date_tools_last_week = 2131820658;

  @StringRes public static final int date_tools_last_year = 2131820659;

  @StringRes public static final int date_tools_today = 2131820660;

  @StringRes public static final int date_tools_yesterday = 2131820661;

  /**
   * Like every member here, this is only the int key of a string resource, not the string itself.
   * Code that needs the value must resolve it through Resources at run time.
   */
  @StringRes public static final int default_web_client_id = 2131820662;

  @StringRes public static final int error_icon_content_description = 2131820663;

  @StringRes public static final int explore_artists_tab = 2131820707;

  @StringRes public static final int explore_genres_tab = 2131820708;

  @StringRes public static final int explore_series_tab = 2131820709;

  @StringRes public static final int explore_title = 2131820710;

  @StringRes public static final int exposed_dropdown_menu_content_description = 2131820711;

  @StringRes public static final int fab_transformation_scrim_behavior = 2131820712;

  @StringRes public static final int fab_transformation_sheet_behavior = 2131820713;

  @StringRes public static final int facebook_application_id = 2131820715;

  @StringRes public static final int facebook_login_protocol_scheme = 2131820716;

  @StringRes public static final int fb_login_protocol_scheme = 2131820717;

  @StringRes public static final int fcm_fallback_notification_channel_label = 2131820718;

  @StringRes public static final int feedback_banner_button = 2131820719;

  @StringRes public static final int feedback_banner_description = 2131820720;

  @StringRes public static final int firebase_web_host = 2131820722;

  @StringRes public static final int fui_accessibility_logo = 2131820723;

  @StringRes public static final int fui_auto_verified = 2131820724;

  @StringRes public static final int fui_button_text_save = 2131820725;

  @StringRes public static final int fui_button_text_send = 2131820726;

  @StringRes public static final int fui_cancel = 2131820727;

  @StringRes public static final int fui_confirm_recovery_body = 2131820728;

  @StringRes public static final int fui_continue = 2131820729;

  @StringRes public static final int fui_default_toolbar_title = 2131820730;

  @StringRes public static final int fui_email_account_creation_error = 2131820731;

  @StringRes public static final int fui_email_field_name = 2131820732;

  @StringRes public static final int fui_email_hint = 2131820733;

  @StringRes public static final int fui_email_link_confirm_email_header = 2131820734;

  @StringRes public static final int fui_email_link_confirm_email_message = 2131820735;

  @StringRes public static final int fui_email_link_cross_device_linking_text = 2131820736;

  @StringRes public static final int fui_email_link_cross_device_sign_in_button_text = 2131820737;

  @StringRes public static final int fui_email_link_different_anonymous_user_header = 2131820738;

  @StringRes public static final int fui_email_link_different_anonymous_user_message = 2131820739;

  @StringRes public static final int fui_email_link_dismiss_button = 2131820740;

  @StringRes public static final int fui_email_link_email_sent = 2131820741;

  @StringRes public static final int fui_email_link_header = 2131820742;

  @StringRes public static final int fui_email_link_invalid_link_header = 2131820743;

  @StringRes public static final int fui_email_link_invalid_link_message = 2131820744;

  @StringRes public static final int fui_email_link_resend = 2131820745;

  @StringRes public static final int fui_email_link_trouble_getting_email_header = 2131820746;

  @StringRes public static final int fui_email_link_trouble_getting_email_resend_solution = 2131820747;

  @StringRes public static final int fui_email_link_trouble_getting_possible_fixes = 2131820748;

  @StringRes public static final int fui_email_link_wrong_device_header = 2131820749;

  @StringRes public static final int fui_email_link_wrong_device_message = 2131820750;

  @StringRes public static final int fui_enter_confirmation_code = 2131820751;

  @StringRes public static final int fui_error_email_does_not_exist = 2131820752;

  @StringRes public static final int fui_error_invalid_password = 2131820753;

  @StringRes public static final int fui_error_quota_exceeded = 2131820754;

  @StringRes public static final int fui_error_session_expired = 2131820755;

  @StringRes public static final int fui_error_too_many_attempts = 2131820756;

  @StringRes public static final int fui_error_unknown = 2131820757;

  @StringRes public static final int fui_idp_name_email = 2131820758;

  @StringRes public static final int fui_idp_name_facebook = 2131820759;

  @StringRes public static final int fui_idp_name_github = 2131820760;

  @StringRes public static final int fui_idp_name_google = 2131820761;

  @StringRes public static final int fui_idp_name_phone = 2131820762;

  @StringRes public static final int fui_idp_name_twitter = 2131820763;

  @StringRes public static final int fui_incorrect_code_dialog_body = 2131820764;

  @StringRes public static final int fui_invalid_email_address = 2131820765;

  @StringRes public static final int fui_invalid_phone_number = 2131820766;

  @StringRes public static final int fui_missing_email_address = 2131820767;

  @StringRes public static final int fui_missing_first_and_last_name = 2131820768;

  @StringRes public static final int fui_name_hint = 2131820769;

  @StringRes public static final int fui_next_default = 2131820770;

  @StringRes public static final int fui_no_internet = 2131820771;

  @StringRes public static final int fui_password_hint = 2131820772;

  @StringRes public static final int fui_password_recovery_body = 2131820773;

  @StringRes public static final int fui_phone_hint = 2131820774;

  @StringRes public static final int fui_privacy_policy = 2131820775;

  @StringRes public static final int fui_progress_dialog_checking_accounts = 2131820776;

  @StringRes public static final int fui_progress_dialog_loading = 2131820777;

  @StringRes public static final int fui_progress_dialog_sending = 2131820778;

  @StringRes public static final int fui_progress_dialog_signing_in = 2131820779;

  @StringRes public static final int fui_progress_dialog_signing_up = 2131820780;

  @StringRes public static final int fui_required_field = 2131820781;

  @StringRes public static final int fui_resend_code = 2131820782;

  @StringRes public static final int fui_resend_code_in = 2131820783;

  @StringRes public static final int fui_sign_in_anonymously = 2131820784;

  @StringRes public static final int fui_sign_in_default = 2131820785;

  @StringRes public static final int fui_sign_in_with_apple = 2131820786;

  @StringRes public static final int fui_sign_in_with_email = 2131820787;

  @StringRes public static final int fui_sign_in_with_facebook = 2131820788;

  @StringRes public static final int fui_sign_in_with_github = 2131820789;

  @StringRes public static final int fui_sign_in_with_google = 2131820790;

  @StringRes public static final int fui_sign_in_with_microsoft = 2131820791;

  @StringRes public static final int fui_sign_in_with_phone = 2131820792;

  @StringRes public static final int fui_sign_in_with_phone_number = 2131820793;

  @StringRes public static final int fui_sign_in_with_twitter = 2131820794;

  @StringRes public static final int fui_sign_in_with_yahoo = 2131820795;

  @StringRes public static final int fui_sms_terms_of_service = 2131820796;

  @StringRes public static final int fui_sms_terms_of_service_and_privacy_policy_extended = 2131820797;

  @StringRes public static final int fui_terms_of_service = 2131820798;

  @StringRes public static final int fui_title_confirm_recover_password = 2131820799;

  @StringRes public static final int fui_title_recover_password_activity = 2131820800;

  @StringRes public static final int fui_title_register_email = 2131820801;

  @StringRes public static final int fui_title_welcome_back_idp_prompt = 2131820802;

  @StringRes public static final int fui_title_welcome_back_password_prompt = 2131820803;

  @StringRes public static final int fui_tos_and_pp = 2131820804;

  @StringRes public static final int fui_tos_and_pp_footer = 2131820805;

  @StringRes public static final int fui_trouble_signing_in = 2131820806;

  @StringRes public static final int fui_verify_phone_number = 2131820807;

  @StringRes public static final int fui_verify_phone_number_title = 2131820808;

  @StringRes public static final int fui_verify_your_phone_title = 2131820809;

  @StringRes public static final int fui_verifying = 2131820810;

  @StringRes public static final int fui_welcome_back_email_header = 2131820811;

  @StringRes public static final int fui_welcome_back_email_link_header = 2131820812;

  @StringRes public static final int fui_welcome_back_email_link_prompt_body = 2131820813;

  @StringRes public static final int fui_welcome_back_idp_header = 2131820814;

  @StringRes public static final int fui_welcome_back_idp_prompt = 2131820815;

  @StringRes public static final int fui_welcome_back_password_prompt_body = 2131820816;

  /**
   * Fields under this prefix are named the same way as the rest of the class. A field name alone
   * does not show whether its string takes format arguments. When one is passed to getString with
   * extra arguments, the formatting follows java.util.Formatter rules applied to the resolved
   * text.
   */
  @StringRes public static final int general_app_name = 2131820818;

  @StringRes public static final int general_branch_error_message = 2131820819;

  @StringRes public static final int general_could_not_load_data = 2131820820;

  @StringRes public static final int general_language_id = 2131820821;

  @StringRes public static final int general_loading = 2131820822;

  @StringRes public static final int general_negative_button = 2131820823;

  @StringRes public static final int general_no_data_available = 2131820824;

  @StringRes public static final int general_no_internet = 2131820825;

  @StringRes public static final int general_no_internet_available = 2131820826;

  @StringRes public static final int general_play_random = 2131820827;

  @StringRes public static final int general_positive_button = 2131820828;

  @StringRes public static final int general_see_all = 2131820829;

  @StringRes public static final int general_see_more = 2131820830;

  @StringRes public static final int general_try_again = 2131820831;

  @StringRes public static final int general_unknown_error = 2131820832;

  @StringRes public static final int general_unknown_error_2 = 2131820833;

  @StringRes public static final int general_x_min = 2131820834;

  @StringRes public static final int general_x_sec = 2131820835;

  @StringRes public static final int hide_bottom_view_on_scroll_behavior = 2131820840;

  @StringRes public static final int home_recently_played = 2131820841;

  @StringRes public static final int home_tonight_for_you = 2131820842;

  @StringRes public static final int icon_content_description = 2131820843;

  @StringRes public static final int liked_videos_empty_title = 2131820844;

  @StringRes public static final int mtrl_badge_numberless_content_description = 2131820845;

  @StringRes public static final int mtrl_chip_close_icon_content_description = 2131820846;

  @StringRes public static final int mtrl_exceed_max_badge_number_suffix = 2131820847;

  @StringRes public static final int mtrl_picker_a11y_next_month = 2131820848;

  @StringRes public static final int mtrl_picker_a11y_prev_month = 2131820849;

  @StringRes public static final int mtrl_picker_announce_current_selection = 2131820850;

  @StringRes public static final int mtrl_picker_cancel = 2131820851;

  @StringRes public static final int mtrl_picker_confirm = 2131820852;

  @StringRes public static final int mtrl_picker_date_header_selected = 2131820853;

  @StringRes public static final int mtrl_picker_date_header_title = 2131820854;

  @StringRes public static final int mtrl_picker_date_header_unselected = 2131820855;

  @StringRes public static final int mtrl_picker_day_of_week_column_header = 2131820856;

  @StringRes public static final int mtrl_picker_invalid_format = 2131820857;

  @StringRes public static final int mtrl_picker_invalid_format_example = 2131820858;

  @StringRes public static final int mtrl_picker_invalid_format_use = 2131820859;

  @StringRes public static final int mtrl_picker_invalid_range = 2131820860;

  @StringRes public static final int mtrl_picker_navigate_to_year_description = 2131820861;

  @StringRes public static final int mtrl_picker_out_of_range = 2131820862;

  @StringRes public static final int mtrl_picker_range_header_only_end_selected = 2131820863;

  @StringRes public static final int mtrl_picker_range_header_only_start_selected = 2131820864;

  @StringRes public static final int mtrl_picker_range_header_selected = 2131820865;

  @StringRes public static final int mtrl_picker_range_header_title = 2131820866;

  @StringRes public static final int mtrl_picker_range_header_unselected = 2131820867;

  @StringRes public static final int mtrl_picker_save = 2131820868;

  @StringRes public static final int mtrl_picker_text_input_date_hint = 2131820869;

  @StringRes public static final int mtrl_picker_text_input_date_range_end_hint = 2131820870;

  @StringRes public static final int mtrl_picker_text_input_date_range_start_hint = 2131820871;

  @StringRes public static final int mtrl_picker_text_input_day_abbr = 2131820872;

  @StringRes public static final int mtrl_picker_text_input_month_abbr = 2131820873;

  @StringRes public static final int mtrl_picker_text_input_year_abbr = 2131820874;

  @StringRes public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131820875;

  @StringRes public static final int mtrl_picker_toggle_to_day_selection = 2131820876;

  @StringRes public static final int mtrl_picker_toggle_to_text_input_mode = 2131820877;

  @StringRes public static final int mtrl_picker_toggle_to_year_selection = 2131820878;

  @StringRes public static final int mtrl_slider_range_content_description = 2131820879;

  @StringRes public static final int my_downloads_empty_title = 2131820880;

  @StringRes public static final int notifications_category_description_reminders = 2131820883;

  @StringRes public static final int notifications_category_name_extend_sleep_timer = 2131820884;

  @StringRes public static final int notifications_category_name_reminders = 2131820885;

  @StringRes public static final int notifications_channel_extend_sleep_timer = 2131820886;

  @StringRes public static final int notifications_channel_extend_sleep_timer_description = 2131820887;

  @StringRes public static final int notifications_channel_video_playback = 2131820888;

  @StringRes public static final int notifications_channel_video_playback_description = 2131820889;

  @StringRes public static final int notifications_download_action_cancel = 2131820890;

  @StringRes public static final int notifications_download_action_retry = 2131820891;

  @StringRes public static final int onboarding_continue_button = 2131820892;

  @StringRes public static final int onboarding_introduction = 2131820893;

  @StringRes public static final int onboarding_sign_up_description = 2131820894;

  @StringRes public static final int onboarding_sign_up_later = 2131820895;

  @StringRes public static final int onboarding_sign_up_title = 2131820896;

  @StringRes public static final int onboarding_title = 2131820897;

  @StringRes public static final int password_toggle_content_description = 2131820898;

  @StringRes public static final int path_password_eye = 2131820899;

  @StringRes public static final int path_password_eye_mask_strike_through = 2131820900;

  @StringRes public static final int path_password_eye_mask_visible = 2131820901;

  @StringRes public static final int path_password_strike_through = 2131820902;

  @StringRes public static final int player_delete_download_dialog_description = 2131820903;

  @StringRes public static final int player_delete_download_dialog_dialog_title = 2131820904;

  @StringRes public static final int player_delete_download_dialog_positive_button = 2131820905;

  @StringRes public static final int player_double_tap = 2131820906;

  @StringRes public static final int player_download = 2131820907;

  @StringRes public static final int player_download_failed = 2131820908;

  @StringRes public static final int player_download_failed_button = 2131820909;

  @StringRes public static final int player_download_removed_toast = 2131820910;

  @StringRes public static final int player_download_started = 2131820911;

  @StringRes public static final int player_download_videos_title = 2131820912;

  @StringRes public static final int player_downloaded = 2131820913;

  @StringRes public static final int player_error_notification_cancel = 2131820914;

  @StringRes public static final int player_error_notification_retry = 2131820915;

  @StringRes public static final int player_error_notification_title = 2131820916;

  @StringRes public static final int player_init_error = 2131820917;

  @StringRes public static final int player_like = 2131820918;

  @StringRes public static final int player_liked = 2131820919;

  @StringRes public static final int player_liked_removed_toast = 2131820920;

  @StringRes public static final int player_liked_successful = 2131820921;

  @StringRes public static final int player_loop_autoplay_disabled = 2131820922;

  @StringRes public static final int player_loop_autoplay_enabled = 2131820923;

  @StringRes public static final int player_loop_enabled = 2131820924;

  @StringRes public static final int player_loop_option_autoplay_next = 2131820925;

  @StringRes public static final int player_loop_option_loop_video = 2131820926;

  @StringRes public static final int player_loop_option_stop_playing = 2131820927;

  @StringRes public static final int player_loop_title = 2131820928;

  @StringRes public static final int player_next = 2131820929;

  @StringRes public static final int player_pause = 2131820930;

  @StringRes public static final int player_play = 2131820931;

  @StringRes public static final int player_playback_error = 2131820932;

  /**
   * Names ending in _x sit beside near twins without it, as with player_playback_error just above.
   * They are still separate resources with separate identifiers. Choosing one over the other picks
   * a different entry and never changes the text of its twin.
   */
  @StringRes public static final int player_playback_error_x = 2131820933;

  @StringRes public static final int player_previous = 2131820934;

  @StringRes public static final int player_share = 2131820935;

  @StringRes public static final int player_sleep_timer = 2131820936;

  @StringRes public static final int player_sleep_timer_15_min = 2131820937;

  @StringRes public static final int player_sleep_timer_1_h = 2131820938;

  @StringRes public static final int player_sleep_timer_2_h = 2131820939;

  @StringRes public static final int player_sleep_timer_30_min = 2131820940;

  @StringRes public static final int player_sleep_timer_45_min = 2131820941;

  /**
   * These neighbouring sleep-timer entries are independent constants. Nothing in this class ties
   * the fixed-duration labels to the remaining-time labels, so any pairing between them is made by
   * the code that reads them.
   */
  @StringRes public static final int player_sleep_timer_hour_min_left = 2131820942;

  @StringRes public static final int player_sleep_timer_min_left = 2131820943;

  @StringRes public static final int player_sleep_timer_off = 2131820944;

  @StringRes public static final int player_sleep_timer_title = 2131820945;

  @StringRes public static final int player_sleep_timer_x_time_left = 2131820946;

  @StringRes public static final int player_stop = 2131820947;

  @StringRes public static final int player_stop_download_dialog_description = 2131820948;

  @StringRes public static final int player_stop_download_dialog_positive_button = 2131820949;

  @StringRes public static final int player_stop_download_dialog_title = 2131820950;

  @StringRes public static final int player_turn = 2131820951;

  @StringRes public static final int player_use_headphones = 2131820952;

  @StringRes public static final int premium_banner_button = 2131820953;

  @StringRes public static final int premium_banner_description = 2131820954;

  @StringRes public static final int premium_purchase_best_value = 2131820955;

  @StringRes public static final int premium_purchase_billed_monthly = 2131820956;

  @StringRes public static final int premium_purchase_billed_yearly_at_x = 2131820957;

  @StringRes public static final int premium_purchase_buy_button = 2131820958;

  @StringRes public static final int premium_purchase_get_offerings_failed = 2131820959;

  @StringRes public static final int premium_purchase_onboarding_buy_button = 2131820960;

  @StringRes public static final int premium_purchase_onboarding_falling_asleep_title = 2131820961;

  @StringRes public static final int premium_purchase_onboarding_focus_title = 2131820962;

  @StringRes public static final int premium_purchase_onboarding_fun_title = 2131820963;

  @StringRes public static final int premium_purchase_onboarding_loneliness_title = 2131820964;

  @StringRes public static final int premium_purchase_onboarding_positive_thinking = 2131820965;

  @StringRes public static final int premium_purchase_onboarding_productive_together = 2131820966;

  @StringRes public static final int premium_purchase_onboarding_relax_together = 2131820967;

  @StringRes public static final int premium_purchase_onboarding_start_with_7_days_free = 2131820968;

  @StringRes public static final int premium_purchase_onboarding_stress_title = 2131820969;

  @StringRes public static final int premium_purchase_onboarding_value_proposition = 2131820970;

  @StringRes public static final int premium_purchase_per_month = 2131820971;

  @StringRes public static final int premium_purchase_premium_subtitle = 2131820972;

  @StringRes public static final int premium_purchase_premium_title = 2131820973;

  @StringRes public static final int premium_purchase_purchase_failed = 2131820974;

  @StringRes public static final int premium_purchase_start_with_7_days_free = 2131820975;

  @StringRes public static final int premium_purchase_thank_you_message = 2131820976;

  @StringRes public static final int premium_purchase_thank_you_title = 2131820977;

  @StringRes public static final int premium_purchase_type_monthly = 2131820978;

  @StringRes public static final int premium_purchase_type_yearly = 2131820979;

  @StringRes public static final int promo_code_enter_code_hint = 2131820981;

  @StringRes public static final int promo_code_expired_message = 2131820982;

  @StringRes public static final int promo_code_expired_title = 2131820983;

  @StringRes public static final int promo_code_invalid_message = 2131820984;

  @StringRes public static final int promo_code_invalid_title = 2131820985;

  @StringRes public static final int promo_code_reedem_button = 2131820986;

  @StringRes public static final int push_notification_sleep_timer_extension_add_15min = 2131820987;

  @StringRes public static final int push_notification_sleep_timer_extension_add_30min = 2131820988;

  @StringRes public static final int push_notification_sleep_timer_extension_message_ambiguous = 2131820989;

  @StringRes public static final int push_notification_sleep_timer_extension_title = 2131820990;

  @StringRes public static final int questionnaire_asmr_preferences_blowing = 2131820991;

  @StringRes public static final int questionnaire_asmr_preferences_description = 2131820992;

  @StringRes public static final int questionnaire_asmr_preferences_ear_massage = 2131820993;

  @StringRes public static final int questionnaire_asmr_preferences_female = 2131820994;

  @StringRes public static final int questionnaire_asmr_preferences_foreign_languages = 2131820995;

  @StringRes public static final int questionnaire_asmr_preferences_intense_triggers = 2131820996;

  @StringRes public static final int questionnaire_asmr_preferences_liquid_sounds = 2131820997;

  @StringRes public static final int questionnaire_asmr_preferences_male = 2131820998;

  @StringRes public static final int questionnaire_asmr_preferences_mic_brushing = 2131820999;

  @StringRes public static final int questionnaire_asmr_preferences_mic_scratching = 2131821000;

  @StringRes public static final int questionnaire_asmr_preferences_mouth_sounds = 2131821001;

  @StringRes public static final int questionnaire_asmr_preferences_no_talking = 2131821002;

  @StringRes public static final int questionnaire_asmr_preferences_question = 2131821003;

  @StringRes public static final int questionnaire_asmr_preferences_roleplays = 2131821004;

  @StringRes public static final int questionnaire_asmr_preferences_scalp_massage = 2131821005;

  @StringRes public static final int questionnaire_asmr_preferences_slime = 2131821006;

  @StringRes public static final int questionnaire_asmr_preferences_soft_singing = 2131821007;

  @StringRes public static final int questionnaire_asmr_preferences_sticky_sounds = 2131821008;

  @StringRes public static final int questionnaire_asmr_preferences_tapping = 2131821009;

  @StringRes public static final int questionnaire_asmr_preferences_trigger_words = 2131821010;

  @StringRes public static final int questionnaire_asmr_preferences_typing = 2131821011;

  @StringRes public static final int questionnaire_asmr_preferences_unintelligible_whispering = 2131821012;

  @StringRes public static final int questionnaire_content_interests_asmr = 2131821013;

  @StringRes public static final int questionnaire_content_interests_bedtime_stories = 2131821014;

  @StringRes public static final int questionnaire_content_interests_description = 2131821015;

  @StringRes public static final int questionnaire_content_interests_dont_know = 2131821016;

  @StringRes public static final int questionnaire_content_interests_meditation = 2131821017;

  @StringRes public static final int questionnaire_content_interests_nature_sounds = 2131821018;

  @StringRes public static final int questionnaire_content_interests_positive_affirmations = 2131821019;

  @StringRes public static final int questionnaire_content_interests_question = 2131821020;

  @StringRes public static final int questionnaire_continue_button = 2131821021;

  @StringRes public static final int questionnaire_multiple_choices_hint = 2131821022;

  @StringRes public static final int questionnaire_use_case_description = 2131821023;

  @StringRes public static final int questionnaire_use_case_falling_asleep = 2131821024;

  @StringRes public static final int questionnaire_use_case_focus = 2131821025;

  @StringRes public static final int questionnaire_use_case_fun = 2131821026;

  @StringRes public static final int questionnaire_use_case_hard_time = 2131821027;

  @StringRes public static final int questionnaire_use_case_question = 2131821028;

  @StringRes public static final int questionnaire_use_case_stress = 2131821029;

  @StringRes public static final int recent_videos_empty_title = 2131821030;

  @StringRes public static final int review_dialog_message_original_artist = 2131821031;

  @StringRes public static final int review_dialog_message_youtube_artist = 2131821032;

  @StringRes public static final int review_dialog_not_now = 2131821033;

  @StringRes public static final int review_dialog_review = 2131821034;

  @StringRes public static final int review_dialog_title_original_artist = 2131821035;

  @StringRes public static final int review_dialog_title_youtube_artist = 2131821036;

  @StringRes public static final int search_input_hint = 2131821037;

  @StringRes public static final int search_menu_title = 2131821038;

  @StringRes public static final int search_no_result_title = 2131821039;

  @StringRes public static final int search_no_results_message = 2131821040;

  @StringRes public static final int search_recent_searches = 2131821041;

  @StringRes public static final int settings_application_version_x = 2131821042;

  @StringRes public static final int settings_content_preferences = 2131821043;

  @StringRes public static final int settings_log_out = 2131821044;

  @StringRes public static final int settings_manage_notifications = 2131821045;

  @StringRes public static final int settings_privacy_policy = 2131821046;

  @StringRes public static final int settings_redeem_promo_code = 2131821047;

  @StringRes public static final int settings_restore_purchases = 2131821048;

  @StringRes public static final int settings_restore_purchases_failed = 2131821049;

  @StringRes public static final int settings_restore_purchases_successful = 2131821050;

  @StringRes public static final int settings_send_feedback = 2131821051;

  @StringRes public static final int settings_terms_of_service = 2131821052;

  @StringRes public static final int settings_your_subscription = 2131821053;

  @StringRes public static final int share_app_link_copied = 2131821054;

  @StringRes public static final int share_artist_dialog_title = 2131821055;

  @StringRes public static final int share_artist_link_copied = 2131821056;

  @StringRes public static final int share_banner_button = 2131821057;

  @StringRes public static final int share_banner_description = 2131821058;

  @StringRes public static final int share_dialog_title = 2131821059;

  @StringRes public static final int share_video_link_copied = 2131821060;

  @StringRes public static final int status_bar_notification_info_overflow = 2131821061;

  @StringRes public static final int subscription_management_alert_message_are_you_sure = 2131821062;

  @StringRes public static final int subscription_management_alert_message_are_you_sure_2 = 2131821063;

  @StringRes public static final int subscription_management_alert_message_x_off = 2131821064;

  @StringRes public static final int subscription_management_alert_title_are_you_sure = 2131821065;

  @StringRes public static final int subscription_management_alert_title_are_you_sure_2 = 2131821066;

  @StringRes public static final int subscription_management_alert_title_x_off = 2131821067;

  @StringRes public static final int subscription_management_button_cancel_subscription = 2131821068;

  @StringRes public static final int subscription_management_button_claim_offer = 2131821069;

  @StringRes public static final int subscription_management_button_continue_to_cancel = 2131821070;

  @StringRes public static final int subscription_management_button_nevermind = 2131821071;

  @StringRes public static final int subscription_management_button_resubscribe = 2131821072;

  @StringRes public static final int subscription_management_button_start_subscription = 2131821073;

  @StringRes public static final int subscription_management_cancel_elsewhere = 2131821074;

  @StringRes public static final int subscription_management_cancel_in_appstore = 2131821075;

  @StringRes public static final int subscription_management_cancel_on_web = 2131821076;

  @StringRes public static final int subscription_management_description_free_trial = 2131821077;

  @StringRes public static final int subscription_management_description_lifetime = 2131821078;

  @StringRes public static final int subscription_management_description_no_subscription = 2131821079;

  @StringRes public static final int subscription_management_description_renew = 2131821080;

  @StringRes public static final int subscription_management_description_subscription_expiring = 2131821081;

  @StringRes public static final int subscription_management_description_trial_expiring = 2131821082;

  @StringRes public static final int subscription_management_heading = 2131821083;

  @StringRes public static final int subscription_management_renew_elsewhere = 2131821084;

  @StringRes public static final int subscription_management_renew_in_appstore = 2131821085;

  @StringRes public static final int subscription_management_renew_on_web = 2131821086;

  @StringRes public static final int subscription_management_subscription_countdown_timer = 2131821087;

  @StringRes public static final int subscription_management_subscription_expiration_button = 2131821088;

  @StringRes public static final int subscription_management_subscription_expiration_description = 2131821089;

  @StringRes public static final int subscription_management_subscription_expiration_title = 2131821090;

  @StringRes public static final int subscription_management_title_premium_free_user = 2131821091;

  @StringRes public static final int subscription_management_title_premium_lifetime = 2131821092;

  @StringRes public static final int subscription_management_title_premium_subscription = 2131821093;

  @StringRes public static final int subscription_management_title_premium_trial = 2131821094;

  @StringRes public static final int subscription_management_trial_expiration_banner = 2131821095;

  @StringRes public static final int subscription_management_trial_expiration_button = 2131821096;

  @StringRes public static final int subscription_management_trial_expiration_description = 2131821097;

  @StringRes public static final int subscription_management_trial_expiration_title = 2131821098;

  @StringRes public static final int user_accounts_continue_with_apple = 2131821099;

  @StringRes public static final int user_accounts_continue_with_facebook = 2131821100;

  @StringRes public static final int user_accounts_continue_with_google = 2131821101;

  @StringRes public static final int user_accounts_create_account_description = 2131821102;

  @StringRes public static final int user_accounts_created_success_toast = 2131821103;

  @StringRes public static final int user_accounts_logged_out_success_toast = 2131821104;

  @StringRes public static final int user_accounts_sign_up_log_in_button = 2131821105;

  @StringRes public static final int user_accounts_sign_up_log_in_title = 2131821106;

  @StringRes public static final int user_accounts_tingles_user = 2131821107;

  @StringRes public static final int user_accounts_user_type_free = 2131821108;

  @StringRes public static final int user_accounts_user_type_premium = 2131821109;

  @StringRes public static final int user_accounts_welcome_back_toast = 2131821110;

  @StringRes public static final int user_accounts_welcome_back_x_toast = 2131821111;

  @StringRes public static final int user_accounts_your_account_title = 2131821112;

  @StringRes public static final int video_options_dialog_delete_download = 2131821113;

  @StringRes public static final int video_options_dialog_like_video = 2131821114;

  @StringRes public static final int video_options_dialog_remove_from_liked = 2131821115;

  @StringRes public static final int video_options_dialog_report = 2131821116;

  @StringRes public static final int video_options_dialog_retry_download = 2131821117;

  @StringRes public static final int video_options_dialog_share = 2131821118;

  @StringRes public static final int your_account_button = 2131821119;

  @StringRes public static final int your_videos_downloads_tab = 2131821120;

  @StringRes public static final int your_videos_liked_tab = 2131821121;

  @StringRes public static final int your_videos_recents_tab = 2131821122;

  @StringRes public static final int your_videos_title = 2131821123;

  /**
   * The empty private constructor blocks instances from outside the class. Every member is static,
   * so an instance would hold nothing anyway.
   */
  private R$string() {
  }
}
