/*
 * Maps drawable resource names to fixed int identifiers, one public static final int per name,
 * with no methods and no state beyond the values themselves. The names appear in alphabetical
 * order and the values rise strictly with them, from 2131230841 at the top to 2131231942 at the
 * bottom, so no two fields share a value. Each field is a constant variable, so javac copies its
 * value into any class that reads it, and such a class keeps the old number until it is recompiled
 * against an edited value. Being constants, the fields can also serve as switch case labels and as
 * annotation arguments.
 */
package com.google.android.material;

/**
 * The class is final, so it cannot be subclassed, but it declares no constructor, so Java supplies
 * the implicit public one; an instance would carry nothing, since every member is static.
 */
public final class R$drawable {
  /**
   * Start of an unbroken run: from here down to abc_vector_test each value is exactly one above
   * the previous one, 2131230841 through 2131230919, which is 79 names with no free integer
   * between them, so a name slotted into the middle of this run cannot get its own value without
   * renumbering the names after it.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230841;
  
  public static final int abc_action_bar_item_background_material = 2131230842;
  
  public static final int abc_btn_borderless_material = 2131230843;
  
  public static final int abc_btn_check_material = 2131230844;
  
  /**
   * Names that differ only by a suffix, as this one does from abc_btn_check_material, are still
   * separate constants: 2131230845 against 2131230844, and comparing ids with == tells them apart
   * only because no two values in the class are equal.
   */
  public static final int abc_btn_check_material_anim = 2131230845;
  
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230846;
  
  public static final int abc_btn_check_to_on_mtrl_015 = 2131230847;
  
  public static final int abc_btn_colored_material = 2131230848;
  
  public static final int abc_btn_default_mtrl_shape = 2131230849;
  
  public static final int abc_btn_radio_material = 2131230850;
  
  public static final int abc_btn_radio_material_anim = 2131230851;
  
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230852;
  
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230853;
  
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230854;
  
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230855;
  
  public static final int abc_cab_background_internal_bg = 2131230856;
  
  public static final int abc_cab_background_top_material = 2131230857;
  
  public static final int abc_cab_background_top_mtrl_alpha = 2131230858;
  
  public static final int abc_control_background_material = 2131230859;
  
  public static final int abc_dialog_material_background = 2131230860;
  
  public static final int abc_edit_text_material = 2131230861;
  
  public static final int abc_ic_ab_back_material = 2131230862;
  
  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230863;
  
  public static final int abc_ic_clear_material = 2131230864;
  
  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230865;
  
  public static final int abc_ic_go_search_api_material = 2131230866;
  
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230867;
  
  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230868;
  
  public static final int abc_ic_menu_overflow_material = 2131230869;
  
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230870;
  
  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230871;
  
  public static final int abc_ic_menu_share_mtrl_alpha = 2131230872;
  
  public static final int abc_ic_search_api_material = 2131230873;
  
  public static final int abc_ic_voice_search_api_material = 2131230874;
  
  public static final int abc_item_background_holo_dark = 2131230875;
  
  public static final int abc_item_background_holo_light = 2131230876;
  
  public static final int abc_list_divider_material = 2131230877;
  
  public static final int abc_list_divider_mtrl_alpha = 2131230878;
  
  public static final int abc_list_focused_holo = 2131230879;
  
  public static final int abc_list_longpressed_holo = 2131230880;
  
  public static final int abc_list_pressed_holo_dark = 2131230881;
  
  public static final int abc_list_pressed_holo_light = 2131230882;
  
  public static final int abc_list_selector_background_transition_holo_dark = 2131230883;
  
  public static final int abc_list_selector_background_transition_holo_light = 2131230884;
  
  public static final int abc_list_selector_disabled_holo_dark = 2131230885;
  
  public static final int abc_list_selector_disabled_holo_light = 2131230886;
  
  public static final int abc_list_selector_holo_dark = 2131230887;
  
  public static final int abc_list_selector_holo_light = 2131230888;
  
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230889;
  
  public static final int abc_popup_background_mtrl_mult = 2131230890;
  
  public static final int abc_ratingbar_indicator_material = 2131230891;
  
  public static final int abc_ratingbar_material = 2131230892;
  
  public static final int abc_ratingbar_small_material = 2131230893;
  
  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230894;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230895;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230896;
  
  public static final int abc_scrubber_primary_mtrl_alpha = 2131230897;
  
  public static final int abc_scrubber_track_mtrl_alpha = 2131230898;
  
  public static final int abc_seekbar_thumb_material = 2131230899;
  
  public static final int abc_seekbar_tick_mark_material = 2131230900;
  
  public static final int abc_seekbar_track_material = 2131230901;
  
  public static final int abc_spinner_mtrl_am_alpha = 2131230902;
  
  public static final int abc_spinner_textfield_background_material = 2131230903;
  
  public static final int abc_star_black_48dp = 2131230904;
  
  public static final int abc_star_half_black_48dp = 2131230905;
  
  public static final int abc_switch_thumb_material = 2131230906;
  
  public static final int abc_switch_track_mtrl_alpha = 2131230907;
  
  public static final int abc_tab_indicator_material = 2131230908;
  
  public static final int abc_tab_indicator_mtrl_alpha = 2131230909;
  
  public static final int abc_text_cursor_material = 2131230910;
  
  public static final int abc_text_select_handle_left_mtrl = 2131230911;
  
  public static final int abc_text_select_handle_middle_mtrl = 2131230912;
  
  public static final int abc_text_select_handle_right_mtrl = 2131230913;
  
  public static final int abc_textfield_activated_mtrl_alpha = 2131230914;
  
  public static final int abc_textfield_default_mtrl_alpha = 2131230915;
  
  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230916;
  
  public static final int abc_textfield_search_default_mtrl_alpha = 2131230917;
  
  public static final int abc_textfield_search_material = 2131230918;
  
  /**
   * Last value of the opening run; the next constant jumps by 29, from 2131230919 to 2131230948,
   * so the values here are ordered but not contiguous, and one constant cannot be derived from
   * another by adding an offset.
   */
  public static final int abc_vector_test = 2131230919;
  
  public static final int avd_hide_password = 2131230948;
  
  public static final int avd_show_password = 2131230949;
  
  /**
   * Eight consecutive values, 2131230958 through 2131230965, follow a gap of 8 after
   * avd_show_password; any relation between a state name and its animation name exists only in the
   * names, since an int id carries no link to any other id.
   */
  public static final int btn_checkbox_checked_mtrl = 2131230958;
  
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230959;
  
  public static final int btn_checkbox_unchecked_mtrl = 2131230960;
  
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230961;
  
  public static final int btn_radio_off_mtrl = 2131230962;
  
  public static final int btn_radio_off_to_on_mtrl_animation = 2131230963;
  
  public static final int btn_radio_on_mtrl = 2131230964;
  
  public static final int btn_radio_on_to_off_mtrl_animation = 2131230965;
  
  /**
   * The values jump by 285 here, from 2131230965 to 2131231250, then climb by one for five names
   * ending at 2131231254.
   */
  public static final int design_fab_background = 2131231250;
  
  public static final int design_ic_visibility = 2131231251;
  
  public static final int design_ic_visibility_off = 2131231252;
  
  public static final int design_password_eye = 2131231253;
  
  public static final int design_snackbar_background = 2131231254;
  
  /**
   * These ids are spaced unevenly, 2131231336, then 2131231350 and 2131231351, then 2131231419, so
   * a name's neighbours in this list are not its numeric neighbours and each drawable must be
   * named by its exact constant.
   */
  public static final int ic_arrow_back_black_24 = 2131231336;
  
  public static final int ic_clear_black_24 = 2131231350;
  
  public static final int ic_clock_black_24dp = 2131231351;
  
  public static final int ic_keyboard_black_24dp = 2131231419;
  
  /**
   * Three consecutive values, 2131231432 to 2131231434, followed by a jump of 176 to
   * ic_mtrl_checked_circle at 2131231610.
   */
  public static final int ic_m3_chip_check = 2131231432;
  
  public static final int ic_m3_chip_checked_circle = 2131231433;
  
  public static final int ic_m3_chip_close = 2131231434;
  
  /**
   * Four consecutive values, 2131231610 to 2131231613, and then a gap of 34 to ic_search_black_24.
   */
  public static final int ic_mtrl_checked_circle = 2131231610;
  
  public static final int ic_mtrl_chip_checked_black = 2131231611;
  
  public static final int ic_mtrl_chip_checked_circle = 2131231612;
  
  public static final int ic_mtrl_chip_close_circle = 2131231613;
  
  public static final int ic_search_black_24 = 2131231647;
  
  /**
   * Eleven consecutive values, 2131231725 through 2131231735, covering every m3_ name in the
   * class.
   */
  public static final int m3_appbar_background = 2131231725;
  
  public static final int m3_avd_hide_password = 2131231726;
  
  public static final int m3_avd_show_password = 2131231727;
  
  public static final int m3_password_eye = 2131231728;
  
  public static final int m3_popupmenu_background_overlay = 2131231729;
  
  public static final int m3_radiobutton_ripple = 2131231730;
  
  public static final int m3_selection_control_ripple = 2131231731;
  
  public static final int m3_tabs_background = 2131231732;
  
  public static final int m3_tabs_line_indicator = 2131231733;
  
  public static final int m3_tabs_rounded_line_indicator = 2131231734;
  
  public static final int m3_tabs_transparent_background = 2131231735;
  
  /**
   * Ten consecutive values, 2131231770 through 2131231779, covering every material_ name in the
   * class.
   */
  public static final int material_cursor_drawable = 2131231770;
  
  public static final int material_ic_calendar_black_24dp = 2131231771;
  
  public static final int material_ic_clear_black_24dp = 2131231772;
  
  public static final int material_ic_edit_black_24dp = 2131231773;
  
  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231774;
  
  public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231775;
  
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231776;
  
  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231777;
  
  public static final int material_ic_menu_arrow_down_black_24dp = 2131231778;
  
  public static final int material_ic_menu_arrow_up_black_24dp = 2131231779;
  
  /**
   * The longest run after the opening one: 37 names from 2131231808 to 2131231844, each one above
   * the last, which carries the same constraint as the first run on inserting a name between
   * existing entries.
   */
  public static final int mtrl_bottomsheet_drag_handle = 2131231808;
  
  public static final int mtrl_checkbox_button = 2131231809;
  
  public static final int mtrl_checkbox_button_checked_unchecked = 2131231810;
  
  public static final int mtrl_checkbox_button_icon = 2131231811;
  
  public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131231812;
  
  public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131231813;
  
  public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131231814;
  
  public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231815;
  
  public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131231816;
  
  public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231817;
  
  public static final int mtrl_checkbox_button_unchecked_checked = 2131231818;
  
  public static final int mtrl_dialog_background = 2131231819;
  
  public static final int mtrl_dropdown_arrow = 2131231820;
  
  public static final int mtrl_ic_arrow_drop_down = 2131231821;
  
  public static final int mtrl_ic_arrow_drop_up = 2131231822;
  
  public static final int mtrl_ic_cancel = 2131231823;
  
  public static final int mtrl_ic_check_mark = 2131231824;
  
  public static final int mtrl_ic_checkbox_checked = 2131231825;
  
  public static final int mtrl_ic_checkbox_unchecked = 2131231826;
  
  public static final int mtrl_ic_error = 2131231827;
  
  public static final int mtrl_ic_indeterminate = 2131231828;
  
  public static final int mtrl_navigation_bar_item_background = 2131231829;
  
  public static final int mtrl_popupmenu_background = 2131231830;
  
  public static final int mtrl_popupmenu_background_overlay = 2131231831;
  
  public static final int mtrl_switch_thumb = 2131231832;
  
  public static final int mtrl_switch_thumb_checked = 2131231833;
  
  public static final int mtrl_switch_thumb_checked_pressed = 2131231834;
  
  public static final int mtrl_switch_thumb_checked_unchecked = 2131231835;
  
  public static final int mtrl_switch_thumb_pressed = 2131231836;
  
  public static final int mtrl_switch_thumb_pressed_checked = 2131231837;
  
  public static final int mtrl_switch_thumb_pressed_unchecked = 2131231838;
  
  public static final int mtrl_switch_thumb_unchecked = 2131231839;
  
  public static final int mtrl_switch_thumb_unchecked_checked = 2131231840;
  
  public static final int mtrl_switch_thumb_unchecked_pressed = 2131231841;
  
  public static final int mtrl_switch_track = 2131231842;
  
  public static final int mtrl_switch_track_decoration = 2131231843;
  
  public static final int mtrl_tabs_default_indicator = 2131231844;
  
  /**
   * Stands alone at 2131231848, four above the end of the previous run, with a gap of seven before
   * the next name.
   */
  public static final int navigation_empty_icon = 2131231848;
  
  /**
   * Eight consecutive values, 2131231855 through 2131231862; the series then skips two numbers and
   * resumes at 2131231865 with notification_template_icon_bg.
   */
  public static final int notification_action_background = 2131231855;
  
  public static final int notification_bg = 2131231856;
  
  public static final int notification_bg_low = 2131231857;
  
  public static final int notification_bg_low_normal = 2131231858;
  
  public static final int notification_bg_low_pressed = 2131231859;
  
  public static final int notification_bg_normal = 2131231860;
  
  public static final int notification_bg_normal_pressed = 2131231861;
  
  public static final int notification_icon_background = 2131231862;
  
  /**
   * Four consecutive values, 2131231865 through 2131231868, closing the notification group.
   */
  public static final int notification_template_icon_bg = 2131231865;
  
  public static final int notification_template_icon_low_bg = 2131231866;
  
  public static final int notification_tile_bg = 2131231867;
  
  public static final int notify_panel_notification_icon_bg = 2131231868;
  
  /**
   * Value 2131231939, after a gap of 71; the next field skips 2131231940 and takes 2131231941.
   */
  public static final int test_level_drawable = 2131231939;
  
  public static final int tooltip_frame_dark = 2131231941;
  
  /**
   * Highest value in the class, 2131231942; any name that sorts after tooltip_frame_light would
   * need a larger value to keep the ascending order that holds for every field above.
   */
  public static final int tooltip_frame_light = 2131231942;
}
