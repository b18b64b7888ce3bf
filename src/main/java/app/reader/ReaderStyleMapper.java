/*
 * Converts a ThemeItemBean into a ReaderStyle and exposes ReaderStyle's companion serializer.
 */
package app.reader;

import com.norrenex.app.home.view.reader.ReaderStyle;

import app.reader.theme.ThemeItemBean;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;

public final class ReaderStyleMapper {

    public ReaderStyleMapper() {
    }

    public static ReaderStyle toReaderStyle(ThemeItemBean themeItemBean) {
        Intrinsics.checkNotNullParameter(themeItemBean, "<this>");
        // Arguments follow ReaderStyle's constructor order. The bean's id fills the third slot,
        // which the serializer names theme, and the font is passed as its JS name.
        return new ReaderStyle(themeItemBean.fontSize, themeItemBean.margin, themeItemBean.id, themeItemBean.font.getJsName(), themeItemBean.lineHeight, themeItemBean.background, themeItemBean.blockGap, themeItemBean.letterSpacing, themeItemBean.fontColor, themeItemBean.backgroundImage);
    }

    public final KSerializer serializer() {
        return ReaderStyle.Companion.serializer();
    }
}
