/*
 * Static theme tables built once, when the class is first loaded. themeNames pairs each display
 * name with an id. Each of the six ThemeItemBean entries takes its id and name from the pair at
 * the same index. defaultTheme and darkTheme are the same objects as entries 0 and 2 of themes, so
 * checked flags set through the list show on them as well.
 */
package app.reader.theme;

import kotlin.collections.CollectionsKt;

import app.parcel.NlFonts;

import java.util.List;

import kotlin.Pair;

public abstract class ThemeCatalog {
    public static final List themeNames;
    public static final ThemeItemBean defaultTheme;
    public static final ThemeItemBean darkTheme;
    public static final List themes;

    static {
        // The order is significant: the dialog matches a stored theme id against this list by
        // position in themes.
        List<Pair> listAsList = CollectionsKt.listOf(new Pair[]{new Pair("素色", "SU_SE"), new Pair("邮报", "YOU_BAO"), new Pair("密涅瓦", "MI_NIE_WA"), new Pair("玄拓", "XUAN_TA"), new Pair("宋韵", "SONG_YUN"), new Pair("江南岸", "JIANG_NAN_AN")});
        themeNames = listAsList;
        // 30720 is 0x7800, which has bit 0x800 set, so the null image becomes "", and bit 0x4000
        // set, so the style is light.
        ThemeItemBean defaultItem = new ThemeItemBean(2131231277, (String) listAsList.get(0).getSecond(), (String) listAsList.get(0).getFirst(), NlFonts.defaultFont, "#333740", 19, 28, 1.9f, 1.25f, 0.0f, "#FFFFFF", null, 30720);
        ThemeItemBean paperItem = new ThemeItemBean(2131231278, (String) listAsList.get(1).getSecond(), (String) listAsList.get(1).getFirst(), NlFonts.xiangwangZhisongFont, "#000000CC", 19, 32, 1.8f, 0.6f, 0.01f, "#F9F6EF", null, 30720);
        // 14336 is 0x3800: the image is dropped, but 0x4000 is clear, so this style is not light.
        ThemeItemBean darkItem = new ThemeItemBean(2131231279, (String) listAsList.get(2).getSecond(), (String) listAsList.get(2).getFirst(), NlFonts.miSansFont, "#F2F4FFD8", 17, 28, 2.0f, 1.0f, 0.01f, "#18191F", null, 14336);
        // 12288 is 0x3000: bit 0x800 is clear, so the image URL is kept, and the style is not
        // light.
        ThemeItemBean blackMaterialItem = new ThemeItemBean(2131231280, (String) listAsList.get(3).getSecond(), (String) listAsList.get(3).getFirst(), NlFonts.zhuqueFont, "#FFFFFFE5", 19, 28, 1.9f, 0.35f, 0.0f, "#050505", "https://assets.example/client/theme/black-material.png", 12288);
        // 28672 is 0x7000: the image URL is kept and the style is light.
        ThemeItemBean yellowMaterialItem = new ThemeItemBean(2131231281, (String) listAsList.get(4).getSecond(), (String) listAsList.get(4).getFirst(), NlFonts.songFont, "#403A36", 19, 32, 2.2f, 0.5f, 0.02f, "#FFFCF9", "https://assets.example/client/theme/yellow-material.png", 28672);
        ThemeItemBean greenItem = new ThemeItemBean(2131231282, (String) listAsList.get(5).getSecond(), (String) listAsList.get(5).getFirst(), NlFonts.chillKaiFont, "#4E594C", 19, 36, 2.0f, 1.25f, 0.01f, "#F3FCF2", null, 30720);
        defaultTheme = defaultItem;
        darkTheme = darkItem;
        themes = CollectionsKt.listOf(new ThemeItemBean[]{defaultItem, paperItem, darkItem, blackMaterialItem, yellowMaterialItem, greenItem});
    }
}
