/*
 * Maps drawable resource names to fixed int IDs that code passes to the Android resource APIs,
 * such as a view's setImageResource or Resources.getDrawable, to load the matching drawable.
 * Nothing here runs: each field is a compile-time constant, so the Java compiler copies its value
 * into every class that reads it, and a caller built against one set of values keeps those values
 * until it is recompiled. Every value in the class starts with 0x7f07, and the values rise in the
 * same order the names are listed, with gaps between some neighbours. The class holds no state,
 * and its fields can be read in any order from any thread.
 */
package com.quasabex.common.epoxy;

/**
 * Final with a private constructor, so it acts only as a namespace of constants: it cannot be
 * subclassed or instantiated, and fields are read statically as R$drawable.name.
 */
public final class R$drawable {
  /**
   * Values are plain ints with no type tag, so passing a drawable ID where a string or layout ID
   * is expected still compiles, and the mismatch only shows when the resource is looked up. None
   * of the values is 0, which Android treats as no resource, so callers can use 0 to mean no
   * drawable chosen.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f07000e;

  public static final int abc_action_bar_item_background_material = 0x7f07000f;

  public static final int abc_btn_borderless_material = 0x7f070010;

  public static final int abc_btn_check_material = 0x7f070011;

  public static final int abc_btn_check_material_anim = 0x7f070012;

  /**
   * The _000 and _015 suffixes are part of each name, not arguments; code picks each frame by its
   * own constant. These two values happen to be adjacent, but adjacency is not a rule of this
   * class.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f070013;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f070014;

  public static final int abc_btn_colored_material = 0x7f070015;

  public static final int abc_btn_default_mtrl_shape = 0x7f070016;

  public static final int abc_btn_radio_material = 0x7f070017;

  public static final int abc_btn_radio_material_anim = 0x7f070018;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070019;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f07001a;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f07001b;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f07001c;

  public static final int abc_cab_background_internal_bg = 0x7f07001d;

  public static final int abc_cab_background_top_material = 0x7f07001e;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f07001f;

  public static final int abc_control_background_material = 0x7f070020;

  public static final int abc_dialog_material_background = 0x7f070021;

  public static final int abc_edit_text_material = 0x7f070022;

  public static final int abc_ic_ab_back_material = 0x7f070023;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f070024;

  public static final int abc_ic_clear_material = 0x7f070025;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f070026;

  public static final int abc_ic_go_search_api_material = 0x7f070027;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070028;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070029;

  public static final int abc_ic_menu_overflow_material = 0x7f07002a;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f07002b;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f07002c;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f07002d;

  public static final int abc_ic_search_api_material = 0x7f07002e;

  public static final int abc_ic_star_black_16dp = 0x7f07002f;

  public static final int abc_ic_star_black_36dp = 0x7f070030;

  public static final int abc_ic_star_black_48dp = 0x7f070031;

  public static final int abc_ic_star_half_black_16dp = 0x7f070032;

  public static final int abc_ic_star_half_black_36dp = 0x7f070033;

  public static final int abc_ic_star_half_black_48dp = 0x7f070034;

  public static final int abc_ic_voice_search_api_material = 0x7f070035;

  public static final int abc_item_background_holo_dark = 0x7f070036;

  public static final int abc_item_background_holo_light = 0x7f070037;

  public static final int abc_list_divider_material = 0x7f070038;

  public static final int abc_list_divider_mtrl_alpha = 0x7f070039;

  public static final int abc_list_focused_holo = 0x7f07003a;

  public static final int abc_list_longpressed_holo = 0x7f07003b;

  public static final int abc_list_pressed_holo_dark = 0x7f07003c;

  public static final int abc_list_pressed_holo_light = 0x7f07003d;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f07003e;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f07003f;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f070040;

  public static final int abc_list_selector_disabled_holo_light = 0x7f070041;

  public static final int abc_list_selector_holo_dark = 0x7f070042;

  public static final int abc_list_selector_holo_light = 0x7f070043;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070044;

  public static final int abc_popup_background_mtrl_mult = 0x7f070045;

  public static final int abc_ratingbar_indicator_material = 0x7f070046;

  public static final int abc_ratingbar_material = 0x7f070047;

  public static final int abc_ratingbar_small_material = 0x7f070048;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070049;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f07004a;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f07004b;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f07004c;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f07004d;

  public static final int abc_seekbar_thumb_material = 0x7f07004e;

  public static final int abc_seekbar_tick_mark_material = 0x7f07004f;

  public static final int abc_seekbar_track_material = 0x7f070050;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f070051;

  public static final int abc_spinner_textfield_background_material = 0x7f070052;

  public static final int abc_switch_thumb_material = 0x7f070053;

  public static final int abc_switch_track_mtrl_alpha = 0x7f070054;

  public static final int abc_tab_indicator_material = 0x7f070055;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f070056;

  public static final int abc_text_cursor_material = 0x7f070057;

  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f070058;

  public static final int abc_text_select_handle_left_mtrl_light = 0x7f070059;

  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f07005a;

  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f07005b;

  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f07005c;

  public static final int abc_text_select_handle_right_mtrl_light = 0x7f07005d;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f07005e;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f07005f;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070060;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070061;

  public static final int abc_textfield_search_material = 0x7f070062;

  /**
   * abc_vector_test is 0x7f070063 and the next field, avd_hide_password, is 0x7f070066, so adding
   * 1 to an ID does not reliably give the next listed drawable; code must name each constant
   * rather than compute one from another.
   */
  public static final int abc_vector_test = 0x7f070063;

  public static final int avd_hide_password = 0x7f070066;

  public static final int avd_show_password = 0x7f070067;

  /**
   * Each state variant such as _pressed is a separate constant with its own value (0x7f07006c for
   * the plain one, 0x7f07006d for pressed); nothing in this class links the two.
   */
  public static final int background_button_style_2_dark = 0x7f07006c;

  public static final int background_button_style_2_dark_pressed = 0x7f07006d;

  public static final int background_selection_border_7dp = 0x7f070073;

  /**
   * All values in the class are distinct, and each is a constant expression, which Java requires
   * for case labels, so callers can switch over the green, grey and red toast backgrounds
   * (0x7f070075, 0x7f070076, 0x7f070077) without duplicate-label errors.
   */
  public static final int background_toast_green = 0x7f070075;

  public static final int background_toast_grey = 0x7f070076;

  public static final int background_toast_red = 0x7f070077;

  public static final int background_white_ripple_button_pressed = 0x7f070078;

  public static final int bg_dialog = 0x7f07007c;

  public static final int bg_dialog_onboarding_purple = 0x7f07007d;

  public static final int bg_dialog_purple = 0x7f07007e;

  public static final int bg_purple_gradient = 0x7f070083;

  public static final int bg_toast_purple = 0x7f070088;

  public static final int btn_checkbox_checked_mtrl = 0x7f07008a;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f07008b;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f07008c;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f07008d;

  public static final int btn_radio_off_mtrl = 0x7f07008e;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f07008f;

  public static final int btn_radio_on_mtrl = 0x7f070090;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f070091;

  /**
   * Names that carry another library's prefix are kept as they stand because the field name is
   * what callers reference: renaming a field breaks every caller at compile time, while changing
   * only its value silently affects just the callers compiled before the change.
   */
  public static final int com_mixpanel_android_close_new = 0x7f0700a5;

  public static final int com_mixpanel_android_logo = 0x7f0700a6;

  public static final int com_mixpanel_android_mini_inapp_rounded = 0x7f0700a7;

  public static final int common_full_open_on_phone = 0x7f0700a8;

  /**
   * The common_google_signin_btn_* fields span 0x7f0700a9 to 0x7f0700ba, 18 consecutive values for
   * 18 fields; each theme and state (focused, normal, normal_background, disabled) has its own
   * constant rather than a parameter.
   */
  public static final int common_google_signin_btn_icon_dark = 0x7f0700a9;

  public static final int common_google_signin_btn_icon_dark_focused = 0x7f0700aa;

  public static final int common_google_signin_btn_icon_dark_normal = 0x7f0700ab;

  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f0700ac;

  public static final int common_google_signin_btn_icon_disabled = 0x7f0700ad;

  public static final int common_google_signin_btn_icon_light = 0x7f0700ae;

  public static final int common_google_signin_btn_icon_light_focused = 0x7f0700af;

  public static final int common_google_signin_btn_icon_light_normal = 0x7f0700b0;

  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f0700b1;

  public static final int common_google_signin_btn_text_dark = 0x7f0700b2;

  public static final int common_google_signin_btn_text_dark_focused = 0x7f0700b3;

  public static final int common_google_signin_btn_text_dark_normal = 0x7f0700b4;

  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f0700b5;

  public static final int common_google_signin_btn_text_disabled = 0x7f0700b6;

  public static final int common_google_signin_btn_text_light = 0x7f0700b7;

  public static final int common_google_signin_btn_text_light_focused = 0x7f0700b8;

  public static final int common_google_signin_btn_text_light_normal = 0x7f0700b9;

  public static final int common_google_signin_btn_text_light_normal_background = 0x7f0700ba;

  public static final int design_bottom_navigation_item_background = 0x7f0700bb;

  public static final int design_fab_background = 0x7f0700bc;

  public static final int design_ic_visibility = 0x7f0700bd;

  public static final int design_ic_visibility_off = 0x7f0700be;

  public static final int design_password_eye = 0x7f0700bf;

  public static final int design_snackbar_background = 0x7f0700c0;

  /**
   * Between design_snackbar_background at 0x7f0700c0 and this field at 0x7f0700eb the value jumps
   * by 43, another place where neighbouring fields are far apart.
   */
  public static final int fui_ic_anonymous_white_24dp = 0x7f0700eb;

  public static final int fui_ic_apple_white_24dp = 0x7f0700ec;

  public static final int fui_ic_check_circle_black_128dp = 0x7f0700ed;

  public static final int fui_ic_facebook_white_22dp = 0x7f0700ee;

  public static final int fui_ic_github_white_24dp = 0x7f0700ef;

  public static final int fui_ic_googleg_color_24dp = 0x7f0700f0;

  public static final int fui_ic_mail_white_24dp = 0x7f0700f1;

  public static final int fui_ic_microsoft_24dp = 0x7f0700f2;

  public static final int fui_ic_phone_white_24dp = 0x7f0700f3;

  public static final int fui_ic_twitter_bird_white_24dp = 0x7f0700f4;

  public static final int fui_ic_yahoo_24dp = 0x7f0700f5;

  /**
   * The ten fui_idp_button_background_* values run from 0x7f0700f6 to 0x7f0700ff; the class
   * defines no mapping between an icon above and its background, so callers pair them by name.
   */
  public static final int fui_idp_button_background_anonymous = 0x7f0700f6;

  public static final int fui_idp_button_background_apple = 0x7f0700f7;

  public static final int fui_idp_button_background_email = 0x7f0700f8;

  public static final int fui_idp_button_background_facebook = 0x7f0700f9;

  public static final int fui_idp_button_background_github = 0x7f0700fa;

  public static final int fui_idp_button_background_google = 0x7f0700fb;

  public static final int fui_idp_button_background_microsoft = 0x7f0700fc;

  public static final int fui_idp_button_background_phone = 0x7f0700fd;

  public static final int fui_idp_button_background_twitter = 0x7f0700fe;

  public static final int fui_idp_button_background_yahoo = 0x7f0700ff;

  /**
   * Going from 0x7f0700ff to 0x7f070100 is a step of 1 that carries into the next hex digit, so
   * any comparison or range check on these IDs must use the whole int, not only its low byte.
   */
  public static final int googleg_disabled_color_18 = 0x7f070100;

  public static final int googleg_standard_color_18 = 0x7f070101;

  public static final int ic_action_next_purple = 0x7f070105;

  public static final int ic_arrow_back_20 = 0x7f070107;

  public static final int ic_autoplay_off = 0x7f070109;

  public static final int ic_autoplay_on = 0x7f07010a;

  public static final int ic_calendar_black_24dp = 0x7f07010e;

  public static final int ic_clear_black_24dp = 0x7f070112;

  public static final int ic_close = 0x7f070113;

  public static final int ic_download_empty = 0x7f070117;

  public static final int ic_edit_black_24dp = 0x7f07011e;

  /**
   * Toggle pairs such as heart empty and full, or autoplay off and on above, are separate
   * constants (0x7f07012a and 0x7f07012b here); a caller that swaps images chooses between the two
   * ints and must pass the chosen one unchanged to the resource APIs.
   */
  public static final int ic_heart_empty = 0x7f07012a;

  public static final int ic_heart_full = 0x7f07012b;

  public static final int ic_keyboard_arrow_left_black_24dp = 0x7f07012d;

  public static final int ic_keyboard_arrow_right_black_24dp = 0x7f07012e;

  public static final int ic_loop_on = 0x7f070134;

  public static final int ic_menu_arrow_down_black_24dp = 0x7f070137;

  public static final int ic_menu_arrow_up_black_24dp = 0x7f070138;

  public static final int ic_mtrl_checked_circle = 0x7f07013e;

  public static final int ic_mtrl_chip_checked_black = 0x7f07013f;

  public static final int ic_mtrl_chip_checked_circle = 0x7f070140;

  public static final int ic_mtrl_chip_close_circle = 0x7f070141;

  public static final int ic_sleep_timer_disabled = 0x7f070162;

  public static final int ic_sleep_timer_enabled_full = 0x7f070163;

  public static final int ic_toast_checkmark = 0x7f07016e;

  public static final int ic_toast_error = 0x7f07016f;

  /**
   * Light and _dark variants are distinct IDs (0x7f070173 and 0x7f070174); no field picks one by
   * theme, so that choice rests with callers.
   */
  public static final int md_btn_selected = 0x7f070173;

  public static final int md_btn_selected_dark = 0x7f070174;

  public static final int md_btn_selector = 0x7f070175;

  public static final int md_btn_selector_dark = 0x7f070176;

  public static final int md_btn_shape = 0x7f070177;

  public static final int md_item_selected = 0x7f070178;

  public static final int md_item_selected_dark = 0x7f070179;

  public static final int md_item_selector = 0x7f07017a;

  public static final int md_item_selector_dark = 0x7f07017b;

  public static final int md_item_shape = 0x7f07017c;

  public static final int md_nav_back = 0x7f07017d;

  public static final int md_transparent = 0x7f07017e;

  public static final int mtrl_dialog_background = 0x7f07017f;

  public static final int mtrl_dropdown_arrow = 0x7f070180;

  public static final int mtrl_ic_arrow_drop_down = 0x7f070181;

  public static final int mtrl_ic_arrow_drop_up = 0x7f070182;

  public static final int mtrl_ic_cancel = 0x7f070183;

  public static final int mtrl_ic_error = 0x7f070184;

  public static final int mtrl_popupmenu_background = 0x7f070185;

  public static final int mtrl_popupmenu_background_dark = 0x7f070186;

  public static final int mtrl_tabs_default_indicator = 0x7f070187;

  public static final int navigation_empty_icon = 0x7f070188;

  /**
   * The notification_* values step from 0x7f07018f to 0x7f070191 and then to 0x7f070193, again not
   * contiguous, so they cannot be treated as an indexed range.
   */
  public static final int notification_action_background = 0x7f070189;

  public static final int notification_bg = 0x7f07018a;

  public static final int notification_bg_low = 0x7f07018b;

  public static final int notification_bg_low_normal = 0x7f07018c;

  public static final int notification_bg_low_pressed = 0x7f07018d;

  public static final int notification_bg_normal = 0x7f07018e;

  public static final int notification_bg_normal_pressed = 0x7f07018f;

  public static final int notification_icon_background = 0x7f070191;

  public static final int notification_small_icon = 0x7f070193;

  public static final int notification_template_icon_bg = 0x7f070194;

  public static final int notification_template_icon_low_bg = 0x7f070195;

  public static final int notification_tile_bg = 0x7f070196;

  public static final int notify_panel_notification_icon_bg = 0x7f070197;

  public static final int splash_screen = 0x7f07019d;

  /**
   * The stateful_background_* values go 0x7f0701a0, 0x7f0701a1, 0x7f0701a2 and then 0x7f0701a4, so
   * even fields sharing a prefix can skip a value.
   */
  public static final int stateful_background_button_style_1 = 0x7f0701a0;

  public static final int stateful_background_button_style_2 = 0x7f0701a1;

  public static final int stateful_background_button_style_2_dark = 0x7f0701a2;

  public static final int stateful_background_primary = 0x7f0701a4;

  public static final int stateful_background_white_ripple = 0x7f0701a5;

  public static final int stateful_background_white_ripple_circle = 0x7f0701a6;

  public static final int test_custom_background = 0x7f0701a7;

  public static final int tingles_logo_stars = 0x7f0701a8;

  public static final int tooltip_frame_dark = 0x7f0701a9;

  /**
   * This is the highest value in the class, 0x7f0701aa; the lowest is abc_ab_share_pack_mtrl_alpha
   * at 0x7f07000e, and every other value lies strictly between them.
   */
  public static final int tooltip_frame_light = 0x7f0701aa;

  /**
   * With no instance fields, an instance would carry nothing; declaring this constructor private
   * stops new R$drawable() from compiling outside the class and replaces the public no-argument
   * constructor Java would otherwise add.
   */
  private R$drawable() {
  }
}
