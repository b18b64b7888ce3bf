package com.norrenex.app;

public final class R {

    public static final class anim {

        public static final int dialog_entry = 2130771996;
        public static final int dialog_exit = 2130771997;
        public static final int slide_in = 2130772014;
        public static final int slide_out = 2130772015;
    }

    public static final class animator {

        public static final int annotation_2nd_title_click = 2130837504;
        public static final int nav_item_click_animator = 2130837539;
        public static final int share_template_click = 2130837540;
        public static final int test = 2130837541;
    }

    public static final class attr {

        public static final int nlBgColor = 2130969553;
        public static final int nlBgUnAvailableColor = 2130969554;
        public static final int nlCornerRadius = 2130969555;
        public static final int nlRippleColor = 2130969556;
        public static final int nlSheetDividerColor = 2130969557;
        public static final int nlSheetGrabber = 2130969558;
        public static final int nlSheetGroupBg = 2130969559;
        public static final int nlSheetMenuGroupItemTextDestColor = 2130969560;
        public static final int nlSheetMenuGroupItemTextTitleColor = 2130969561;
        public static final int splitChildMinSize = 2130969766;
        public static final int splitDragHandleId = 2130969767;
        public static final int splitFraction = 2130969768;
        public static final int splitHandleDrawable = 2130969769;
        public static final int splitHandleHapticFeedback = 2130969770;
        public static final int splitHandleSize = 2130969771;
        public static final int splitOrientation = 2130969772;
    }

    public static final class color {

        public static final int active_search_type_bg = 2131099675;
        public static final int audio_player_bg = 2131099678;
        public static final int audio_record_accent = 2131099679;
        public static final int bg_2 = 2131099684;
        public static final int big_black_button_disabled_on_card = 2131099685;
        public static final int big_black_button_on_card = 2131099686;
        public static final int big_white_button_on_card = 2131099687;
        public static final int black = 2131099688;
        public static final int border_border_100 = 2131099689;
        public static final int border_border_200 = 2131099690;
        public static final int border_border_300 = 2131099691;
        public static final int border_gray = 2131099692;
        public static final int bottom_sheet_bg_tint = 2131099693;
        public static final int card_bg = 2131099706;
        public static final int card_stroke = 2131099707;
        public static final int color_bg_tag = 2131099712;
        public static final int color_delete = 2131099713;
        public static final int color_dialog_bg = 2131099714;
        public static final int color_divider = 2131099715;
        public static final int color_main = 2131099716;
        public static final int color_nl_btn_bg_primary = 2131099717;
        public static final int color_nl_btn_bg_secondary = 2131099718;
        public static final int color_page_idea = 2131099719;
        public static final int color_page_park = 2131099720;
        public static final int color_page_read = 2131099721;
        public static final int color_page_setting = 2131099722;
        public static final int color_primary_bg = 2131099723;
        public static final int color_read_toggle_bg = 2131099724;
        public static final int color_read_toggle_selected = 2131099725;
        public static final int color_read_toggle_unselected = 2131099726;
        public static final int color_style_bg_1 = 2131099727;
        public static final int color_style_bg_2 = 2131099728;
        public static final int color_style_bg_3 = 2131099729;
        public static final int color_style_bg_4 = 2131099730;
        public static final int color_style_bg_5 = 2131099731;
        public static final int color_tab_text_answer = 2131099732;
        public static final int color_tab_text_normal = 2131099733;
        public static final int color_tab_text_selected = 2131099734;
        public static final int color_tag_gray = 2131099735;
        public static final int color_text_7 = 2131099736;
        public static final int color_text_8 = 2131099737;
        public static final int color_text_primary = 2131099738;
        public static final int color_text_read_title = 2131099739;
        public static final int color_warning = 2131099740;
        public static final int compact_selected = 2131099741;
        public static final int dim_bg = 2131099786;
        public static final int drhv_ring = 2131099791;
        public static final int edit_btn_complete = 2131099792;
        public static final int edit_btn_complete_enable = 2131099793;
        public static final int edit_content_disable_color = 2131099794;
        public static final int edit_content_tab_text_color = 2131099795;
        public static final int edit_note_function_button_tint = 2131099796;
        public static final int edit_text_group_on_card_bg = 2131099797;
        public static final int empty_big_icon_tint = 2131099798;
        public static final int error_dark = 2131099801;
        public static final int fake_ios_like_card_group_item_bg = 2131099809;
        public static final int fill_100 = 2131099810;
        public static final int fill_200 = 2131099811;
        public static final int fill_500 = 2131099812;
        public static final int fill_fill_gray = 2131099813;
        public static final int fill_fill_white = 2131099814;
        public static final int font_download_progress = 2131099815;
        public static final int font_family_check = 2131099816;
        public static final int font_family_uncheck = 2131099817;

        public static final int grabber = 2131099820;
        public static final int heat_map_date_bg_1 = 2131099822;
        public static final int heat_map_date_bg_2 = 2131099823;
        public static final int heat_map_date_bg_3 = 2131099824;
        public static final int heat_map_date_text_1 = 2131099825;
        public static final int heat_map_date_text_2 = 2131099826;
        public static final int heat_map_date_text_3 = 2131099827;
        public static final int heat_map_point_color = 2131099828;
        public static final int heat_map_week_text_color = 2131099829;
        public static final int highlight = 2131099830;
        public static final int home_add_button_bg = 2131099833;
        public static final int home_add_button_plus_icon = 2131099834;
        public static final int home_tab_def_icon_tint = 2131099835;
        public static final int home_tab_def_icon_tint_selected = 2131099836;
        public static final int icon_disabled_100 = 2131099837;
        public static final int icon_disabled_300 = 2131099838;
        public static final int icon_strong_950 = 2131099839;
        public static final int icon_sub_600 = 2131099840;
        public static final int idea = 2131099841;
        public static final int idea_read_bg = 2131099842;
        public static final int image_card_border = 2131099843;
        public static final int lg_widget_core_color_text_primary = 2131099844;
        public static final int link = 2131099845;
        public static final int list_item_bg = 2131099846;
        public static final int loading_bg = 2131099847;
        public static final int login_agree = 2131099848;
        public static final int login_agree_privacy = 2131099849;
        public static final int login_agreement_back = 2131099850;
        public static final int login_wechat = 2131099851;

        public static final int menu_header_group_bg = 2131100451;
        public static final int menu_header_icon_selected = 2131100452;
        public static final int menu_header_icon_unselected = 2131100453;
        public static final int menu_header_item_card_selected_bg = 2131100454;
        public static final int module_title_icon = 2131100455;

        public static final int nav_background = 2131100511;

        public static final int osiv_progress = 2131100516;
        public static final int osiv_progress_bg_full = 2131100517;
        public static final int page_top_mask_tint_end = 2131100518;
        public static final int page_top_mask_tint_start = 2131100519;
        public static final int primary = 2131100520;

        public static final int progress_bg = 2131100529;
        public static final int read_count = 2131100530;
        public static final int read_nav_cover = 2131100531;
        public static final int review_mask_end = 2131100532;
        public static final int review_refresh_big_button_tint = 2131100533;
        public static final int ripple_effect = 2131100534;

        public static final int sbottom_selection_bar_bg = 2131100537;
        public static final int search_bar_bg = 2131100538;
        public static final int search_edit_cursor = 2131100539;

        public static final int select_done_button_bg = 2131100544;
        public static final int shadow = 2131100545;
        public static final int sheet_handle = 2131100546;
        public static final int sheet_menu_item_icon_tint = 2131100547;
        public static final int space_icon_border = 2131100548;
        public static final int space_small_icon_bg = 2131100549;
        public static final int split_handle = 2131100550;
        public static final int split_handle_pressed = 2131100551;
        public static final int success = 2131100552;
        public static final int success_base = 2131100553;

        public static final int tab_icon_selected = 2131100560;
        public static final int tab_selected_text = 2131100561;
        public static final int tag_list_item_pin_icon_tint = 2131100562;
        public static final int text_primary = 2131100563;
        public static final int text_text_1 = 2131100564;
        public static final int text_text_2 = 2131100565;
        public static final int text_text_3 = 2131100566;
        public static final int text_text_4 = 2131100567;
        public static final int text_text_5 = 2131100568;
        public static final int text_text_6 = 2131100569;
        public static final int text_text_blue_blod = 2131100570;
        public static final int text_text_white = 2131100571;
        public static final int toast_bg = 2131100572;
        public static final int toast_bg_error = 2131100573;
        public static final int today_block_bg = 2131100574;
        public static final int toggle_icon_bg = 2131100575;

        public static final int track_inactive_tint = 2131100578;
        public static final int track_tint = 2131100579;
        public static final int translucent = 2131100580;
        public static final int transparent = 2131100581;

        public static final int viewfinder_mask = 2131100586;

        public static final int warn = 2131100589;
        public static final int warning = 2131100590;
        public static final int wechat_saved_bg = 2131100591;
        public static final int white = 2131100592;
        public static final int wx_bound_bg = 2131100593;
    }

    public static final class dimen {

        public static final int collapsing_tool_bar_height = 2131165271;
        public static final int collection_edit_cover_size = 2131165272;
        public static final int collection_header_height = 2131165273;
        public static final int collection_list_item_padding = 2131165274;

        public static final int content_card_radius = 2131165282;
        public static final int content_filter_card_elevation = 2131165283;
        public static final int content_rich_text_image_size = 2131165284;
        public static final int content_super_rich_text_image_radius = 2131165285;

        public static final int default_edge_margin = 2131165290;

        public static final int home_big_img_margin_start = 2131165386;
        public static final int home_date_title_margin_top = 2131165387;
        public static final int home_nav_bar_shadow_height = 2131165388;
        public static final int idea_read_toolbar_bar_height = 2131165389;
        public static final int image_borderless_button_size = 2131165390;

        public static final int large_title_margin_to_nav_bar = 2131165394;
        public static final int large_title_text_size = 2131165395;

        public static final int main_page_margin = 2131165784;
        public static final int module_item_horizantal_width = 2131165822;

        public static final int over_scroll_indicator_size = 2131166041;
        public static final int over_scroll_load_more_answer_margin_end = 2131166042;

        public static final int park_card_space = 2131166043;

        public static final int r12 = 2131166044;
        public static final int r16 = 2131166045;
        public static final int r24 = 2131166046;
        public static final int r4 = 2131166047;
        public static final int r8 = 2131166048;
        public static final int recycler_view_group_radius = 2131166049;

        public static final int review_card_elevation = 2131166050;

        public static final int selection_bottom_bar_border_width = 2131166051;
        public static final int space_panel_image_shadow_height = 2131166052;
        public static final int space_title_to_image_margin = 2131166053;

        public static final int text_size_b1 = 2131166054;
        public static final int text_size_b2 = 2131166055;
        public static final int text_size_b3 = 2131166056;
        public static final int text_size_b4 = 2131166057;
        public static final int text_size_b5 = 2131166058;
        public static final int text_size_b6 = 2131166059;
        public static final int text_size_h1 = 2131166060;
        public static final int text_size_h2 = 2131166061;
        public static final int text_size_h3 = 2131166062;
        public static final int text_size_h4 = 2131166063;
        public static final int text_size_h5 = 2131166064;
        public static final int text_size_h6 = 2131166065;
        public static final int text_size_h7 = 2131166066;
        public static final int text_size_l1 = 2131166067;
        public static final int text_size_l2 = 2131166068;
        public static final int text_size_l3 = 2131166069;
        public static final int text_size_l4 = 2131166070;
        public static final int text_size_l5 = 2131166071;
        public static final int text_size_l6 = 2131166072;
        public static final int toolbar_button_radius = 2131166073;
        public static final int toolbar_height = 2131166074;
        public static final int universal_horizontal_edge_margin = 2131166083;
        public static final int universal_horizontal_space = 2131166084;
    }

    public static final class font {

        public static final int lxgw_zhisong_cl = 2131296256;
    }

    public static final class integer {

        public static final int fragment_anim_duration = 2131427338;
    }
}
