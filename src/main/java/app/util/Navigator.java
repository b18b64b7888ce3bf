/*
 * Opens the app's screens in two ways. Fragments are shown through HomeHelper.showFragment after
 * their public fields are set. Activities are started with an Intent whose extras carry the
 * arguments as plain string keys, which the target activities must read under the same names.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

import androidx.fragment.app.FragmentActivity;

import app.container.detail.ContainerDetailFragment;

import com.norrenex.app.HomeHelper;
import com.norrenex.app.model.common.IdNameBean;
import com.norrenex.app.model.list_option.ContainerDetailListOptions;
import com.norrenex.app.model.review.NoteCardVO;
import com.norrenex.app.model.share.ShareScene;
import com.norrenex.app.ui.crop.CropActivity;
import com.norrenex.app.ui.integration.obsidian.QrActivity;
import com.norrenex.app.ui.review.ReviewFragment;
import com.norrenex.app.ui.share.ShareActivity;
import com.norrenex.app.ui.tag.content.TagContentListFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public abstract class Navigator {

    public static final void openContainerDetail(Context context, String containerId, ContainerDetailListOptions options) {
        Intrinsics.checkNotNullParameter(containerId, "containerId");
        ContainerDetailFragment f = new ContainerDetailFragment();
        // Both fields are set before the fragment is handed to showFragment.
        f.containerId = containerId;
        f.inputOptions = options;
        HomeHelper.showFragment(f, false);
    }

    public static final void openCrop(Context context, Uri uri, CropActivity.CropFor cropFor) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(cropFor, "cropFor");
        Intent intent = new Intent(context, CropActivity.class);
        // The uri travels as its string form. cropFor is stored as a Parcelable under the Kotlin
        // qualified name of CropActivity.CropFor, so CropActivity has to read it with that same
        // key.
        intent.putExtra("uri", uri.toString());
        intent.putExtra(Reflection.getOrCreateKotlinClass(CropActivity.CropFor.class).getQualifiedName(), (Parcelable)cropFor);
        context.startActivity(intent);
    }

    public static final void openQrLogin(Context context, boolean isLogin, String platform) {
        Intrinsics.checkNotNullParameter(platform, "platform");
        Intent intent = new Intent(context, QrActivity.class);
        intent.putExtra("isLogin", isLogin);
        intent.putExtra("platform", platform);
        context.startActivity(intent);
    }

    public static void openReview(FragmentActivity activity, NoteCardVO note, int flags) {
        // When bit 0 of flags is set, the passed note is dropped. flags 1 or 3 show the review
        // with no current note; flags 0 or 2 keep the note.
        if ((flags & 1) != 0) {
            note = null;
        }
        // The note is passed through a static field rather than fragment arguments, and it is set
        // just before the fragment is created and shown.
        ReviewFragment.currentNote = note;
        HomeHelper.showFragment(new ReviewFragment(), true);
    }

    public static final void openShare(Context context, String text, String source, ShareScene scene, String articleNoteId, String articleBody, String articleCover, String articleAuthor, String articleTagsText, long articleCreateTime, String articleShareUrl) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(scene, "scene");
        Intent intent = new Intent(context, ShareActivity.class);
        intent.putExtra("text", text);
        intent.putExtra("source", source);
        // The scene is sent as scene.getValue(), not as the enum itself.
        intent.putExtra("scene", scene.getValue());
        intent.putExtra("articleNoteId", articleNoteId);
        intent.putExtra("articleBody", articleBody);
        intent.putExtra("articleCover", articleCover);
        intent.putExtra("articleAuthor", articleAuthor);
        intent.putExtra("articleTagsText", articleTagsText);
        intent.putExtra("articleCreateTime", articleCreateTime);
        intent.putExtra("articleShareUrl", articleShareUrl);
        context.startActivity(intent);
    }

    public static void openShareDefault(Context context, String text, String source) {
        // Uses the Default scene, every article field null and a creation time of 0.
        openShare(context, text, source, ShareScene.Default, null, null, null, null, null, 0L, null);
    }

    public static final void openTagContent(Context context, String id, String name, String description) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        TagContentListFragment f = new TagContentListFragment();
        // description is passed through as given and may be null.
        f.idNameBean = new IdNameBean(id, name, description);
        HomeHelper.showFragment(f, false);
    }
}
