/*
 * Builds a fixed set of NlFont values once, in the static initializer, and exposes them as
 * constants plus one ordered list. The default entry uses the nine-argument constructor with empty
 * strings, zeros and the Downloaded state. The others use a six-argument form taking a short code,
 * a label, a font file name, a type, an int and a name.
 */
package app.parcel;

import com.norrenex.app.model.font_config.DownloadState;
import com.norrenex.app.model.font_config.NlFont;
import com.norrenex.app.model.font_config.NlFontType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class NlFonts {
    public static final NlFont defaultFont;
    public static final NlFont miSansFont;
    public static final NlFont songFont;
    public static final NlFont zhuqueFont;
    public static final NlFont xiangwangZhisongFont;
    public static final NlFont chillKaiFont;
    public static final List allFonts;

    static {
        // Shared by every entry except songFont, whose .otf file is paired with the Otf type.
        NlFontType nlFontType = NlFontType.Ttf;
        defaultFont = new NlFont("def", "", DownloadState.Downloaded, 0, "", nlFontType, 0, "", false);
        miSansFont = new NlFont("xmh", "小米黑", "MiSans-Normal.ttf", nlFontType, 2131231168, "MiSans-Normal");
        songFont = new NlFont("sys", "思源宋", "SourceHanSerifCN-Medium.otf", NlFontType.Otf, 2131231582, "SourceHanSerifCN-Medium");
        zhuqueFont = new NlFont("zqfs", "朱雀仿宋", "ZhuqueFangsong-Regular.ttf", nlFontType, 2131231624, "ZhuqueFangsong-Regular");
        xiangwangZhisongFont = new NlFont("xwzs", "霞鹜致宋", "%E9%9C%9E%E9%B9%9C%E8%87%B4%E5%AE%8B.ttf", nlFontType, 2131231169, "LXGWZhiSongCL");
        // Kept local, so this entry and the last one are reachable only through allFonts.
        NlFont xiangwangWenkaiFont = new NlFont("xwwk", "霞鹜文楷", "%E9%9C%9E%E9%B9%9C%E6%96%87%E6%A5%B7.ttf", nlFontType, 2131231623, "LXGWWenKai-Regular");
        chillKaiFont = new NlFont("hck", "寒蝉楷", "%E5%AF%92%E8%9D%89%E6%A5%B7.ttf", nlFontType, 2131231030, "ChillKai_Big5");
        allFonts = CollectionsKt.listOf(new NlFont[]{defaultFont, miSansFont, songFont, zhuqueFont, xiangwangZhisongFont, chillKaiFont, xiangwangWenkaiFont,
                new NlFont("hmh", "鸿蒙黑", "HarmonyOS_Sans_Regular.ttf", nlFontType, 2131231167, "HarmonyOS_Sans")});
    }
}
