package com.norrenex.app;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.material.card.MaterialCardView;

import com.norrenex.app.home.view.reader.ReaderStyle;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import app.network.MathUtils;
import app.parcel.NlFonts;
import com.norrenex.app.model.font_config.DownloadState;
import com.norrenex.app.model.font_config.NlFont;
import app.reader.ReaderSettingsDialog;
import app.reader.ReaderStyleStore;
import app.reader.theme.ReaderThemeDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The reader's theme dialog and its typography dialog (its font list, a font fetched from the server and picked, its size) change the reader's stored style. */
@RunWith(JobRunner.class)
public class ReaderThemeJobTest extends JobTestBase {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aPresetFetchesItsFontThenAPickedFontAndTheFontSizeChangeThatPreset() throws Exception {
        // the server's copies of the preset's font and of the font picked
        File fonts = folder.newFolder();
        for (String name : new String[]{"霞鹜致宋.ttf", "ZhuqueFangsong-Regular.ttf"}) {
            Files.write(new File(fonts, name).toPath(), new byte[]{0, 1, 0, 0});
        }
        System.setProperty("norrenex.stub.fontDir", fonts.getPath());
        screen = ReaderScreen.open("13900000046", "Styled", "Some text.");
        // the font list is made once a process, so here once a run: its file and state are those of the first test's app
        for (NlFont font : new NlFont[]{NlFonts.xiangwangZhisongFont, NlFonts.zhuqueFont}) {
            font.setFile(new File(font.getPath()));
            font.setDownloadState(DownloadState.NotDownload);
        }

        JobRunner.press(screen.views().themeButton);
        ReaderThemeDialog themes = (ReaderThemeDialog) ShadowDialog.getLatestDialog();
        JobRunner.waitFor("the presets", () -> JobRunner.frame() && themes.getBinding().recyclerView.findViewHolderForAdapterPosition(1) != null);
        card(themes.getBinding().recyclerView.findViewHolderForAdapterPosition(1).itemView)
                .dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        JobRunner.waitFor("the preset's style", () -> "YOU_BAO".equals(style().getTheme()));

        JobRunner.press(themes.getBinding().container);
        ReaderSettingsDialog typography = (ReaderSettingsDialog) ShadowDialog.getLatestDialog();
        // the font list shows; a font not on the device is fetched from the server, then picked
        RecyclerView list = typography.getBinding().fontList;
        int zhuque = NlFonts.allFonts.indexOf(NlFonts.zhuqueFont);
        list.scrollToPosition(zhuque);
        JobRunner.waitFor("the font row", () -> JobRunner.frame() && list.findViewHolderForAdapterPosition(zhuque) != null);
        JobRunner.press(list.findViewHolderForAdapterPosition(zhuque).itemView.findViewById(R.id.content_layout));
        JobRunner.waitFor("the picked font", () -> JobRunner.frame() && NlFonts.zhuqueFont.getJsName().equals(style().getFontFamily()));
        // each font's row shows its name, an image of its own
        List<Bitmap> names = new ArrayList<>();
        for (int i = 1; i < NlFonts.allFonts.size(); i++) {
            int row = i;
            list.scrollToPosition(row);
            JobRunner.waitFor("the font row", () -> JobRunner.frame() && list.findViewHolderForAdapterPosition(row) != null);
            ImageView name = list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.view_image_view);
            Bitmap shown = ((BitmapDrawable) name.getDrawable()).getBitmap();
            assertTrue(name.isShown() && names.stream().noneMatch(shown::sameAs));
            names.add(shown);
        }
        int size = style().getFontSize();
        typography.getBinding().fontSizeSlider.setValue(size + 2);
        assertEquals(size + 2, style().getFontSize());
        assertEquals("YOU_BAO", style().getTheme());
    }

    /** The preset's card, which takes the touches. */
    private static View card(View view) {
        if (view instanceof MaterialCardView) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = card(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The stored style of the mode the reader shows (an earlier test may have left the app in night mode). */
    private ReaderStyle style() {
        return ReaderStyleStore.loadStyle(MathUtils.isNightMode(screen.reader.getResources()));
    }
}
