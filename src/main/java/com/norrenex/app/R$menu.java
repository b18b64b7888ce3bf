/*
 * Maps each menu name to a fixed int through twenty public static final int fields, each a
 * compile-time constant that Java copies into the classes that read it. Values run from 2131689472
 * to 2131689492 in line order, with one number unassigned.
 */
package com.norrenex.app;

public final class R$menu {
    public static final int collection_detail_list_item = 2131689472;
    public static final int collection_detail_list_item_for_code_sub = 2131689473;
    public static final int collection_list_item = 2131689474;
    public static final int container_list_sub_item = 2131689475;
    public static final int content_context_menu = 2131689476;
    /**
     * content_context_menu is 2131689476 and this field is 2131689478, so 2131689477 belongs to no
     * field here.
     */
    public static final int fragment_archive_list_item = 2131689478;
    public static final int fragment_note_list_item = 2131689479;
    public static final int fragment_sub_list = 2131689480;
    public static final int item_annotation = 2131689481;
    public static final int item_integration = 2131689482;
    public static final int menu_audio_speed = 2131689483;
    public static final int menu_common = 2131689484;
    public static final int menu_note_tool = 2131689485;
    public static final int menu_wastepaper_basket = 2131689486;
    public static final int read_import = 2131689487;
    public static final int simple_text_note_detail = 2131689488;
    public static final int temp_storage_favorite = 2131689489;
    public static final int view_item_mail_sub_address = 2131689490;
    public static final int view_item_sub_source = 2131689491;
    public static final int view_item_tag = 2131689492;
}
