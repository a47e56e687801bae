/*
 * Holds a fixed table of int identifiers for drawables, one public static final field per name,
 * with no behaviour of its own: callers read the fields directly and nothing is computed at run
 * time. The 1482 values run consecutively from 0x7f07006b to 0x7f070634, each exactly one greater
 * than the field before it, so no two names share a value. Names appear in lexicographic order,
 * which is why vday10 sits between vday1 and vday2. Because every field is a compile-time
 * constant, the Java compiler copies each value into the classes that use it, so a changed value
 * reaches callers only once they are recompiled.
 */
package app.res;

/**
 * Drawable resource IDs.
 */
public final class DrawableIds {

    /**
     * The private constructor and the final class together leave this type as a holder of
     * constants only. Code outside it cannot create an instance or subclass it, and every member
     * is static, so callers write DrawableIds.someName and never need an object.
     */
    private DrawableIds() {}


    /**
     * First entry of the run, at index 0. The index of any field is its value minus 0x7f07006b;
     * for example, about_me at 0x7f0700ba has index 0xba - 0x6b = 186 - 107 = 79. All values share
     * the upper sixteen bits 0x7f07 and differ only in the lower half. Being constant expressions,
     * the fields may also serve as case labels in a switch on an int.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f07006b;

    public static final int abc_action_bar_item_background_material = 0x7f07006c;

    public static final int abc_btn_borderless_material = 0x7f07006d;

    public static final int abc_btn_check_material = 0x7f07006e;

    public static final int abc_btn_check_material_anim = 0x7f07006f;

    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f070070;

    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f070071;

    public static final int abc_btn_colored_material = 0x7f070072;

    public static final int abc_btn_default_mtrl_shape = 0x7f070073;

    public static final int abc_btn_radio_material = 0x7f070074;

    public static final int abc_btn_radio_material_anim = 0x7f070075;

    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070076;

    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070077;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070078;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070079;

    public static final int abc_cab_background_internal_bg = 0x7f07007a;

    public static final int abc_cab_background_top_material = 0x7f07007b;

    public static final int abc_cab_background_top_mtrl_alpha = 0x7f07007c;

    public static final int abc_control_background_material = 0x7f07007d;

    public static final int abc_dialog_material_background = 0x7f07007e;

    public static final int abc_edit_text_material = 0x7f07007f;

    public static final int abc_ic_ab_back_material = 0x7f070080;

    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f070081;

    public static final int abc_ic_clear_material = 0x7f070082;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f070083;

    public static final int abc_ic_go_search_api_material = 0x7f070084;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070085;

    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070086;

    public static final int abc_ic_menu_overflow_material = 0x7f070087;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070088;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070089;

    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f07008a;

    public static final int abc_ic_search_api_material = 0x7f07008b;

    public static final int abc_ic_voice_search_api_material = 0x7f07008c;

    public static final int abc_item_background_holo_dark = 0x7f07008d;

    public static final int abc_item_background_holo_light = 0x7f07008e;

    public static final int abc_list_divider_material = 0x7f07008f;

    public static final int abc_list_divider_mtrl_alpha = 0x7f070090;

    public static final int abc_list_focused_holo = 0x7f070091;

    public static final int abc_list_longpressed_holo = 0x7f070092;

    public static final int abc_list_pressed_holo_dark = 0x7f070093;

    public static final int abc_list_pressed_holo_light = 0x7f070094;

    public static final int abc_list_selector_background_transition_holo_dark = 0x7f070095;

    public static final int abc_list_selector_background_transition_holo_light = 0x7f070096;

    public static final int abc_list_selector_disabled_holo_dark = 0x7f070097;

    public static final int abc_list_selector_disabled_holo_light = 0x7f070098;

    public static final int abc_list_selector_holo_dark = 0x7f070099;

    public static final int abc_list_selector_holo_light = 0x7f07009a;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f07009b;

    public static final int abc_popup_background_mtrl_mult = 0x7f07009c;

    public static final int abc_ratingbar_indicator_material = 0x7f07009d;

    public static final int abc_ratingbar_material = 0x7f07009e;

    public static final int abc_ratingbar_small_material = 0x7f07009f;

    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f0700a0;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f0700a1;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f0700a2;

    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f0700a3;

    public static final int abc_scrubber_track_mtrl_alpha = 0x7f0700a4;

    public static final int abc_seekbar_thumb_material = 0x7f0700a5;

    public static final int abc_seekbar_tick_mark_material = 0x7f0700a6;

    public static final int abc_seekbar_track_material = 0x7f0700a7;

    public static final int abc_spinner_mtrl_am_alpha = 0x7f0700a8;

    public static final int abc_spinner_textfield_background_material = 0x7f0700a9;

    public static final int abc_star_black_48dp = 0x7f0700aa;

    public static final int abc_star_half_black_48dp = 0x7f0700ab;

    public static final int abc_switch_thumb_material = 0x7f0700ac;

    public static final int abc_switch_track_mtrl_alpha = 0x7f0700ad;

    public static final int abc_tab_indicator_material = 0x7f0700ae;

    public static final int abc_tab_indicator_mtrl_alpha = 0x7f0700af;

    public static final int abc_text_cursor_material = 0x7f0700b0;

    public static final int abc_text_select_handle_left_mtrl = 0x7f0700b1;

    public static final int abc_text_select_handle_middle_mtrl = 0x7f0700b2;

    public static final int abc_text_select_handle_right_mtrl = 0x7f0700b3;

    public static final int abc_textfield_activated_mtrl_alpha = 0x7f0700b4;

    public static final int abc_textfield_default_mtrl_alpha = 0x7f0700b5;

    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f0700b6;

    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f0700b7;

    public static final int abc_textfield_search_material = 0x7f0700b8;

    public static final int abc_vector_test = 0x7f0700b9;

    public static final int about_me = 0x7f0700ba;

    public static final int accent_border = 0x7f0700bb;

    /**
     * account comes before account_boost_super_stroke because a name that is a prefix of a longer
     * name sorts first. By the same character-by-character comparison, account_old follows the
     * account_feature names, since 'o' comes after 'f'.
     */
    public static final int account = 0x7f0700bc;

    public static final int account_boost_super_stroke = 0x7f0700bd;

    public static final int account_feature_carousel_elite_button = 0x7f0700be;

    public static final int account_feature_carousel_premium_button = 0x7f0700bf;

    public static final int account_old = 0x7f0700c0;

    public static final int account_page_indicator = 0x7f0700c1;

    public static final int account_page_indicator_selected = 0x7f0700c2;

    public static final int active_user_follow_divider_homepage = 0x7f0700c3;

    public static final int active_user_follower_divider = 0x7f0700c4;

    public static final int active_user_indicator = 0x7f0700c5;

    public static final int active_user_indicator_small = 0x7f0700c6;

    public static final int admob_close_button_black_circle_white_cross = 0x7f0700c7;

    public static final int admob_close_button_white_circle_black_cross = 0x7f0700c8;

    public static final int admob_close_button_white_cross = 0x7f0700c9;

    public static final int arrow_down = 0x7f0700ca;

    public static final int asset_profile_disabled = 0x7f0700cb;

    public static final int asset_swiper_empty = 0x7f0700cc;

    public static final int auth_button_gray = 0x7f0700cd;

    public static final int auth_button_normal = 0x7f0700ce;

    public static final int avd_hide_password = 0x7f0700cf;

    public static final int avd_show_password = 0x7f0700d0;

    public static final int background_add_photo = 0x7f0700d1;

    public static final int background_add_photo_optional = 0x7f0700d2;

    public static final int background_add_photo_required = 0x7f0700d3;

    public static final int background_alc_carousel = 0x7f0700d4;

    public static final int background_alc_swiper = 0x7f0700d5;

    public static final int background_avocados_2021 = 0x7f0700d6;

    public static final int background_color_csi_cta_button = 0x7f0700d7;

    public static final int background_color_survey_medium_dialog_cta_button = 0x7f0700d8;

    public static final int background_color_survey_medium_dialog_no_thanks = 0x7f0700d9;

    public static final int background_communities_intro_screen = 0x7f0700da;

    public static final int background_communities_tos_screen = 0x7f0700db;

    public static final int background_compose_message = 0x7f0700dc;

    public static final int background_conversation_match_mixed = 0x7f0700dd;

    public static final int background_conversation_mutual_match_dating = 0x7f0700de;

    public static final int background_conversation_mutual_match_dating_legacy = 0x7f0700df;

    public static final int background_conversation_mutual_match_social = 0x7f0700e0;

    public static final int background_dialog = 0x7f0700e1;

    public static final int background_gradient = 0x7f0700e2;

    public static final int background_gradient_bottom_up = 0x7f0700e3;

    public static final int background_gradient_spotlight_user_card_bottom = 0x7f0700e4;

    public static final int background_gradient_spotlight_user_card_top = 0x7f0700e5;

    public static final int background_gradient_user_card = 0x7f0700e6;

    public static final int background_grey = 0x7f0700e7;

    public static final int background_harlem = 0x7f0700e8;

    public static final int background_introducing_premium_dialog = 0x7f0700e9;

    public static final int background_loading = 0x7f0700ea;

    public static final int background_location_dialog = 0x7f0700eb;

    public static final int background_mutual_match_dating = 0x7f0700ec;

    public static final int background_mutual_match_mixed = 0x7f0700ed;

    public static final int background_mutual_match_social = 0x7f0700ee;

    public static final int background_no_dating_overlay = 0x7f0700ef;

    public static final int background_note_match = 0x7f0700f0;

    public static final int background_power_boost_swiper = 0x7f0700f1;

    public static final int background_replace_delete_prompt_state = 0x7f0700f2;

    public static final int background_search_bar = 0x7f0700f3;

    public static final int background_selfie_verification_banner = 0x7f0700f4;

    public static final int background_stealth_banner = 0x7f0700f5;

    public static final int background_stop_live_perm_dialog = 0x7f0700f6;

    public static final int background_swap_photo = 0x7f0700f7;

    public static final int background_swiper_survey_full = 0x7f0700f8;

    public static final int background_transparent = 0x7f0700f9;

    public static final int background_user_message = 0x7f0700fa;

    public static final int background_user_swiper = 0x7f0700fb;

    public static final int background_vaccine_awareness = 0x7f0700fc;

    public static final int background_yes_dating_overlay = 0x7f0700fd;

    public static final int background_yes_social_overlay = 0x7f0700fe;

    /**
     * baseline_pause_24 holds 0x7f0700ff, index 148 (0xff - 0x6b = 255 - 107). The next field,
     * 0x7f070100, is again one more, so the carry into the third hex digit does not break the unit
     * step between neighbours.
     */
    public static final int baseline_pause_24 = 0x7f0700ff;

    public static final int baseline_play_arrow_24 = 0x7f070100;

    public static final int baseline_volume_off_24 = 0x7f070101;

    public static final int baseline_volume_up_18 = 0x7f070102;

    public static final int baseline_volume_up_24 = 0x7f070103;

    public static final int bbm_boss = 0x7f070104;

    public static final int bbm_icon = 0x7f070105;

    public static final int bbm_title = 0x7f070106;

    public static final int belize = 0x7f070107;

    public static final int bg_date_mode_person = 0x7f070108;

    public static final int bg_usd_card = 0x7f070109;

    public static final int bg_usd_countdown_timer = 0x7f07010a;

    public static final int bg_usd_option = 0x7f07010b;

    public static final int bg_valentines = 0x7f07010c;

    public static final int black_border = 0x7f07010d;

    public static final int black_button = 0x7f07010e;

    public static final int black_cursor = 0x7f07010f;

    public static final int black_tab_selected = 0x7f070110;

    public static final int black_tab_selector = 0x7f070111;

    public static final int black_tab_unselected = 0x7f070112;

    public static final int blk_voice = 0x7f070113;

    public static final int blkvoice_pill_button_accent_effect = 0x7f070114;

    public static final int blkvoice_pill_button_accent_ripple = 0x7f070115;

    public static final int block_panel_bg = 0x7f070116;

    public static final int blur_splash_female = 0x7f070117;

    public static final int blur_splash_female_2 = 0x7f070118;

    public static final int blur_splash_male = 0x7f070119;

    public static final int blur_splash_male_2 = 0x7f07011a;

    public static final int bottom_sheet_drawer = 0x7f07011b;

    public static final int bottom_sheet_drawer_handle = 0x7f07011c;

    public static final int bottom_sheet_drawer_handle_grey = 0x7f07011d;

    public static final int bottom_sheet_replace_delete_prompt_background = 0x7f07011e;

    public static final int brand_cursor = 0x7f07011f;

    public static final int btn_checkbox_checked_mtrl = 0x7f070120;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070121;

    public static final int btn_checkbox_unchecked_mtrl = 0x7f070122;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070123;

    public static final int btn_orange = 0x7f070124;

    public static final int btn_radio_off_mtrl = 0x7f070125;

    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f070126;

    public static final int btn_radio_on_mtrl = 0x7f070127;

    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f070128;

    public static final int btn_white = 0x7f070129;

    public static final int btn_white_orange_stroke = 0x7f07012a;

    public static final int bubble_label_background = 0x7f07012b;

    public static final int button_bg_scrolltobottom_enabled_dark = 0x7f07012c;

    public static final int button_bg_scrolltobottom_enabled_light = 0x7f07012d;

    public static final int button_bg_scrolltobottom_pressed_dark = 0x7f07012e;

    public static final int button_bg_scrolltobottom_pressed_light = 0x7f07012f;

    public static final int button_control_brand = 0x7f070130;

    public static final int button_date_mode = 0x7f070131;

    public static final int button_match_send = 0x7f070132;

    public static final int button_no_normal = 0x7f070133;

    public static final int button_no_opposite_pressed = 0x7f070134;

    public static final int button_no_pressed = 0x7f070135;

    public static final int button_selector = 0x7f070136;

    public static final int button_selector_onboard = 0x7f070137;

    public static final int button_selector_red = 0x7f070138;

    public static final int button_selector_white = 0x7f070139;

    public static final int button_stroke = 0x7f07013a;

    public static final int button_stroke_accent = 0x7f07013b;

    public static final int button_stroke_pressed = 0x7f07013c;

    public static final int button_stroke_small_accent = 0x7f07013d;

    public static final int button_yes_normal = 0x7f07013e;

    public static final int button_yes_normal_social = 0x7f07013f;

    public static final int button_yes_opposite_pressed = 0x7f070140;

    public static final int button_yes_opposite_pressed_social = 0x7f070141;

    public static final int button_yes_pressed = 0x7f070142;

    public static final int button_yes_pressed_social = 0x7f070143;

    public static final int capsule_button_accent_clear = 0x7f070144;

    public static final int capsule_button_grey_clear = 0x7f070145;

    public static final int capsule_button_tertiary_accent_clear = 0x7f070146;

    public static final int capsule_button_white_clear = 0x7f070147;

    public static final int capture_intention_inset_selected = 0x7f070148;

    public static final int capture_intention_inset_unselected = 0x7f070149;

    public static final int capture_intention_radio_background = 0x7f07014a;

    public static final int capture_intention_radio_button = 0x7f07014b;

    public static final int card_spotlight_gradient = 0x7f07014c;

    public static final int caret_down = 0x7f07014d;

    public static final int circle_add_photo = 0x7f07014e;

    public static final int circle_avatar_background = 0x7f07014f;

    public static final int circle_avatar_conversation_background = 0x7f070150;

    public static final int circle_boost = 0x7f070151;

    public static final int circle_boost_indicator = 0x7f070152;

    public static final int circle_new_connection_indicator = 0x7f070153;

    public static final int circle_no_connections = 0x7f070154;

    public static final int circle_notes = 0x7f070155;

    public static final int circle_notes_border = 0x7f070156;

    public static final int circle_react_background = 0x7f070157;

    public static final int circle_super = 0x7f070158;

    public static final int circle_swly = 0x7f070159;

    public static final int circle_swly_border = 0x7f07015a;

    public static final int circular = 0x7f07015b;

    public static final int cityscape = 0x7f07015c;

    public static final int cmp_prompt_button = 0x7f07015d;

    public static final int cmp_prompt_button_ripple = 0x7f07015e;

    public static final int color_selector_accent = 0x7f07015f;

    public static final int color_selector_dark = 0x7f070160;

    public static final int color_selector_elevated_primary = 0x7f070161;

    public static final int color_selector_grey = 0x7f070162;

    public static final int color_selector_onboard = 0x7f070163;

    public static final int color_selector_onboard_cancel = 0x7f070164;

    public static final int common_full_open_on_phone = 0x7f070165;

    public static final int common_google_signin_btn_icon_dark = 0x7f070166;

    public static final int common_google_signin_btn_icon_dark_focused = 0x7f070167;

    public static final int common_google_signin_btn_icon_dark_normal = 0x7f070168;

    public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f070169;

    public static final int common_google_signin_btn_icon_disabled = 0x7f07016a;

    public static final int common_google_signin_btn_icon_light = 0x7f07016b;

    public static final int common_google_signin_btn_icon_light_focused = 0x7f07016c;

    public static final int common_google_signin_btn_icon_light_normal = 0x7f07016d;

    public static final int common_google_signin_btn_icon_light_normal_background = 0x7f07016e;

    public static final int common_google_signin_btn_text_dark = 0x7f07016f;

    public static final int common_google_signin_btn_text_dark_focused = 0x7f070170;

    public static final int common_google_signin_btn_text_dark_normal = 0x7f070171;

    public static final int common_google_signin_btn_text_dark_normal_background = 0x7f070172;

    public static final int common_google_signin_btn_text_disabled = 0x7f070173;

    public static final int common_google_signin_btn_text_light = 0x7f070174;

    public static final int common_google_signin_btn_text_light_focused = 0x7f070175;

    public static final int common_google_signin_btn_text_light_normal = 0x7f070176;

    public static final int common_google_signin_btn_text_light_normal_background = 0x7f070177;

    public static final int communities_all_spaces_item_background = 0x7f070178;

    public static final int communities_button_contained_background_dark = 0x7f070179;

    public static final int communities_button_uncontained_background_light = 0x7f07017a;

    public static final int communities_camera = 0x7f07017b;

    public static final int communities_camera_ripple = 0x7f07017c;

    public static final int communities_camera_ripple_yuzu = 0x7f07017d;

    public static final int communities_camera_yuzu = 0x7f07017e;

    public static final int communities_chat_space_timeline_background = 0x7f07017f;

    public static final int communities_error_emoji_image = 0x7f070180;

    public static final int communities_error_icon = 0x7f070181;

    public static final int communities_hero_img = 0x7f070182;

    public static final int communities_img_placeholder = 0x7f070183;

    public static final int communities_in_app_back_arrow = 0x7f070184;

    public static final int communities_in_app_notification_bg = 0x7f070185;

    public static final int communities_in_app_notification_empty_state_img = 0x7f070186;

    public static final int communities_in_app_notification_icon = 0x7f070187;

    public static final int communities_in_app_notification_unread_ripple = 0x7f070188;

    public static final int communities_intro_close_button_img = 0x7f070189;

    public static final int communities_intro_cta_background = 0x7f07018a;

    public static final int communities_intro_cta_background_ripple = 0x7f07018b;

    public static final int communities_link_message_background = 0x7f07018c;

    public static final int communities_link_preview_placeholder = 0x7f07018d;

    public static final int communities_logo = 0x7f07018e;

    public static final int communities_message_input_background = 0x7f07018f;

    public static final int communities_message_input_cursor = 0x7f070190;

    public static final int communities_message_moderation_cta_bg = 0x7f070191;

    public static final int communities_message_moderation_cta_inactive_bg = 0x7f070192;

    public static final int communities_message_report_intro_bg = 0x7f070193;

    public static final int communities_message_report_intro_hero_img = 0x7f070194;

    public static final int communities_off_white_ripple = 0x7f070195;

    public static final int communities_photo_picker_button_background = 0x7f070196;

    public static final int communities_photo_picker_divider = 0x7f070197;

    public static final int communities_photo_selected_mark_yuzu = 0x7f070198;

    public static final int communities_placeholder = 0x7f070199;

    public static final int communities_privacy_bg = 0x7f07019a;

    public static final int communities_privacy_item_bg = 0x7f07019b;

    public static final int communities_profile_icon_placeholder = 0x7f07019c;

    public static final int communities_radio_button = 0x7f07019d;

    public static final int communities_radio_button_checked = 0x7f07019e;

    public static final int communities_radio_button_unchecked = 0x7f07019f;

    public static final int communities_report_message_back = 0x7f0701a0;

    public static final int communities_sendbird_image_error = 0x7f0701a1;

    public static final int communities_sendbird_image_placeholder = 0x7f0701a2;

    public static final int communities_tos_rule_number_bg = 0x7f0701a3;

    public static final int communities_your_spaces_item_bg = 0x7f0701a4;

    public static final int communities_yuzu_logo = 0x7f0701a5;

    public static final int compat_splash_screen = 0x7f0701a6;

    public static final int compat_splash_screen_no_icon_background = 0x7f0701a7;

    public static final int confetti_background = 0x7f0701a8;

    public static final int connection_line_divider = 0x7f0701a9;

    public static final int consent_shield_bg = 0x7f0701aa;

    public static final int contextualmenu_dark = 0x7f0701ab;

    public static final int contextualmenu_light = 0x7f0701ac;

    public static final int control_background_multi_material = 0x7f0701ad;

    public static final int count_background = 0x7f0701ae;

    public static final int cropper_thumbnail_black_transparent = 0x7f0701af;

    public static final int cropper_thumbnail_boarder = 0x7f0701b0;

    public static final int cross = 0x7f0701b1;

    public static final int cta_try_it_out = 0x7f0701b2;

    public static final int dating_intent_radio_checked = 0x7f0701b3;

    public static final int dating_intent_radio_unselected = 0x7f0701b4;

    public static final int design_fab_background = 0x7f0701b5;

    public static final int design_ic_visibility = 0x7f0701b6;

    public static final int design_ic_visibility_off = 0x7f0701b7;

    public static final int design_password_eye = 0x7f0701b8;

    public static final int design_snackbar_background = 0x7f0701b9;

    public static final int distance_interrupter_background = 0x7f0701ba;

    public static final int distance_interrupter_toast_background = 0x7f0701bb;

    public static final int divider_line = 0x7f0701bc;

    public static final int domain_filter_background_error_banner = 0x7f0701bd;

    public static final int domain_filter_error_banner_icon = 0x7f0701be;

    public static final int earth = 0x7f0701bf;

    public static final int ecuador = 0x7f0701c0;

    public static final int edit_sticker_frame = 0x7f0701c1;

    public static final int el_salvador = 0x7f0701c2;

    public static final int elite_background = 0x7f0701c3;

    public static final int elite_button = 0x7f0701c4;

    public static final int elite_button_accent_ripple = 0x7f0701c5;

    public static final int elite_button_accent_ripple_swly_popup = 0x7f0701c6;

    public static final int elite_button_swly_popup = 0x7f0701c7;

    public static final int elite_gradient = 0x7f0701c8;

    public static final int elite_header = 0x7f0701c9;

    public static final int elite_header_alt = 0x7f0701ca;

    public static final int elite_interstitial_header = 0x7f0701cb;

    public static final int email_alert_background = 0x7f0701cc;

    public static final int emoji_reaction_background_selector = 0x7f0701cd;

    public static final int emoji_reaction_background_selector_yuzu = 0x7f0701ce;

    public static final int emoji_reaction_default_background = 0x7f0701cf;

    public static final int emoji_reaction_default_background_yuzu = 0x7f0701d0;

    public static final int emoji_reaction_pressed_background = 0x7f0701d1;

    public static final int emoji_reaction_pressed_background_yuzu = 0x7f0701d2;

    public static final int emoji_reaction_selected_background_yuzu = 0x7f0701d3;

    public static final int empty_gem = 0x7f0701d4;

    public static final int error_message_icon = 0x7f0701d5;

    public static final int existing_user_educational_modal1 = 0x7f0701d6;

    public static final int existing_user_educational_modal1_new_tag = 0x7f0701d7;

    public static final int existing_user_educational_modal2 = 0x7f0701d8;

    public static final int existing_user_educational_modal3 = 0x7f0701d9;

    public static final int fab_no_dating_icon = 0x7f0701da;

    public static final int fab_super_like = 0x7f0701db;

    public static final int fab_super_like_new = 0x7f0701dc;

    public static final int fab_yes_dating = 0x7f0701dd;

    public static final int fab_yes_dating_icon = 0x7f0701de;

    public static final int fab_yes_social = 0x7f0701df;

    public static final int fab_yes_social_icon = 0x7f0701e0;

    public static final int facetec_active_torch = 0x7f0701e1;

    public static final int facetec_animated_activity_indicator_vector_drawable = 0x7f0701e2;

    public static final int facetec_animated_double_down_chevron = 0x7f0701e3;

    public static final int facetec_animated_result_background = 0x7f0701e4;

    public static final int facetec_animated_success_foreground = 0x7f0701e5;

    public static final int facetec_animated_unsuccess_foreground = 0x7f0701e6;

    public static final int facetec_background_border = 0x7f0701e7;

    public static final int facetec_button_background = 0x7f0701e8;

    public static final int facetec_button_text_state = 0x7f0701e9;

    public static final int facetec_camera = 0x7f0701ea;

    public static final int facetec_cancel = 0x7f0701eb;

    public static final int facetec_confirm_button_background = 0x7f0701ec;

    public static final int facetec_confirm_button_text_state = 0x7f0701ed;

    public static final int facetec_document = 0x7f0701ee;

    public static final int facetec_double_down_chevron_vector_drawable = 0x7f0701ef;

    public static final int facetec_gradient = 0x7f0701f0;

    public static final int facetec_ideal_pose_image = 0x7f0701f1;

    public static final int facetec_idscan_capture_instructions_background = 0x7f0701f2;

    public static final int facetec_idscan_review_instructions_background = 0x7f0701f3;

    public static final int facetec_inactive_torch = 0x7f0701f4;

    public static final int facetec_internal_facetec_watermark = 0x7f0701f5;

    public static final int facetec_internal_id_card_back = 0x7f0701f6;

    public static final int facetec_internal_id_card_front = 0x7f0701f7;

    public static final int facetec_internal_id_scan_watermark = 0x7f0701f8;

    public static final int facetec_internal_nfc = 0x7f0701f9;

    public static final int facetec_internal_open_window = 0x7f0701fa;

    public static final int facetec_internal_warning = 0x7f0701fb;

    public static final int facetec_internal_zoom_watermark = 0x7f0701fc;

    public static final int facetec_ocr_input_background = 0x7f0701fd;

    public static final int facetec_oval_ideal = 0x7f0701fe;

    /**
     * At 0x7f0701ff, index 404 (0x1ff - 0x6b = 511 - 107), the low digits reach ff again. The
     * following field carries over to 0x7f070200 with the step still exactly one.
     */
    public static final int facetec_progress_bar = 0x7f0701ff;

    public static final int facetec_ready_header_background = 0x7f070200;

    public static final int facetec_ready_subtext_background = 0x7f070201;

    public static final int facetec_result_background_vector_drawable = 0x7f070202;

    public static final int facetec_review = 0x7f070203;

    public static final int facetec_scroll_down_indicator = 0x7f070204;

    public static final int facetec_scrollbar_vertical_thumb = 0x7f070205;

    public static final int facetec_scrollbar_vertical_track = 0x7f070206;

    public static final int facetec_securing_camera_background_drawable = 0x7f070207;

    public static final int facetec_securing_camera_foreground_drawable = 0x7f070208;

    public static final int facetec_static_result_background_vector_drawable = 0x7f070209;

    public static final int facetec_static_success_foreground_vector_drawable = 0x7f07020a;

    public static final int facetec_static_unsuccess_foreground_vector_drawable = 0x7f07020b;

    public static final int facetec_success_foreground_vector_drawable = 0x7f07020c;

    public static final int facetec_unsuccess_foreground_vector_drawable = 0x7f07020d;

    public static final int facetec_your_app_logo = 0x7f07020e;

    public static final int game_background = 0x7f07020f;

    public static final int game_intro_cards = 0x7f070210;

    public static final int gem_background = 0x7f070211;

    public static final int gem_badge_background = 0x7f070212;

    public static final int gem_badge_background_special = 0x7f070213;

    public static final int gem_package_background = 0x7f070214;

    public static final int gem_package_background_disabled = 0x7f070215;

    public static final int gem_package_background_enabled = 0x7f070216;

    public static final int gem_rate_card_background = 0x7f070217;

    public static final int global_filter_switch_selector = 0x7f070218;

    public static final int global_filter_switch_track = 0x7f070219;

    public static final int global_filter_switch_track_off = 0x7f07021a;

    public static final int global_filter_switch_track_on = 0x7f07021b;

    public static final int go_vote = 0x7f07021c;

    public static final int googleg_disabled_color_18 = 0x7f07021d;

    public static final int googleg_standard_color_18 = 0x7f07021e;

    public static final int grey_border_circle = 0x7f07021f;

    public static final int grey_button = 0x7f070220;

    public static final int group_space_follow_btn = 0x7f070221;

    public static final int group_space_follow_btn_ripple = 0x7f070222;

    public static final int group_space_follow_btn_ripple_yuzu = 0x7f070223;

    public static final int group_space_follow_btn_yuzu = 0x7f070224;

    public static final int group_space_following_btn = 0x7f070225;

    public static final int group_space_following_btn_ripple = 0x7f070226;

    public static final int group_space_following_btn_ripple_yuzu = 0x7f070227;

    public static final int group_space_following_btn_yuzu = 0x7f070228;

    public static final int group_space_info_icon = 0x7f070229;

    public static final int guadeloupe = 0x7f07022a;

    public static final int guatemala = 0x7f07022b;

    public static final int haiti = 0x7f07022c;

    public static final int honduras = 0x7f07022d;

    public static final int how_it_works_banner = 0x7f07022e;

    public static final int ic_about_me = 0x7f07022f;

    public static final int ic_account_boost = 0x7f070230;

    public static final int ic_account_boost_light = 0x7f070231;

    public static final int ic_account_super_like = 0x7f070232;

    public static final int ic_activities_emoji = 0x7f070233;

    public static final int ic_ad = 0x7f070234;

    public static final int ic_add_sticker_placeholder = 0x7f070235;

    public static final int ic_ads_disabled_elite = 0x7f070236;

    public static final int ic_animals_and_nature_emoji = 0x7f070237;

    public static final int ic_are_you_sure = 0x7f070238;

    public static final int ic_argentina = 0x7f070239;

    public static final int ic_arrow_back = 0x7f07023a;

    public static final int ic_arrow_back_24 = 0x7f07023b;

    public static final int ic_arrow_back_black_24 = 0x7f07023c;

    public static final int ic_arrow_down_24dp = 0x7f07023d;

    public static final int ic_arrow_heart_elite = 0x7f07023e;

    public static final int ic_arrow_heart_premium = 0x7f07023f;

    public static final int ic_avocado_profile = 0x7f070240;

    public static final int ic_avocados = 0x7f070241;

    public static final int ic_avocados_header = 0x7f070242;

    public static final int ic_back = 0x7f070243;

    public static final int ic_back_arrow = 0x7f070244;

    public static final int ic_back_arrow_no_stem = 0x7f070245;

    public static final int ic_back_black = 0x7f070246;

    public static final int ic_back_bold = 0x7f070247;

    public static final int ic_back_disabled = 0x7f070248;

    public static final int ic_back_enabled = 0x7f070249;

    public static final int ic_back_selector = 0x7f07024a;

    public static final int ic_baseline_add_24 = 0x7f07024b;

    public static final int ic_baseline_mic = 0x7f07024c;

    public static final int ic_baseline_pause_circle = 0x7f07024d;

    public static final int ic_baseline_pause_portals = 0x7f07024e;

    public static final int ic_baseline_play_circle = 0x7f07024f;

    public static final int ic_baseline_play_circle_portals = 0x7f070250;

    public static final int ic_basics = 0x7f070251;

    public static final int ic_bbm_seperator = 0x7f070252;

    public static final int ic_black_right_arrow = 0x7f070253;

    public static final int ic_black_x = 0x7f070254;

    public static final int ic_bold_x = 0x7f070255;

    public static final int ic_bolivia = 0x7f070256;

    public static final int ic_boost = 0x7f070257;

    public static final int ic_boost_bottom_bar = 0x7f070258;

    public static final int ic_boost_bottom_sheet = 0x7f070259;

    public static final int ic_boost_button = 0x7f07025a;

    public static final int ic_boost_button_active = 0x7f07025b;

    public static final int ic_boost_button_enabled = 0x7f07025c;

    public static final int ic_boost_dialog_img = 0x7f07025d;

    public static final int ic_boost_elite = 0x7f07025e;

    public static final int ic_boost_enabled = 0x7f07025f;

    public static final int ic_boost_interstitial = 0x7f070260;

    public static final int ic_boost_new_disabled = 0x7f070261;

    public static final int ic_boost_new_enabled = 0x7f070262;

    public static final int ic_boost_settings_disabled = 0x7f070263;

    public static final int ic_boost_settings_enabled = 0x7f070264;

    /**
     * ic_boost_small precedes ic_boost_small_swrly by the prefix rule, and ic_boost_tiny comes
     * after both because 's' orders before 't' at the first differing character.
     */
    public static final int ic_boost_small = 0x7f070265;

    public static final int ic_boost_small_swrly = 0x7f070266;

    public static final int ic_boost_tiny = 0x7f070267;

    public static final int ic_bottom_sheet_activate_boost = 0x7f070268;

    public static final int ic_brazil = 0x7f070269;

    public static final int ic_button_distance_outside = 0x7f07026a;

    public static final int ic_call_answer = 0x7f07026b;

    public static final int ic_call_answer_low = 0x7f07026c;

    public static final int ic_call_answer_video = 0x7f07026d;

    public static final int ic_call_answer_video_low = 0x7f07026e;

    public static final int ic_call_decline = 0x7f07026f;

    public static final int ic_call_decline_low = 0x7f070270;

    public static final int ic_canada = 0x7f070271;

    public static final int ic_capture_intention_selected = 0x7f070272;

    public static final int ic_capture_intention_unselected = 0x7f070273;

    public static final int ic_card_amex = 0x7f070274;

    public static final int ic_card_discover = 0x7f070275;

    public static final int ic_card_generic = 0x7f070276;

    public static final int ic_card_mastercard = 0x7f070277;

    public static final int ic_card_visa = 0x7f070278;

    public static final int ic_checkmark = 0x7f070279;

    public static final int ic_chile = 0x7f07027a;

    public static final int ic_circle = 0x7f07027b;

    public static final int ic_circle_white = 0x7f07027c;

    public static final int ic_clear_black_24 = 0x7f07027d;

    public static final int ic_clock_black_24dp = 0x7f07027e;

    public static final int ic_close_background = 0x7f07027f;

    public static final int ic_close_bold = 0x7f070280;

    public static final int ic_close_btn = 0x7f070281;

    public static final int ic_close_btn_20 = 0x7f070282;

    public static final int ic_close_portals = 0x7f070283;

    public static final int ic_close_x = 0x7f070284;

    public static final int ic_columbia = 0x7f070285;

    public static final int ic_communities_add = 0x7f070286;

    public static final int ic_communities_close = 0x7f070287;

    public static final int ic_communities_indicator = 0x7f070288;

    public static final int ic_communities_photo_selected_mark = 0x7f070289;

    public static final int ic_communities_reply = 0x7f07028a;

    public static final int ic_communities_report_user = 0x7f07028b;

    public static final int ic_communities_user_block_icon = 0x7f07028c;

    public static final int ic_confetti = 0x7f07028d;

    public static final int ic_connection_message_option = 0x7f07028e;

    public static final int ic_connection_option = 0x7f07028f;

    public static final int ic_connection_options_bold = 0x7f070290;

    public static final int ic_consent_shield = 0x7f070291;

    public static final int ic_contextual_boost = 0x7f070292;

    public static final int ic_contextual_rewind = 0x7f070293;

    public static final int ic_costa_rica = 0x7f070294;

    public static final int ic_covid_house = 0x7f070295;

    public static final int ic_covid_house_logo = 0x7f070296;

    public static final int ic_covid_interstitial_header = 0x7f070297;

    public static final int ic_covid_oval = 0x7f070298;

    public static final int ic_covid_x = 0x7f070299;

    public static final int ic_crowd = 0x7f07029a;

    public static final int ic_crown_or_star_elite = 0x7f07029b;

    public static final int ic_cuba = 0x7f07029c;

    public static final int ic_delete = 0x7f07029d;

    public static final int ic_denomination = 0x7f07029e;

    public static final int ic_denomination_new_user = 0x7f07029f;

    public static final int ic_distance = 0x7f0702a0;

    public static final int ic_distance_inside = 0x7f0702a1;

    public static final int ic_distance_map = 0x7f0702a2;

    public static final int ic_distance_outside = 0x7f0702a3;

    public static final int ic_distance_subtitle = 0x7f0702a4;

    public static final int ic_distance_toast = 0x7f0702a5;

    public static final int ic_domincan_republic = 0x7f0702a6;

    public static final int ic_down_arrow = 0x7f0702a7;

    public static final int ic_edit_pencil = 0x7f0702a8;

    public static final int ic_edit_prompt_close_btn = 0x7f0702a9;

    public static final int ic_edit_user_close_x = 0x7f0702aa;

    public static final int ic_educate_an_ally = 0x7f0702ab;

    public static final int ic_education = 0x7f0702ac;

    public static final int ic_emoji_more = 0x7f0702ad;

    public static final int ic_essay = 0x7f0702ae;

    public static final int ic_expand_photo = 0x7f0702af;

    public static final int ic_faith_statement = 0x7f0702b0;

    public static final int ic_faith_statement_new_user = 0x7f0702b1;

    public static final int ic_feature_check = 0x7f0702b2;

    public static final int ic_feature_free_boost = 0x7f0702b3;

    public static final int ic_feature_free_super_like = 0x7f0702b4;

    public static final int ic_feature_hide_ads = 0x7f0702b5;

    public static final int ic_feature_messages_with_matches = 0x7f0702b6;

    public static final int ic_feature_swly = 0x7f0702b7;

    public static final int ic_feature_unlimited_likes = 0x7f0702b8;

    public static final int ic_feature_unlimited_ratings = 0x7f0702b9;

    public static final int ic_feature_unlimited_rewind = 0x7f0702ba;

    public static final int ic_filter = 0x7f0702bb;

    public static final int ic_flag_ar = 0x7f0702bc;

    public static final int ic_flag_ba = 0x7f0702bd;

    public static final int ic_flag_bl = 0x7f0702be;

    public static final int ic_flag_bo = 0x7f0702bf;

    public static final int ic_flag_br = 0x7f0702c0;

    public static final int ic_flag_bz = 0x7f0702c1;

    public static final int ic_flag_ca = 0x7f0702c2;

    public static final int ic_flag_ch = 0x7f0702c3;

    public static final int ic_flag_cl = 0x7f0702c4;

    public static final int ic_flag_co = 0x7f0702c5;

    public static final int ic_flag_cr = 0x7f0702c6;

    public static final int ic_flag_cu = 0x7f0702c7;

    public static final int ic_flag_de = 0x7f0702c8;

    public static final int ic_flag_do = 0x7f0702c9;

    public static final int ic_flag_ec = 0x7f0702ca;

    public static final int ic_flag_es = 0x7f0702cb;

    public static final int ic_flag_fr = 0x7f0702cc;

    public static final int ic_flag_gb = 0x7f0702cd;

    public static final int ic_flag_gf = 0x7f0702ce;

    public static final int ic_flag_gp = 0x7f0702cf;

    public static final int ic_flag_gt = 0x7f0702d0;

    public static final int ic_flag_hk = 0x7f0702d1;

    public static final int ic_flag_hn = 0x7f0702d2;

    public static final int ic_flag_ht = 0x7f0702d3;

    public static final int ic_flag_in = 0x7f0702d4;

    /**
     * ic_flag_indo follows ic_flag_in because the shorter name is a prefix of the longer one. The
     * order is by characters, not by any grouping the names suggest.
     */
    public static final int ic_flag_indo = 0x7f0702d5;

    public static final int ic_flag_jp = 0x7f0702d6;

    public static final int ic_flag_laos = 0x7f0702d7;

    public static final int ic_flag_mal = 0x7f0702d8;

    public static final int ic_flag_mf = 0x7f0702d9;

    public static final int ic_flag_mon = 0x7f0702da;

    public static final int ic_flag_mq = 0x7f0702db;

    public static final int ic_flag_mx = 0x7f0702dc;

    public static final int ic_flag_my = 0x7f0702dd;

    public static final int ic_flag_mya = 0x7f0702de;

    public static final int ic_flag_nep = 0x7f0702df;

    public static final int ic_flag_ni = 0x7f0702e0;

    public static final int ic_flag_pa = 0x7f0702e1;

    public static final int ic_flag_pak = 0x7f0702e2;

    public static final int ic_flag_pe = 0x7f0702e3;

    public static final int ic_flag_ph = 0x7f0702e4;

    public static final int ic_flag_phi = 0x7f0702e5;

    public static final int ic_flag_pr = 0x7f0702e6;

    public static final int ic_flag_py = 0x7f0702e7;

    public static final int ic_flag_sg = 0x7f0702e8;

    public static final int ic_flag_sk = 0x7f0702e9;

    public static final int ic_flag_sv = 0x7f0702ea;

    public static final int ic_flag_tha = 0x7f0702eb;

    public static final int ic_flag_tw = 0x7f0702ec;

    public static final int ic_flag_us = 0x7f0702ed;

    public static final int ic_flag_uy = 0x7f0702ee;

    public static final int ic_flag_ve = 0x7f0702ef;

    public static final int ic_flag_vie = 0x7f0702f0;

    public static final int ic_flags_emoji = 0x7f0702f1;

    public static final int ic_flip_24 = 0x7f0702f2;

    public static final int ic_food_and_drink_emoji = 0x7f0702f3;

    public static final int ic_french_guiana = 0x7f0702f4;

    public static final int ic_freq_used_emoji = 0x7f0702f5;

    public static final int ic_game_mutual_background = 0x7f0702f6;

    public static final int ic_game_nonmutual_background = 0x7f0702f7;

    public static final int ic_game_tail = 0x7f0702f8;

    public static final int ic_gem_rate_card_header = 0x7f0702f9;

    public static final int ic_gem_shine = 0x7f0702fa;

    public static final int ic_gem_swiper = 0x7f0702fb;

    public static final int ic_gender_identity = 0x7f0702fc;

    public static final int ic_get_verified_lock = 0x7f0702fd;

    public static final int ic_get_verified_selfie = 0x7f0702fe;

    /**
     * 0x7f0702ff is index 660 (0x2ff - 0x6b = 767 - 107). Its successor carries to 0x7f070300,
     * keeping the run unbroken.
     */
    public static final int ic_global_filter_off = 0x7f0702ff;

    public static final int ic_global_filter_on = 0x7f070300;

    public static final int ic_global_filter_switch_off = 0x7f070301;

    public static final int ic_global_filter_switch_on = 0x7f070302;

    public static final int ic_global_filter_track_off = 0x7f070303;

    public static final int ic_global_filter_track_on = 0x7f070304;

    public static final int ic_google = 0x7f070305;

    public static final int ic_gray_right_arrow = 0x7f070306;

    public static final int ic_group_space_back = 0x7f070307;

    public static final int ic_harlem_badge = 0x7f070308;

    public static final int ic_harlem_banner_photo = 0x7f070309;

    public static final int ic_harlem_coming_soon_banner = 0x7f07030a;

    public static final int ic_harlem_headline = 0x7f07030b;

    public static final int ic_heart = 0x7f07030c;

    public static final int ic_heart_dash = 0x7f07030d;

    public static final int ic_heart_elite = 0x7f07030e;

    public static final int ic_horizontal_ellipsis = 0x7f07030f;

    public static final int ic_image_preview_close = 0x7f070310;

    public static final int ic_info = 0x7f070311;

    public static final int ic_intent_dating = 0x7f070312;

    public static final int ic_keyboard_black_24dp = 0x7f070313;

    public static final int ic_launcher_background = 0x7f070314;

    public static final int ic_launcher_foreground = 0x7f070315;

    public static final int ic_likes_you = 0x7f070316;

    public static final int ic_live = 0x7f070317;

    public static final int ic_location = 0x7f070318;

    public static final int ic_lock = 0x7f070319;

    /**
     * ic_lock2 falls between ic_lock and ic_lock_border because the digit '2' (code 0x32) orders
     * before the underscore (code 0x5F) in a character-by-character comparison.
     */
    public static final int ic_lock2 = 0x7f07031a;

    public static final int ic_lock_border = 0x7f07031b;

    public static final int ic_logo_splash = 0x7f07031c;

    public static final int ic_m3_chip_check = 0x7f07031d;

    public static final int ic_m3_chip_checked_circle = 0x7f07031e;

    public static final int ic_m3_chip_close = 0x7f07031f;

    public static final int ic_martinique = 0x7f070320;

    public static final int ic_menu_camera = 0x7f070321;

    public static final int ic_menu_gallery = 0x7f070322;

    public static final int ic_menu_manage = 0x7f070323;

    public static final int ic_menu_send = 0x7f070324;

    public static final int ic_menu_share = 0x7f070325;

    public static final int ic_menu_slideshow = 0x7f070326;

    public static final int ic_message_input_send = 0x7f070327;

    public static final int ic_message_list_scroll_down = 0x7f070328;

    public static final int ic_message_moderation = 0x7f070329;

    public static final int ic_mg_logo_black = 0x7f07032a;

    public static final int ic_mg_logo_white = 0x7f07032b;

    public static final int ic_missed_match_dating = 0x7f07032c;

    public static final int ic_missed_match_social = 0x7f07032d;

    public static final int ic_mtrl_checked_circle = 0x7f07032e;

    public static final int ic_mtrl_chip_checked_black = 0x7f07032f;

    public static final int ic_mtrl_chip_checked_circle = 0x7f070330;

    public static final int ic_mtrl_chip_close_circle = 0x7f070331;

    public static final int ic_mutual_choice_line = 0x7f070332;

    public static final int ic_mutual_dating_heart = 0x7f070333;

    public static final int ic_nav_account = 0x7f070334;

    public static final int ic_nav_account_selected = 0x7f070335;

    public static final int ic_nav_account_selector = 0x7f070336;

    public static final int ic_nav_communities = 0x7f070337;

    public static final int ic_nav_communities_selected = 0x7f070338;

    public static final int ic_nav_communities_selector = 0x7f070339;

    public static final int ic_nav_communities_yuzu = 0x7f07033a;

    public static final int ic_nav_communities_yuzu_selected = 0x7f07033b;

    public static final int ic_nav_logo = 0x7f07033c;

    public static final int ic_nav_messages = 0x7f07033d;

    public static final int ic_nav_messages_selected = 0x7f07033e;

    public static final int ic_nav_messages_selector = 0x7f07033f;

    public static final int ic_nav_spotlight = 0x7f070340;

    public static final int ic_nav_spotlight_selected = 0x7f070341;

    public static final int ic_nav_spotlight_selector = 0x7f070342;

    public static final int ic_nav_swiper = 0x7f070343;

    public static final int ic_nav_swiper_selected = 0x7f070344;

    public static final int ic_nav_swiper_selector = 0x7f070345;

    public static final int ic_nav_swly = 0x7f070346;

    public static final int ic_nav_swly_selected = 0x7f070347;

    public static final int ic_nav_swly_selector = 0x7f070348;

    public static final int ic_new_overlay_no = 0x7f070349;

    public static final int ic_new_overlay_superlike = 0x7f07034a;

    public static final int ic_new_overlay_yes = 0x7f07034b;

    public static final int ic_nicaragua = 0x7f07034c;

    public static final int ic_nimbus_close = 0x7f07034d;

    public static final int ic_nimbus_logo = 0x7f07034e;

    public static final int ic_nimbus_volume = 0x7f07034f;

    public static final int ic_nimbus_volume_off = 0x7f070350;

    public static final int ic_nimbus_volume_on = 0x7f070351;

    /**
     * ic_no sorts ahead of ic_no_connections by the prefix rule, so its value, 0x7f070352, is one
     * below the longer name's 0x7f070353.
     */
    public static final int ic_no = 0x7f070352;

    public static final int ic_no_connections = 0x7f070353;

    public static final int ic_notes = 0x7f070354;

    public static final int ic_notes_account_balance = 0x7f070355;

    public static final int ic_notes_contextual = 0x7f070356;

    public static final int ic_notes_contextual_right = 0x7f070357;

    public static final int ic_notes_contextual_right_disabled = 0x7f070358;

    public static final int ic_notes_disabled = 0x7f070359;

    public static final int ic_notes_message_logo = 0x7f07035a;

    public static final int ic_notes_swiper = 0x7f07035b;

    public static final int ic_notes_swly = 0x7f07035c;

    public static final int ic_notify_icon = 0x7f07035d;

    public static final int ic_objects_emoji = 0x7f07035e;

    public static final int ic_occupation = 0x7f07035f;

    public static final int ic_other_sign_in = 0x7f070360;

    public static final int ic_outline_reorder = 0x7f070361;

    public static final int ic_panama = 0x7f070362;

    public static final int ic_paraguay = 0x7f070363;

    public static final int ic_passing_time_by = 0x7f070364;

    public static final int ic_passkey = 0x7f070365;

    public static final int ic_password = 0x7f070366;

    public static final int ic_person = 0x7f070367;

    public static final int ic_person_new_user = 0x7f070368;

    public static final int ic_peru = 0x7f070369;

    public static final int ic_phone_black = 0x7f07036a;

    public static final int ic_phone_white = 0x7f07036b;

    public static final int ic_photo_preview_close_yuzu = 0x7f07036c;

    public static final int ic_play = 0x7f07036d;

    public static final int ic_play_circle = 0x7f07036e;

    public static final int ic_pob_upsell_check = 0x7f07036f;

    public static final int ic_portals_pause = 0x7f070370;

    public static final int ic_portals_play = 0x7f070371;

    public static final int ic_preferences = 0x7f070372;

    public static final int ic_preferences_v2 = 0x7f070373;

    public static final int ic_preferences_v2_selected = 0x7f070374;

    public static final int ic_preferences_v2_unselected = 0x7f070375;

    public static final int ic_premium_intro_ads_disabled = 0x7f070376;

    public static final int ic_premium_intro_unlimited = 0x7f070377;

    public static final int ic_profile_down_arrow = 0x7f070378;

    public static final int ic_progress_dot = 0x7f070379;

    public static final int ic_progress_ring = 0x7f07037a;

    public static final int ic_progress_success = 0x7f07037b;

    public static final int ic_prompt = 0x7f07037c;

    public static final int ic_prompt_close = 0x7f07037d;

    public static final int ic_prompt_dash_background = 0x7f07037e;

    public static final int ic_prompt_layout_two = 0x7f07037f;

    public static final int ic_prompt_quotes = 0x7f070380;

    public static final int ic_prompt_solid_background = 0x7f070381;

    public static final int ic_prompts_eraser = 0x7f070382;

    public static final int ic_prompts_mic = 0x7f070383;

    public static final int ic_prompts_record = 0x7f070384;

    public static final int ic_prompts_tooltip = 0x7f070385;

    public static final int ic_puerto_rico = 0x7f070386;

    public static final int ic_rac_danger = 0x7f070387;

    public static final int ic_rac_eu_illegal_content = 0x7f070388;

    public static final int ic_rac_inappropriate_bio = 0x7f070389;

    public static final int ic_rac_inappropriate_messages = 0x7f07038a;

    public static final int ic_rac_inappropriate_photos = 0x7f07038b;

    public static final int ic_rac_not_interested = 0x7f07038c;

    public static final int ic_rac_offline_behavior = 0x7f07038d;

    public static final int ic_rac_spam = 0x7f07038e;

    public static final int ic_rac_tiktok = 0x7f07038f;

    public static final int ic_rac_underage_user = 0x7f070390;

    public static final int ic_radio_button_checked = 0x7f070391;

    public static final int ic_radio_button_unchecked = 0x7f070392;

    public static final int ic_rate_card_header = 0x7f070393;

    public static final int ic_reacted_user_placeholder = 0x7f070394;

    public static final int ic_record_small = 0x7f070395;

    public static final int ic_redo_recording = 0x7f070396;

    public static final int ic_remove_profile_filter = 0x7f070397;

    public static final int ic_reply_arrow = 0x7f070398;

    public static final int ic_rewind = 0x7f070399;

    public static final int ic_rewind_big = 0x7f07039a;

    public static final int ic_rewind_disabled = 0x7f07039b;

    public static final int ic_rewind_elite = 0x7f07039c;

    public static final int ic_rewind_selector = 0x7f07039d;

    public static final int ic_rotate_90_degrees = 0x7f07039e;

    public static final int ic_rotate_left_24 = 0x7f07039f;

    public static final int ic_rotate_right_24 = 0x7f0703a0;

    public static final int ic_santi_barth_l_my = 0x7f0703a1;

    public static final int ic_search_black_24 = 0x7f0703a2;

    public static final int ic_search_cancel_x = 0x7f0703a3;

    public static final int ic_see_more = 0x7f0703a4;

    public static final int ic_see_who_liked_you_tool_tip = 0x7f0703a5;

    public static final int ic_select_voice_prompt_btn = 0x7f0703a6;

    public static final int ic_select_written_prompt_btn = 0x7f0703a7;

    public static final int ic_send_note = 0x7f0703a8;

    public static final int ic_send_notes_bold_x = 0x7f0703a9;

    public static final int ic_sent_note = 0x7f0703aa;

    public static final int ic_setting_gear = 0x7f0703ab;

    public static final int ic_signin_accent = 0x7f0703ac;

    public static final int ic_small_circle = 0x7f0703ad;

    public static final int ic_smiles_emoji = 0x7f0703ae;

    public static final int ic_spotlight_stars = 0x7f0703af;

    public static final int ic_spotlight_swly_gem = 0x7f0703b0;

    public static final int ic_star = 0x7f0703b1;

    public static final int ic_stay_home = 0x7f0703b2;

    public static final int ic_stealth = 0x7f0703b3;

    public static final int ic_stealth_mode = 0x7f0703b4;

    public static final int ic_sticker_edit_profile = 0x7f0703b5;

    public static final int ic_sticker_edit_profile_new = 0x7f0703b6;

    public static final int ic_sticker_search = 0x7f0703b7;

    public static final int ic_sticker_search_add = 0x7f0703b8;

    public static final int ic_sticker_search_added = 0x7f0703b9;

    public static final int ic_sticker_search_arrow = 0x7f0703ba;

    public static final int ic_sticker_search_toggle = 0x7f0703bb;

    public static final int ic_stop_button = 0x7f0703bc;

    public static final int ic_streaks_flame = 0x7f0703bd;

    public static final int ic_streaks_flame_white = 0x7f0703be;

    public static final int ic_streaks_mystery = 0x7f0703bf;

    public static final int ic_sub_advanced_filtering_tier_three = 0x7f0703c0;

    public static final int ic_sub_arrow_heart_tier_three = 0x7f0703c1;

    public static final int ic_sub_boost = 0x7f0703c2;

    public static final int ic_sub_boost_elite = 0x7f0703c3;

    public static final int ic_sub_no_ads = 0x7f0703c4;

    public static final int ic_sub_no_ads_elite = 0x7f0703c5;

    public static final int ic_sub_notes_tier_three = 0x7f0703c6;

    public static final int ic_sub_premium_features_tier_three = 0x7f0703c7;

    public static final int ic_sub_priority_likes_tier_three = 0x7f0703c8;

    public static final int ic_sub_private_mode_elite = 0x7f0703c9;

    public static final int ic_sub_read_receipt_tier_three = 0x7f0703ca;

    public static final int ic_sub_rewind = 0x7f0703cb;

    public static final int ic_sub_rewind_elite = 0x7f0703cc;

    public static final int ic_sub_superlike = 0x7f0703cd;

    public static final int ic_sub_superlike_elite = 0x7f0703ce;

    public static final int ic_sub_unlimited = 0x7f0703cf;

    public static final int ic_sub_unlimited_likes_elite = 0x7f0703d0;

    public static final int ic_super_avatar = 0x7f0703d1;

    public static final int ic_super_like = 0x7f0703d2;

    public static final int ic_super_like_avatar = 0x7f0703d3;

    public static final int ic_super_like_small = 0x7f0703d4;

    public static final int ic_superlike_elite = 0x7f0703d5;

    public static final int ic_swipe_card = 0x7f0703d6;

    public static final int ic_swly_alc_heart = 0x7f0703d7;

    public static final int ic_swly_boost_background = 0x7f0703d8;

    public static final int ic_swly_boost_image = 0x7f0703d9;

    public static final int ic_swly_empty = 0x7f0703da;

    public static final int ic_swly_fulled_heart = 0x7f0703db;

    public static final int ic_swly_heart = 0x7f0703dc;

    public static final int ic_swly_super_like = 0x7f0703dd;

    public static final int ic_swly_tooltip_new = 0x7f0703de;

    public static final int ic_swly_zero_state = 0x7f0703df;

    public static final int ic_swrly_boost_circle = 0x7f0703e0;

    public static final int ic_symbols_emoji = 0x7f0703e1;

    public static final int ic_tiktok_auth = 0x7f0703e2;

    public static final int ic_tiktok_mute = 0x7f0703e3;

    public static final int ic_tiktok_unmute = 0x7f0703e4;

    public static final int ic_tragos_icon = 0x7f0703e5;

    public static final int ic_tragos_mutual_tail = 0x7f0703e6;

    public static final int ic_tragos_nonmutual_tail = 0x7f0703e7;

    public static final int ic_tragos_spice_up_my_profile = 0x7f0703e8;

    public static final int ic_travel_and_places_emoji = 0x7f0703e9;

    public static final int ic_triangle = 0x7f0703ea;

    public static final int ic_tutorial_no = 0x7f0703eb;

    public static final int ic_tutorial_super = 0x7f0703ec;

    public static final int ic_tutorial_yes = 0x7f0703ed;

    public static final int ic_under_review = 0x7f0703ee;

    public static final int ic_united_states = 0x7f0703ef;

    public static final int ic_unverified = 0x7f0703f0;

    public static final int ic_upsell_lock = 0x7f0703f1;

    public static final int ic_uruguay = 0x7f0703f2;

    public static final int ic_usd_badge = 0x7f0703f3;

    public static final int ic_usd_book = 0x7f0703f4;

    public static final int ic_usd_clock = 0x7f0703f5;

    public static final int ic_usd_community = 0x7f0703f6;

    public static final int ic_usd_hand_holding = 0x7f0703f7;

    public static final int ic_usd_quality = 0x7f0703f8;

    public static final int ic_usd_second_look = 0x7f0703f9;

    public static final int ic_usd_sunrise = 0x7f0703fa;

    public static final int ic_v_day_circle_heart = 0x7f0703fb;

    public static final int ic_v_day_heart = 0x7f0703fc;

    public static final int ic_v_day_interstial_p2 = 0x7f0703fd;

    public static final int ic_vaccine_awareness = 0x7f0703fe;

    /**
     * 0x7f0703ff is index 916 (0x3ff - 0x6b = 1023 - 107). The next field carries to 0x7f070400,
     * and the unit step holds.
     */
    public static final int ic_vaccine_awareness_badge = 0x7f0703ff;

    public static final int ic_vday = 0x7f070400;

    public static final int ic_venezuela = 0x7f070401;

    public static final int ic_verified_badge = 0x7f070402;

    public static final int ic_warning = 0x7f070403;

    public static final int ic_warning_accent = 0x7f070404;

    public static final int ic_warning_red = 0x7f070405;

    public static final int ic_wave_dating = 0x7f070406;

    public static final int ic_wave_social = 0x7f070407;

    public static final int ic_work = 0x7f070408;

    public static final int ic_would_rather = 0x7f070409;

    public static final int ic_x = 0x7f07040a;

    public static final int ic_x_gray = 0x7f07040b;

    public static final int ic_x_white = 0x7f07040c;

    public static final int ic_yes = 0x7f07040d;

    /**
     * The ic_ names end just above and the icon_ names begin here. The underscore (0x5F) orders
     * before the letter 'o' (0x6F), so ic_yes, at 0x7f07040d, sorts ahead of icon_add, at
     * 0x7f07040e.
     */
    public static final int icon_add = 0x7f07040e;

    public static final int icon_arrow_left = 0x7f07040f;

    public static final int icon_background = 0x7f070410;

    public static final int icon_ban = 0x7f070411;

    public static final int icon_broadcast = 0x7f070412;

    public static final int icon_camera = 0x7f070413;

    public static final int icon_chat = 0x7f070414;

    public static final int icon_chevron_down = 0x7f070415;

    public static final int icon_chevron_right = 0x7f070416;

    public static final int icon_close = 0x7f070417;

    public static final int icon_copy = 0x7f070418;

    public static final int icon_create = 0x7f070419;

    public static final int icon_delete = 0x7f07041a;

    public static final int icon_document = 0x7f07041b;

    public static final int icon_done = 0x7f07041c;

    public static final int icon_done_all = 0x7f07041d;

    public static final int icon_download = 0x7f07041e;

    public static final int icon_edit = 0x7f07041f;

    public static final int icon_emoji_more = 0x7f070420;

    public static final int icon_error = 0x7f070421;

    public static final int icon_file_audio = 0x7f070422;

    public static final int icon_file_document = 0x7f070423;

    public static final int icon_freeze = 0x7f070424;

    public static final int icon_gif = 0x7f070425;

    public static final int icon_info = 0x7f070426;

    public static final int icon_leave = 0x7f070427;

    public static final int icon_members = 0x7f070428;

    public static final int icon_message = 0x7f070429;

    public static final int icon_moderations = 0x7f07042a;

    public static final int icon_more = 0x7f07042b;

    public static final int icon_mute = 0x7f07042c;

    public static final int icon_notifications = 0x7f07042d;

    public static final int icon_notifications_off_filled = 0x7f07042e;

    public static final int icon_operator = 0x7f07042f;

    public static final int icon_photo = 0x7f070430;

    public static final int icon_play = 0x7f070431;

    public static final int icon_plus = 0x7f070432;

    public static final int icon_question = 0x7f070433;

    public static final int icon_radio_button_off = 0x7f070434;

    public static final int icon_radio_button_on = 0x7f070435;

    public static final int icon_refresh = 0x7f070436;

    public static final int icon_remove = 0x7f070437;

    public static final int icon_reply = 0x7f070438;

    public static final int icon_reply_filled = 0x7f070439;

    public static final int icon_search = 0x7f07043a;

    public static final int icon_send = 0x7f07043b;

    public static final int icon_spinner = 0x7f07043c;

    public static final int icon_supergroup = 0x7f07043d;

    public static final int icon_thumbnail_none = 0x7f07043e;

    public static final int icon_tiktok_logo = 0x7f07043f;

    public static final int icon_user = 0x7f070440;

    public static final int icon_web_authorize_titlebar_back = 0x7f070441;

    public static final int ideal_pose_image = 0x7f070442;

    public static final int inactive_user_indicator = 0x7f070443;

    public static final int indeterminate_static = 0x7f070444;

    public static final int indicator = 0x7f070445;

    public static final int intent_badge_revealed = 0x7f070446;

    public static final int intent_badge_unrevealed = 0x7f070447;

    public static final int interstitial_sticker_header = 0x7f070448;

    public static final int item_category_selected = 0x7f070449;

    public static final int item_category_unselected = 0x7f07044a;

    public static final int item_dating_intent_unselected_stroke = 0x7f07044b;

    public static final int item_intent_selected_stroke = 0x7f07044c;

    public static final int item_intent_unselected_stroke = 0x7f07044d;

    public static final int item_package_background = 0x7f07044e;

    public static final int its_a_match = 0x7f07044f;

    public static final int its_a_match_elevated = 0x7f070450;

    public static final int layer_dialog_anchor_background_dark = 0x7f070451;

    public static final int layer_dialog_anchor_background_light = 0x7f070452;

    public static final int layout_two_background = 0x7f070453;

    public static final int live_stream_intro = 0x7f070454;

    public static final int location_map_pin = 0x7f070455;

    public static final int lock = 0x7f070456;

    public static final int logo = 0x7f070457;

    public static final int logo_large = 0x7f070458;

    public static final int long_button = 0x7f070459;

    public static final int long_button_text_color = 0x7f07045a;

    public static final int m3_avd_hide_password = 0x7f07045b;

    public static final int m3_avd_show_password = 0x7f07045c;

    public static final int m3_bottom_sheet_drag_handle = 0x7f07045d;

    public static final int m3_password_eye = 0x7f07045e;

    public static final int m3_popupmenu_background_overlay = 0x7f07045f;

    public static final int m3_radiobutton_ripple = 0x7f070460;

    public static final int m3_selection_control_ripple = 0x7f070461;

    public static final int m3_tabs_background = 0x7f070462;

    public static final int m3_tabs_line_indicator = 0x7f070463;

    public static final int m3_tabs_rounded_line_indicator = 0x7f070464;

    public static final int m3_tabs_transparent_background = 0x7f070465;

    public static final int map_pin = 0x7f070466;

    public static final int match_photo_mask = 0x7f070467;

    public static final int match_photo_mask_border = 0x7f070468;

    public static final int match_photo_mask_border_elevated = 0x7f070469;

    public static final int material_cursor_drawable = 0x7f07046a;

    public static final int material_ic_calendar_black_24dp = 0x7f07046b;

    public static final int material_ic_clear_black_24dp = 0x7f07046c;

    public static final int material_ic_edit_black_24dp = 0x7f07046d;

    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f07046e;

    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f07046f;

    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f070470;

    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f070471;

    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f070472;

    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f070473;

    public static final int mention_list_dialog_background = 0x7f070474;

    public static final int message = 0x7f070475;

    public static final int message_grey = 0x7f070476;

    public static final int message_incoming = 0x7f070477;

    public static final int message_incoming_dating_mutual = 0x7f070478;

    public static final int message_interaction_item_bg_ripple = 0x7f070479;

    public static final int message_interaction_report_message = 0x7f07047a;

    public static final int message_old = 0x7f07047b;

    public static final int message_outgoing = 0x7f07047c;

    public static final int message_outgoing_social = 0x7f07047d;

    public static final int message_with_activity = 0x7f07047e;

    public static final int missed_match_tooltip_arrow = 0x7f07047f;

    public static final int missed_match_tooltip_background = 0x7f070480;

    public static final int more = 0x7f070481;

    public static final int mtrl_bottomsheet_drag_handle = 0x7f070482;

    public static final int mtrl_checkbox_button = 0x7f070483;

    public static final int mtrl_checkbox_button_checked_unchecked = 0x7f070484;

    public static final int mtrl_checkbox_button_icon = 0x7f070485;

    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f070486;

    public static final int mtrl_checkbox_button_icon_checked_unchecked = 0x7f070487;

    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f070488;

    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f070489;

    public static final int mtrl_checkbox_button_icon_unchecked_checked = 0x7f07048a;

    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f07048b;

    public static final int mtrl_checkbox_button_unchecked_checked = 0x7f07048c;

    public static final int mtrl_dialog_background = 0x7f07048d;

    public static final int mtrl_dropdown_arrow = 0x7f07048e;

    public static final int mtrl_ic_arrow_drop_down = 0x7f07048f;

    public static final int mtrl_ic_arrow_drop_up = 0x7f070490;

    public static final int mtrl_ic_cancel = 0x7f070491;

    public static final int mtrl_ic_check_mark = 0x7f070492;

    public static final int mtrl_ic_checkbox_checked = 0x7f070493;

    public static final int mtrl_ic_checkbox_unchecked = 0x7f070494;

    public static final int mtrl_ic_error = 0x7f070495;

    public static final int mtrl_ic_indeterminate = 0x7f070496;

    public static final int mtrl_navigation_bar_item_background = 0x7f070497;

    public static final int mtrl_popupmenu_background = 0x7f070498;

    public static final int mtrl_popupmenu_background_overlay = 0x7f070499;

    public static final int mtrl_switch_thumb = 0x7f07049a;

    public static final int mtrl_switch_thumb_checked = 0x7f07049b;

    public static final int mtrl_switch_thumb_checked_pressed = 0x7f07049c;

    public static final int mtrl_switch_thumb_checked_unchecked = 0x7f07049d;

    public static final int mtrl_switch_thumb_pressed = 0x7f07049e;

    public static final int mtrl_switch_thumb_pressed_checked = 0x7f07049f;

    public static final int mtrl_switch_thumb_pressed_unchecked = 0x7f0704a0;

    public static final int mtrl_switch_thumb_unchecked = 0x7f0704a1;

    public static final int mtrl_switch_thumb_unchecked_checked = 0x7f0704a2;

    public static final int mtrl_switch_thumb_unchecked_pressed = 0x7f0704a3;

    public static final int mtrl_switch_track = 0x7f0704a4;

    public static final int mtrl_switch_track_decoration = 0x7f0704a5;

    public static final int mtrl_tabs_default_indicator = 0x7f0704a6;

    public static final int multislider_control_off_mtrl_alpha = 0x7f0704a7;

    public static final int multislider_control_to_pressed_mtrl_000 = 0x7f0704a8;

    public static final int multislider_control_to_pressed_mtrl_005 = 0x7f0704a9;

    public static final int multislider_primary_mtrl_alpha = 0x7f0704aa;

    public static final int multislider_range_material = 0x7f0704ab;

    public static final int multislider_thumb_material = 0x7f0704ac;

    public static final int multislider_thumb_material_anim = 0x7f0704ad;

    public static final int multislider_thumb_pressed_to_unpressed = 0x7f0704ae;

    public static final int multislider_thumb_pressed_to_unpressed_animation = 0x7f0704af;

    public static final int multislider_thumb_unpressed_to_pressed = 0x7f0704b0;

    public static final int multislider_thumb_unpressed_to_pressed_animation = 0x7f0704b1;

    public static final int multislider_tick_mark_material = 0x7f0704b2;

    public static final int multislider_track_material = 0x7f0704b3;

    public static final int multislider_track_mtrl_alpha = 0x7f0704b4;

    public static final int mutual_gradient = 0x7f0704b5;

    public static final int mutual_its_a_match = 0x7f0704b6;

    public static final int mutual_its_a_match_elevated = 0x7f0704b7;

    public static final int nav_communities_selector = 0x7f0704b8;

    public static final int navigation_empty_icon = 0x7f0704b9;

    public static final int new_note_connections = 0x7f0704ba;

    public static final int nimbus_learn_more_shape = 0x7f0704bb;

    public static final int no = 0x7f0704bc;

    public static final int no_icon = 0x7f0704bd;

    public static final int no_matches = 0x7f0704be;

    public static final int no_results_background = 0x7f0704bf;

    public static final int no_results_background_redesign = 0x7f0704c0;

    public static final int note = 0x7f0704c1;

    public static final int notes_avatar_badge = 0x7f0704c2;

    public static final int notes_intro_bg = 0x7f0704c3;

    public static final int notes_intro_buttom = 0x7f0704c4;

    public static final int notes_social_background_bottom_social_single_user = 0x7f0704c5;

    public static final int notes_social_swiper_background_bottom = 0x7f0704c6;

    public static final int notes_social_swiper_background_top = 0x7f0704c7;

    public static final int notification_action_background = 0x7f0704c8;

    public static final int notification_bg = 0x7f0704c9;

    public static final int notification_bg_low = 0x7f0704ca;

    public static final int notification_bg_low_normal = 0x7f0704cb;

    public static final int notification_bg_low_pressed = 0x7f0704cc;

    public static final int notification_bg_normal = 0x7f0704cd;

    public static final int notification_bg_normal_pressed = 0x7f0704ce;

    public static final int notification_icon_background = 0x7f0704cf;

    public static final int notification_oversize_large_icon_bg = 0x7f0704d0;

    public static final int notification_template_icon_bg = 0x7f0704d1;

    public static final int notification_template_icon_low_bg = 0x7f0704d2;

    public static final int notification_tile_bg = 0x7f0704d3;

    public static final int notify_panel_notification_icon_bg = 0x7f0704d4;

    public static final int occupation = 0x7f0704d5;

    public static final int offline_dialog_background = 0x7f0704d6;

    public static final int offline_dialog_default_icon_42dp = 0x7f0704d7;

    public static final int onboard_background = 0x7f0704d8;

    public static final int open_ended_round_rectangle_background = 0x7f0704d9;

    public static final int orange_button = 0x7f0704da;

    public static final int page_indicator = 0x7f0704db;

    public static final int page_indicator_selected = 0x7f0704dc;

    public static final int personalize_badge_icon = 0x7f0704dd;

    public static final int photo_carousel_gradient = 0x7f0704de;

    public static final int photo_preview_close_ripple = 0x7f0704df;

    public static final int photo_preview_close_ripple_yuzu = 0x7f0704e0;

    public static final int pill_button_accent = 0x7f0704e1;

    public static final int pill_button_accent_alternate = 0x7f0704e2;

    public static final int pill_button_accent_border = 0x7f0704e3;

    public static final int pill_button_accent_stroke = 0x7f0704e4;

    public static final int pill_button_black_stroke = 0x7f0704e5;

    public static final int pill_button_boost = 0x7f0704e6;

    public static final int pill_button_boost_effect = 0x7f0704e7;

    public static final int pill_button_boost_stroke = 0x7f0704e8;

    public static final int pill_button_brand = 0x7f0704e9;

    public static final int pill_button_brand_gradient = 0x7f0704ea;

    public static final int pill_button_cmp_stroke = 0x7f0704eb;

    public static final int pill_button_cmp_stroke_ripple = 0x7f0704ec;

    public static final int pill_button_delete_account = 0x7f0704ed;

    public static final int pill_button_disabled = 0x7f0704ee;

    public static final int pill_button_disabled_stroke = 0x7f0704ef;

    public static final int pill_button_elite = 0x7f0704f0;

    public static final int pill_button_elite_effect = 0x7f0704f1;

    public static final int pill_button_elite_ripple = 0x7f0704f2;

    public static final int pill_button_elite_stroke = 0x7f0704f3;

    public static final int pill_button_experience_opt_in = 0x7f0704f4;

    public static final int pill_button_game = 0x7f0704f5;

    public static final int pill_button_gradient = 0x7f0704f6;

    public static final int pill_button_gradient_effect = 0x7f0704f7;

    public static final int pill_button_gradient_selector = 0x7f0704f8;

    public static final int pill_button_gradient_stickers = 0x7f0704f9;

    public static final int pill_button_gradient_stroke = 0x7f0704fa;

    public static final int pill_button_gray = 0x7f0704fb;

    public static final int pill_button_grey_stroke = 0x7f0704fc;

    public static final int pill_button_logout = 0x7f0704fd;

    public static final int pill_button_pob_upsell = 0x7f0704fe;

    /**
     * 0x7f0704ff is index 1172 (0x4ff - 0x6b = 1279 - 107). The following field carries to
     * 0x7f070500, still one greater.
     */
    public static final int pill_button_premium = 0x7f0704ff;

    public static final int pill_button_premium_effect = 0x7f070500;

    public static final int pill_button_premium_stroke = 0x7f070501;

    public static final int pill_button_pressed_stroke = 0x7f070502;

    public static final int pill_button_prompt_banner = 0x7f070503;

    public static final int pill_button_red = 0x7f070504;

    public static final int pill_button_red_stroke = 0x7f070505;

    public static final int pill_button_rewarded_ads = 0x7f070506;

    public static final int pill_button_sticker_search_gradient_selector = 0x7f070507;

    public static final int pill_button_stickers_interstitial = 0x7f070508;

    public static final int pill_button_super = 0x7f070509;

    public static final int pill_button_super_effect = 0x7f07050a;

    public static final int pill_button_super_stroke_effect = 0x7f07050b;

    public static final int pill_button_tertiary_border = 0x7f07050c;

    public static final int pill_button_tier_three = 0x7f07050d;

    public static final int pill_button_tier_three_solid = 0x7f07050e;

    public static final int pill_button_translucent = 0x7f07050f;

    public static final int pill_button_voting_selector = 0x7f070510;

    public static final int pill_button_white = 0x7f070511;

    public static final int pill_button_white_stroke = 0x7f070512;

    public static final int pill_button_white_stroke_effect = 0x7f070513;

    public static final int pill_report_button = 0x7f070514;

    public static final int pill_report_button_stroke = 0x7f070515;

    public static final int placeholder_image = 0x7f070516;

    public static final int placeholder_tiktok = 0x7f070517;

    public static final int platinum_rc_logo = 0x7f070518;

    public static final int pob_upsell_background = 0x7f070519;

    public static final int pob_upsell_gradient = 0x7f07051a;

    public static final int pob_upsell_header_female_seeking = 0x7f07051b;

    public static final int pob_upsell_header_male_seeking = 0x7f07051c;

    public static final int popular_likes_arrow_heart = 0x7f07051d;

    public static final int popular_likes_button_accent_ripple = 0x7f07051e;

    public static final int popular_likes_emoji = 0x7f07051f;

    public static final int popular_likes_mask = 0x7f070520;

    public static final int portals_card_gradient = 0x7f070521;

    public static final int portals_reaction_border = 0x7f070522;

    public static final int portals_smile = 0x7f070523;

    public static final int portals_tooltip_arrow = 0x7f070524;

    public static final int portals_tooltip_background = 0x7f070525;

    public static final int portals_white_button = 0x7f070526;

    public static final int preference_list_divider_material = 0x7f070527;

    public static final int premium_header = 0x7f070528;

    public static final int priority_likes_icon = 0x7f070529;

    public static final int profile_attribute_gray = 0x7f07052a;

    public static final int profile_attribute_gray_alpha = 0x7f07052b;

    public static final int profile_attribute_gray_layout_two = 0x7f07052c;

    public static final int profile_attribute_matched_background_accent = 0x7f07052d;

    public static final int profile_attribute_matched_dating_layout_two = 0x7f07052e;

    public static final int profile_attribute_matched_social_layout_two = 0x7f07052f;

    public static final int profilephoto = 0x7f070530;

    public static final int progress_bar_thin = 0x7f070531;

    public static final int prompts_write_answer_text_background = 0x7f070532;

    public static final int rate_card_bg_elite = 0x7f070533;

    public static final int rate_card_bg_platinum = 0x7f070534;

    public static final int rate_card_bg_premium = 0x7f070535;

    public static final int rate_limit_card_female_seeking = 0x7f070536;

    public static final int rate_limit_card_male_seeking = 0x7f070537;

    public static final int read_receipt_banner_bg = 0x7f070538;

    public static final int read_receipt_icon = 0x7f070539;

    public static final int read_receipt_message_icon = 0x7f07053a;

    public static final int red_button = 0x7f07053b;

    public static final int report_button_background = 0x7f07053c;

    public static final int report_button_selector = 0x7f07053d;

    public static final int report_dialog_background = 0x7f07053e;

    public static final int report_user_edit_text_bg = 0x7f07053f;

    public static final int report_user_edit_text_cursor_drawable = 0x7f070540;

    public static final int rewind = 0x7f070541;

    public static final int round_mutual_send = 0x7f070542;

    public static final int round_mutual_send_disabled = 0x7f070543;

    public static final int round_mutual_send_disabled_border = 0x7f070544;

    public static final int round_mutual_send_enabled = 0x7f070545;

    public static final int round_rectangle_background = 0x7f070546;

    public static final int round_text_edit = 0x7f070547;

    public static final int round_text_edit_border = 0x7f070548;

    public static final int saint_martin = 0x7f070549;

    public static final int sb_button_contained_background_dark = 0x7f07054a;

    public static final int sb_button_contained_background_light = 0x7f07054b;

    public static final int sb_button_contained_background_overlay = 0x7f07054c;

    public static final int sb_button_uncontained_background_dark = 0x7f07054d;

    public static final int sb_button_uncontained_background_light = 0x7f07054e;

    public static final int sb_emoji_background_dark = 0x7f07054f;

    public static final int sb_emoji_background_light = 0x7f070550;

    public static final int sb_emoji_reaction_background_dark = 0x7f070551;

    public static final int sb_emoji_reaction_background_light = 0x7f070552;

    public static final int sb_line_divider_dark = 0x7f070553;

    public static final int sb_line_divider_light = 0x7f070554;

    public static final int sb_message_input_cursor_dark = 0x7f070555;

    public static final int sb_message_input_cursor_light = 0x7f070556;

    public static final int sb_message_input_cursor_overlay = 0x7f070557;

    public static final int sb_message_input_text_background_dark = 0x7f070558;

    public static final int sb_message_input_text_background_light = 0x7f070559;

    public static final int sb_message_og_background = 0x7f07055a;

    public static final int sb_message_progress = 0x7f07055b;

    public static final int sb_progress = 0x7f07055c;

    public static final int sb_rounded_rectangle_corner_24 = 0x7f07055d;

    public static final int sb_rounded_rectangle_dark = 0x7f07055e;

    public static final int sb_rounded_rectangle_light = 0x7f07055f;

    public static final int sb_rounded_rectangle_light_corner_10 = 0x7f070560;

    public static final int sb_shape_admin_message_background_dark = 0x7f070561;

    public static final int sb_shape_admin_message_background_light = 0x7f070562;

    public static final int sb_shape_channel_information_bg = 0x7f070563;

    public static final int sb_shape_chat_bubble = 0x7f070564;

    public static final int sb_shape_chat_bubble_reactions_dark = 0x7f070565;

    public static final int sb_shape_chat_bubble_reactions_light = 0x7f070566;

    public static final int sb_shape_dialog_rounded = 0x7f070567;

    public static final int sb_shape_image_message_background = 0x7f070568;

    public static final int sb_shape_image_message_background_dark = 0x7f070569;

    public static final int sb_shape_image_message_background_dim = 0x7f07056a;

    public static final int sb_shape_quoted_message_thumbnail_background = 0x7f07056b;

    public static final int sb_shape_quoted_message_thumbnail_background_dark = 0x7f07056c;

    public static final int sb_shape_quoted_message_thumbnail_overlay = 0x7f07056d;

    public static final int sb_shape_search_background = 0x7f07056e;

    public static final int sb_shape_search_background_dark = 0x7f07056f;

    public static final int sb_shape_timeline_background = 0x7f070570;

    public static final int sb_shape_unread_message_count = 0x7f070571;

    public static final int sb_shape_unread_message_count_dark = 0x7f070572;

    public static final int sb_shape_user_profile_background_dark = 0x7f070573;

    public static final int sb_shape_user_profile_background_light = 0x7f070574;

    public static final int sb_suggested_mention_list_background_dark = 0x7f070575;

    public static final int sb_suggested_mention_list_background_light = 0x7f070576;

    public static final int sb_tab_layout_border_background_dark = 0x7f070577;

    public static final int sb_tab_layout_border_background_light = 0x7f070578;

    public static final int sb_toast_background_dark = 0x7f070579;

    public static final int sb_toast_background_light = 0x7f07057a;

    public static final int sb_top_rounded_rectangle_dark = 0x7f07057b;

    public static final int sb_top_rounded_rectangle_light = 0x7f07057c;

    public static final int scrubber_control_on_mtrl_alpha = 0x7f07057d;

    public static final int scrubber_control_on_pressed_mtrl_alpha = 0x7f07057e;

    public static final int selector_button_default_dark = 0x7f07057f;

    public static final int selector_button_default_light = 0x7f070580;

    public static final int selector_button_retry_dark = 0x7f070581;

    public static final int selector_button_retry_light = 0x7f070582;

    public static final int selector_file_message_bubble = 0x7f070583;

    public static final int selector_gem = 0x7f070584;

    public static final int selector_message_input_hint_text_color = 0x7f070585;

    public static final int selector_message_input_hint_text_color_dark = 0x7f070586;

    public static final int selector_message_og_image_overlay = 0x7f070587;

    public static final int selector_open_channel_message_bg_dark = 0x7f070588;

    public static final int selector_open_channel_message_bg_light = 0x7f070589;

    public static final int selector_radio_button_dark = 0x7f07058a;

    public static final int selector_radio_button_light = 0x7f07058b;

    public static final int selector_rectangle_dark500 = 0x7f07058c;

    public static final int selector_rectangle_dark600 = 0x7f07058d;

    public static final int selector_rectangle_light = 0x7f07058e;

    public static final int selector_rectangle_onlight_02 = 0x7f07058f;

    public static final int selector_scroll_bottom_dark = 0x7f070590;

    public static final int selector_scroll_bottom_light = 0x7f070591;

    public static final int selector_tooltip_background_dark = 0x7f070592;

    public static final int selector_tooltip_background_light = 0x7f070593;

    public static final int selector_web_authorize_titlebar_back = 0x7f070594;

    public static final int selfie_camera_permission_icon = 0x7f070595;

    public static final int selfie_verification_failed = 0x7f070596;

    public static final int send_gem_background = 0x7f070597;

    public static final int sent = 0x7f070598;

    public static final int settings_cmp_badge = 0x7f070599;

    public static final int settings_logo = 0x7f07059a;

    public static final int shade_background_gradient = 0x7f07059b;

    public static final int shade_background_gradient_missed_match = 0x7f07059c;

    public static final int shade_elite = 0x7f07059d;

    public static final int share_your_voice = 0x7f07059e;

    public static final int side_nav_bar = 0x7f07059f;

    public static final int signin_screen_accent = 0x7f0705a0;

    public static final int silhouette_female = 0x7f0705a1;

    public static final int silhouette_male = 0x7f0705a2;

    public static final int single_user_swiper_background = 0x7f0705a3;

    public static final int small_capsule_accent = 0x7f0705a4;

    public static final int small_capsule_grey = 0x7f0705a5;

    public static final int sms_progress = 0x7f0705a6;

    public static final int social_profile_img_bar_selected = 0x7f0705a7;

    public static final int social_profile_img_bar_unselected = 0x7f0705a8;

    public static final int solid_button = 0x7f0705a9;

    public static final int space_background = 0x7f0705aa;

    public static final int space_mention_img = 0x7f0705ab;

    public static final int spain = 0x7f0705ac;

    public static final int splash_branding = 0x7f0705ad;

    public static final int splash_female = 0x7f0705ae;

    public static final int splash_female_2 = 0x7f0705af;

    public static final int splash_icon = 0x7f0705b0;

    public static final int splash_male_2 = 0x7f0705b1;

    public static final int splash_screen = 0x7f0705b2;

    public static final int spotlight_hands = 0x7f0705b3;

    public static final int spotlight_interstitial_background = 0x7f0705b4;

    public static final int spotlight_match_background = 0x7f0705b5;

    public static final int spotlight_notification = 0x7f0705b6;

    public static final int spotlight_primary_button = 0x7f0705b7;

    public static final int spotlight_primary_button_disabled = 0x7f0705b8;

    public static final int spotlight_primary_button_enabled = 0x7f0705b9;

    public static final int spotlight_primary_button_text_color = 0x7f0705ba;

    public static final int spotlight_round_mutual_send = 0x7f0705bb;

    public static final int spotlight_round_mutual_send_enabled = 0x7f0705bc;

    public static final int spotlight_round_mutual_send_enabled_border = 0x7f0705bd;

    public static final int spotlight_round_mutual_send_with_border = 0x7f0705be;

    public static final int spotlight_secondary_button = 0x7f0705bf;

    public static final int spotlight_secondary_button_disabled = 0x7f0705c0;

    public static final int spotlight_secondary_button_enabled = 0x7f0705c1;

    public static final int spotlight_secondary_button_text_color = 0x7f0705c2;

    public static final int spotlight_send_buttom = 0x7f0705c3;

    public static final int spotlight_swiper_message_background = 0x7f0705c4;

    public static final int spotlight_swly_gradient = 0x7f0705c5;

    public static final int spotlight_swly_message_background = 0x7f0705c6;

    public static final int spotlight_timer_background = 0x7f0705c7;

    public static final int sticker_interstitial_background = 0x7f0705c8;

    public static final int sticker_interstitial_header = 0x7f0705c9;

    public static final int sticker_yuzu_interstitial_background = 0x7f0705ca;

    public static final int streaks_interstitial_background = 0x7f0705cb;

    public static final int subscribe_bg = 0x7f0705cc;

    public static final int superlikes_tooltip_arrow = 0x7f0705cd;

    public static final int superlikes_tooltip_background = 0x7f0705ce;

    public static final int swipe_overlay_no = 0x7f0705cf;

    public static final int swipe_overlay_super = 0x7f0705d0;

    public static final int swipe_overlay_yes = 0x7f0705d1;

    public static final int swipe_pager_layout_two_border = 0x7f0705d2;

    public static final int swipe_text = 0x7f0705d3;

    public static final int swipe_toast_background = 0x7f0705d4;

    public static final int swipe_toast_checkmark = 0x7f0705d5;

    public static final int swipeable_prompt_bg = 0x7f0705d6;

    public static final int swiper_yuzu_tutorial_card_mask = 0x7f0705d7;

    public static final int swly_alc_border = 0x7f0705d8;

    public static final int swly_alc_chest = 0x7f0705d9;

    public static final int swly_alc_x = 0x7f0705da;

    public static final int swly_alc_yes = 0x7f0705db;

    public static final int swly_badge_counter_bg = 0x7f0705dc;

    public static final int swly_global_filter_background = 0x7f0705dd;

    public static final int swly_popup_background = 0x7f0705de;

    public static final int tab_indicator_default = 0x7f0705df;

    public static final int tab_indicator_default_dark = 0x7f0705e0;

    public static final int tab_indicator_selected = 0x7f0705e1;

    public static final int tab_indicator_selected_dark = 0x7f0705e2;

    public static final int tab_selector = 0x7f0705e3;

    public static final int tab_selector_dark = 0x7f0705e4;

    public static final int test_level_drawable = 0x7f0705e5;

    public static final int three_dot = 0x7f0705e6;

    public static final int thumbnail_background = 0x7f0705e7;

    public static final int tiktok_auth_border = 0x7f0705e8;

    public static final int tiktok_logo = 0x7f0705e9;

    public static final int tooltip = 0x7f0705ea;

    public static final int tooltip_dark = 0x7f0705eb;

    public static final int tooltip_frame_dark = 0x7f0705ec;

    public static final int tooltip_frame_light = 0x7f0705ed;

    public static final int tooltip_light = 0x7f0705ee;

    public static final int tooltip_pressed_dark = 0x7f0705ef;

    public static final int tooltip_pressed_light = 0x7f0705f0;

    public static final int top_nav_ripple = 0x7f0705f1;

    public static final int tragos_banner = 0x7f0705f2;

    public static final int tragos_game_share_banner = 0x7f0705f3;

    public static final int tragos_profile_no = 0x7f0705f4;

    public static final int tragos_profile_yes = 0x7f0705f5;

    public static final int tragos_question_no = 0x7f0705f6;

    public static final int tragos_question_yes = 0x7f0705f7;

    public static final int transparent_drawable = 0x7f0705f8;

    public static final int tutorial_arrow = 0x7f0705f9;

    public static final int tutorial_bottom_card = 0x7f0705fa;

    public static final int tutorial_bottom_card_redesign = 0x7f0705fb;

    public static final int tutorial_hand = 0x7f0705fc;

    public static final int tutorial_match = 0x7f0705fd;

    public static final int tutorial_no_overlay = 0x7f0705fe;

    /**
     * 0x7f0705ff is index 1428 (0x5ff - 0x6b = 1535 - 107). The next field carries to 0x7f070600.
     */
    public static final int tutorial_super_icon = 0x7f0705ff;

    public static final int tutorial_swipe = 0x7f070600;

    public static final int tutorial_swipe_left = 0x7f070601;

    public static final int tutorial_swipe_left_redesign = 0x7f070602;

    public static final int tutorial_swipe_right = 0x7f070603;

    public static final int tutorial_swipe_right_redesign = 0x7f070604;

    public static final int tutorial_yes_overlay = 0x7f070605;

    public static final int upsell_comparison_header_round_top = 0x7f070606;

    public static final int upward_pym_background = 0x7f070607;

    public static final int upward_pym_heart = 0x7f070608;

    public static final int upward_slowdown_button = 0x7f070609;

    public static final int upward_slowdown_button_selector = 0x7f07060a;

    public static final int user_active_state_selector = 0x7f07060b;

    public static final int valentines_wyr = 0x7f07060c;

    public static final int vday1 = 0x7f07060d;

    /**
     * vday10 sorts right after vday1 and before vday2, because names are compared character by
     * character and '0' precedes '2'. Values follow this name order, not the number written in the
     * name, so vday10 is 0x7f07060e while vday2 is 0x7f07060f.
     */
    public static final int vday10 = 0x7f07060e;

    public static final int vday2 = 0x7f07060f;

    public static final int vday3 = 0x7f070610;

    public static final int vday4 = 0x7f070611;

    public static final int vday5 = 0x7f070612;

    public static final int vday6 = 0x7f070613;

    public static final int vday7 = 0x7f070614;

    public static final int vday8 = 0x7f070615;

    public static final int vday9 = 0x7f070616;

    public static final int verified_admin_badge = 0x7f070617;

    public static final int verified_admin_badge_drawable = 0x7f070618;

    public static final int video_poster = 0x7f070619;

    public static final int view_toggle_background = 0x7f07061a;

    public static final int view_toggle_selected_background = 0x7f07061b;

    public static final int voting_game_banner_dark = 0x7f07061c;

    public static final int voting_game_banner_light = 0x7f07061d;

    public static final int voting_game_button = 0x7f07061e;

    public static final int voting_game_card_background = 0x7f07061f;

    public static final int voting_game_interstitial_image = 0x7f070620;

    public static final int voting_game_jump_button = 0x7f070621;

    public static final int voting_question_toggle_background = 0x7f070622;

    public static final int voting_question_toggle_text_color = 0x7f070623;

    public static final int welcome_page_image = 0x7f070624;

    public static final int whats_new_green_profile = 0x7f070625;

    public static final int whats_new_green_star = 0x7f070626;

    public static final int whats_new_left_arrow = 0x7f070627;

    public static final int whats_new_match = 0x7f070628;

    public static final int whats_new_right_arrow = 0x7f070629;

    public static final int whats_new_super = 0x7f07062a;

    public static final int whats_new_super_indicator = 0x7f07062b;

    public static final int white_border = 0x7f07062c;

    public static final int white_button = 0x7f07062d;

    public static final int white_dialog_background = 0x7f07062e;

    public static final int white_gradient_bottom_up = 0x7f07062f;

    public static final int written_prompt_cursor = 0x7f070630;

    public static final int yeah = 0x7f070631;

    public static final int yes = 0x7f070632;

    public static final int yes_pencil = 0x7f070633;

    /**
     * Last entry, 0x7f070634, at index 1481 (0x634 - 0x6b = 1588 - 107), giving 1482 fields in
     * all. The run has no gaps, so every value from 0x7f07006b through 0x7f070634 is already
     * taken, and 0x7f070635 is the first value above the run that no field uses.
     */
    public static final int yuzu_emoji = 0x7f070634;

}
