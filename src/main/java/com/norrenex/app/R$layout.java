/*
 * Maps each layout name to a fixed int, with one public static final int field per name. The
 * fields are grouped by prefixes such as activity_, dialog_, fragment_, item_, layout_ and view_,
 * 273 fields in all. Each field is a compile-time constant, so Java copies its value into every
 * class that reads it, and a class compiled against an older value keeps that value until it is
 * recompiled. Values rise line by line from 2131558428 to 2131558809, but some numbers in that
 * range belong to no field here.
 */
package com.norrenex.app;

/**
 * The class is final and has only static fields, so values are read as R$layout.name without an
 * instance. The dollar sign is an ordinary identifier character in Java, so code must spell the
 * class name with it.
 */
public final class R$layout {
    /**
     * The activity_ fields run without gaps from 2131558428 here to 2131558458 at activity_widget,
     * thirty-one values. Names follow character order, where digits and underscores come before
     * letters: activity_annotation_2nd_list (2131558428) precedes activity_annotation_list
     * (2131558429), and activity_setting_account_manager (2131558450) precedes
     * activity_settings_notification (2131558451). Every value is larger than the one above it, so
     * no two fields share a value, and any set of these names can serve as distinct case labels in
     * one switch.
     */
    public static final int activity_annotation_2nd_list = 2131558428;
    public static final int activity_annotation_list = 2131558429;
    public static final int activity_archive_list = 2131558430;
    public static final int activity_collection_detail = 2131558431;
    public static final int activity_container_in_container = 2131558432;
    public static final int activity_crop = 2131558433;
    public static final int activity_dev = 2131558434;
    public static final int activity_edit_content = 2131558435;
    public static final int activity_home = 2131558436;
    public static final int activity_loading = 2131558437;
    public static final int activity_login = 2131558438;
    public static final int activity_main = 2131558439;
    public static final int activity_note_list = 2131558440;
    public static final int activity_notion_callback = 2131558441;
    public static final int activity_other_people_tag_content_list = 2131558442;
    public static final int activity_pathfinder = 2131558443;
    public static final int activity_qr = 2131558444;
    public static final int activity_read_wastepaper_basket = 2131558445;
    public static final int activity_reader = 2131558446;
    public static final int activity_review = 2131558447;
    public static final int activity_search = 2131558448;
    public static final int activity_setting = 2131558449;
    public static final int activity_setting_account_manager = 2131558450;
    public static final int activity_settings_notification = 2131558451;
    public static final int activity_share = 2131558452;
    public static final int activity_sub_list = 2131558453;
    public static final int activity_tag_content_list = 2131558454;
    public static final int activity_tag_list = 2131558455;
    public static final int activity_temp_storage_list = 2131558456;
    public static final int activity_webview = 2131558457;
    public static final int activity_widget = 2131558458;
    /**
     * The two aggregate_search_result fields and base_toast continue the same run, 2131558459 to
     * 2131558461, straight after activity_widget.
     */
    public static final int aggregate_search_result_article_item = 2131558459;
    public static final int aggregate_search_result_card = 2131558460;
    public static final int base_toast = 2131558461;
    /**
     * The run breaks here: base_toast is 2131558461 and card_title is 2131558463, so 2131558462
     * belongs to no field in this class. Code that derives one value from another by adding an
     * offset cannot count on neighbouring fields being one apart.
     */
    public static final int card_title = 2131558463;
    public static final int container_module_item = 2131558464;
    public static final int container_module_item_of_park = 2131558465;
    /**
     * Another break: container_module_item_of_park ends at 2131558465 and daily_record_item is
     * 2131558470, so 2131558466 through 2131558469 are unassigned here.
     */
    public static final int daily_record_item = 2131558470;
    /**
     * After daily_record_item at 2131558470 the next value is 2131558486, a gap of fifteen
     * numbers. From here the dialog_ fields, including the dialog_fragment_ ones, run without gaps
     * to dialog_wechat_assistant_full at 2131558518, thirty-three values.
     */
    public static final int dialog_edit_tag = 2131558486;
    public static final int dialog_export_progress = 2131558487;
    public static final int dialog_fragment_ai_skill_edit = 2131558488;
    public static final int dialog_fragment_edit_note_info = 2131558489;
    public static final int dialog_fragment_edit_tag = 2131558490;
    public static final int dialog_fragment_favorite_via_pc = 2131558491;
    public static final int dialog_fragment_favorite_via_phone = 2131558492;
    public static final int dialog_fragment_favorite_via_wechat = 2131558493;
    public static final int dialog_fragment_filter_tag = 2131558494;
    public static final int dialog_fragment_filter_type = 2131558495;
    public static final int dialog_fragment_import = 2131558496;
    public static final int dialog_fragment_import_completed_tasks = 2131558497;
    public static final int dialog_fragment_import_task_result = 2131558498;
    public static final int dialog_fragment_import_wechat_reading = 2131558499;
    public static final int dialog_fragment_import_wechat_reading_book = 2131558500;
    public static final int dialog_fragment_integration = 2131558501;
    public static final int dialog_fragment_kindle_bind = 2131558502;
    public static final int dialog_fragment_sync_to_elvaria = 2131558503;
    public static final int dialog_fragment_sync_to_notion = 2131558504;
    public static final int dialog_fragment_sync_to_obsidian = 2131558505;
    public static final int dialog_fragment_sync_to_siyuan = 2131558506;
    public static final int dialog_home_remind_follow = 2131558507;
    public static final int dialog_login_agreement = 2131558508;
    public static final int dialog_modal_nl = 2131558509;
    public static final int dialog_new_idea = 2131558510;
    public static final int dialog_phone_login = 2131558511;
    public static final int dialog_radio_playing_list = 2131558512;
    public static final int dialog_reader_more = 2131558513;
    public static final int dialog_reader_style = 2131558514;
    public static final int dialog_reader_theme = 2131558515;
    public static final int dialog_save_share = 2131558516;
    public static final int dialog_wechat_assistant = 2131558517;
    public static final int dialog_wechat_assistant_full = 2131558518;
    /**
     * Values jump from 2131558518 to 2131558529, skipping ten numbers. The fragment_ fields then
     * run without gaps to fragment_weekly_curation_module at 2131558599, seventy-one values.
     * Character order puts fragment_today_curation_module before fragment_top_10_module because d
     * sorts before p.
     */
    public static final int fragment_account_merge_confirm = 2131558529;
    public static final int fragment_annotation_2nd_list = 2131558530;
    public static final int fragment_annotation_list = 2131558531;
    public static final int fragment_annotation_menu = 2131558532;
    public static final int fragment_answer = 2131558533;
    public static final int fragment_answer_entry_module = 2131558534;
    public static final int fragment_audio = 2131558535;
    public static final int fragment_audio_note = 2131558536;
    public static final int fragment_audio_player = 2131558537;
    public static final int fragment_book_module = 2131558538;
    public static final int fragment_code_sub = 2131558539;
    public static final int fragment_collection_detail = 2131558540;
    public static final int fragment_collection_edit = 2131558541;
    public static final int fragment_container_detail = 2131558542;
    public static final int fragment_container_list = 2131558543;
    public static final int fragment_container_module = 2131558544;
    public static final int fragment_container_module_of_park = 2131558545;
    public static final int fragment_create_note = 2131558546;
    public static final int fragment_daily_record_module = 2131558547;
    public static final int fragment_delete_account = 2131558548;
    public static final int fragment_demo = 2131558549;
    public static final int fragment_dialog_note_info = 2131558550;
    public static final int fragment_edit_content = 2131558551;
    public static final int fragment_favorite_module = 2131558552;
    public static final int fragment_glance_module = 2131558553;
    public static final int fragment_hot_module = 2131558554;
    public static final int fragment_idea_primary = 2131558555;
    public static final int fragment_login_input_phone = 2131558556;
    public static final int fragment_mail_sub_create_mail = 2131558557;
    public static final int fragment_mail_sub_list = 2131558558;
    public static final int fragment_monthly_curation_module = 2131558559;
    public static final int fragment_move_to_container = 2131558560;
    public static final int fragment_nav = 2131558561;
    public static final int fragment_note_base_info = 2131558562;
    public static final int fragment_note_record_list = 2131558563;
    public static final int fragment_park = 2131558564;
    public static final int fragment_pathfinder = 2131558565;
    public static final int fragment_pathfinder_module = 2131558566;
    public static final int fragment_phone_input = 2131558567;
    public static final int fragment_reader_ai_skill_manage = 2131558568;
    public static final int fragment_reader_ai_talk = 2131558569;
    public static final int fragment_reader_info_panel = 2131558570;
    public static final int fragment_reading = 2131558571;
    public static final int fragment_review = 2131558572;
    public static final int fragment_review_module = 2131558573;
    public static final int fragment_search = 2131558574;
    public static final int fragment_select_mail_box_location = 2131558575;
    public static final int fragment_settings_night_mode = 2131558576;
    public static final int fragment_settings_notification = 2131558577;
    public static final int fragment_share = 2131558578;
    public static final int fragment_sheet_menu = 2131558579;
    public static final int fragment_side_stack_root = 2131558580;
    public static final int fragment_space = 2131558581;
    public static final int fragment_space_panel = 2131558582;
    /**
     * fragment_sub_list has a namesake in R$menu that holds 2131689480. The two share only the
     * name, so the value a caller gets depends on whether it writes R$layout or R$menu.
     */
    public static final int fragment_sub_list = 2131558583;
    public static final int fragment_sub_source_list = 2131558584;
    public static final int fragment_subset = 2131558585;
    public static final int fragment_tag_module = 2131558586;
    public static final int fragment_tag_module_of_park = 2131558587;
    public static final int fragment_temp_storage_list = 2131558588;
    public static final int fragment_ten_min_module = 2131558589;
    public static final int fragment_thinking = 2131558590;
    public static final int fragment_timeline_date_page = 2131558591;
    public static final int fragment_timeline_day = 2131558592;
    public static final int fragment_today_curation_module = 2131558593;
    public static final int fragment_top_10_module = 2131558594;
    public static final int fragment_trash_module = 2131558595;
    public static final int fragment_universal_content = 2131558596;
    public static final int fragment_verify_code_input = 2131558597;
    public static final int fragment_web = 2131558598;
    public static final int fragment_weekly_curation_module = 2131558599;
    /**
     * The item_ fields start at 2131558602, after fragment_weekly_curation_module at 2131558599,
     * so 2131558600 and 2131558601 are skipped. They then run without gaps to item_view_pathfinder
     * at 2131558623, twenty-two values.
     */
    public static final int item_ai_chat_assistant_message = 2131558602;
    public static final int item_ai_chat_user_message = 2131558603;
    /**
     * item_annotation here, and item_integration below, also exist in R$menu as 2131689481 and
     * 2131689482. Each pair carries different values, so swapping the class qualifier changes the
     * number passed along without any compile error.
     */
    public static final int item_annotation = 2131558604;
    public static final int item_annotation_2nd_header = 2131558605;
    public static final int item_annotation_child = 2131558606;
    public static final int item_annotation_compact = 2131558607;
    public static final int item_annotation_compact_old = 2131558608;
    public static final int item_annotation_menu_header = 2131558609;
    public static final int item_audio_popup_menu = 2131558610;
    public static final int item_filter_type = 2131558611;
    public static final int item_integration = 2131558612;
    public static final int item_integration_header = 2131558613;
    public static final int item_integration_status = 2131558614;
    public static final int item_read_theme_card = 2131558615;
    public static final int item_reader_ai_skill_manage = 2131558616;
    public static final int item_segment = 2131558617;
    public static final int item_theme_bg = 2131558618;
    public static final int item_timeline_event = 2131558619;
    public static final int item_timeline_header = 2131558620;
    public static final int item_timeline_week_day = 2131558621;
    public static final int item_view_font_family = 2131558622;
    public static final int item_view_pathfinder = 2131558623;
    /**
     * The layout_ fields follow item_view_pathfinder with no gap, starting at 2131558624.
     */
    public static final int layout_bottom_selection_bar = 2131558624;
    public static final int layout_collection_detail_empty = 2131558625;
    public static final int layout_content_list = 2131558626;
    public static final int layout_custom_handle = 2131558627;
    /**
     * layout_custom_handle is 2131558627 and layout_dialog_input is 2131558629, so 2131558628 is
     * skipped within the layout_ group. The group then runs without gaps to layout_widget_4_4_3 at
     * 2131558656.
     */
    public static final int layout_dialog_input = 2131558629;
    public static final int layout_empty_of_module = 2131558630;
    public static final int layout_item_of_answer_entry = 2131558631;
    public static final int layout_item_of_book_module = 2131558632;
    public static final int layout_item_of_glance = 2131558633;
    public static final int layout_item_of_hot_module = 2131558634;
    public static final int layout_item_of_monthly_curation_module = 2131558635;
    public static final int layout_item_of_path_finder_module = 2131558636;
    public static final int layout_item_of_search_history_in_search_fragment = 2131558637;
    public static final int layout_item_of_ten_min = 2131558638;
    public static final int layout_item_of_today_curation_module = 2131558639;
    public static final int layout_item_of_top_10 = 2131558640;
    public static final int layout_item_of_weekly_curation = 2131558641;
    public static final int layout_selection_option_item = 2131558642;
    public static final int layout_selection_toolbar = 2131558643;
    public static final int layout_sheet_menu_group = 2131558644;
    public static final int layout_sheet_menu_item = 2131558645;
    public static final int layout_sheet_menu_title_header = 2131558646;
    public static final int layout_space_icon = 2131558647;
    public static final int layout_space_icon_more = 2131558648;
    public static final int layout_state = 2131558649;
    public static final int layout_state_for_container_detail = 2131558650;
    public static final int layout_toolbar = 2131558651;
    public static final int layout_widget_2_2 = 2131558652;
    public static final int layout_widget_4_2 = 2131558653;
    /**
     * The three layout_widget_4_4_ fields hold consecutive values, 2131558654 to 2131558656, and
     * differ in name only by their trailing digit.
     */
    public static final int layout_widget_4_4_1 = 2131558654;
    public static final int layout_widget_4_4_2 = 2131558655;
    public static final int layout_widget_4_4_3 = 2131558656;
    /**
     * The widest gaps in this class surround this field. Values go from layout_widget_4_4_3 at
     * 2131558656 to 2131558676 here, skipping nineteen numbers, then to
     * placeholder_collection_empty at 2131558729, skipping fifty-two more.
     */
    public static final int mfr_message_layout = 2131558676;
    public static final int placeholder_collection_empty = 2131558729;
    public static final int placeholder_collection_list_empty = 2131558730;
    public static final int placeholder_empty = 2131558731;
    public static final int popup_menu_audio = 2131558732;
    public static final int reading_function_entry = 2131558733;
    public static final int search_type_item = 2131558734;
    /**
     * search_type_item is 2131558734 and thinking_function_item is 2131558739, so 2131558735
     * through 2131558738 are skipped. topic_module below, at 2131558741, also skips 2131558740.
     */
    public static final int thinking_function_item = 2131558739;
    public static final int topic_module = 2131558741;
    /**
     * From view_bastet_tool_popup_window at 2131558742 the view_ fields run without gaps to
     * view_verify_code at 2131558809. That is sixty-eight values, ending at the largest value in
     * this class.
     */
    public static final int view_bastet_tool_popup_window = 2131558742;
    public static final int view_clip_popup_window = 2131558743;
    public static final int view_dialog_add_tag = 2131558744;
    public static final int view_edit_text = 2131558745;
    public static final int view_filter_chip = 2131558746;
    public static final int view_idea_box_item = 2131558747;
    public static final int view_item_add_tag = 2131558748;
    public static final int view_item_bottom = 2131558749;
    public static final int view_item_collection = 2131558750;
    public static final int view_item_collection_header = 2131558751;
    public static final int view_item_collection_header_filter_item = 2131558752;
    public static final int view_item_collection_list_item = 2131558753;
    public static final int view_item_common_entry = 2131558754;
    public static final int view_item_container_list_sub_item = 2131558755;
    public static final int view_item_content_compact = 2131558756;
    public static final int view_item_content_compact_old_card_mode = 2131558757;
    public static final int view_item_content_super_link = 2131558758;
    public static final int view_item_content_super_rich_text = 2131558759;
    public static final int view_item_content_unknown = 2131558760;
    public static final int view_item_divider = 2131558761;
    public static final int view_item_empty = 2131558762;
    public static final int view_item_group_title = 2131558763;
    public static final int view_item_import_completed = 2131558764;
    public static final int view_item_import_status = 2131558765;
    public static final int view_item_import_task = 2131558766;
    public static final int view_item_mail_sub_guide = 2131558767;
    public static final int view_item_mail_sub_mail_box = 2131558768;
    public static final int view_item_mail_sub_new_button = 2131558769;
    public static final int view_item_mini_collection = 2131558770;
    public static final int view_item_move_to_container = 2131558771;
    public static final int view_item_move_to_sub_container = 2131558772;
    public static final int view_item_note_selected_pic = 2131558773;
    public static final int view_item_random_read = 2131558774;
    public static final int view_item_read_card = 2131558775;
    public static final int view_item_read_folder = 2131558776;
    public static final int view_item_read_sample = 2131558777;
    public static final int view_item_review_card = 2131558778;
    public static final int view_item_review_card_img_grid = 2131558779;
    public static final int view_item_search_history = 2131558780;
    public static final int view_item_search_type = 2131558781;
    public static final int view_item_selected_pic = 2131558782;
    public static final int view_item_share = 2131558783;
    public static final int view_item_space = 2131558784;
    public static final int view_item_sub_list = 2131558785;
    public static final int view_item_sub_list_content_item = 2131558786;
    /**
     * view_item_sub_source (2131558787) and view_item_tag (2131558789) have R$menu namesakes at
     * 2131689491 and 2131689492. A field that differs only by its class holds a different number.
     */
    public static final int view_item_sub_source = 2131558787;
    public static final int view_item_subset = 2131558788;
    public static final int view_item_tag = 2131558789;
    public static final int view_item_think_note = 2131558790;
    public static final int view_item_title_header = 2131558791;
    public static final int view_item_title_header_small = 2131558792;
    public static final int view_item_title_header_with_desc = 2131558793;
    public static final int view_item_title_with_filter_header = 2131558794;
    public static final int view_item_weekly_curation_part_note = 2131558795;
    public static final int view_item_write_note_button = 2131558796;
    public static final int view_levitated_sphere = 2131558797;
    public static final int view_loading = 2131558798;
    public static final int view_read_box_item = 2131558799;
    public static final int view_reader_toggle_button = 2131558800;
    public static final int view_tab_item = 2131558801;
    public static final int view_tag_chip = 2131558802;
    public static final int view_tag_chip_small = 2131558803;
    public static final int view_tag_gray_item = 2131558804;
    public static final int view_tag_item = 2131558805;
    public static final int view_tag_tool_popup_window = 2131558806;
    public static final int view_typing_indicator = 2131558807;
    public static final int view_verification_code_text = 2131558808;
    public static final int view_verify_code = 2131558809;
}
