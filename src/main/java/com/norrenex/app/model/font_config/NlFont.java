/*
 * Describes one selectable font: identity, display name, file type, preview image id, script name,
 * download state and progress. It also carries a local file and an onReady list of two-argument
 * Kotlin functions that callers fill through getOnReady. The local path is built at construction
 * from the app files directory, the id and the type's extension, and the download URL comes from a
 * base address plus urlPostFix. As a BottomItem it reports DataItemType.FontFamily; as a
 * Parcelable it writes only its constructor values, leaving file, selectOnReady and onReady
 * behind.
 */
package com.norrenex.app.model.font_config;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import app.base.AppContext;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;

import app.parcel.ParcelableCreator;

import camera.StringFormatter;

import app.ui.core.BottomItem;
import app.ui.core.DataItemType;

@Keep
public final class NlFont implements Parcelable, BottomItem {

    public static final Creator<NlFont> CREATOR = new ParcelableCreator(1);

    private final String id;

    private final String displayName;

    private DownloadState downloadState;

    private final String urlPostFix;

    private final NlFontType fontType;

    private final int imgId;

    private final String jsName;

    private boolean isSelected;

    private boolean selectOnReady;

    private int progress;

    private File file;

    private final ArrayList<Function2> onReady;

    /**
     * id, displayName, downloadState, urlPostFix, fontType and jsName throw if null; progress and
     * imgId are not range-checked.
     */
    public NlFont(String id, String displayName, DownloadState downloadState, int progress, String urlPostFix,
                  NlFontType fontType, int imgId, String jsName, boolean isSelected) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(displayName, "displayName");
        Intrinsics.checkNotNullParameter(downloadState, "downloadState");
        Intrinsics.checkNotNullParameter(urlPostFix, "urlPostFix");
        Intrinsics.checkNotNullParameter(fontType, "fontType");
        Intrinsics.checkNotNullParameter(jsName, "jsName");
        this.id = id;
        this.displayName = displayName;
        this.downloadState = downloadState;
        this.progress = progress;
        this.urlPostFix = urlPostFix;
        this.fontType = fontType;
        this.imgId = imgId;
        this.jsName = jsName;
        this.isSelected = isSelected;
        // This must come after the id and fontType assignments, since getPath reads both and would
        // hit a null fontType if called earlier. The path is fixed here, so pointing the font
        // elsewhere later needs setFile.
        this.file = new File(getPath());
        // The list starts empty, and getOnReady hands out this same list, so callers add and
        // remove entries in place.
        this.onReady = new ArrayList<>();
    }

    // Default-argument bridge: bit 0x100 of the mask means isSelected was omitted and defaults to false.
    public NlFont(String id, String displayName, DownloadState downloadState, int progress, String urlPostFix,
                  NlFontType fontType, int imgId, String jsName, boolean isSelected, int mask, DefaultConstructorMarker marker) {
        this(id, displayName, downloadState, progress, urlPostFix, fontType, imgId, jsName, (mask & 256) != 0 ? false : isSelected);
    }

    public NlFont(String id, String name, String urlPostFix, NlFontType fontType, int imgId, String jsName) {
        // Short form for a fresh entry: mask 256 forces isSelected to false, and the state starts
        // at NotDownload with progress 0.
        this(id, name, DownloadState.NotDownload, 0, urlPostFix, fontType, imgId, jsName, false, 256, null);
    }

    public static void getFile$annotations() {
    }

    public static void getOnReady$annotations() {
    }

    public static void getSelectOnReady$annotations() {

    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public DataItemType getDataItemType() {
        return DataItemType.FontFamily;
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public final DownloadState getDownloadState() {
        return this.downloadState;
    }

    public final File getFile() {
        return this.file;
    }

    public final NlFontType getFontType() {
        return this.fontType;
    }

    public final String getId() {
        return this.id;
    }

    public final int getImgId() {
        return this.imgId;
    }

    public final String getJsName() {
        return this.jsName;
    }

    public final ArrayList<Function2> getOnReady() {
        return this.onReady;
    }

    public final String getPath() {
        File filesDir = AppContext.getAppContext().getFilesDir();
        Intrinsics.checkNotNullExpressionValue(filesDir, "getFilesDir(...)");

        // For example, id "abc" with Ttf gives <filesDir>/fonts/abc.ttf. Each call recomputes from
        // AppContext, so the result does not reflect a File set through setFile.
        return filesDir.getAbsolutePath() + "/fonts/" + this.id + "." + this.fontType.getExt();
    }

    public final int getProgress() {
        return this.progress;
    }

    public final boolean getSelectOnReady() {
        return this.selectOnReady;
    }

    /**
     * Base address plus the fixed segment client/font/ form the pattern given to
     * StringFormatter.format, with urlPostFix as its argument.
     */
    public final String getUrl() {
        // The system property norrenex.baseUrl, when set, points the download at the stand-in server.
        return StringFormatter.format(System.getProperty("norrenex.baseUrl", "https://static.example/") + "client/font/", this.urlPostFix);
    }

    public final String getUrlPostFix() {
        return this.urlPostFix;
    }

    public final boolean isDefault() {
        // Only the exact id "def" marks the default font.
        return Intrinsics.areEqual(this.id, "def");
    }

    public final boolean isDownloaded() {
        return this.downloadState == DownloadState.Downloaded;
    }

    public final boolean isDownloading() {
        return this.downloadState == DownloadState.Downloading;
    }

    public final boolean isNotDownload() {
        return this.downloadState == DownloadState.NotDownload;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    public final void setDownloadState(DownloadState downloadState) {
        Intrinsics.checkNotNullParameter(downloadState, "<set-?>");
        this.downloadState = downloadState;
    }

    public final void setFile(File file) {
        Intrinsics.checkNotNullParameter(file, "<set-?>");
        this.file = file;
    }

    public final void setProgress(int progress) {
        this.progress = progress;
    }

    public final void setSelectOnReady(boolean selectOnReady) {
        this.selectOnReady = selectOnReady;
    }

    public final void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        {
            parcel.writeString(this.id);
            parcel.writeString(this.displayName);
            // Both enums write themselves as their constant name, so each takes one string slot in
            // the stream.
            this.downloadState.writeToParcel(parcel, i);
            parcel.writeInt(this.progress);
            parcel.writeString(this.urlPostFix);
            this.fontType.writeToParcel(parcel, i);
            parcel.writeInt(this.imgId);
            parcel.writeString(this.jsName);
            // isSelected goes last as 1 or 0, and a reader must follow exactly this field order.
            parcel.writeInt(this.isSelected ? 1 : 0);
        }
    }
}
