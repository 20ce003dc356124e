/*
 * Maps drawable resource names to fixed int IDs, held as public static final fields that other
 * code reads by name. All but one field are compile-time constants, so any class that reads them
 * gets the value copied in when that class is compiled, and changing a number here only reaches
 * such classes once they are rebuilt. The field ic_teaser_photoupload_white_96dp is instead a
 * blank final set in the static initializer at the end, so it is read from this class at run time,
 * and the first such read triggers initialization of this class. Every value shares the upper half
 * 0x7f08, and the values rise in the same order as the names, in contiguous runs separated by
 * gaps. There are no methods and no mutable state, so no call order matters.
 */
package com.meltarix.android.pcl;

/**
 * Final and made up only of static fields, so code reads every ID from the class itself and
 * nothing depends on an instance.
 */
public final class R$drawable {
    /**
     * Starts the largest contiguous run: from 0x7f080079 through 0x7f0800c7 on the abc_ line at
     * the end, each value is one more than the one before, which makes 0xc7 - 0x79 + 1 = 79
     * fields.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080079;
    public static final int abc_action_bar_item_background_material = 0x7f08007a;
    public static final int abc_btn_borderless_material = 0x7f08007b;
    public static final int abc_btn_check_material = 0x7f08007c;
    public static final int abc_btn_check_material_anim = 0x7f08007d;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08007e;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08007f;
    public static final int abc_btn_colored_material = 0x7f080080;
    public static final int abc_btn_default_mtrl_shape = 0x7f080081;
    public static final int abc_btn_radio_material = 0x7f080082;
    public static final int abc_btn_radio_material_anim = 0x7f080083;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080084;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080085;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080086;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080087;
    public static final int abc_cab_background_internal_bg = 0x7f080088;
    public static final int abc_cab_background_top_material = 0x7f080089;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f08008a;
    public static final int abc_control_background_material = 0x7f08008b;
    public static final int abc_dialog_material_background = 0x7f08008c;
    public static final int abc_edit_text_material = 0x7f08008d;
    public static final int abc_ic_ab_back_material = 0x7f08008e;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08008f;
    public static final int abc_ic_clear_material = 0x7f080090;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080091;
    public static final int abc_ic_go_search_api_material = 0x7f080092;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080093;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080094;
    public static final int abc_ic_menu_overflow_material = 0x7f080095;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080096;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080097;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080098;
    public static final int abc_ic_search_api_material = 0x7f080099;
    public static final int abc_ic_voice_search_api_material = 0x7f08009a;
    public static final int abc_item_background_holo_dark = 0x7f08009b;
    public static final int abc_item_background_holo_light = 0x7f08009c;
    public static final int abc_list_divider_material = 0x7f08009d;
    public static final int abc_list_divider_mtrl_alpha = 0x7f08009e;
    public static final int abc_list_focused_holo = 0x7f08009f;
    public static final int abc_list_longpressed_holo = 0x7f0800a0;
    public static final int abc_list_pressed_holo_dark = 0x7f0800a1;
    public static final int abc_list_pressed_holo_light = 0x7f0800a2;
    /**
     * Names can be long, but the value is still just an int, so renaming a field changes nothing
     * at run time and only breaks source that refers to it by the old name.
     */
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f0800a3;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f0800a4;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f0800a5;
    public static final int abc_list_selector_disabled_holo_light = 0x7f0800a6;
    public static final int abc_list_selector_holo_dark = 0x7f0800a7;
    public static final int abc_list_selector_holo_light = 0x7f0800a8;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f0800a9;
    public static final int abc_popup_background_mtrl_mult = 0x7f0800aa;
    public static final int abc_ratingbar_indicator_material = 0x7f0800ab;
    public static final int abc_ratingbar_material = 0x7f0800ac;
    public static final int abc_ratingbar_small_material = 0x7f0800ad;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f0800ae;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f0800af;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f0800b0;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f0800b1;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f0800b2;
    public static final int abc_seekbar_thumb_material = 0x7f0800b3;
    public static final int abc_seekbar_tick_mark_material = 0x7f0800b4;
    public static final int abc_seekbar_track_material = 0x7f0800b5;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f0800b6;
    public static final int abc_spinner_textfield_background_material = 0x7f0800b7;
    public static final int abc_star_black_48dp = 0x7f0800b8;
    public static final int abc_star_half_black_48dp = 0x7f0800b9;
    public static final int abc_switch_thumb_material = 0x7f0800ba;
    public static final int abc_switch_track_mtrl_alpha = 0x7f0800bb;
    public static final int abc_tab_indicator_material = 0x7f0800bc;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f0800bd;
    public static final int abc_text_cursor_material = 0x7f0800be;
    public static final int abc_text_select_handle_left_mtrl = 0x7f0800bf;
    public static final int abc_text_select_handle_middle_mtrl = 0x7f0800c0;
    public static final int abc_text_select_handle_right_mtrl = 0x7f0800c1;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f0800c2;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f0800c3;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f0800c4;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f0800c5;
    public static final int abc_textfield_search_material = 0x7f0800c6;
    /**
     * Last value of the abc_ run; the next field jumps to 0x7f0800e4, so an ID must never be
     * worked out by adding an offset to a neighbouring one.
     */
    public static final int abc_vector_test = 0x7f0800c7;
    /**
     * The gap before this value is 0xe4 - 0xc7 = 0x1d, that is 29 unused numbers within this
     * class, and these two avd_ fields then take consecutive values.
     */
    public static final int avd_hide_password = 0x7f0800e4;
    public static final int avd_show_password = 0x7f0800e5;
    /**
     * Eight btn_ fields follow, contiguous from 0x7f0800ee to 0x7f0800f5, after another gap that
     * starts right after 0x7f0800e5.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f0800ee;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800ef;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f0800f0;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800f1;
    public static final int btn_radio_off_mtrl = 0x7f0800f2;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800f3;
    public static final int btn_radio_on_mtrl = 0x7f0800f4;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800f5;
    /**
     * Here the numbers jump from 0x7f0800f5 to 0x7f080212, a gap of 0x11d or 285, and then the
     * five design_ fields run contiguously to 0x7f080216.
     */
    public static final int design_fab_background = 0x7f080212;
    public static final int design_ic_visibility = 0x7f080213;
    public static final int design_ic_visibility_off = 0x7f080214;
    public static final int design_password_eye = 0x7f080215;
    public static final int design_snackbar_background = 0x7f080216;
    /**
     * The ic_ fields are mostly not contiguous: 0x7f080268 is followed by 0x7f080276, and later
     * 0x7f0802bb by 0x7f0802c8, so only the short runs within this group step by one.
     */
    public static final int ic_arrow_back_black_24 = 0x7f080268;
    public static final int ic_clear_black_24 = 0x7f080276;
    public static final int ic_clock_black_24dp = 0x7f080277;
    public static final int ic_close_black_24dp = 0x7f080278;
    public static final int ic_close_white_24dp = 0x7f080279;
    public static final int ic_keyboard_black_24dp = 0x7f0802bb;
    public static final int ic_m3_chip_check = 0x7f0802c8;
    public static final int ic_m3_chip_checked_circle = 0x7f0802c9;
    public static final int ic_m3_chip_close = 0x7f0802ca;
    public static final int ic_mtrl_checked_circle = 0x7f08037a;
    public static final int ic_mtrl_chip_checked_black = 0x7f08037b;
    public static final int ic_mtrl_chip_checked_circle = 0x7f08037c;
    public static final int ic_mtrl_chip_close_circle = 0x7f08037d;
    public static final int ic_search_black_24 = 0x7f08039f;
    /**
     * A blank final with no initializer here; Java requires exactly one assignment, which the
     * static block below makes, so giving it a value on this line as well would not compile.
     * Because it is not a constant expression, it cannot serve as a switch case label, and readers
     * see its value only after this class has been initialized.
     */
    public static final int ic_teaser_photoupload_white_96dp;
    /**
     * The m3_ run takes 11 consecutive values from 0x7f0803ed to 0x7f0803f7, continuing the rising
     * order after the 0x7f0803b8 held by the field above.
     */
    public static final int m3_appbar_background = 0x7f0803ed;
    public static final int m3_avd_hide_password = 0x7f0803ee;
    public static final int m3_avd_show_password = 0x7f0803ef;
    public static final int m3_password_eye = 0x7f0803f0;
    public static final int m3_popupmenu_background_overlay = 0x7f0803f1;
    public static final int m3_radiobutton_ripple = 0x7f0803f2;
    public static final int m3_selection_control_ripple = 0x7f0803f3;
    public static final int m3_tabs_background = 0x7f0803f4;
    public static final int m3_tabs_line_indicator = 0x7f0803f5;
    public static final int m3_tabs_rounded_line_indicator = 0x7f0803f6;
    public static final int m3_tabs_transparent_background = 0x7f0803f7;
    /**
     * Ten material_ fields run contiguously from 0x7f08041a to 0x7f080423, each one more than the
     * last.
     */
    public static final int material_cursor_drawable = 0x7f08041a;
    public static final int material_ic_calendar_black_24dp = 0x7f08041b;
    public static final int material_ic_clear_black_24dp = 0x7f08041c;
    public static final int material_ic_edit_black_24dp = 0x7f08041d;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f08041e;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f08041f;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080420;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080421;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080422;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080423;
    /**
     * The mtrl_ group is the second largest contiguous run: 0x7f080440 through 0x7f080464, so
     * 0x464 - 0x440 + 1 = 37 fields with no gaps between them.
     */
    public static final int mtrl_bottomsheet_drag_handle = 0x7f080440;
    public static final int mtrl_checkbox_button = 0x7f080441;
    public static final int mtrl_checkbox_button_checked_unchecked = 0x7f080442;
    public static final int mtrl_checkbox_button_icon = 0x7f080443;
    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f080444;
    public static final int mtrl_checkbox_button_icon_checked_unchecked = 0x7f080445;
    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f080446;
    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f080447;
    public static final int mtrl_checkbox_button_icon_unchecked_checked = 0x7f080448;
    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f080449;
    public static final int mtrl_checkbox_button_unchecked_checked = 0x7f08044a;
    public static final int mtrl_dialog_background = 0x7f08044b;
    public static final int mtrl_dropdown_arrow = 0x7f08044c;
    public static final int mtrl_ic_arrow_drop_down = 0x7f08044d;
    public static final int mtrl_ic_arrow_drop_up = 0x7f08044e;
    public static final int mtrl_ic_cancel = 0x7f08044f;
    public static final int mtrl_ic_check_mark = 0x7f080450;
    public static final int mtrl_ic_checkbox_checked = 0x7f080451;
    public static final int mtrl_ic_checkbox_unchecked = 0x7f080452;
    public static final int mtrl_ic_error = 0x7f080453;
    public static final int mtrl_ic_indeterminate = 0x7f080454;
    public static final int mtrl_navigation_bar_item_background = 0x7f080455;
    public static final int mtrl_popupmenu_background = 0x7f080456;
    public static final int mtrl_popupmenu_background_overlay = 0x7f080457;
    /**
     * Each of these ten switch-thumb names keeps its own distinct value, and no value appears
     * twice in this class, so two fields never stand for the same ID.
     */
    public static final int mtrl_switch_thumb = 0x7f080458;
    public static final int mtrl_switch_thumb_checked = 0x7f080459;
    public static final int mtrl_switch_thumb_checked_pressed = 0x7f08045a;
    public static final int mtrl_switch_thumb_checked_unchecked = 0x7f08045b;
    public static final int mtrl_switch_thumb_pressed = 0x7f08045c;
    public static final int mtrl_switch_thumb_pressed_checked = 0x7f08045d;
    public static final int mtrl_switch_thumb_pressed_unchecked = 0x7f08045e;
    public static final int mtrl_switch_thumb_unchecked = 0x7f08045f;
    public static final int mtrl_switch_thumb_unchecked_checked = 0x7f080460;
    public static final int mtrl_switch_thumb_unchecked_pressed = 0x7f080461;
    public static final int mtrl_switch_track = 0x7f080462;
    public static final int mtrl_switch_track_decoration = 0x7f080463;
    public static final int mtrl_tabs_default_indicator = 0x7f080464;
    /**
     * After 0x7f080464 the numbers skip three values to 0x7f080468, and the notification_ run that
     * follows resumes at 0x7f08046f.
     */
    public static final int navigation_empty_icon = 0x7f080468;
    public static final int notification_action_background = 0x7f08046f;
    public static final int notification_bg = 0x7f080470;
    public static final int notification_bg_low = 0x7f080471;
    public static final int notification_bg_low_normal = 0x7f080472;
    public static final int notification_bg_low_pressed = 0x7f080473;
    public static final int notification_bg_normal = 0x7f080474;
    public static final int notification_bg_normal_pressed = 0x7f080475;
    public static final int notification_icon_background = 0x7f080476;
    /**
     * The notification fields break here: 0x7f080476 on the line above is followed by 0x7f080479,
     * leaving two values out, then the run continues to 0x7f08047c.
     */
    public static final int notification_template_icon_bg = 0x7f080479;
    public static final int notification_template_icon_low_bg = 0x7f08047a;
    public static final int notification_tile_bg = 0x7f08047b;
    public static final int notify_panel_notification_icon_bg = 0x7f08047c;
    public static final int popup_hint_background_bubble = 0x7f080485;
    public static final int popup_hint_new_background = 0x7f080486;
    public static final int popup_hint_peak = 0x7f080487;
    /**
     * The last fields are sparse: 0x7f0804c3, then 0x7f0804c5 and 0x7f0804c6, with 0x7f0804c4 not
     * used by any field here.
     */
    public static final int test_level_drawable = 0x7f0804c3;
    public static final int tooltip_frame_dark = 0x7f0804c5;
    public static final int tooltip_frame_light = 0x7f0804c6;

    static {
        // Runs once, when the class is initialized, and is the only assignment to this blank
        // final; 0x7f0803b8 lies between 0x7f08039f on the field before it and 0x7f0803ed on the
        // field after, so the rising order of values still matches the order of names.
        ic_teaser_photoupload_white_96dp = 0x7f0803b8;
    }
}
