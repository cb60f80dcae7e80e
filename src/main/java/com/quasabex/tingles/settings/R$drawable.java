/*
 * Maps each drawable resource name to the int ID that Android resource lookups expect, so code can
 * pass a name such as R$drawable.ic_close wherever a drawable ID is required. Every value sits in
 * the 0x7F07xxxx range, and the IDs rise strictly as the names go down in alphabetical order, so
 * no two constants share a value. The class holds no state and no behavior, and its private
 * constructor leaves the static fields as its only use. Each field is a compile-time constant, so
 * javac copies the number into every class that reads it instead of referring back here.
 */
package com.quasabex.tingles.settings;

/**
 * Declared final with a private constructor, so it can be neither subclassed nor instantiated.
 * Every field is a static final int assigned once in its declaration, so every reader sees the
 * same values from the start.
 */
public final class R$drawable {
    /**
     * Each ID follows the Android package-type-entry layout 0xPPTTEEEE. For 0x7F07000E, the top
     * byte 0x7F is the application package, 0x07 is the drawable type shared by every constant in
     * this class, and 0x000E, which is 14, is the entry index. A value that does not match the
     * packaged resource table makes a lookup return a different drawable or fail with
     * Resources.NotFoundException.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7F07000E;
    public static final int abc_action_bar_item_background_material = 0x7F07000F;
    public static final int abc_btn_borderless_material = 0x7F070010;
    public static final int abc_btn_check_material = 0x7F070011;
    public static final int abc_btn_check_material_anim = 0x7F070012;
    /**
     * Names that differ only in a numeric suffix, such as _000 and _015, are separate resources
     * with separate IDs. Here 0x7F070013 and 0x7F070014 are adjacent only because the two names
     * sort next to each other, so the suffix says nothing about the value beyond that order.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7F070013;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7F070014;
    public static final int abc_btn_colored_material = 0x7F070015;
    public static final int abc_btn_default_mtrl_shape = 0x7F070016;
    public static final int abc_btn_radio_material = 0x7F070017;
    public static final int abc_btn_radio_material_anim = 0x7F070018;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7F070019;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7F07001A;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7F07001B;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7F07001C;
    public static final int abc_cab_background_internal_bg = 0x7F07001D;
    public static final int abc_cab_background_top_material = 0x7F07001E;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7F07001F;
    /**
     * Changing any value here affects only classes compiled after the change. Because the constant
     * is inlined, already-compiled callers keep the old number until they are rebuilt.
     */
    public static final int abc_control_background_material = 0x7F070020;
    public static final int abc_dialog_material_background = 0x7F070021;
    public static final int abc_edit_text_material = 0x7F070022;
    public static final int abc_ic_ab_back_material = 0x7F070023;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7F070024;
    public static final int abc_ic_clear_material = 0x7F070025;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7F070026;
    public static final int abc_ic_go_search_api_material = 0x7F070027;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7F070028;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7F070029;
    public static final int abc_ic_menu_overflow_material = 0x7F07002A;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7F07002B;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7F07002C;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7F07002D;
    public static final int abc_ic_search_api_material = 0x7F07002E;
    public static final int abc_ic_star_black_16dp = 0x7F07002F;
    public static final int abc_ic_star_black_36dp = 0x7F070030;
    public static final int abc_ic_star_black_48dp = 0x7F070031;
    public static final int abc_ic_star_half_black_16dp = 0x7F070032;
    public static final int abc_ic_star_half_black_36dp = 0x7F070033;
    public static final int abc_ic_star_half_black_48dp = 0x7F070034;
    public static final int abc_ic_voice_search_api_material = 0x7F070035;
    public static final int abc_item_background_holo_dark = 0x7F070036;
    public static final int abc_item_background_holo_light = 0x7F070037;
    public static final int abc_list_divider_material = 0x7F070038;
    public static final int abc_list_divider_mtrl_alpha = 0x7F070039;
    public static final int abc_list_focused_holo = 0x7F07003A;
    public static final int abc_list_longpressed_holo = 0x7F07003B;
    public static final int abc_list_pressed_holo_dark = 0x7F07003C;
    public static final int abc_list_pressed_holo_light = 0x7F07003D;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7F07003E;
    public static final int abc_list_selector_background_transition_holo_light = 0x7F07003F;
    public static final int abc_list_selector_disabled_holo_dark = 0x7F070040;
    public static final int abc_list_selector_disabled_holo_light = 0x7F070041;
    public static final int abc_list_selector_holo_dark = 0x7F070042;
    public static final int abc_list_selector_holo_light = 0x7F070043;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7F070044;
    public static final int abc_popup_background_mtrl_mult = 0x7F070045;
    public static final int abc_ratingbar_indicator_material = 0x7F070046;
    public static final int abc_ratingbar_material = 0x7F070047;
    public static final int abc_ratingbar_small_material = 0x7F070048;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7F070049;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7F07004A;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7F07004B;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7F07004C;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7F07004D;
    public static final int abc_seekbar_thumb_material = 0x7F07004E;
    public static final int abc_seekbar_tick_mark_material = 0x7F07004F;
    public static final int abc_seekbar_track_material = 0x7F070050;
    public static final int abc_spinner_mtrl_am_alpha = 0x7F070051;
    public static final int abc_spinner_textfield_background_material = 0x7F070052;
    public static final int abc_switch_thumb_material = 0x7F070053;
    public static final int abc_switch_track_mtrl_alpha = 0x7F070054;
    public static final int abc_tab_indicator_material = 0x7F070055;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7F070056;
    public static final int abc_text_cursor_material = 0x7F070057;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7F070058;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7F070059;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7F07005A;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7F07005B;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7F07005C;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7F07005D;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7F07005E;
    public static final int abc_textfield_default_mtrl_alpha = 0x7F07005F;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7F070060;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7F070061;
    public static final int abc_textfield_search_material = 0x7F070062;
    public static final int abc_vector_test = 0x7F070063;
    /**
     * IDs only need to rise, not to be consecutive: after 0x7F070063 comes 0x7F070066. Code must
     * therefore never derive one ID from another by adding an offset, and must always name the
     * constant it wants.
     */
    public static final int avd_hide_password = 0x7F070066;
    public static final int avd_show_password = 0x7F070067;
    /**
     * Paired names for a normal and a pressed state get two independent IDs, 0x7F07006C and
     * 0x7F07006D. Choosing between them is left to whatever reads them, since this class only
     * supplies the numbers.
     */
    public static final int background_button_style_2_dark = 0x7F07006C;
    public static final int background_button_style_2_dark_pressed = 0x7F07006D;
    public static final int background_gray_circle = 0x7F07006E;
    public static final int background_selection_border_7dp = 0x7F070073;
    public static final int background_toast_green = 0x7F070075;
    public static final int background_toast_grey = 0x7F070076;
    public static final int background_toast_red = 0x7F070077;
    public static final int background_white_ripple_button_pressed = 0x7F070078;
    /**
     * The bg_ entries start at 0x7F07007C and keep the alphabetical rule. For example,
     * bg_dialog_onboarding_purple sorts before bg_dialog_purple, so it receives the lower ID,
     * 0x7F07007D against 0x7F07007E.
     */
    public static final int bg_dialog = 0x7F07007C;
    public static final int bg_dialog_onboarding_purple = 0x7F07007D;
    public static final int bg_dialog_purple = 0x7F07007E;
    public static final int bg_purple_gradient = 0x7F070083;
    public static final int bg_stars = 0x7F070087;
    public static final int bg_toast_purple = 0x7F070088;
    /**
     * The checked and unchecked states and the two animations between them are four separate IDs,
     * 0x7F07008A to 0x7F07008D. Swapping one for another compiles without complaint because all of
     * them are plain ints, so the compiler cannot catch a wrong choice.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7F07008A;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7F07008B;
    public static final int btn_checkbox_unchecked_mtrl = 0x7F07008C;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7F07008D;
    public static final int btn_radio_off_mtrl = 0x7F07008E;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7F07008F;
    public static final int btn_radio_on_mtrl = 0x7F070090;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7F070091;
    /**
     * Entries with the com_mixpanel_android, common_google_signin, design_, fui_ and mtrl_
     * prefixes share the same 0x7F07 range as every other drawable here. They are resolved through
     * the same lookup, and their IDs stay unique across all the groups.
     */
    public static final int com_mixpanel_android_close_new = 0x7F0700A5;
    public static final int com_mixpanel_android_logo = 0x7F0700A6;
    public static final int com_mixpanel_android_mini_inapp_rounded = 0x7F0700A7;
    public static final int common_full_open_on_phone = 0x7F0700A8;
    /**
     * The eighteen common_google_signin_btn_ constants cover icon and text forms, each in dark,
     * light and disabled variants. Every variant is its own ID; for example, the dark icon is
     * 0x7F0700A9 and the light icon is 0x7F0700AE.
     */
    public static final int common_google_signin_btn_icon_dark = 0x7F0700A9;
    public static final int common_google_signin_btn_icon_dark_focused = 0x7F0700AA;
    public static final int common_google_signin_btn_icon_dark_normal = 0x7F0700AB;
    public static final int common_google_signin_btn_icon_dark_normal_background = 0x7F0700AC;
    public static final int common_google_signin_btn_icon_disabled = 0x7F0700AD;
    public static final int common_google_signin_btn_icon_light = 0x7F0700AE;
    public static final int common_google_signin_btn_icon_light_focused = 0x7F0700AF;
    public static final int common_google_signin_btn_icon_light_normal = 0x7F0700B0;
    public static final int common_google_signin_btn_icon_light_normal_background = 0x7F0700B1;
    public static final int common_google_signin_btn_text_dark = 0x7F0700B2;
    public static final int common_google_signin_btn_text_dark_focused = 0x7F0700B3;
    public static final int common_google_signin_btn_text_dark_normal = 0x7F0700B4;
    public static final int common_google_signin_btn_text_dark_normal_background = 0x7F0700B5;
    public static final int common_google_signin_btn_text_disabled = 0x7F0700B6;
    public static final int common_google_signin_btn_text_light = 0x7F0700B7;
    public static final int common_google_signin_btn_text_light_focused = 0x7F0700B8;
    public static final int common_google_signin_btn_text_light_normal = 0x7F0700B9;
    public static final int common_google_signin_btn_text_light_normal_background = 0x7F0700BA;
    /**
     * The design_ entries run as one unbroken block from 0x7F0700BB to 0x7F0700C0, six IDs for six
     * names. The jump to 0x7F0700EB that follows again shows that neighbouring constants need not
     * differ by one.
     */
    public static final int design_bottom_navigation_item_background = 0x7F0700BB;
    public static final int design_fab_background = 0x7F0700BC;
    public static final int design_ic_visibility = 0x7F0700BD;
    public static final int design_ic_visibility_off = 0x7F0700BE;
    public static final int design_password_eye = 0x7F0700BF;
    public static final int design_snackbar_background = 0x7F0700C0;
    /**
     * The fui_ic_ icons, from 0x7F0700EB to 0x7F0700F5, and the fui_idp_button_background_
     * entries, from 0x7F0700F6 to 0x7F0700FF, form two consecutive runs of eleven and ten IDs. The
     * backgrounds come after the icons only because their names sort later.
     */
    public static final int fui_ic_anonymous_white_24dp = 0x7F0700EB;
    public static final int fui_ic_apple_white_24dp = 0x7F0700EC;
    public static final int fui_ic_check_circle_black_128dp = 0x7F0700ED;
    public static final int fui_ic_facebook_white_22dp = 0x7F0700EE;
    public static final int fui_ic_github_white_24dp = 0x7F0700EF;
    public static final int fui_ic_googleg_color_24dp = 0x7F0700F0;
    public static final int fui_ic_mail_white_24dp = 0x7F0700F1;
    public static final int fui_ic_microsoft_24dp = 0x7F0700F2;
    public static final int fui_ic_phone_white_24dp = 0x7F0700F3;
    public static final int fui_ic_twitter_bird_white_24dp = 0x7F0700F4;
    public static final int fui_ic_yahoo_24dp = 0x7F0700F5;
    public static final int fui_idp_button_background_anonymous = 0x7F0700F6;
    public static final int fui_idp_button_background_apple = 0x7F0700F7;
    public static final int fui_idp_button_background_email = 0x7F0700F8;
    public static final int fui_idp_button_background_facebook = 0x7F0700F9;
    public static final int fui_idp_button_background_github = 0x7F0700FA;
    public static final int fui_idp_button_background_google = 0x7F0700FB;
    public static final int fui_idp_button_background_microsoft = 0x7F0700FC;
    public static final int fui_idp_button_background_phone = 0x7F0700FD;
    public static final int fui_idp_button_background_twitter = 0x7F0700FE;
    public static final int fui_idp_button_background_yahoo = 0x7F0700FF;
    /**
     * Entry indices carry past 0xFF without touching the upper bytes. googleg_disabled_color_18
     * follows 0x7F0700FF as 0x7F070100, entry 256, because the entry field is 16 bits wide.
     */
    public static final int googleg_disabled_color_18 = 0x7F070100;
    public static final int googleg_standard_color_18 = 0x7F070101;
    /**
     * The ic_ icons take IDs from 0x7F070104 to 0x7F07016F. Within this block, paired names such
     * as ic_autoplay_off and ic_autoplay_on receive neighbouring values, 0x7F070109 and
     * 0x7F07010A.
     */
    public static final int ic_action_needed_dot = 0x7F070104;
    public static final int ic_action_next_purple = 0x7F070105;
    public static final int ic_arrow_back_20 = 0x7F070107;
    public static final int ic_arrow_back_padded = 0x7F070108;
    public static final int ic_autoplay_off = 0x7F070109;
    public static final int ic_autoplay_on = 0x7F07010A;
    public static final int ic_calendar_black_24dp = 0x7F07010E;
    public static final int ic_clear_black_24dp = 0x7F070112;
    public static final int ic_close = 0x7F070113;
    public static final int ic_download_empty = 0x7F070117;
    public static final int ic_edit_black_24dp = 0x7F07011E;
    /**
     * The empty and full hearts are two independent IDs, 0x7F07012A and 0x7F07012B. Any toggle
     * between them has to keep both constants and select one itself.
     */
    public static final int ic_heart_empty = 0x7F07012A;
    public static final int ic_heart_full = 0x7F07012B;
    public static final int ic_keyboard_arrow_left_black_24dp = 0x7F07012D;
    public static final int ic_keyboard_arrow_right_black_24dp = 0x7F07012E;
    public static final int ic_loop_on = 0x7F070134;
    public static final int ic_menu_arrow_down_black_24dp = 0x7F070137;
    public static final int ic_menu_arrow_up_black_24dp = 0x7F070138;
    public static final int ic_moon = 0x7F07013B;
    public static final int ic_mtrl_checked_circle = 0x7F07013E;
    public static final int ic_mtrl_chip_checked_black = 0x7F07013F;
    public static final int ic_mtrl_chip_checked_circle = 0x7F070140;
    public static final int ic_mtrl_chip_close_circle = 0x7F070141;
    public static final int ic_reward = 0x7F070157;
    /**
     * The disabled and enabled sleep-timer icons are adjacent at 0x7F070162 and 0x7F070163, since
     * their names sort next to each other.
     */
    public static final int ic_sleep_timer_disabled = 0x7F070162;
    public static final int ic_sleep_timer_enabled_full = 0x7F070163;
    public static final int ic_toast_checkmark = 0x7F07016E;
    public static final int ic_toast_error = 0x7F07016F;
    /**
     * Each md_ base name is followed directly by its _dark form. This happens because a name is
     * always shorter than its extended form and so sorts first; md_btn_selected, for example,
     * takes 0x7F070173 and its dark form takes 0x7F070174.
     */
    public static final int md_btn_selected = 0x7F070173;
    public static final int md_btn_selected_dark = 0x7F070174;
    public static final int md_btn_selector = 0x7F070175;
    public static final int md_btn_selector_dark = 0x7F070176;
    public static final int md_btn_shape = 0x7F070177;
    public static final int md_item_selected = 0x7F070178;
    public static final int md_item_selected_dark = 0x7F070179;
    public static final int md_item_selector = 0x7F07017A;
    public static final int md_item_selector_dark = 0x7F07017B;
    public static final int md_item_shape = 0x7F07017C;
    public static final int md_nav_back = 0x7F07017D;
    public static final int md_transparent = 0x7F07017E;
    /**
     * The mtrl_ entries from 0x7F07017F to 0x7F070187 come after md_, because "md" sorts before
     * "mtrl". The order of the IDs follows the names and not the visual grouping of the drawables.
     */
    public static final int mtrl_dialog_background = 0x7F07017F;
    public static final int mtrl_dropdown_arrow = 0x7F070180;
    public static final int mtrl_ic_arrow_drop_down = 0x7F070181;
    public static final int mtrl_ic_arrow_drop_up = 0x7F070182;
    public static final int mtrl_ic_cancel = 0x7F070183;
    public static final int mtrl_ic_error = 0x7F070184;
    public static final int mtrl_popupmenu_background = 0x7F070185;
    public static final int mtrl_popupmenu_background_dark = 0x7F070186;
    public static final int mtrl_tabs_default_indicator = 0x7F070187;
    public static final int navigation_empty_icon = 0x7F070188;
    /**
     * The notification_ entries, 0x7F070189 to 0x7F070196, keep normal, low and pressed variants
     * as separate IDs. For example, notification_bg_low_normal is 0x7F07018C and
     * notification_bg_low_pressed is 0x7F07018D.
     */
    public static final int notification_action_background = 0x7F070189;
    public static final int notification_bg = 0x7F07018A;
    public static final int notification_bg_low = 0x7F07018B;
    public static final int notification_bg_low_normal = 0x7F07018C;
    public static final int notification_bg_low_pressed = 0x7F07018D;
    public static final int notification_bg_normal = 0x7F07018E;
    public static final int notification_bg_normal_pressed = 0x7F07018F;
    public static final int notification_icon_background = 0x7F070191;
    public static final int notification_small_icon = 0x7F070193;
    public static final int notification_template_icon_bg = 0x7F070194;
    public static final int notification_template_icon_low_bg = 0x7F070195;
    public static final int notification_tile_bg = 0x7F070196;
    public static final int notify_panel_notification_icon_bg = 0x7F070197;
    /**
     * A single ID with nothing to pair it with. Any image that replaces it at run time is handled
     * outside this class, which only names the resource.
     */
    public static final int placeholder_user_profile_image = 0x7F070199;
    public static final int splash_screen = 0x7F07019D;
    public static final int stars = 0x7F07019E;
    /**
     * The stateful_background_ constants form one run from 0x7F0701A0 to 0x7F0701A6. Each one is
     * its own resource ID, separate from the background_ constants above whose names look similar.
     */
    public static final int stateful_background_button_style_1 = 0x7F0701A0;
    public static final int stateful_background_button_style_2 = 0x7F0701A1;
    public static final int stateful_background_button_style_2_dark = 0x7F0701A2;
    public static final int stateful_background_primary = 0x7F0701A4;
    public static final int stateful_background_white_ripple = 0x7F0701A5;
    public static final int stateful_background_white_ripple_circle = 0x7F0701A6;
    /**
     * Kept in sorted position like every other entry, so its presence shifts nothing that follows.
     * tingles_logo_stars still lands at 0x7F0701A8.
     */
    public static final int test_custom_background = 0x7F0701A7;
    public static final int tingles_logo_stars = 0x7F0701A8;
    public static final int tooltip_frame_dark = 0x7F0701A9;
    /**
     * The last and highest ID in the class, 0x7F0701AA. Any newly added name must keep both the
     * alphabetical order and the strictly rising values above.
     */
    public static final int tooltip_frame_light = 0x7F0701AA;

    /**
     * Private and empty, so the class cannot be instantiated. Every member is static and needs no
     * instance.
     */
    private R$drawable() {
    }
}
