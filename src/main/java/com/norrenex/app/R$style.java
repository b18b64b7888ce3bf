/*
 * Maps each style and theme name to a fixed int through public static final int fields, each a
 * compile-time constant copied into the classes that read it. Unlike the layout and menu tables,
 * file order here does not track value order. Values stretch from 2132017163 at AnswerTitle to
 * 2132018072 at Widget_Catalog_BottomSheet_Fullscreen with wide unassigned stretches, so no field
 * can be assumed to sit one above its neighbour.
 */
package com.norrenex.app;

public final class R$style {
    public static final int AnswerTitle = 2132017163;
    /**
     * AudioBottomSheetDialogStyle (2132017165) is listed before Audio_BottomSheet_Fullscreen
     * (2132017164) yet holds the larger value. The listing puts B before the underscore, while the
     * values put the underscore name first.
     */
    public static final int AudioBottomSheetDialogStyle = 2132017165;
    public static final int Audio_BottomSheet_Fullscreen = 2132017164;
    /**
     * Values jump from 2132017165 to 2132017442 here, and again from 2132017449 at
     * ContentSuperTextImage to 2132017483 at FavoriteDesc below.
     */
    public static final int BaseDialogAnimation = 2132017442;
    public static final int ContentCard = 2132017448;
    public static final int ContentSuperTextImage = 2132017449;
    public static final int FavoriteDesc = 2132017483;
    public static final int FavoriteTitle = 2132017484;
    public static final int ImageBorderlessButton = 2132017485;
    public static final int LargeTitle = 2132017486;
    public static final int LinkText = 2132017487;
    public static final int MaterialAlertDialog_App = 2132017488;
    public static final int MaterialAlertDialog_App_Title_Text = 2132017489;
    public static final int NlBaseButtonPrimary = 2132017511;
    public static final int NlBaseButtonSecondary = 2132017512;
    public static final int NlBottomSheetDialogStyle = 2132017513;
    public static final int NlBottomSheetStyle = 2132017514;
    public static final int NlCollapsingToolbarStyle = 2132017515;
    public static final int NlCollapsingToolbarStyle_TextAppearance = 2132017516;
    public static final int NlFullscreenBottomSheetDialogStyle = 2132017517;
    public static final int NlLoadingDialogTheme = 2132017518;
    public static final int NlMainBottomSheetDialogStyle = 2132017519;
    public static final int NlMainBottomSheetStyle = 2132017520;
    public static final int NlPopupMenu = 2132017521;
    public static final int NlTextAppearancePopupMenu = 2132017522;
    public static final int NlToolbar = 2132017523;
    public static final int NlToolbar_WithBackButton = 2132017524;
    public static final int ParkCardRightArrow = 2132017525;
    public static final int ParkCardTitleText = 2132017526;
    public static final int ParkToolsItemCLImage = 2132017527;
    public static final int ParkToolsItemCLText = 2132017528;
    public static final int ParkToolsItemCLayout = 2132017529;
    /**
     * ParkToolsItemCLayout at 2132017529, this field at 2132017561 and StyleBottomSheetDialog at
     * 2132017624 are separated by further unassigned stretches.
     */
    public static final int ShapeAppearance_App_MediumComponent = 2132017561;
    public static final int StyleBottomSheetDialog = 2132017624;
    public static final int StyleBottomSheetEditCollectionShape = 2132017625;
    public static final int StyleBottomSheetMenu = 2132017626;
    public static final int StyleBottomSheetMenuDark = 2132017627;
    public static final int StyleCardTitle = 2132017628;
    public static final int StyleDevButton = 2132017629;
    public static final int StyleModuleCard = 2132017630;
    public static final int StyleNavImageItem = 2132017631;
    public static final int StyleNavTitle = 2132017632;
    public static final int StyleStrokeCard = 2132017633;
    /**
     * The Theme fields here hold consecutive values from 2132017868 to 2132017871, after which
     * ThemeShareActivity jumps to 2132017986.
     */
    public static final int ThemeBottomSheetDialog = 2132017868;
    public static final int ThemeDev = 2132017869;
    public static final int ThemeNorrenexM3 = 2132017870;
    public static final int ThemeOverlay_App_MaterialAlertDialog = 2132017871;
    public static final int ThemeShareActivity = 2132017986;
    public static final int ThemeSheetMenu = 2132017987;
    public static final int ThemeSheetMenuDark = 2132017988;
    public static final int ThemeTransparent = 2132017989;
    public static final int TodayItemCLLContentText = 2132017990;
    public static final int TodayItemCLLTitleText = 2132017991;
    public static final int TodayItemCLinerLayout = 2132017992;
    public static final int TodayItemCard = 2132017993;
    public static final int ToolbarDoneButton = 2132017994;
    public static final int ToolbarTitle = 2132017995;
    public static final int TransparentActivityTheme = 2132017996;
    public static final int WhiteRippleOnDarkBackground = 2132017997;
    public static final int Widget_App_Button = 2132017998;
    /**
     * Widget_Catalog_BottomSheet_Fullscreen holds the largest value in this class, 74 above
     * Widget_App_Button at 2132017998.
     */
    public static final int Widget_Catalog_BottomSheet_Fullscreen = 2132018072;
    /**
     * These three are listed after WidgetCatalog entries but hold lower values. Theme_Norrenex is
     * 2132017864, below ThemeBottomSheetDialog at 2132017868, so file order is not value order.
     */
    public static final int Theme_Norrenex = 2132017864;
    public static final int Theme_Norrenex_Material3_Activity = 2132017865;
    public static final int Theme_Norrenex_Splash = 2132017866;
}
