package com.norrenex.app;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.card.MaterialCardView;

import com.norrenex.app.home.view.reader.ReaderStyle;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import app.network.MathUtils;
import app.parcel.NlFonts;
import com.norrenex.app.model.font_config.DownloadState;
import com.norrenex.app.model.font_config.NlFont;
import app.reader.ReaderSettingsDialog;
import app.reader.ReaderStyleStore;
import app.reader.theme.ReaderThemeDialog;

import static org.junit.Assert.assertEquals;

/** The reader's theme dialog and its typography dialog change the reader's stored style. */
@RunWith(JobRunner.class)
public class ReaderThemeJobTest extends JobTestBase {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aPresetFetchesItsFontThenTheFontSizeChangesOnThatPreset() throws Exception {
        // the server's copy of the preset's font
        File fonts = folder.newFolder();
        Files.write(new File(fonts, "霞鹜致宋.ttf").toPath(), new byte[]{0, 1, 0, 0});
        System.setProperty("norrenex.stub.fontDir", fonts.getPath());
        screen = ReaderScreen.open("13900000046", "Styled", "Some text.");
        // the font list is made once a process, so here once a run: its file and state are those of the first test's app
        NlFont font = NlFonts.xiangwangZhisongFont;
        font.setFile(new File(font.getPath()));
        font.setDownloadState(DownloadState.NotDownload);

        screen.views().themeButton.performClick();
        ReaderThemeDialog themes = (ReaderThemeDialog) ShadowDialog.getLatestDialog();
        JobRunner.waitFor("the presets", () -> themes.getBinding().recyclerView.findViewHolderForAdapterPosition(1) != null);
        card(themes.getBinding().recyclerView.findViewHolderForAdapterPosition(1).itemView)
                .dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        JobRunner.waitFor("the preset's style", () -> "YOU_BAO".equals(style().getTheme()));

        themes.getBinding().container.performClick();
        ReaderSettingsDialog typography = (ReaderSettingsDialog) ShadowDialog.getLatestDialog();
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
