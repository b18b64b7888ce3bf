/*
 * Gives each string resource a fixed int ID, so Java code can look up localized text through
 * Android APIs such as Context.getString or Resources.getString without hard-coding it. The class
 * holds only public static final int fields, with no methods and no state that changes. Every
 * value begins with 0x7f13. Under the Android resource ID layout, that means app package 0x7f and
 * resource type 0x13, and the low 16 bits give the entry number. In the order shown, the names
 * sort by character code and their values rise with them, so fields with a shared prefix sit in
 * one contiguous band of IDs.
 */
package com.norrenex.app;

/**
 * The class name contains a literal dollar sign, which Java accepts in identifiers, so this is a
 * top-level class named R$string and not a nested class string inside R. Callers must reference it
 * as R$string.name. Every member is a compile-time constant int, so these values are legal as
 * switch case labels and annotation arguments.
 */
public final class R$string {

    /**
     * The leading underscore is needed because abstract is a reserved Java keyword and cannot be a
     * field name on its own. Its value has low half 0x0000, so it is entry 0 of type 0x13, the
     * lowest ID here.
     */
    public static final int _abstract = 0x7f130000;

    /**
     * The leading underscore is needed here too, because continue is a Java keyword. The value
     * 0x7f130001 is entry 1, one above _abstract, which shows that adjacent names can hold
     * adjacent entries.
     */
    public static final int _continue = 0x7f130001;

    /**
     * The low half jumps from 0x0001 on the field above to 0x001d here, which is entry 29. IDs are
     * therefore not consecutive across the whole class, and code must never build one ID from
     * another by adding an offset. Each lookup has to use the named constant.
     */
    public static final int account_merge_action_merge = 0x7f13001d;

    public static final int account_merge_bind_failed = 0x7f13001e;

    public static final int account_merge_confirm_hint_template = 0x7f13001f;

    public static final int account_merge_confirm_text = 0x7f130020;

    public static final int account_merge_fail = 0x7f130021;

    public static final int account_merge_fill = 0x7f130022;

    public static final int account_merge_preview_fail = 0x7f130023;

    public static final int account_merge_submit = 0x7f130024;

    public static final int account_merge_success = 0x7f130025;

    /**
     * The fields with the account_merge_ prefix fill one unbroken band, from 0x7f13001d (entry 29)
     * to this 0x7f130026 (entry 38). Each one is exactly one above the one before, matching their
     * sorted name order.
     */
    public static final int account_merge_title = 0x7f130026;

    /**
     * Because these are static final ints with constant initializers, javac copies the literal
     * value into every class that reads them. If a value here is changed, classes compiled earlier
     * keep the old number until they are rebuilt, and would then look up a different resource or
     * fail.
     */
    public static final int action_fail = 0x7f130027;

    public static final int active_days = 0x7f130028;

    public static final int active_mail = 0x7f130029;

    public static final int add_audio_note = 0x7f13002a;

    public static final int add_container = 0x7f13002b;

    public static final int add_link_hint = 0x7f13002c;

    public static final int add_note = 0x7f13002d;

    public static final int add_sub_container = 0x7f13002e;

    public static final int add_to_collection = 0x7f13002f;

    public static final int ai_search = 0x7f130030;

    public static final int all = 0x7f130031;

    public static final int all_space = 0x7f130032;

    public static final int anno_empty_desc = 0x7f130034;

    public static final int anno_empty_title = 0x7f130035;

    public static final int annotation = 0x7f130036;

    public static final int answer = 0x7f130037;

    /**
     * Worked example: 0x7f130038 splits into package 0x7f, type 0x13 and entry 0x0038, which is 3
     * × 16 + 8 = 56. Code that wants this text must pass the whole int to a lookup call, not the
     * entry number alone, because the package and type bytes are part of the key.
     */
    public static final int app_name = 0x7f130038;

    public static final int appwidget_description = 0x7f13003a;

    public static final int archived = 0x7f13003b;

    public static final int archived_empty_desc = 0x7f13003c;

    public static final int archived_empty_title = 0x7f13003d;

    public static final int ask_link = 0x7f13003e;

    public static final int audio_empty_desc = 0x7f13003f;

    public static final int audio_note_discard_message = 0x7f130040;

    public static final int audio_note_discard_positive = 0x7f130041;

    public static final int audio_note_discard_title = 0x7f130042;

    public static final int audio_note_file_missing = 0x7f130043;

    public static final int audio_note_finish_record_first = 0x7f130044;

    public static final int audio_note_permission_denied = 0x7f130045;

    public static final int audio_note_play_failed = 0x7f130046;

    public static final int audio_note_reach_limit = 0x7f130047;

    public static final int audio_note_record_failed = 0x7f130048;

    public static final int audio_note_rerecord = 0x7f130049;

    public static final int audio_note_too_short = 0x7f13004a;

    public static final int audio_note_upload_failed = 0x7f13004b;

    public static final int audio_subtitle_temp = 0x7f13004c;

    public static final int back = 0x7f13004d;

    public static final int base_function_building = 0x7f13004e;

    public static final int bind_success = 0x7f13004f;

    public static final int bind_success_init_fail = 0x7f130050;

    public static final int bound = 0x7f130057;

    /**
     * The low half 0x005f is entry 95. The field above has entry 0x57, which is 87, so the IDs on
     * either side of this field are eight apart even though the fields are neighbours in the list.
     */
    public static final int cancel = 0x7f13005f;

    public static final int chinese_demo = 0x7f130063;

    public static final int choose_night_mode = 0x7f130064;

    public static final int clear = 0x7f130065;

    public static final int clear_history = 0x7f130066;

    public static final int clear_history_hint = 0x7f130067;

    public static final int clipboard_empty = 0x7f130069;

    public static final int clipboard_favorite = 0x7f13006a;

    public static final int collect_success = 0x7f13006b;

    public static final int collect_to = 0x7f13006c;

    public static final int collected = 0x7f13006d;

    public static final int collection_desc_hint = 0x7f13006e;

    public static final int collection_desc_too_long = 0x7f13006f;

    public static final int collection_empty_hint = 0x7f130070;

    public static final int collection_name_duplicate = 0x7f130071;

    public static final int collection_name_hint = 0x7f130072;

    public static final int collection_name_too_long = 0x7f130073;

    public static final int compact_mode = 0x7f130074;

    public static final int complete = 0x7f130075;

    /**
     * Entry 0x76 is 7 × 16 + 6 = 118. The three confirm-prefixed fields that follow take 0x77,
     * 0x78 and 0x79, so confirm sorts before its own longer variants, just as a shorter prefix
     * sorts first in character-code order.
     */
    public static final int confirm = 0x7f130076;

    public static final int confirm_archive = 0x7f130077;

    public static final int confirm_delete = 0x7f130078;

    public static final int confirm_unarchive = 0x7f130079;

    public static final int connect_we_chat = 0x7f13007a;

    public static final int container = 0x7f13007b;

    public static final int container_empty_desc = 0x7f13007c;

    public static final int container_empty_title = 0x7f13007d;

    public static final int container_item_count = 0x7f13007e;

    public static final int content_count_update_time = 0x7f13007f;

    public static final int copied = 0x7f130080;

    public static final int copy = 0x7f130081;

    public static final int copy_as_html = 0x7f130082;

    public static final int copy_as_markdown = 0x7f130083;

    public static final int copy_as_txt = 0x7f130084;

    public static final int copy_content = 0x7f130085;

    public static final int copy_info = 0x7f130086;

    public static final int copy_note_tips = 0x7f130087;

    public static final int cover = 0x7f130088;

    public static final int create = 0x7f130089;

    public static final int create_container = 0x7f13008a;

    public static final int create_mail = 0x7f13008b;

    public static final int crop_fail = 0x7f13008c;

    public static final int crop_image = 0x7f13008d;

    public static final int custom_layout = 0x7f13008f;

    public static final int daily_record = 0x7f130099;

    public static final int daily_record_empty_day_start = 0x7f13009a;

    public static final int daily_record_empty_hint = 0x7f13009b;

    public static final int data_link = 0x7f13009c;

    public static final int default_empty_hint = 0x7f13009d;

    public static final int default_origin_web_page = 0x7f13009e;

    /**
     * Entry 0x9f is 159, and delete_all right after it is 0xa0, or 160. Across the hex digit
     * boundary the value still rises by exactly one, so the 0x9f to 0xa0 step is ordinary counting
     * and not a gap.
     */
    public static final int delete = 0x7f13009f;

    public static final int delete_all = 0x7f1300a0;

    public static final int delete_all_tip = 0x7f1300a1;

    public static final int delete_container = 0x7f1300a2;

    public static final int delete_container_tip = 0x7f1300a3;

    public static final int delete_content = 0x7f1300a4;

    public static final int delete_could_recovery_tip = 0x7f1300a5;

    public static final int delete_fail = 0x7f1300a6;

    /**
     * delete_fail (0x7f1300a6) sits right before this delete_fail_s (0x7f1300a7). The shorter name
     * sorts first when one name is a prefix of the other, and the values follow that order.
     */
    public static final int delete_fail_s = 0x7f1300a7;

    public static final int delete_mail = 0x7f1300a8;

    public static final int delete_success = 0x7f1300a9;

    public static final int disagree = 0x7f1300aa;

    public static final int done = 0x7f1300ab;

    public static final int download_fail_tips = 0x7f1300ae;

    public static final int download_now = 0x7f1300af;

    public static final int edit = 0x7f1300b1;

    public static final int edit_collection = 0x7f1300b2;

    public static final int edit_content = 0x7f1300b3;

    public static final int edit_create_note_fail = 0x7f1300b4;

    public static final int edit_create_note_success = 0x7f1300b5;

    public static final int edit_hint = 0x7f1300b6;

    public static final int edit_note_fail = 0x7f1300b7;

    public static final int edit_note_success = 0x7f1300b8;

    public static final int edit_proofread_clear_msg = 0x7f1300b9;

    public static final int edit_proofread_clear_title = 0x7f1300ba;

    public static final int edit_proofread_tips = 0x7f1300bb;

    public static final int edit_success = 0x7f1300bc;

    public static final int edit_upload_pic_fail = 0x7f1300bd;

    public static final int empty_title = 0x7f1300be;

    public static final int enter_sub_now = 0x7f1300bf;

    public static final int error_desc = 0x7f1300c1;

    public static final int error_title = 0x7f1300c3;

    /**
     * The low half is 0x00f8, entry 248, while error_title just above is 0x00c3, entry 195. The
     * five export_as_ fields and export_progress_title then run in single steps up to 0x00fe,
     * entry 254.
     */
    public static final int export = 0x7f1300f8;

    public static final int export_as_epub = 0x7f1300f9;

    public static final int export_as_html = 0x7f1300fa;

    public static final int export_as_markdown = 0x7f1300fb;

    public static final int export_as_pdf = 0x7f1300fc;

    public static final int export_as_txt = 0x7f1300fd;

    public static final int export_progress_title = 0x7f1300fe;

    /**
     * Entry 0x0102 is 258. It is the first field whose entry no longer fits in one byte, which is
     * why the low half is treated as a full 16-bit value and not as a single byte.
     */
    public static final int favorite = 0x7f130102;

    public static final int favorite_cancel = 0x7f130103;

    public static final int favorite_cancel_success = 0x7f130104;

    public static final int favorite_folder = 0x7f130105;

    public static final int favorite_success = 0x7f130106;

    public static final int favorite_to_folder = 0x7f130107;

    public static final int favorite_via_pc = 0x7f130108;

    public static final int favorite_via_phone = 0x7f130109;

    public static final int filter_tags = 0x7f13010a;

    public static final int first_line_indent = 0x7f13010b;

    public static final int follow_system = 0x7f13010c;

    public static final int follow_system_desc = 0x7f13010d;

    public static final int function_contribute = 0x7f13010e;

    public static final int glance = 0x7f13010f;

    public static final int go_to_bind = 0x7f130110;

    public static final int goto_annotation = 0x7f130111;

    public static final int heat_map = 0x7f130112;

    /**
     * heat_map_placeholder1 (0x113) comes before heat_map_placeholder_2 (0x114) because the digit
     * 1 has character code 0x31 and the underscore has 0x5F. A plain digit therefore sorts ahead
     * of an underscore at the same position. Both are distinct names, so they must not be treated
     * as a numbered series.
     */
    public static final int heat_map_placeholder1 = 0x7f130113;

    public static final int heat_map_placeholder_2 = 0x7f130114;

    public static final int heat_map_placeholder_3 = 0x7f130115;

    public static final int heat_map_today_count = 0x7f130116;

    public static final int heat_map_today_note = 0x7f130117;

    public static final int home_follow_gallery_name = 0x7f130119;

    public static final int home_please_install_wechat = 0x7f13011a;

    public static final int home_remind_follow = 0x7f13011b;

    public static final int home_save_entry_chat = 0x7f13011c;

    public static final int home_tab_name_idea = 0x7f13011d;

    public static final int home_tab_name_park = 0x7f13011e;

    public static final int home_tab_name_read = 0x7f13011f;

    public static final int home_wastepaper_basket_clear = 0x7f130120;

    public static final int home_wastepaper_basket_clear_all = 0x7f130121;

    public static final int home_wastepaper_basket_clear_tips = 0x7f130122;

    public static final int home_wastepaper_basket_delete_tips = 0x7f130123;

    public static final int home_wastepaper_basket_tips = 0x7f130124;

    public static final int hot = 0x7f130125;

    public static final int how_to_sub_via_mail = 0x7f130126;

    public static final int https = 0x7f130127;

    public static final int idea_count = 0x7f13012e;

    public static final int idea_reader_empty_content = 0x7f13012f;

    /**
     * This field opens the import_ band. It runs without a break from 0x7f130130 (entry 304) up to
     * import_wechat_reading_step_3_title at 0x7f13016b (entry 363), rising by one per field. That
     * makes it the longest run of consecutive IDs under one prefix in this class.
     */
    public static final int import_action_cancel = 0x7f130130;

    public static final int import_action_feedback = 0x7f130131;

    public static final int import_action_retry = 0x7f130132;

    public static final int import_action_view = 0x7f130133;

    public static final int import_cancel_failed = 0x7f130134;

    public static final int import_cancel_message = 0x7f130135;

    public static final int import_cancel_success = 0x7f130136;

    public static final int import_cancel_title = 0x7f130137;

    public static final int import_clear = 0x7f130138;

    public static final int import_completed_count_format = 0x7f130139;

    public static final int import_completed_empty_desc = 0x7f13013a;

    public static final int import_completed_empty_title = 0x7f13013b;

    public static final int import_completed_network_error_desc = 0x7f13013c;

    public static final int import_completed_page_title = 0x7f13013d;

    public static final int import_completed_tasks = 0x7f13013e;

    public static final int import_creating_task = 0x7f13013f;

    public static final int import_empty_desc = 0x7f130140;

    public static final int import_empty_title = 0x7f130141;

    public static final int import_entry_action = 0x7f130142;

    public static final int import_failed_desc = 0x7f130143;

    public static final int import_failed_title = 0x7f130144;

    public static final int import_feedback_failure = 0x7f130145;

    public static final int import_feedback_success = 0x7f130146;

    public static final int import_file_type_not_supported = 0x7f130147;

    public static final int import_from_link = 0x7f130148;

    public static final int import_keep = 0x7f130149;

    public static final int import_menu_local = 0x7f13014a;

    public static final int import_menu_wechat = 0x7f13014b;

    public static final int import_note = 0x7f13014c;

    public static final int import_open_file_failed = 0x7f13014d;

    public static final int import_page_title = 0x7f13014e;

    public static final int import_result_empty_desc = 0x7f13014f;

    public static final int import_result_empty_title = 0x7f130150;

    public static final int import_result_page_title = 0x7f130151;

    public static final int import_result_task_missing = 0x7f130152;

    public static final int import_retry_not_supported = 0x7f130153;

    public static final int import_section_tasks = 0x7f130154;

    public static final int import_size_limit_reached = 0x7f130155;

    public static final int import_source_not_supported = 0x7f130156;

    public static final int import_tab_title = 0x7f130157;

    public static final int import_task_created = 0x7f130158;

    public static final int import_upload_failed = 0x7f130159;

    public static final int import_upload_success_task = 0x7f13015a;

    public static final int import_uploading = 0x7f13015b;

    public static final int import_uploading_leave_desc = 0x7f13015c;

    /**
     * The import_uploading_ names (0x15b, 0x15c, 0x15d) fall between import_upload_success_task
     * and import_wechat_reading_. That matches character order: upload is a prefix of uploading,
     * and u sorts before w.
     */
    public static final int import_uploading_title = 0x7f13015d;

    public static final int import_wechat_reading_clipboard_empty = 0x7f13015e;

    public static final int import_wechat_reading_content_empty = 0x7f13015f;

    public static final int import_wechat_reading_default_title = 0x7f130160;

    public static final int import_wechat_reading_guide_title = 0x7f130161;

    public static final int import_wechat_reading_import_now = 0x7f130162;

    public static final int import_wechat_reading_import_success = 0x7f130163;

    public static final int import_wechat_reading_invalid_format = 0x7f130164;

    public static final int import_wechat_reading_not_installed = 0x7f130165;

    public static final int import_wechat_reading_parse = 0x7f130166;

    public static final int import_wechat_reading_step_1_link = 0x7f130167;

    public static final int import_wechat_reading_step_1_prefix = 0x7f130168;

    public static final int import_wechat_reading_step_2_desc = 0x7f130169;

    public static final int import_wechat_reading_step_2_title = 0x7f13016a;

    public static final int import_wechat_reading_step_3_title = 0x7f13016b;

    public static final int inactive_mail = 0x7f13016c;

    public static final int inbox_location = 0x7f13016d;

    public static final int input_sub_code = 0x7f13016e;

    public static final int input_url = 0x7f13016f;

    /**
     * Entry 0x0171 is 256 + 7 × 16 + 1 = 369. It is one above inbox-through-input_url at 0x016f
     * only if the band continues, but the field above this one is 0x016f, so entry 368 (0x0170) is
     * not named here. Do not assume the next free number is unused.
     */
    public static final int kindle_bind_delivery_email = 0x7f130171;

    public static final int kindle_bind_email_cn_tip = 0x7f130172;

    public static final int kindle_bind_email_empty = 0x7f130173;

    public static final int kindle_bind_email_hint = 0x7f130174;

    public static final int kindle_bind_email_invalid = 0x7f130175;

    public static final int kindle_bind_open_amazon = 0x7f130176;

    public static final int kindle_bind_step1_desc = 0x7f130177;

    public static final int kindle_bind_step1_title = 0x7f130178;

    public static final int kindle_bind_step2_desc = 0x7f130179;

    public static final int kindle_bind_step2_title = 0x7f13017a;

    public static final int kindle_bind_step3_desc = 0x7f13017b;

    public static final int kindle_bind_step3_title = 0x7f13017c;

    public static final int leader_people = 0x7f13017d;

    public static final int link_already_saved = 0x7f13017e;

    public static final int link_copied = 0x7f13017f;

    public static final int locate_to_source = 0x7f130180;

    public static final int login_agree = 0x7f130181;

    public static final int login_agreement_dialog_content_1 = 0x7f130182;

    public static final int login_agreement_dialog_content_2 = 0x7f130183;

    public static final int login_bind_conflict_tip = 0x7f130184;

    public static final int login_change_bind_wx = 0x7f130185;

    public static final int login_change_phone = 0x7f130186;

    public static final int login_fail = 0x7f130187;

    public static final int login_input_code = 0x7f130188;

    public static final int login_phone = 0x7f130189;

    public static final int login_phone_area = 0x7f13018a;

    public static final int login_phone_code_resend = 0x7f13018b;

    public static final int login_phone_code_send_current_done = 0x7f13018c;

    public static final int login_phone_code_send_done = 0x7f13018d;

    public static final int login_phone_countdown_desc = 0x7f13018e;

    public static final int login_phone_input_hint = 0x7f13018f;

    public static final int login_phone_input_new_hint = 0x7f130190;

    public static final int login_read_agree = 0x7f130191;

    public static final int login_send_code = 0x7f130192;

    public static final int login_unlink = 0x7f130193;

    public static final int login_wechat = 0x7f130194;

    public static final int mail_delete_tip = 0x7f1301a5;

    public static final int mail_sub = 0x7f1301a6;

    public static final int manager_name = 0x7f1301a7;

    /**
     * The name is kept exactly as written, because Java code references it by this identifier and
     * any respelling would be a different field. Its value 0x7f1301be is entry 446, and it comes
     * right before monthlyCuration in the sorted order.
     */
    public static final int max_emal_prifix_length = 0x7f1301be;

    /**
     * This name mixes in an uppercase letter. That is legal for a Java field, and it still sorts
     * between max_ and move_ because t comes before v at the fourth character. The value
     * 0x7f1301bf is one above the previous field, which agrees with that order.
     */
    public static final int monthlyCuration = 0x7f1301bf;

    public static final int move_to = 0x7f1301c0;

    public static final int move_to_container = 0x7f1301c1;

    public static final int move_to_done = 0x7f1301c2;

    public static final int move_to_fail = 0x7f1301c3;

    /**
     * The low half moves from 0x01c3 on the field above to 0x0202 here, entry 514. This is another
     * point where neighbouring fields are not consecutive, so range checks such as id >= move_to
     * && id <= multiple_select would also cover IDs that this class does not name.
     */
    public static final int multiple_select = 0x7f130202;

    public static final int my_knowledge_park = 0x7f130203;

    public static final int network_error = 0x7f130204;

    public static final int no_abstract = 0x7f130205;

    public static final int no_content_here = 0x7f130206;

    public static final int no_more = 0x7f130207;

    public static final int no_more_collections = 0x7f130208;

    public static final int no_search_result = 0x7f130209;

    public static final int no_sub = 0x7f13020a;

    public static final int normal_mode = 0x7f13020b;

    public static final int not_bind = 0x7f13020c;

    public static final int not_link = 0x7f13020d;

    public static final int note = 0x7f13020e;

    public static final int note_empty_desc = 0x7f13020f;

    public static final int note_empty_title = 0x7f130210;

    public static final int nothing_selected = 0x7f130211;

    /**
     * Entry 0x0212 is 2 × 256 + 16 + 2 = 530. It stands on its own and is not part of a prefix
     * band, and the next field, only_translation, is one higher.
     */
    public static final int ok = 0x7f130212;

    public static final int only_translation = 0x7f130213;

    public static final int parsing = 0x7f130214;

    public static final int pathfinder = 0x7f13021a;

    public static final int permission_denied = 0x7f13021b;

    public static final int permission_reject = 0x7f13021c;

    public static final int photo_saved = 0x7f13021d;

    public static final int pic_share = 0x7f13021e;

    public static final int pin = 0x7f130222;

    public static final int pin_fail = 0x7f130223;

    public static final int pin_success = 0x7f130224;

    public static final int please_input_url = 0x7f130225;

    public static final int please_wait = 0x7f130226;

    public static final int plugin = 0x7f130227;

    public static final int plugin_url = 0x7f130228;

    public static final int proofread_hint = 0x7f130229;

    public static final int push_to = 0x7f13022a;

    public static final int push_to_fail = 0x7f13022b;

    public static final int push_to_kindle = 0x7f13022c;

    public static final int push_to_printer = 0x7f13022d;

    public static final int push_to_success = 0x7f13022e;

    public static final int push_to_wechat_read = 0x7f13022f;

    public static final int qo_bind = 0x7f130230;

    public static final int random_next_review = 0x7f130231;

    public static final int random_read = 0x7f130232;

    public static final int read_add_tag = 0x7f130233;

    public static final int read_add_tag_make = 0x7f130234;

    public static final int read_add_tag_tips = 0x7f130235;

    /**
     * The read_ai_ fields form an unbroken band from 0x7f130236 (entry 566) through
     * read_ai_to_idea at 0x7f130258 (entry 600). The wider read_ prefix starts earlier, at
     * read_add_tag (0x233, entry 563), and the add_ names sort ahead of ai_ because d comes before
     * i.
     */
    public static final int read_ai_follow_up_title = 0x7f130236;

    public static final int read_ai_input_hint = 0x7f130237;

    public static final int read_ai_input_hint_generating = 0x7f130238;

    public static final int read_ai_qa_answer_failed = 0x7f130239;

    public static final int read_ai_qa_answer_interrupted = 0x7f13023a;

    public static final int read_ai_qa_copy = 0x7f13023b;

    public static final int read_ai_qa_empty = 0x7f13023c;

    public static final int read_ai_qa_regenerate = 0x7f13023d;

    public static final int read_ai_qa_title_fallback = 0x7f13023e;

    public static final int read_ai_question_cloud_title = 0x7f13023f;

    public static final int read_ai_reference_image = 0x7f130240;

    public static final int read_ai_reference_text = 0x7f130241;

    public static final int read_ai_send = 0x7f130242;

    public static final int read_ai_skill_create = 0x7f130243;

    public static final int read_ai_skill_create_short = 0x7f130244;

    public static final int read_ai_skill_delete_confirm = 0x7f130245;

    public static final int read_ai_skill_empty = 0x7f130246;

    public static final int read_ai_skill_full_text = 0x7f130247;

    public static final int read_ai_skill_manage_title = 0x7f130248;

    public static final int read_ai_skill_manual_ask = 0x7f130249;

    public static final int read_ai_skill_more = 0x7f13024a;

    public static final int read_ai_skill_name_empty = 0x7f13024b;

    public static final int read_ai_skill_name_hint = 0x7f13024c;

    public static final int read_ai_skill_name_hint_new = 0x7f13024d;

    public static final int read_ai_skill_prompt_empty = 0x7f13024e;

    public static final int read_ai_skill_prompt_hint = 0x7f13024f;

    public static final int read_ai_skill_prompt_hint_new = 0x7f130250;

    public static final int read_ai_skill_scene = 0x7f130251;

    public static final int read_ai_skill_selected = 0x7f130252;

    public static final int read_ai_skill_sprout = 0x7f130253;

    public static final int read_ai_skill_summary = 0x7f130254;

    public static final int read_ai_sprout = 0x7f130255;

    public static final int read_ai_stop = 0x7f130256;

    public static final int read_ai_talk = 0x7f130257;

    public static final int read_ai_to_idea = 0x7f130258;

    /**
     * read_archive (0x259) directly follows read_ai_to_idea (0x258). This is because ar sorts
     * after ai, since r comes after i, so the read_ai_ band ends exactly where read_archive
     * begins.
     */
    public static final int read_archive = 0x7f130259;

    public static final int read_archive_fail_tips = 0x7f13025a;

    public static final int read_back_to_article = 0x7f13025b;

    public static final int read_completely_delete = 0x7f13025c;

    public static final int read_completely_delete_success = 0x7f13025d;

    public static final int read_confirm_delete = 0x7f13025e;

    public static final int read_copy_origin_link = 0x7f13025f;

    public static final int read_count = 0x7f130260;

    public static final int read_count_desc = 0x7f130261;

    public static final int read_custom_style = 0x7f130262;

    public static final int read_delete_fail_tips = 0x7f130263;

    public static final int read_delete_success = 0x7f130264;

    public static final int read_doc_highlight = 0x7f130265;

    public static final int read_edit_info = 0x7f130266;

    public static final int read_generate_summary = 0x7f130267;

    public static final int read_history = 0x7f130268;

    public static final int read_info = 0x7f130269;

    public static final int read_info_abstract = 0x7f13026a;

    public static final int read_info_author = 0x7f13026b;

    public static final int read_info_base = 0x7f13026c;

    public static final int read_info_collect = 0x7f13026d;

    public static final int read_info_progress = 0x7f13026e;

    public static final int read_info_progress_temp = 0x7f13026f;

    public static final int read_info_progress_temp_simple = 0x7f130270;

    public static final int read_info_publish = 0x7f130271;

    public static final int read_info_record = 0x7f130272;

    public static final int read_info_word_count = 0x7f130273;

    public static final int read_listener = 0x7f130274;

    public static final int read_new_theme = 0x7f130275;

    public static final int read_not_found_audio = 0x7f130276;

    public static final int read_note_delete_success = 0x7f130277;

    public static final int read_progress = 0x7f130278;

    public static final int read_progress_complete = 0x7f130279;

    public static final int read_progress_unread = 0x7f13027a;

    public static final int read_record_write_idea_hint = 0x7f13027b;

    public static final int read_reparse = 0x7f13027c;

    public static final int read_restore = 0x7f13027d;

    public static final int read_restore_fail = 0x7f13027e;

    public static final int read_restore_success = 0x7f13027f;

    public static final int read_style = 0x7f130280;

    public static final int read_style_block_gap = 0x7f130281;

    public static final int read_style_font_big = 0x7f130282;

    public static final int read_style_font_size = 0x7f130283;

    public static final int read_style_font_small = 0x7f130284;

    public static final int read_style_letter_big = 0x7f130285;

    public static final int read_style_letter_small = 0x7f130286;

    public static final int read_style_letter_space = 0x7f130287;

    public static final int read_style_line_space = 0x7f130288;

    public static final int read_style_margin = 0x7f130289;

    public static final int read_sub_notes = 0x7f13028a;

    public static final int read_tag_recommend = 0x7f13028b;

    public static final int read_tag_temp = 0x7f13028c;

    public static final int read_theme_reset = 0x7f13028d;

    public static final int read_time = 0x7f13028e;

    public static final int read_toggle_reader = 0x7f13028f;

    public static final int read_toggle_webpage = 0x7f130290;

    public static final int read_unarchived = 0x7f130291;

    /**
     * The read_ prefix ends with this field and read_use_browser_fail at 0x7f130293, entry 659.
     * The whole read_ band therefore covers entries 563 to 659, and ready at 0x294 comes right
     * after it because the name ready sorts after read_.
     */
    public static final int read_use_browser = 0x7f130292;

    public static final int read_use_browser_fail = 0x7f130293;

    public static final int ready = 0x7f130294;

    public static final int recent_read = 0x7f130295;

    public static final int ref_books = 0x7f130296;

    public static final int reload = 0x7f130297;

    public static final int rename = 0x7f130298;

    public static final int reset = 0x7f13029a;

    /**
     * Another mixed-case name. It sorts after reset because the fourth characters are e and t in
     * rese and rest, and its value 0x7f13029b is one above reset's 0x7f13029a.
     */
    public static final int restoreMultipleTip = 0x7f13029b;

    public static final int resynchronization = 0x7f13029c;

    public static final int retry = 0x7f13029d;

    public static final int review_desc = 0x7f13029e;

    public static final int review_idea = 0x7f13029f;

    public static final int revoke = 0x7f1302a0;

    /**
     * Entry 0x02a1 is 2 × 256 + 10 × 16 + 1 = 673. The save_ variants that follow take 0x2a2
     * through 0x2a6, so save comes first as the shortest name in its group.
     */
    public static final int save = 0x7f1302a1;

    public static final int save_fail = 0x7f1302a2;

    public static final int save_go_wechat = 0x7f1302a3;

    public static final int save_link = 0x7f1302a4;

    public static final int save_position = 0x7f1302a5;

    public static final int save_success = 0x7f1302a6;

    public static final int search = 0x7f1302a7;

    public static final int search_delete_fail = 0x7f1302a8;

    public static final int search_empty_result = 0x7f1302a9;

    public static final int search_empty_title = 0x7f1302aa;

    public static final int search_hint = 0x7f1302ab;

    public static final int search_history = 0x7f1302ac;

    public static final int search_tag = 0x7f1302ae;

    public static final int select = 0x7f1302b2;

    public static final int select_all = 0x7f1302b3;

    public static final int select_content = 0x7f1302b4;

    public static final int select_mode = 0x7f1302b5;

    public static final int select_more = 0x7f1302b6;

    public static final int select_position = 0x7f1302b7;

    public static final int selection_mode_block = 0x7f1302b8;

    public static final int selection_mode_sentence = 0x7f1302b9;

    /**
     * The setting_ fields span 0x7f1302ba (entry 698) to setting_wx_bind_fail at 0x7f1302ce (entry
     * 718). settings_notification comes only after all of them, at 0x2cf, because the underscore
     * (0x5F) sorts before the letter s (0x73).
     */
    public static final int setting = 0x7f1302ba;

    public static final int setting_account = 0x7f1302bb;

    public static final int setting_account_delete = 0x7f1302bc;

    public static final int setting_account_delete_confirm = 0x7f1302bd;

    public static final int setting_account_delete_continue = 0x7f1302be;

    public static final int setting_account_delete_error_tips = 0x7f1302bf;

    public static final int setting_account_delete_hint = 0x7f1302c0;

    public static final int setting_account_delete_tips = 0x7f1302c1;

    public static final int setting_account_manager = 0x7f1302c2;

    public static final int setting_account_phone = 0x7f1302c3;

    public static final int setting_account_unbind = 0x7f1302c4;

    public static final int setting_account_wechat = 0x7f1302c5;

    public static final int setting_community = 0x7f1302c6;

    public static final int setting_inventory = 0x7f1302c7;

    public static final int setting_login_out = 0x7f1302c8;

    public static final int setting_night_mode = 0x7f1302c9;

    public static final int setting_privacy = 0x7f1302ca;

    public static final int setting_privacy_convention = 0x7f1302cb;

    public static final int setting_pro = 0x7f1302cc;

    public static final int setting_pro_desc = 0x7f1302cd;

    public static final int setting_wx_bind_fail = 0x7f1302ce;

    /**
     * This plural name falls outside the setting_ band for the character-code reason given above.
     * Searching only for the setting_ prefix will not find it.
     */
    public static final int settings_notification = 0x7f1302cf;

    public static final int share = 0x7f1302d0;

    public static final int share_clip_title = 0x7f1302d1;

    public static final int share_close_page = 0x7f1302d2;

    public static final int share_collection = 0x7f1302d3;

    public static final int share_fail = 0x7f1302d4;

    public static final int share_fail_tips = 0x7f1302d5;

    public static final int share_login_first = 0x7f1302d6;

    public static final int share_save = 0x7f1302d7;

    public static final int share_saved = 0x7f1302d8;

    public static final int share_success = 0x7f1302d9;

    public static final int share_wait = 0x7f1302da;

    public static final int single_tap_select = 0x7f1302dd;

    public static final int sort_fail = 0x7f1302de;

    public static final int source = 0x7f1302df;

    public static final int start_parsing = 0x7f1302e0;

    /**
     * Entry 0x02e2 is 2 × 256 + 14 × 16 + 2 = 738. The field just above, start_parsing, is 0x02e0,
     * so entry 0x02e1 is not named here, and the sub_ fields then follow in single steps up to
     * sub_via_email at 0x2e8.
     */
    public static final int sub = 0x7f1302e2;

    public static final int sub_empty_desc = 0x7f1302e3;

    public static final int sub_empty_title = 0x7f1302e4;

    public static final int sub_source = 0x7f1302e5;

    public static final int sub_update = 0x7f1302e6;

    public static final int sub_via_code = 0x7f1302e7;

    public static final int sub_via_email = 0x7f1302e8;

    public static final int super_link = 0x7f1302e9;

    public static final int super_rich_text = 0x7f1302ea;

    public static final int tag = 0x7f1302eb;

    public static final int tag_add_fail = 0x7f1302ec;

    public static final int tag_add_success = 0x7f1302ed;

    public static final int tag_create = 0x7f1302ee;

    public static final int tag_create_hint = 0x7f1302ef;

    public static final int tag_create_success = 0x7f1302f0;

    public static final int tag_create_tips = 0x7f1302f1;

    public static final int tag_delete_tip = 0x7f1302f2;

    public static final int tag_empty_desc = 0x7f1302f3;

    public static final int tag_empty_tips = 0x7f1302f4;

    public static final int tag_empty_title = 0x7f1302f5;

    public static final int tag_pin_success = 0x7f1302f6;

    public static final int tag_rename_success = 0x7f1302f7;

    public static final int tag_un_pin_success = 0x7f1302f8;

    /**
     * tem_min (0x2f9) comes before temp_storage (0x2fa) because, at the fourth character, the
     * underscore (0x5F) sorts before the letter p (0x70).
     */
    public static final int tem_min = 0x7f1302f9;

    public static final int temp_storage = 0x7f1302fa;

    /**
     * tempstorage_ comes after temp_storage for the same underscore-before-letter reason, since
     * temp_ sorts ahead of temps. Despite the similar spelling, these are separate identifiers
     * with separate IDs.
     */
    public static final int tempstorage_empty_desc = 0x7f1302fb;

    public static final int tempstorage_empty_title = 0x7f1302fc;

    public static final int think_audio_list_title = 0x7f1302fd;

    public static final int think_note_list_title = 0x7f1302fe;

    public static final int think_today_note_count = 0x7f1302ff;

    /**
     * Entry 0x0300 is 3 × 256 = 768. It is the first field whose low half reaches 0x03xx, and it
     * still shares the 0x7f13 upper half with every other field.
     */
    public static final int timeline_garden_elapsed_days = 0x7f130300;

    public static final int timeline_happened_event_count = 0x7f130301;

    public static final int timeline_tab_garden = 0x7f130302;

    public static final int timeline_tab_now = 0x7f130303;

    public static final int title = 0x7f130304;

    public static final int today = 0x7f130305;

    public static final int today_curation = 0x7f130306;

    public static final int today_review_done = 0x7f130307;

    public static final int top_ten = 0x7f130308;

    public static final int topic = 0x7f130309;

    public static final int trash = 0x7f13030a;

    public static final int trash_empty_desc = 0x7f13030b;

    public static final int trash_empty_title = 0x7f13030c;

    /**
     * un_select_all (0x30d) comes before unarchive (0x30e) because, at the third character, the
     * underscore (0x5F) sorts before the letter a (0x61).
     */
    public static final int un_select_all = 0x7f13030d;

    public static final int unarchive = 0x7f13030e;

    public static final int unbind = 0x7f13030f;

    public static final int unbind_tip = 0x7f130310;

    public static final int unknown_desc = 0x7f130311;

    public static final int unpin = 0x7f130312;

    public static final int unpin_fail = 0x7f130313;

    public static final int unpin_success = 0x7f130314;

    /**
     * This field, view_all and view_via_browser take 0x315, 0x316 and 0x317, a single-step run.
     * Looking one up with the wrong neighbour would quietly return a different text rather than
     * fail, because each of these IDs is a valid key.
     */
    public static final int version_code_desc = 0x7f130315;

    public static final int view_all = 0x7f130316;

    public static final int view_via_browser = 0x7f130317;

    public static final int vol_control_paging = 0x7f130318;

    public static final int wait_font = 0x7f130319;

    public static final int waiting = 0x7f13031a;

    public static final int wechat_assistant = 0x7f13031b;

    public static final int wechat_assistant_desc = 0x7f13031c;

    /**
     * The last and highest value here is 0x7f13031d, entry 3 × 256 + 16 + 13 = 797. It comes after
     * wechat_assistant_desc because e sorts after c at the second character, even though the name
     * contains an uppercase C.
     */
    public static final int weeklyCuration = 0x7f13031d;

}
